/*
 * Immutable record of when something started, measured on three clocks (wall, elapsed and asleep),
 * plus two hard-cap instants and a BootStamp value. It only stores these values. equals,
 * hashCode and toString cover all six fields, so two leases match only when every timestamp and
 * the boot value agree.
 */
package app.policy;

import X3.j_2;

public final class StudyLease {
   public final long startedWallMs;
   public final long startedElapsedMs;
   public final long startedAsleepMs;
   public final long hardCapWallMs;
   public final long hardCapElapsedMs;
   public final BootStamp boot;

   /**
    * No checks or ordering are applied: a hard cap earlier than the start, or negative values, are
    * stored as given.
    */
   public StudyLease(long startedWallMs, long startedElapsedMs, long startedAsleepMs, long hardCapWallMs, long hardCapElapsedMs, BootStamp boot) {
      super();
      this.startedWallMs = startedWallMs;
      this.startedElapsedMs = startedElapsedMs;
      this.startedAsleepMs = startedAsleepMs;
      this.hardCapWallMs = hardCapWallMs;
      this.hardCapElapsedMs = hardCapElapsedMs;
      this.boot = boot;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StudyLease)) {
         return false;
      } else {
         StudyLease lease = (StudyLease)other;
         if (this.startedWallMs != lease.startedWallMs) {
            return false;
         } else if (this.startedElapsedMs != lease.startedElapsedMs) {
            return false;
         } else if (this.startedAsleepMs != lease.startedAsleepMs) {
            return false;
         } else if (this.hardCapWallMs != lease.hardCapWallMs) {
            return false;
         } else if (this.hardCapElapsedMs != lease.hardCapElapsedMs) {
            return false;
         } else if (!j_2.a(this.boot, lease.boot)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each long is folded into an int by XOR of its high and low 32 bits, as Long.hashCode does.
      // For example, 0x1_0000_0001 folds to 0.
      long startedWall = this.startedWallMs;
      long startedElapsed = this.startedElapsedMs;
      long startedAsleep = this.startedAsleepMs;
      long hardCapWall = this.hardCapWallMs;
      long hardCapElapsed = this.hardCapElapsedMs;
      int result = (int)(startedWall ^ startedWall >>> 32);
      result = result * 31 + (int)(startedElapsed ^ startedElapsed >>> 32);
      result = result * 31 + (int)(startedAsleep ^ startedAsleep >>> 32);
      result = result * 31 + (int)(hardCapWall ^ hardCapWall >>> 32);
      result = result * 31 + (int)(hardCapElapsed ^ hardCapElapsed >>> 32);
      // A null boot evidence hashes to 0.
      return result * 31 + (this.boot == null ? 0 : this.boot.hashCode());
   }

   @Override
   public final String toString() {
      // Times print as raw millisecond numbers; boot prints through its own toString.
      StringBuilder builder = new StringBuilder("StudyLease(startedWallMs=");
      builder.append(this.startedWallMs);
      builder.append(", startedElapsedMs=");
      builder.append(this.startedElapsedMs);
      builder.append(", startedAsleepMs=");
      builder.append(this.startedAsleepMs);
      builder.append(", hardCapWallMs=");
      builder.append(this.hardCapWallMs);
      builder.append(", hardCapElapsedMs=");
      builder.append(this.hardCapElapsedMs);
      builder.append(", boot=");
      builder.append(this.boot);
      builder.append(')');
      return builder.toString();
   }
}
