/*
 * Resumable frame for TvPolicy.runCall. On resume it stores the result, flags the label and
 * re-enters runCall, which reads the spilled fields to carry on.
 */
package app.policy;

public final class SuspendingCall extends O3.c_2 {
   public X3.t_2 spilledHolder;
   public X3.r spilledItem;
   public Object result;
   public int label;
   public final TvPolicy policy;

   public SuspendingCall(TvPolicy policy, O3.c_2 completion) {
      super(completion);
      this.policy = policy;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // the sign bit marks the call as resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.policy.runCall(this);
      // The suspension marker passes through unchanged; a finished value is wrapped in a new
      // H3.j_2.
      if (outcome == N3.a_2.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new H3.j_2(outcome);
   }
}
