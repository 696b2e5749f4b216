/*
 * Immutable value holding runtime accounting: two per-day maps, a break end time, the last end
 * time, a settled map, and an optional pending grant and route usage. The full constructor stores
 * all seven values. The short constructor builds a fresh ledger whose study-day and settled maps
 * are empty and whose pending grant and route usage are absent, with a bit mask choosing which of
 * the remaining values to reset. Equality and hashing cover every field.
 */
package app.policy;

import X3.Intrinsics;
import I3.EmptyMap;
import app.text.BuilderHelpers;
import java.util.Map;

public final class RuntimeLedger {
   public final Map days;
   public final Map studyDays;
   public final long breakUntilEpochMs;
   public final long lastEndedAtEpochMs;
   public final Map settled;
   /**
    * May be null; hashCode treats null as 0.
    */
   public final PendingGrantSnapshot pendingGrant;
   /**
    * May be null, handled the same way as pendingGrant.
    */
   public final RouteUsage routeUsage;

   // Set bits of mask replace days (1), break end (4) and last end (8) with empty defaults.
   public RuntimeLedger(Map days, long breakUntilEpochMs, long lastEndedAtEpochMs, int mask) {
      // Bit 2 is not consulted, and studyDays, settled, pendingGrant and routeUsage are always
      // reset. For example, RuntimeSnapshot passes mask 127 with null days; that sets bits 1, 4
      // and 8, so the null is ignored and both times become 0.
      this((mask & 1) != 0 ? EmptyMap.INSTANCE : days, EmptyMap.INSTANCE, (mask & 4) != 0 ? 0L : breakUntilEpochMs, (mask & 8) != 0 ? 0L : lastEndedAtEpochMs, EmptyMap.INSTANCE, null, null);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RuntimeLedger)) {
         return false;
      } else {
         RuntimeLedger other = (RuntimeLedger)obj;
         if (!Intrinsics.areEqual(this.days, other.days)) {
            return false;
         } else if (!Intrinsics.areEqual(this.studyDays, other.studyDays)) {
            return false;
         } else if (this.breakUntilEpochMs != other.breakUntilEpochMs) {
            return false;
         } else if (this.lastEndedAtEpochMs != other.lastEndedAtEpochMs) {
            return false;
         } else if (!Intrinsics.areEqual(this.settled, other.settled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pendingGrant, other.pendingGrant)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.routeUsage, other.routeUsage);
         }
      }
   }

   public int hashCode() {
      int hash = this.days.hashCode() * 31;
      // studyDays here and settled below are dereferenced directly, so both must be non-null
      // before the ledger is hashed.
      hash = (this.studyDays.hashCode() + hash) * 31;
      // Each long is folded to an int as its low word XOR its high word.
      int breakHash = (int)(this.breakUntilEpochMs ^ this.breakUntilEpochMs >>> 32);
      int lastEndedHash = (int)(this.lastEndedAtEpochMs ^ this.lastEndedAtEpochMs >>> 32);
      hash = (this.settled.hashCode() + ((hash + breakHash) * 31 + lastEndedHash) * 31) * 31;
      PendingGrantSnapshot pendingGrant = this.pendingGrant;
      int pendingHash;
      if (pendingGrant == null) {
         pendingHash = 0;
      } else {
         pendingHash = pendingGrant.hashCode();
      }

      hash = (hash + pendingHash) * 31;
      RouteUsage routeUsage = this.routeUsage;
      int routeHash = 0;
      if (routeUsage != null) {
         routeHash = routeUsage.hashCode();
      }

      return hash + routeHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RuntimeLedger(days=");
      builder.append(this.days);
      builder.append(", studyDays=");
      builder.append(this.studyDays);
      builder.append(", breakUntilEpochMs=");
      builder.append(this.breakUntilEpochMs);
      BuilderHelpers.appendField(builder, ", lastEndedAtEpochMs=", this.lastEndedAtEpochMs, ", settled=");
      builder.append(this.settled);
      builder.append(", pendingGrant=");
      builder.append(this.pendingGrant);
      builder.append(", routeUsage=");
      builder.append(this.routeUsage);
      builder.append(")");
      return builder.toString();
   }

   public RuntimeLedger(Map days, Map studyDays, long breakUntilEpochMs, long lastEndedAtEpochMs, Map settled, PendingGrantSnapshot pendingGrant, RouteUsage routeUsage) {
      Intrinsics.e("days", days);
      this.days = days;
      this.studyDays = studyDays;
      this.breakUntilEpochMs = breakUntilEpochMs;
      this.lastEndedAtEpochMs = lastEndedAtEpochMs;
      this.settled = settled;
      this.pendingGrant = pendingGrant;
      this.routeUsage = routeUsage;
   }
}
