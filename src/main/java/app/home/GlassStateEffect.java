/*
 * The effect of ClockWidgetKt.drawGlassLayer keyed on the glass picture and its hint: it hands the
 * new pair to the glass state, whose transition then shows it. The scroll and fade values stay with
 * the layer's drawing; the switch does not wait on them.
 */
package app.home;

public final class GlassStateEffect implements W3.e_2 {
    public final String hint;
    public final h0.g_2 ambient;
    public final O.a0_2 glassState;

    public GlassStateEffect(String hint, h0.g_2 ambient, O.a0_2 glassState, W3.a_2 scroll, float stage, W3.a_2 exit,
            h0.g_2 icon, W3.a_2 mimeType, W3.a_2 enter, M3.c_2 continuation) {
        this.hint = hint;
        this.ambient = ambient;
        this.glassState = glassState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        H3.g_2 current = (H3.g_2) glassState.getValue();
        if (current == null || current.i != ambient || !java.util.Objects.equals(current.j, hint)) {
            glassState.setValue(new H3.g_2(ambient, hint));
        }
        return H3.n_2.a;
    }
}
