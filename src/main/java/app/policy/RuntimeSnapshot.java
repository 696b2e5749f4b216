/*
 * Pairs an optional session with its runtime ledger; equality, hashing and the text form cover
 * both.
 */
package app.policy;

import X3.Intrinsics;

public final class RuntimeSnapshot {
   public final SessionSnapshot session;
   public final RuntimeLedger ledger;

   public RuntimeSnapshot(SessionSnapshot session, RuntimeLedger ledger) {
      this.session = session;
      this.ledger = ledger;
   }

   /**
    * Builds an idle snapshot: no session, and a ledger whose maps are all empty, whose times are 0
    * and whose pending grant and route usage are null.
    */
   public RuntimeSnapshot() {
      this(null, new RuntimeLedger(null, 0L, 0L, 127));
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RuntimeSnapshot)) {
         return false;
      } else {
         RuntimeSnapshot other = (RuntimeSnapshot)obj;
         if (!Intrinsics.areEqual(this.session, other.session)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ledger, other.ledger);
         }
      }
   }

   public int hashCode() {
      int sessionHash;
      if (this.session == null) {
         sessionHash = 0;
      } else {
         sessionHash = this.session.hashCode();
      }

      // The ledger is dereferenced, so it must be non-null; a null session contributes 0.
      return sessionHash * 31 + this.ledger.hashCode();
   }

   public String toString() {
      return "RuntimeSnapshot(session=" + this.session + ", ledger=" + this.ledger + ")";
   }
}
