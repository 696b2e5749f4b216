/*
 * TvUtils result wrapping an accepted PolicyAudioEntry, printed as Ok(entry=…).
 */
package app.policy5;

import X3.j_2;
import app.flow.TvUtils;

public final class EntryOk extends TvUtils {
   
   public final PolicyAudioEntry entry;
   
   public EntryOk(PolicyAudioEntry entry) {
      super();
      this.entry = entry;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EntryOk)) {
         return false;
      } else {
         PolicyAudioEntry otherEntry = ((EntryOk)other).entry;
         // Equal only when j_2.a accepts both entries.
         return !j_2.a(this.entry, otherEntry)?false:true;
      }
   }
   
   public final int hashCode() {
      // Uses the entry's hash, which covers all eleven of its fields; entry must be non-null.
      return this.entry.hashCode();
   }
   
   public final String toString() {
      return "Ok(entry=" + this.entry + ")";
   }
}
