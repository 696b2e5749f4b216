/*
 * One-argument blocks chosen by kind. Kind 14 is the control centre's page transition
 * (CardPageLambda hands it to AnimatedContent): the new page fades in as the old one fades out.
 */
package app.lambdas;

import app.garden.funcs.SuspendFunction1;

public final class CallbackLambda implements SuspendFunction1 {
    public final int kind;

    public CallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return new l.y_2(l.I_2.a(m.d_2.n(220, 2, app.theme.Motion.easing), 2),
                l.I_2.b(m.d_2.n(220, 2, app.theme.Motion.easing), 2));
    }
}
