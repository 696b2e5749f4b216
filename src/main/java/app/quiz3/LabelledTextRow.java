/*
 * Re-invokes the info panel composable with a stored label, subtitle, summary and colour. Each
 * invoke calls InfoPanelsKt.InfoPanel again with these values and the given composer.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction2;
import core.Unit;
import runtime.Composer;
import runtime.ComposerKt;

public final class LabelledTextRow implements SuspendFunction2 {
    public final String label;
    public final String subtitle;
    public final String summary;
    public final long color;

    public LabelledTextRow(String label, int variant, String subtitle, String summary, long color) {
        this.label = label;
        this.subtitle = subtitle;
        this.summary = summary;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from a fixed value rather than from stored bits. 3073 is odd, so bit 0 is
        // set and the repeated call is forced.
        int flags = ComposerKt.updateChangedFlags(3073);
        InfoPanelsKt.InfoPanel(this.label, this.subtitle, this.summary, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
