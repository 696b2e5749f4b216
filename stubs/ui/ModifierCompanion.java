/*
 * Stand-in for Modifier.Companion (the empty modifier) under the name some screens import;
 * a0.m_2 is the same object.
 */
package ui;

public interface ModifierCompanion extends Modifier {
    a0.m_2 Instance = a0.m_2.a;
    a0.m_2 INSTANCE = a0.m_2.a;
}
