/*
 * Resumable frame for TvPolicy.resume; spilledInt carries one int across a suspension.
 */
package app.policy;

public final class ResumeContinuation extends O3.c_2 {
   public int spilledInt;
   public Object result;
   public int label;
   public final TvPolicy policy;

   public ResumeContinuation(TvPolicy policy, O3.c_2 completion) {
      super(completion);
      this.policy = policy;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // the sign bit marks the call as resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // Re-enters resume and returns its result unwrapped.
      return this.policy.resume(this);
   }
}
