/*
 * Immutable result that pairs a FruitAccountSnapshot with the ids of committed entries and of
 * voided entries, with equality and hashing over all three.
 */
package app.policy;

import X3.j_2;
import java.util.List;

public final class FruitReconcileResult {
   public final FruitAccountSnapshot account;
   public final List committedEntryIds;
   public final List voidedEntryIds;

   public FruitReconcileResult(FruitAccountSnapshot account, List committedEntryIds, List voidedEntryIds) {
      super();
      // Both lists go through j_2.e but account does not. hashCode calls account.hashCode()
      // directly, so account must be non-null for hashing.
      j_2.e("committedEntryIds", committedEntryIds);
      j_2.e("voidedEntryIds", voidedEntryIds);
      this.account = account;
      this.committedEntryIds = committedEntryIds;
      this.voidedEntryIds = voidedEntryIds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FruitReconcileResult)) {
         return false;
      } else {
         FruitReconcileResult result = (FruitReconcileResult)other;
         if (!j_2.a(this.account, result.account)) {
            return false;
         } else if (!j_2.a(this.committedEntryIds, result.committedEntryIds)) {
            return false;
         } else if (!j_2.a(this.voidedEntryIds, result.voidedEntryIds)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // List.hashCode depends on element order, so the same ids in a different order give a
      // different hash. The lists are stored by reference, so later changes to them also change
      // the hash.
      int result = (this.account.hashCode() * 31 + this.committedEntryIds.hashCode()) * 31;
      return this.voidedEntryIds.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FruitReconcileResult(account=");
      builder.append(this.account);
      builder.append(", committedEntryIds=");
      builder.append(this.committedEntryIds);
      builder.append(", voidedEntryIds=");
      builder.append(this.voidedEntryIds);
      builder.append(')');
      return builder.toString();
   }
}
