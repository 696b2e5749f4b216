/*
 * Immutable pairing of a wallpaper id with its PolicyVideoSource, with value equality over both
 * fields.
 */
package app.policy5;

import X3.j_2;

public final class PolicyWallpaperItem {
   
   public final String id;
   
   public final PolicyVideoSource source;
   
   public PolicyWallpaperItem(String id, PolicyVideoSource source) {
      super();
      j_2.e("id", id);
      this.id = id;
      this.source = source;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PolicyWallpaperItem)) {
         return false;
      } else {
         String otherId = ((PolicyWallpaperItem)other).id;
         // Equal only when j_2.a accepts both the id pair and the source pair.
         return !j_2.a(this.id, otherId)?false:(!j_2.a(this.source, ((PolicyWallpaperItem)other).source)?false:true);
      }
   }
   
   public final int hashCode() {
      // Dereferences source, so hashCode needs a non-null source; both fields feed the hash,
      // matching equals.
      return this.source.hashCode() + this.id.hashCode() * 31;
   }
   
   public final String toString() {
      return "PolicyWallpaperItem(id=" + this.id + ", source=" + this.source + ")";
   }
}
