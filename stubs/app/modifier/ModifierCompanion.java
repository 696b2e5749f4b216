/*
 * Stand-in for Modifier.Companion (the empty modifier) under the name some files use; a0.m_2 is
 * the same object.
 */
package app.modifier;

public interface ModifierCompanion extends Modifier {
}
