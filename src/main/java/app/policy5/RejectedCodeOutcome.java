/*
 * TvUtils result carrying a rejection code, printed as Rejected(code=…), like the AppUtils-based
 * RejectedCode.
 */
package app.policy5;

import X3.j_2;
import app.flow.TvUtils;
import app.text.BuilderHelpers;

public final class RejectedCodeOutcome extends TvUtils {
   
   public final String code;
   
   public RejectedCodeOutcome(String code) {
      super();
      this.code = code;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RejectedCodeOutcome)) {
         // Only another RejectedCodeOutcome can match, so a RejectedCode with the same code is not
         // equal despite printing the same text.
         return false;
      } else {
         String otherCode = ((RejectedCodeOutcome)other).code;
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
