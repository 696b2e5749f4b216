/*
 * Recomposition lambda that calls LauncherUiKt.glyphButton again with the captured icon, label,
 * content, style, font, enabled flag and hint. The changed flags come from bits and are followed
 * by bits2.
 */
package app.home;

import app.theme.StatusIcon;

public final class TextUpdater implements W3.e_2 {
    public final StatusIcon text;
    public final String label;
    public final W3.a_2 content;
    public final a0.p_2 style;
    public final f0.s_2 font;
    public final boolean enabled;
    public final String hint;
    public final int bits;
    public final int bits2;

    public TextUpdater(StatusIcon text, String label, W3.a_2 content, a0.p_2 style, f0.s_2 font, boolean enabled, String hint, int bits, int bits2) {
        this.text = text;
        this.label = label;
        this.content = content;
        this.style = style;
        this.font = font;
        this.enabled = enabled;
        this.hint = hint;
        this.bits = bits;
        this.bits2 = bits2;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // bits|1 forces the low bit before O.b_2.I, so 2 becomes 3. The incoming changedArg is
        // only unboxed, and bits2 goes in unchanged as the last argument.
        int changed = O.b_2.I(this.bits | 1);
        LauncherUiKt.glyphButton(this.text, this.label, this.content, this.style, this.font, this.enabled, this.hint, composer, changed, this.bits2);
        return H3.n_2.a;
    }
}
