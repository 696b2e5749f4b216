/*
 * Shows one stored character as text in the given color with the primary style, or skips its group
 * when the composer check fails.
 */
package app.home;

import app.background.TextComposable;
import app.core.Unit;
import app.garden.funcs.SuspendFunction3;
import app.graphics.Brushes;
import app.runtime.Composer;
import app.theme.TextStyles;

public final class CharLabelComposable implements SuspendFunction3 {

    public final char symbol;

    public CharLabelComposable(char c) {
        this.symbol = c;
    }

    @Override // app.garden.funcs.SuspendFunction3
    public final Object invoke(Object colorValue, Object composerValue, Object flags) {
        long color = ((Brushes) colorValue).value;
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) flags).intValue();
        // If neither bit of 6 is set, the color's change state is added: 4 when composer.changed
        // reports a change, otherwise 2. For example, flags 16 with an unchanged color becomes 18,
        // and because 18 & 19 is 18, shouldSkip gets false as its second argument.
        if ((intValue & 6) == 0) {
            intValue |= true != composer.changed(color) ? 2 : 4;
        }
        if (composer.shouldSkip(intValue & 1, (intValue & 19) != 18)) {
            TextComposable.show(String.valueOf(this.symbol), null, K0.P_2.a(TextStyles.primary, color, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
