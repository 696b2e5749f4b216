/*
 * Stand-in for Compose's Modifier under another name the home popup uses (a0.p_2 is one).
 */
package app.ui;

public interface ModifierChain extends a0.Modifier {
}
