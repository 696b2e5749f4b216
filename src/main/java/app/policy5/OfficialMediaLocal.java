/*
 * Pairs an OfficialMediaItem with its place on disk: the playable file, an optional poster file
 * and the download time. readLocal fills it. For images the poster is the image file itself, and
 * for a video without poster.jpg it is null.
 */
package app.policy5;

import java.io.File;

import X3.j_2;
import app.text.BuilderHelpers;

public final class OfficialMediaLocal {
   
   
   public final String id;
   
   
   public final OfficialMediaItem item;
   
   
   public final File file;
   
   
   /**
    * May be null; hashCode maps a null poster to 0.
    */
   public final File poster;
   
   public final long downloadedAtMs;
   
   public OfficialMediaLocal(String id, OfficialMediaItem item, File file, File poster, long downloadedAtMs) {
      super();
      j_2.e("id", id);
      this.id = id;
      this.item = item;
      this.file = file;
      this.poster = poster;
      this.downloadedAtMs = downloadedAtMs;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OfficialMediaLocal)) {
         return false;
      } else {
         String otherId = ((OfficialMediaLocal)other).id;
         return !j_2.a(this.id, otherId)?false:(!j_2.a(this.item, ((OfficialMediaLocal)other).item)?false:(!j_2.a(this.file, ((OfficialMediaLocal)other).file)?false:(!j_2.a(this.poster, ((OfficialMediaLocal)other).poster)?false:(this.downloadedAtMs != ((OfficialMediaLocal)other).downloadedAtMs?false:true))));
      }
   }
   
   public final int hashCode() {
      int fileHash = this.file.hashCode();
      File posterFile = this.poster;
      int posterHash;
      if(posterFile == null) {
         posterHash = 0;
      } else {
         posterHash = posterFile.hashCode();
      }
      // Mixes id, item, file, poster and the folded downloadedAtMs with factor 31; file and item
      // must be non-null here.
      return (int)(this.downloadedAtMs ^ this.downloadedAtMs >>> 32) + ((fileHash + (this.item.hashCode() + this.id.hashCode() * 31) * 31) * 31 + posterHash) * 31;
   }
   
   public final String toString() {
      // appendLongAndFinish adds the timestamp and the closing parenthesis.
      return BuilderHelpers.appendLongAndFinish((new StringBuilder("OfficialMediaLocal(id=")).append(this.id).append(", item=").append(this.item).append(", file=").append(this.file).append(", poster=").append(this.poster).append(", downloadedAtMs="), this.downloadedAtMs, ")");
   }
}
