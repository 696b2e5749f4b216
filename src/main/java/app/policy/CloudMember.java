/*
 * Immutable member entry with a numeric id, a name, an avatar URL and an optional child flag,
 * compared and hashed over all four fields.
 */
package app.policy;

import X3.j_2;

public final class CloudMember {
   public final long memberId;
   public final String name;
   public final String avatarUrl;
   /**
    * Three-state flag: true, false or null. hashCode counts null as 0 and otherwise uses
    * Boolean.hashCode, which gives 1231 or 1237.
    */
   public final Boolean isChild;

   public CloudMember(long memberId, String name, String avatarUrl, Boolean isChild) {
      super();
      // name and avatarUrl go through j_2.e before any field is set. hashCode later calls hashCode
      // on both directly, so both must be non-null by then.
      j_2.e("name", name);
      j_2.e("avatarUrl", avatarUrl);
      this.memberId = memberId;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.isChild = isChild;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloudMember)) {
         return false;
      } else {
         CloudMember member = (CloudMember)other;
         if (this.memberId != member.memberId) {
            return false;
         } else if (!j_2.a(this.name, member.name)) {
            return false;
         } else if (!j_2.a(this.avatarUrl, member.avatarUrl)) {
            return false;
         } else if (!j_2.a(this.isChild, member.isChild)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      long id = this.memberId;
      // The id is folded to an int by XOR of its two 32-bit halves. The other fields then join a
      // multiply-by-31 chain in declaration order.
      int result = (int)(id ^ id >>> 32);
      result = ((result * 31 + this.name.hashCode()) * 31 + this.avatarUrl.hashCode()) * 31;
      Boolean child = this.isChild;
      int childHash;
      if (child == null) {
         childHash = 0;
      } else {
         childHash = child.hashCode();
      }

      return result + childHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CloudMember(memberId=");
      builder.append(this.memberId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", avatarUrl=");
      builder.append(this.avatarUrl);
      builder.append(", isChild=");
      builder.append(this.isChild);
      builder.append(')');
      return builder.toString();
   }
}
