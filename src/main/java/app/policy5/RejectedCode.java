/*
 * AppUtils result carrying a rejection code, printed as Rejected(code=…); two instances are equal
 * when j_2.a accepts both codes.
 */
package app.policy5;

import X3.j_2;
import app.brightness.AppUtils;
import app.text.BuilderHelpers;

public final class RejectedCode extends AppUtils {
   public final String code;
   
   public RejectedCode(String code) {
      super();
      this.code = code;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RejectedCode)) {
         // A RejectedCodeOutcome with the same code prints the same text but fails this check.
         return false;
      } else {
         String otherCode = ((RejectedCode)other).code;
         return !j_2.a(this.code, otherCode)?false:true;
      }
   }
   
   public final int hashCode() {
      // The hash is the code's own hash, so code must be non-null.
      return this.code.hashCode();
   }
   
   public final String toString() {
      return BuilderHelpers.concat("Rejected(code=", this.code, ")");
   }
}
