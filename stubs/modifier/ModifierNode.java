/*
 * Stand-in for Modifier.Node (a modifier element's node) under the name some files use: v is
 * isAttached.
 */
package modifier;

public class ModifierNode {
    /** isAttached */
    public boolean v;
}
