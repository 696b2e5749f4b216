/*
 * Composable lambda that draws ComponentsKt.DigitKeypad with the digit, backspace and clear
 * callbacks, the enabled flag and the timeout captured at construction.
 */
package app.quiz3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReadAloudScreenWrapper implements Function2 {
    public final Function1 onDigit;
    public final Function0 onBackspace;
    public final Function0 onClear;
    public final boolean enabled;
    public final long timeoutMillis;
    public final int changed;
    public final int defaults;

    public ReadAloudScreenWrapper(Function1 onDigit, Function0 onBackspace, Function0 onClear, boolean enabled, long timeoutMillis, int changed, int defaults) {
        this.onDigit = onDigit;
        this.onBackspace = onBackspace;
        this.onClear = onClear;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.s_2 $composer = (O.s_2) obj;
        ((Number) obj2).intValue();
        // The int from obj2 is read and dropped. changed has its lowest bit set before going
        // through O.b_2.I, while defaults is passed unchanged.
        ComponentsKt.DigitKeypad(this.onDigit, this.onBackspace, this.onClear, this.enabled, this.timeoutMillis, $composer, O.b_2.I(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
