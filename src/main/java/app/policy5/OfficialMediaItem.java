/*
 * Value record for one official media entry: identity, display names, device roles, dimensions and
 * timing, size and digest, url, poster and kind. equals compares all fourteen fields, and hashCode
 * mixes the same fields with a multiply-by-31 chain, so the two stay consistent. readLocal in
 * OfficialMediaFiles builds these from a stored info.json and always passes an empty url.
 */
package app.policy5;

import java.util.LinkedHashSet;

import X3.j_2;
import app.text.BuilderHelpers;

public final class OfficialMediaItem {
   
   
   public final String id;
   
   
   public final String name;
   
   
   public final String nameEn;
   
   
   /**
    * Because this is a set, role order does not affect equals; LinkedHashSet keeps insertion order
    * for toString.
    */
   public final LinkedHashSet<MediaRole> roles;
   
   
   /**
    * readLocal stores 0 here for images, and a value in 1..15000 for videos.
    */
   public final long durationMs;
   
   public final int width;
   
   public final int height;
   
   public final int fps;
   
   public final long bytes;
   
   
   public final String sha256;
   
   public final boolean hasAudio;
   
   
   public final String url;
   
   
   public final PolicyVideoPoster poster;
   
   
   public final MediaKind kind;
   
   public OfficialMediaItem(String id, String name, String nameEn, LinkedHashSet<MediaRole> roles, long durationMs, int width, int height, int fps, long bytes, String sha256, boolean hasAudio, String url, PolicyVideoPoster poster, MediaKind kind) {
      super();
      j_2.e("id", id);
      this.id = id;
      this.name = name;
      this.nameEn = nameEn;
      this.roles = roles;
      this.durationMs = durationMs;
      this.width = width;
      this.height = height;
      this.fps = fps;
      this.bytes = bytes;
      this.sha256 = sha256;
      this.hasAudio = hasAudio;
      this.url = url;
      this.poster = poster;
      this.kind = kind;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OfficialMediaItem)) {
         return false;
      } else {
         OfficialMediaItem item = (OfficialMediaItem) other;
         // Apart from id, each field is compared with its own equals, so a null name, nameEn,
         // roles, sha256, url or poster makes this throw NullPointerException. kind is compared by
         // identity.
         return j_2.a(this.id, item.id)
            && this.name.equals(item.name)
            && this.nameEn.equals(item.nameEn)
            && this.roles.equals(item.roles)
            && this.durationMs == item.durationMs
            && this.width == item.width
            && this.height == item.height
            && this.fps == item.fps
            && this.bytes == item.bytes
            && this.sha256.equals(item.sha256)
            && this.hasAudio == item.hasAudio
            && this.url.equals(item.url)
            && this.poster.equals(item.poster)
            && this.kind == item.kind;
      }
   }
   
   public final int hashCode() {
      // Long fields are folded high XOR low as Long.hashCode does, and hasAudio adds 1231 or 1237
      // as Boolean.hashCode does.
      return this.kind.hashCode() + (this.poster.hashCode() + BuilderHelpers.hashStep((BuilderHelpers.hashStep(((((((this.roles.hashCode() + BuilderHelpers.hashStep(BuilderHelpers.hashStep(this.id.hashCode() * 31, 31, this.name), 31, this.nameEn)) * 31 + (int)(this.durationMs ^ this.durationMs >>> 32)) * 31 + this.width) * 31 + this.height) * 31 + this.fps) * 31 + (int)(this.bytes ^ this.bytes >>> 32)) * 31, 31, this.sha256) + (this.hasAudio?1231:1237)) * 31, 31, this.url)) * 31;
   }
   
   public final String toString() {
      StringBuilder builder = BuilderHelpers.builderOf("OfficialMediaItem(id=", this.id, ", name=", this.name, ", nameEn=");
      builder.append(this.nameEn);
      builder.append(", roles=");
      builder.append(this.roles);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", fps=");
      builder.append(this.fps);
      // BuilderHelpers.appendLong writes the bytes label, its value and the sha256 label in one
      // call.
      BuilderHelpers.appendLong(builder, ", bytes=", this.bytes, ", sha256=");
      builder.append(this.sha256);
      builder.append(", hasAudio=");
      builder.append(this.hasAudio);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", poster=");
      builder.append(this.poster);
      builder.append(", kind=");
      builder.append(this.kind);
      builder.append(")");
      return builder.toString();
   }
}
