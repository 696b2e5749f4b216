/*
 * Carries a suspended HomeViewModel.loadInitialState call: on resumption it stores the result in
 * L$0, sets the sign bit of label and calls loadInitialState again with itself, so the call is
 * re-entered with the saved result.
 */
package app.sync;

import O3.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final HomeViewModel this$0;

    public ViewModelContinuation(HomeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadInitialState(this);
    }
}
