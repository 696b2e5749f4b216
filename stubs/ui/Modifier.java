/*
 * Stand-in for Compose's Modifier under the name some files import: the same type as a0.p_2
 * (which extends this name), rooted in a0.Modifier.
 */
package ui;

public interface Modifier extends a0.Modifier {
}
