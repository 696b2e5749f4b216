/*
 * Stand-in for Modifier.Companion (the empty modifier) under the name some files use; a0.m_2 is
 * the same object.
 */
package app.ui;

public interface ModifierCompanion extends a0.Modifier {
    a0.m_2 INSTANCE = a0.m_2.a;
}
