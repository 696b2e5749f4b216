/*
 * Immutable snapshot of one study round: the package being studied, an optional target package,
 * and second counters for total, remaining, studied, limit and reward time. It also holds flags
 * for the limit, the reward and the pause state. It only stores these values and derives nothing
 * from them. equals and hashCode cover all thirteen fields, so a change of even one second in any
 * counter produces an unequal snapshot.
 */
package app.policy;

import X3.j_2;

public final class StudyRoundUi {
   /**
    * hashCode calls studyPackage.hashCode() without a guard, so this must be non-null for hashing.
    */
   public final String studyPackage;
   /**
    * Nullable; hashCode counts a null target as 0.
    */
   public final String targetPackage;
   public final long totalSeconds;
   public final long remainingSeconds;
   public final long studiedSeconds;
   /**
    * Kept alongside studyLimitUnlimited and compared separately. Two rounds both marked unlimited
    * but with different limit seconds are therefore not equal.
    */
   public final long studyLimitSeconds;
   public final boolean studyLimitUnlimited;
   public final long rewardSeconds;
   public final boolean rewardEnabled;
   public final long rewardAtSeconds;
   /**
    * rewardAttempted and rewardGranted are independent flags and nothing here ties one to the
    * other. A granted reward with attempted false is stored as given.
    */
   public final boolean rewardAttempted;
   public final boolean rewardGranted;
   public final boolean paused;

   /**
    * All counters are stored as given, with no range or consistency check; remaining need not be
    * below total.
    */
   public StudyRoundUi(String studyPackage, String targetPackage, long totalSeconds, long remainingSeconds, long studiedSeconds, long studyLimitSeconds, boolean studyLimitUnlimited, long rewardSeconds, boolean rewardEnabled, long rewardAtSeconds, boolean rewardAttempted, boolean rewardGranted, boolean paused) {
      super();
      j_2.e("studyPackage", studyPackage);
      this.studyPackage = studyPackage;
      this.targetPackage = targetPackage;
      this.totalSeconds = totalSeconds;
      this.remainingSeconds = remainingSeconds;
      this.studiedSeconds = studiedSeconds;
      this.studyLimitSeconds = studyLimitSeconds;
      this.studyLimitUnlimited = studyLimitUnlimited;
      this.rewardSeconds = rewardSeconds;
      this.rewardEnabled = rewardEnabled;
      this.rewardAtSeconds = rewardAtSeconds;
      this.rewardAttempted = rewardAttempted;
      this.rewardGranted = rewardGranted;
      this.paused = paused;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StudyRoundUi)) {
         return false;
      } else {
         StudyRoundUi round = (StudyRoundUi)other;
         if (!j_2.a(this.studyPackage, round.studyPackage)) {
            return false;
         } else if (!j_2.a(this.targetPackage, round.targetPackage)) {
            return false;
         } else if (this.totalSeconds != round.totalSeconds) {
            return false;
         } else if (this.remainingSeconds != round.remainingSeconds) {
            return false;
         } else if (this.studiedSeconds != round.studiedSeconds) {
            return false;
         } else if (this.studyLimitSeconds != round.studyLimitSeconds) {
            return false;
         } else if (this.studyLimitUnlimited != round.studyLimitUnlimited) {
            return false;
         } else if (this.rewardSeconds != round.rewardSeconds) {
            return false;
         } else if (this.rewardEnabled != round.rewardEnabled) {
            return false;
         } else if (this.rewardAtSeconds != round.rewardAtSeconds) {
            return false;
         } else if (this.rewardAttempted != round.rewardAttempted) {
            return false;
         } else if (this.rewardGranted != round.rewardGranted) {
            return false;
         } else if (this.paused != round.paused) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // studyPackage seeds the chain. Each later field is added and the sum multiplied by 31, with
      // longs folded as in Long.hashCode and booleans counted as 1231 or 1237.
      int result = this.studyPackage.hashCode() * 31;
      String target = this.targetPackage;
      result = (result + (target == null ? 0 : target.hashCode())) * 31;
      long total = this.totalSeconds;
      long remaining = this.remainingSeconds;
      long studied = this.studiedSeconds;
      long limit = this.studyLimitSeconds;
      result = (((((result + (int)(total ^ total >>> 32)) * 31 + (int)(remaining ^ remaining >>> 32)) * 31 + (int)(studied ^ studied >>> 32)) * 31 + (int)(limit ^ limit >>> 32)) * 31 + (this.studyLimitUnlimited ? 1231 : 1237)) * 31;
      long reward = this.rewardSeconds;
      result = ((result + (int)(reward ^ reward >>> 32)) * 31 + (this.rewardEnabled ? 1231 : 1237)) * 31;
      long rewardAt = this.rewardAtSeconds;
      // paused is added last, without a trailing multiply, which ends the chain.
      return (((result + (int)(rewardAt ^ rewardAt >>> 32)) * 31 + (this.rewardAttempted ? 1231 : 1237)) * 31 + (this.rewardGranted ? 1231 : 1237)) * 31 + (this.paused ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order; a null targetPackage prints as null.
      StringBuilder builder = new StringBuilder("StudyRoundUi(studyPackage=");
      builder.append(this.studyPackage);
      builder.append(", targetPackage=");
      builder.append(this.targetPackage);
      builder.append(", totalSeconds=");
      builder.append(this.totalSeconds);
      builder.append(", remainingSeconds=");
      builder.append(this.remainingSeconds);
      builder.append(", studiedSeconds=");
      builder.append(this.studiedSeconds);
      builder.append(", studyLimitSeconds=");
      builder.append(this.studyLimitSeconds);
      builder.append(", studyLimitUnlimited=");
      builder.append(this.studyLimitUnlimited);
      builder.append(", rewardSeconds=");
      builder.append(this.rewardSeconds);
      builder.append(", rewardEnabled=");
      builder.append(this.rewardEnabled);
      builder.append(", rewardAtSeconds=");
      builder.append(this.rewardAtSeconds);
      builder.append(", rewardAttempted=");
      builder.append(this.rewardAttempted);
      builder.append(", rewardGranted=");
      builder.append(this.rewardGranted);
      builder.append(", paused=");
      builder.append(this.paused);
      builder.append(')');
      return builder.toString();
   }
}
