/*
 * Immutable pair of a family id and a user id with value equality; hasValidIds checks both ids
 * through IdValidator.
 */
package app.policy;

import X3.j_2;

public final class SubjectRef {
   public final String familyId;
   public final String userId;

   public SubjectRef(String familyId, String userId) {
      super();
      // Both ids go through j_2.e before assignment; hashCode later calls hashCode on each of them
      // directly.
      j_2.e("familyId", familyId);
      j_2.e("userId", userId);
      this.familyId = familyId;
      this.userId = userId;
   }

   public final boolean hasValidIds() {
      X3.t_2 pattern = IdValidator.memberIdPattern;
      // && short-circuits: when the family id fails, the user id is never checked and the result
      // is false.
      return IdValidator.isValidId(this.familyId) && IdValidator.isValidMemberId(this.userId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubjectRef)) {
         return false;
      } else {
         SubjectRef ref = (SubjectRef)other;
         if (!j_2.a(this.familyId, ref.familyId)) {
            return false;
         } else if (!j_2.a(this.userId, ref.userId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equals 31 times the family hash plus the user hash, so swapping the two ids usually
      // changes the hash.
      return this.userId.hashCode() + this.familyId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SubjectRef(familyId=");
      builder.append(this.familyId);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(')');
      return builder.toString();
   }
}
