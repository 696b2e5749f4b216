/*
 * Wraps a call to PinScreenKt.PinDialog as a two-argument composable lambda. It forwards the
 * stored PendingItems holder and three callbacks in the order given, along with a flag word
 * recomputed from O.b_2.I(1) on every call.
 */
package app.quiz3;

import H3.Unit;
import W3.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final PendingItems stateHolder;
    public final W3.a_2 onFirst;
    public final W3.a_2 onSecond;
    public final W3.a_2 onThird;

    public ContentLambda(PendingItems pendingItems, W3.a_2 onFirst, W3.a_2 onSecond, W3.a_2 onThird, int flags, int variant) {
        this.variant = variant;
        this.stateHolder = pendingItems;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 falls to the default arm, which makes the identical call, so
        // variant does not change what is shown.
        switch (this.variant) {
            case 0:
                O.s_2 composer = (O.s_2) composerArg;
                int changed = O.b_2.I(1);
                PinScreenKt.PinDialog(this.stateHolder, this.onFirst, this.onSecond, this.onThird, composer, changed);
                return Unit.INSTANCE;
            default:
                O.s_2 composer2 = (O.s_2) composerArg;
                int changed2 = O.b_2.I(1);
                PinScreenKt.PinDialog(this.stateHolder, this.onFirst, this.onSecond, this.onThird, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
