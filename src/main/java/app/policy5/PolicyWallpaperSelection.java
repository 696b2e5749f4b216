/*
 * Holds a list of wallpaper items together with an interval in milliseconds; two selections are
 * equal only when both match.
 */
package app.policy5;

import java.util.List;

public final class PolicyWallpaperSelection {
   
   /**
    * Declared as Object but set only from the constructor's List, so equals and hashCode follow
    * List rules, where element order matters.
    */
   public final Object items;
   
   public final long intervalMs;
   
   public PolicyWallpaperSelection(List<PolicyWallpaperItem> items, long intervalMs) {
      super();
      this.items = items;
      this.intervalMs = intervalMs;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof PolicyWallpaperSelection) {
         if(this.items.equals(((PolicyWallpaperSelection)other).items)) {
            long otherIntervalMs = ((PolicyWallpaperSelection)other).intervalMs;
            if(this.intervalMs == otherIntervalMs) {
               return true;
            }
         }
      }
      return false;
   }
   
   public final int hashCode() {
      long interval = this.intervalMs;
      // Folds the 64-bit interval into 32 bits by XOR of its high and low halves, the same as
      // Long.hashCode.
      return (int)(interval ^ interval >>> 32) + this.items.hashCode() * 31;
   }
   
   public final String toString() {
      return "PolicyWallpaperSelection(items=" + this.items + ", intervalMs=" + this.intervalMs + ")";
   }
}
