/*
 * A two-argument callback that calls KeyMapping.PressableChip again with the stored arguments and
 * the composer it is given.
 */
package app.home;

// Recomposition entry that redraws the pressable chip with the captured arguments.
public final class PressableChipWrapper implements W3.e_2 {
    public final W3.a_2 content;
    public final f0.s_2 state;
    public final float elevation;
    public final String label;
    public final W.e_2 modifier;
    public final int flags;
    public final int changed;

    public PressableChipWrapper(W3.a_2 function0, f0.s_2 holder, float f, String str, W.e_2 composableContent, int i, int i2) {
        this.content = function0;
        this.state = holder;
        this.elevation = f;
        this.label = str;
        this.modifier = composableContent;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // flags is passed to O.b_2.I with bit 0 set, so 6 becomes 7, while changed is passed on as
        // it is.
        KeyMapping.PressableChip(this.content, this.state, this.elevation, this.label, this.modifier, (O.s_2) obj, O.b_2.I(this.flags | 1), this.changed);
        return H3.n_2.a;
    }
}
