/*
 * Deferred call that passes a fixed string to a one-argument callback when invoked with no
 * arguments; the callback's result is dropped.
 */
package app.quiz3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final Function1 callback;
    public final String value;
    public final int kind;

    public StringCallbackAction(Function1 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Both branches make the identical call, so the outcome is the same for every kind value.
        switch (kind) {
            case 0: {
                this.callback.invoke(this.value);
                break;
            }
            default: {
                this.callback.invoke(this.value);
                break;
            }
        }
        return H3.n_2.a;
    }
}
