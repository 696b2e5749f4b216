/*
 * Immutable record of one override lease: its id, its start on the wall, elapsed and asleep
 * clocks, a scheduled end wall time, hard caps on the wall and elapsed clocks, boot evidence, and
 * a screen-off marker captured at start. Like ForceLockLease it only carries values. Equality,
 * hashing and the text form cover all nine fields in declaration order.
 */
package app.policy;

import X3.Intrinsics;
import app.text.BuilderHelpers;

public final class OverrideLease {
   public final String leaseId;
   public final long startedWallMs;
   public final long startedElapsedMs;
   /**
    * A third start reading alongside wall and elapsed time; equals compares it like the other two.
    */
   public final long startedAsleepMs;
   public final long untilWallMs;
   /**
    * The hard cap is recorded on both the wall and elapsed clocks; no relation between it and
    * untilWallMs is enforced here.
    */
   public final long hardCapWallMs;
   public final long hardCapElapsedMs;
   public final BootStamp boot;
   /**
    * The last field compared in equals and the last one added to the hash.
    */
   public final long screenOffMarkerAtStartMs;

   public OverrideLease(String leaseId, long startedWallMs, long startedElapsedMs, long startedAsleepMs, long untilWallMs, long hardCapWallMs, long hardCapElapsedMs, BootStamp boot, long screenOffMarkerAtStartMs) {
      Intrinsics.e("leaseId", leaseId);
      this.leaseId = leaseId;
      this.startedWallMs = startedWallMs;
      this.startedElapsedMs = startedElapsedMs;
      this.startedAsleepMs = startedAsleepMs;
      this.untilWallMs = untilWallMs;
      this.hardCapWallMs = hardCapWallMs;
      this.hardCapElapsedMs = hardCapElapsedMs;
      this.boot = boot;
      this.screenOffMarkerAtStartMs = screenOffMarkerAtStartMs;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof OverrideLease)) {
         return false;
      } else {
         OverrideLease other = (OverrideLease)obj;
         if (!Intrinsics.areEqual(this.leaseId, other.leaseId)) {
            return false;
         } else if (this.startedWallMs != other.startedWallMs) {
            return false;
         } else if (this.startedElapsedMs != other.startedElapsedMs) {
            return false;
         } else if (this.startedAsleepMs != other.startedAsleepMs) {
            return false;
         } else if (this.untilWallMs != other.untilWallMs) {
            return false;
         } else if (this.hardCapWallMs != other.hardCapWallMs) {
            return false;
         } else if (this.hardCapElapsedMs != other.hardCapElapsedMs) {
            return false;
         } else if (!Intrinsics.areEqual(this.boot, other.boot)) {
            return false;
         } else {
            return this.screenOffMarkerAtStartMs == other.screenOffMarkerAtStartMs;
         }
      }
   }

   public int hashCode() {
      int idHash = this.leaseId.hashCode();
      int startedWallHash = (int)(this.startedWallMs ^ this.startedWallMs >>> 32);
      int startedElapsedHash = (int)(this.startedElapsedMs ^ this.startedElapsedMs >>> 32);
      int startedAsleepHash = (int)(this.startedAsleepMs ^ this.startedAsleepMs >>> 32);
      int untilWallHash = (int)(this.untilWallMs ^ this.untilWallMs >>> 32);
      int hardCapWallHash = (int)(this.hardCapWallMs ^ this.hardCapWallMs >>> 32);
      int hardCapElapsedHash = (int)(this.hardCapElapsedMs ^ this.hardCapElapsedMs >>> 32);
      // The operands are written in the other order, but XOR commutes, so this is the same
      // low-word-XOR-high-word fold used for the other fields.
      int markerHash = (int)(this.screenOffMarkerAtStartMs >>> 32 ^ this.screenOffMarkerAtStartMs);
      // Fields are added in declaration order with a multiply by 31 between each, ending with the
      // marker. leaseId is dereferenced, so it must be non-null; a null boot contributes 0.
      int hash = ((this.boot == null ? 0 : this.boot.hashCode()) + ((((((idHash * 31 + startedWallHash) * 31 + startedElapsedHash) * 31 + startedAsleepHash) * 31 + untilWallHash) * 31 + hardCapWallHash) * 31 + hardCapElapsedHash) * 31) * 31;
      return hash + markerHash;
   }

   public String toString() {
      // Builds the text form in declaration order, ending with the screen-off marker and the
      // closing parenthesis.
      StringBuilder builder = BuilderHelpers.builderOf("OverrideLease(leaseId=", this.leaseId, ", startedWallMs=", this.startedWallMs);
      BuilderHelpers.appendField(builder, ", startedElapsedMs=", this.startedElapsedMs, ", startedAsleepMs=");
      builder.append(this.startedAsleepMs);
      BuilderHelpers.appendField(builder, ", untilWallMs=", this.untilWallMs, ", hardCapWallMs=");
      builder.append(this.hardCapWallMs);
      BuilderHelpers.appendField(builder, ", hardCapElapsedMs=", this.hardCapElapsedMs, ", boot=");
      builder.append(this.boot);
      builder.append(", screenOffMarkerAtStartMs=");
      builder.append(this.screenOffMarkerAtStartMs);
      builder.append(")");
      return builder.toString();
   }
}
