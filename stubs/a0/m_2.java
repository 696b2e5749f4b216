/*
 * Stand-in for Modifier.Companion (the empty modifier) under its minified name.
 */
package a0;

public final class m_2 implements p_2, app.ui.ModifierCompanion, app.ui.EmptyModifier, ui.ModifierCompanion, app.modifier.ModifierCompanion {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public p_2 d(Modifier other) {
        return other == null ? this : (p_2) other;
    }

    @Override
    public void forEachElement(java.util.function.Consumer<p_2> sink) {
    }
}
