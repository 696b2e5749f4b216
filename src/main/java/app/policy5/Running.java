/*
 * BrightnessControls variant that carries a DownloadProgress; two instances are equal when j_2.a
 * accepts both progress values.
 */
package app.policy5;

import X3.j_2;
import app.brightness.BrightnessControls;

public final class Running extends BrightnessControls {
   
   public final DownloadProgress progress;
   
   public Running(DownloadProgress progress) {
      super();
      this.progress = progress;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Running)) {
         return false;
      } else {
         DownloadProgress otherProgress = ((Running)other).progress;
         return !j_2.a(this.progress, otherProgress)?false:true;
      }
   }
   
   public final int hashCode() {
      // Uses only the progress hash, so progress must be non-null when hashCode is called.
      return this.progress.hashCode();
   }
   
   public final String toString() {
      return "Running(progress=" + this.progress + ")";
   }
}
