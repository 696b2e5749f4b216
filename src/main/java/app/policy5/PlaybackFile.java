/*
 * Pairs a file with the MIME type to play it as, with value equality over both fields.
 */
package app.policy5;

import java.io.File;

import X3.j_2;

public final class PlaybackFile {
   
   public final File file;
   
   public final String mime;
   
   public PlaybackFile(File file, String mime) {
      super();
      j_2.e("file", file);
      this.file = file;
      this.mime = mime;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PlaybackFile)) {
         return false;
      } else {
         File otherFile = ((PlaybackFile)other).file;
         // Equal only when j_2.a accepts both the file pair and the mime pair.
         return !j_2.a(this.file, otherFile)?false:(!j_2.a(this.mime, ((PlaybackFile)other).mime)?false:true);
      }
   }
   
   public final int hashCode() {
      // Dereferences both fields, so hashCode needs a non-null mime as well as a file.
      return this.mime.hashCode() + this.file.hashCode() * 31;
   }
   
   public final String toString() {
      return "PlaybackFile(file=" + this.file + ", mime=" + this.mime + ")";
   }
}
