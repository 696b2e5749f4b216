/*
 * Three-argument callback with two behaviours picked by caseIndex. Case 0 answers whether a flag
 * is on and a mode is CLOUD. Any other index turns an H3.g_2 pair plus a flag into an H3.l_2
 * triple. e never computes on the receiver: it builds a fresh instance with the same caseIndex and
 * the caller's continuation, copies its first two arguments into enabled and value, then calls p,
 * which reads them back.
 */
package app.policy4;

import app.policy.DataSource;

import java.io.Serializable;

public final class ModeCheckContinuation extends O3.i_2 implements W3.f_2 {
    public boolean enabled;
    public Serializable value;
    public final int caseIndex;

    public ModeCheckContinuation(int arity, M3.c_2 continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        M3.c_2 continuation = (M3.c_2) obj3;
        switch (i) {
            case 0:
                // (enabled, mode) -> whether cloud mode is active
                ModeCheckContinuation modeCheckContinuation = new ModeCheckContinuation(3, continuation, 0);
                modeCheckContinuation.enabled = ((Boolean) obj).booleanValue();
                modeCheckContinuation.value = (DataSource) obj2;
                return modeCheckContinuation.p(H3.n_2.a);
            default:
                // (pair, enabled) -> triple of enabled and the pair's values
                ModeCheckContinuation modeCheckContinuation2 = new ModeCheckContinuation(3, continuation, 1);
                modeCheckContinuation2.value = (H3.g_2) obj;
                modeCheckContinuation2.enabled = ((Boolean) obj2).booleanValue();
                return modeCheckContinuation2.p(H3.n_2.a);
        }
    }

    @Override
    public final Object p(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                r0.c_2.b0(obj);
                // Only enabled true with value exactly CLOUD gives TRUE; true with any other mode,
                // or false with CLOUD, gives FALSE.
                return Boolean.valueOf(this.enabled && this.value == DataSource.CLOUD);
            default:
                r0.c_2.b0(obj);
                Object obj2 = this.value;
                return new H3.l_2(this.enabled, ((Boolean) ((H3.g_2) obj2).i).booleanValue(), (String) ((H3.g_2) obj2).j);
        }
    }
}
