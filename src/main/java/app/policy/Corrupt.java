/*
 * A PageRecord variant that carries a textual reason; two records are equal when their reasons are
 * equal.
 */
package app.policy;

import X3.j_2;

public final class Corrupt implements PageRecord {
   public final String reason;


   public Corrupt(String reason) {
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Corrupt)) {
         return false;
      } else {
         Corrupt that = (Corrupt)other;
         if(!j_2.a(this.reason, that.reason)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // reason is dereferenced, so hashing needs a non-null reason.
      return this.reason.hashCode();
   }

   public String toString() {
      return "Corrupt(reason=" + this.reason + ")";
   }
}
