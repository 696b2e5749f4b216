/*
 * Resumable frame for the static TvPolicy.reconcile. Its spilled fields keep the state, the UI
 * state, references and numbers across a suspension, and resuming re-enters reconcile.
 */
package app.policy;

public final class ReconcileContinuation extends O3.c_2 {
   public Object spilledState;
   public PolicyUiState spilledUiState;
   public X3.s_2 spilledRef;
   public X3.r spilledItem;
   public Object spilledObject;
   public int spilledInt;
   public long spilledLong;
   public Object result;
   public int label;

   public ReconcileContinuation(M3.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // the sign bit marks the call as resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      TvPolicy policy = TvPolicy.INSTANCE;
      // The result is returned exactly as reconcile gives it, without wrapping.
      return TvPolicy.reconcile(this);
   }
}
