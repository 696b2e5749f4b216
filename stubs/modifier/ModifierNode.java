/*
 * Stand-in for Modifier.Node (a modifier element's node) under the name some files use.
 */
package modifier;

public class ModifierNode {
}
