/*
 * AppUtils result carrying an accepted duration in milliseconds; toString prints Ok(durationMs=…)
 * rather than the class name.
 */
package app.policy5;

import app.brightness.AppUtils;

public final class DurationOk extends AppUtils {
   public final long durationMs;
   
   public DurationOk(long durationMs) {
      super();
      this.durationMs = durationMs;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof DurationOk?this.durationMs == ((DurationOk)other).durationMs:false;
      }
   }
   
   public final int hashCode() {
      // Same folding as Long.hashCode; for example, durationMs 5000 hashes to 5000.
      return (int)(this.durationMs ^ this.durationMs >>> 32);
   }
   
   public final String toString() {
      return "Ok(durationMs=" + this.durationMs + ")";
   }
}
