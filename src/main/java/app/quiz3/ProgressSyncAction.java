/*
 * Coroutine body that pushes the current float from $progressState into the H1.H_2 held by
 * $targetRef, if one is set. f gets a copy from k bound to the given continuation and runs p on it
 * with H3.n_2.a; the scope argument is only cast. All four kinds behave identically, and kind is
 * carried into every copy.
 */
package app.quiz3;

public final class ProgressSyncAction extends O3.i_2 implements W3.e_2 {
    /**
     * Values 0 to 2 are copied unchanged, while k maps any other value to 3. A kind of 7 therefore
     * produces copies with kind 3, which take the same default path.
     */
    public final int kind;
    public final O.a0_2 $targetRef;
    public final O.Q0_2 $progressState;

    public ProgressSyncAction(O.a0_2 targetRef, O.Q0_2 progressState, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$targetRef = targetRef;
        this.$progressState = progressState;
    }

    /**
     * p always runs on the fresh instance returned by k, never on this one.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h4.x_2 coroutineScope = (h4.x_2) obj;
                return ((ProgressSyncAction) k((M3.c_2) obj2, coroutineScope)).p(H3.n_2.a);
            case 1:
                h4.x_2 coroutineScope2 = (h4.x_2) obj;
                return ((ProgressSyncAction) k((M3.c_2) obj2, coroutineScope2)).p(H3.n_2.a);
            case 2:
                h4.x_2 coroutineScope3 = (h4.x_2) obj;
                return ((ProgressSyncAction) k((M3.c_2) obj2, coroutineScope3)).p(H3.n_2.a);
            default:
                h4.x_2 coroutineScope4 = (h4.x_2) obj;
                return ((ProgressSyncAction) k((M3.c_2) obj2, coroutineScope4)).p(H3.n_2.a);
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new ProgressSyncAction(this.$targetRef, this.$progressState, continuation, 0);
            case 1:
                return new ProgressSyncAction(this.$targetRef, this.$progressState, continuation, 1);
            case 2:
                return new ProgressSyncAction(this.$targetRef, this.$progressState, continuation, 2);
            default:
                return new ProgressSyncAction(this.$targetRef, this.$progressState, continuation, 3);
        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.kind) {
            case 0:
                r0.c_2.b0(obj);
                // When the target is null the call returns without reading $progressState. A
                // non-null value must be an H1.H_2, or the cast throws ClassCastException.
                H1.t_2 value = (H1.t_2) this.$targetRef.getValue();
                if (value != null) {
                    // The state value is cast to Number, so any numeric type is accepted and
                    // narrowed with floatValue before X receives it.
                    float floatValue = ((Number) this.$progressState.getValue()).floatValue();
                    ((H1.H_2) value).X(floatValue);
                }
                return H3.n_2.a;
            case 1:
                r0.c_2.b0(obj);
                H1.t_2 value2 = (H1.t_2) this.$targetRef.getValue();
                if (value2 != null) {
                    float floatValue2 = ((Number) this.$progressState.getValue()).floatValue();
                    ((H1.H_2) value2).X(floatValue2);
                }
                return H3.n_2.a;
            case 2:
                r0.c_2.b0(obj);
                H1.t_2 value3 = (H1.t_2) this.$targetRef.getValue();
                if (value3 != null) {
                    float floatValue3 = ((Number) this.$progressState.getValue()).floatValue();
                    ((H1.H_2) value3).X(floatValue3);
                }
                return H3.n_2.a;
            default:
                r0.c_2.b0(obj);
                H1.t_2 value4 = (H1.t_2) this.$targetRef.getValue();
                if (value4 != null) {
                    float floatValue4 = ((Number) this.$progressState.getValue()).floatValue();
                    ((H1.H_2) value4).X(floatValue4);
                }
                return H3.n_2.a;
        }
    }
}
