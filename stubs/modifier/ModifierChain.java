/*
 * Stand-in for Compose's Modifier under the name some files use (a0.p_2 is one).
 */
package modifier;

public interface ModifierChain extends a0.Modifier {
}
