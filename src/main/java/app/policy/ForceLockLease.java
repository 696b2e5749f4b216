/*
 * Immutable record of one force-lock lease: its id, its start time on two clocks, a duration, an
 * end wall time and boot evidence. Equality, hashing and the text form cover all six fields.
 * Nothing here derives one time from another, so callers must supply consistent values.
 */
package app.policy;

import X3.Intrinsics;
import app.text.BuilderHelpers;

public final class ForceLockLease {
   public final String leaseId;
   public final long startedWallMs;
   /**
    * The start is kept on both a wall clock and an elapsed clock, and equals requires both
    * readings to match.
    */
   public final long startedElapsedMs;
   public final long durationMs;
   /**
    * Stored as given rather than computed from the start and duration, so it is not tied to
    * startedWallMs + durationMs.
    */
   public final long untilWallMs;
   public final BootStamp boot;

   public ForceLockLease(String leaseId, long startedWallMs, long startedElapsedMs, long durationMs, long untilWallMs, BootStamp boot) {
      Intrinsics.e("leaseId", leaseId);
      this.leaseId = leaseId;
      this.startedWallMs = startedWallMs;
      this.startedElapsedMs = startedElapsedMs;
      this.durationMs = durationMs;
      this.untilWallMs = untilWallMs;
      this.boot = boot;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ForceLockLease)) {
         return false;
      } else {
         ForceLockLease other = (ForceLockLease)obj;
         if (!Intrinsics.areEqual(this.leaseId, other.leaseId)) {
            return false;
         } else if (this.startedWallMs != other.startedWallMs) {
            return false;
         } else if (this.startedElapsedMs != other.startedElapsedMs) {
            return false;
         } else if (this.durationMs != other.durationMs) {
            return false;
         } else if (this.untilWallMs != other.untilWallMs) {
            return false;
         } else {
            return Intrinsics.areEqual(this.boot, other.boot);
         }
      }
   }

   public int hashCode() {
      int idHash = this.leaseId.hashCode();
      int startedWallHash = (int)(this.startedWallMs ^ this.startedWallMs >>> 32);
      int startedElapsedHash = (int)(this.startedElapsedMs ^ this.startedElapsedMs >>> 32);
      int durationHash = (int)(this.durationMs ^ this.durationMs >>> 32);
      int untilWallHash = (int)(this.untilWallMs ^ this.untilWallMs >>> 32);
      // Each long is folded to an int as its low word XOR its high word. The leaseId is
      // dereferenced here, so it must be non-null; a null boot evidence hashes to 0.
      return (this.boot == null ? 0 : this.boot.hashCode()) + ((((idHash * 31 + startedWallHash) * 31 + startedElapsedHash) * 31 + durationHash) * 31 + untilWallHash) * 31;
   }

   public String toString() {
      // The text form lists the fields in declaration order, ending with the boot evidence.
      StringBuilder builder = BuilderHelpers.builderOf("ForceLockLease(leaseId=", this.leaseId, ", startedWallMs=", this.startedWallMs);
      BuilderHelpers.appendField(builder, ", startedElapsedMs=", this.startedElapsedMs, ", durationMs=");
      builder.append(this.durationMs);
      BuilderHelpers.appendField(builder, ", untilWallMs=", this.untilWallMs, ", boot=");
      builder.append(this.boot);
      builder.append(")");
      return builder.toString();
   }
}
