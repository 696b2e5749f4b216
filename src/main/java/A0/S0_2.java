/*
 * Suspend blocks over captured objects, chosen by kind. Kind 1 opens a text context menu: the
 * menu provider (second) shows it at the place the data provider (third) gives. Kind 21 runs when
 * the parent centre opens a section: one frame later (once the section's pane has been drawn) it
 * brings the section's row into view through the BringIntoViewRequester kept for that section's key
 * in the map (the pane's localBringRequester, CachedLookup variant 1), if the pane registered one.
 */
package A0;

public final class S0_2 extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private int label;

    public S0_2(Object first, Object second, M3.c_2 continuation, int kind) {
        this(first, second, null, continuation, kind);
    }

    public S0_2(Object first, Object second, Object third, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((S0_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new S0_2(first, second, third, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            case 1:
                {
                    // the text's context menu opens at the requested place (third) through the
                    // menu provider found for the node (second)
                    if (label == 0) {
                        label = 1;
                        Object shown = ((J.f_2) second).a((J.e_2) third, this);
                        if (shown == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return shown;
                        }
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    app.quiz3.KeyRequest target = (app.quiz3.KeyRequest) first;
                    java.util.Map focusMap = (java.util.Map) second;
                    if (label == 0) {
                        label = 1;
                        Object suspended = kotlinx.coroutines.DelayKt.delay(16L, this);
                        if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return suspended;
                        }
                    }
                    z.b_2 requester = (z.b_2) focusMap.get(target.key);
                    if (requester != null) {
                        requester.bringIntoView();
                    }
                    return H3.n_2.a;
                }
        }
    }
}
