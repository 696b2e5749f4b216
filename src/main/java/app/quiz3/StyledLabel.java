/*
 * A two-argument callback that draws one labeled row by passing its ten captured values, plus the
 * composer from its first argument, to ClockPanelKt.infoRow. The second argument must be an
 * Integer or the cast throws.
 */
package app.quiz3;

public final class StyledLabel implements W3.e_2 {
    public final String $label;
    public final String $subtitle;
    public final K0.P_2 $labelStyle;
    public final K0.P_2 $subtitleStyle;
    public final float $maxLines;
    public final float $mode;
    public final W3.e_2 $primaryLabel;
    public final float $secondaryLabel;
    public final int $style;
    public final int $lineCount;

    public StyledLabel(String str, String str2, K0.P_2 textStyle, K0.P_2 textStyle2, float f, float f2,
            W3.e_2 primaryLabel, float f3, int style, int lineCount) {
        this.$label = str;
        this.$subtitle = str2;
        this.$labelStyle = textStyle;
        this.$subtitleStyle = textStyle2;
        this.$maxLines = f;
        this.$mode = f2;
        this.$primaryLabel = primaryLabel;
        this.$secondaryLabel = f3;
        this.$style = style;
        this.$lineCount = lineCount;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        O.s_2 composer = (O.s_2) p1;
        ((Integer) p2).getClass();
        // $style | 1 sets bit 0 before O.b_2.I, e.g. a $style of 6 becomes 7. The result goes to
        // infoRow as its change value, and $lineCount is passed last.
        int changed = O.b_2.I(this.$style | 1);
        ClockPanelKt.infoRow(this.$label, this.$subtitle, this.$labelStyle, this.$subtitleStyle,
                this.$maxLines, this.$mode, this.$primaryLabel, this.$secondaryLabel, composer, changed,
                this.$lineCount);
        return H3.n_2.a;
    }
}
