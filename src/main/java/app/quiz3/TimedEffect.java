/*
 * Draws one of three line composables with a stored thickness and color each time it is invoked
 * with a composer: the restart of SearchBarKt's line composables. variant 1 runs
 * SearchBarKt.VerticalSpacer; 0 and any other value run SearchBarKt.HorizontalDivider.
 */
package app.quiz3;

import H3.Unit;
import O.b_2;
import O.s_2;
import W3.Function2;
import app.drag.child.SearchBarKt;

public final class TimedEffect implements Function2 {
    public final int variant;
    public final float thickness;
    public final long color;

    /**
     * Always produces variant 0; putting color before thickness keeps this constructor apart from
     * the four-argument one.
     */
    public TimedEffect(long color, float thickness, int flags) {
        this.variant = 0;
        this.color = color;
        this.thickness = thickness;
    }

    /**
     * The caller supplies variant, so passing 0 here draws the same thing as the other
     * constructor.
     */
    public TimedEffect(float thickness, long color, int flags, int variant) {
        this.variant = variant;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Both divider variants pass b_2.I(49), while the spacer passes b_2.I(55).
                int changed = b_2.I(49);
                SearchBarKt.HorizontalDivider(this.thickness, changed, this.color, composer);
                break;
            case 1:
                int changed2 = b_2.I(55);
                SearchBarKt.VerticalSpacer(this.thickness, changed2, this.color, composer);
                break;
            default:
                int changed3 = b_2.I(49);
                SearchBarKt.HorizontalDivider(this.thickness, changed3, this.color, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
