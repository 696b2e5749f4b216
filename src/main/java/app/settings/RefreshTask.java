/*
 * Refreshes the status the parent centre shows (kind 1): the policy engine in charge reloads from
 * its stores and publishes again. A failure leaves a message in errorMessage; refreshing is
 * cleared at the end either way, so the next refresh can start.
 */
package app.settings;

import app.orchard.tv.R;
import app.policy4.PolicyManager;

public final class RefreshTask extends O3.i_2 implements W3.e_2 {
    public final O.a0_2 refreshing;
    public final O.a0_2 errorMessage;
    public final int kind;

    public RefreshTask(O.a0_2 refreshing, O.a0_2 errorMessage, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.refreshing = refreshing;
        this.errorMessage = errorMessage;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((RefreshTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new RefreshTask(refreshing, errorMessage, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            PolicyManager.INSTANCE.refresh();
        } catch (RuntimeException e) {
            errorMessage.setValue(R.string.error_generic);
        } finally {
            refreshing.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
