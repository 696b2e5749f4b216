/*
 * A suspending block that calls QuizComposables.updateSelection with the captured flag and states
 * when shouldUpdate is set, and then finishes without suspending. f builds a new instance through
 * k for each run and drives it with p, so no state carries over between runs.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;

public final class SelectionUpdateLambda extends O3.i_2 implements W3.e_2 {
    public final boolean shouldUpdate;
    public final boolean selectable;
    public final MutableState selectedState;
    public final MutableState indexState;

    public SelectionUpdateLambda(boolean z, boolean z2, MutableState mutableState, MutableState mutableState2, M3.c_2 continuation) {
        super(2, continuation);
        this.shouldUpdate = z;
        this.selectable = z2;
        this.selectedState = mutableState;
        this.indexState = mutableState2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        SelectionUpdateLambda lambda =
            (SelectionUpdateLambda) k((M3.c_2) obj2, coroutineScope);
        H3.n_2 result = H3.n_2.a;
        lambda.p(result);
        return result;
    }

    @Override
    public final M3.c_2 k(M3.c_2 completion, Object obj) {
        // The scope argument is not kept; only the captured values and the completion are copied
        // into the new instance.
        SelectionUpdateLambda lambda =
            new SelectionUpdateLambda(shouldUpdate, selectable, selectedState, indexState, completion);
        return lambda;
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        // With shouldUpdate false, the block completes without touching selectedState or
        // indexState; the last argument to updateSelection is always null.
        if (shouldUpdate) {
            QuizComposables.updateSelection(selectable, selectedState, indexState, null);
        }
        return H3.n_2.a;
    }
}
