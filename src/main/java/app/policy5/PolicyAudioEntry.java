/*
 * Value record for an audio track: id, display name, backing file, size, duration, creation time
 * and origin details. The origin details are source, English name, artist, license and source url.
 * nameEn, artist, license and sourceUrl may be null, and the six-argument constructor sets source
 * to "local" and leaves those four null. equals and hashCode cover all eleven fields.
 */
package app.policy5;

import java.io.File;

import X3.j_2;
import app.text.BuilderHelpers;

public final class PolicyAudioEntry {
   
   
   public final String id;
   
   
   public final String name;
   
   
   public final File file;
   
   
   /**
    * sizeBytes and durationMs are stored as given; nothing here checks their range.
    */
   public final long sizeBytes;
   
   
   public final long durationMs;
   
   
   public final long createdAt;
   
   
   /**
    * Set to "local" by the short constructor; the full constructor stores whatever it receives.
    */
   public final String source;
   
   
   public final String nameEn;
   
   
   public final String artist;
   
   
   public final String license;
   
   
   public final String sourceUrl;
   
   /**
    * Full constructor; hashCode treats a null value in any of the last four parameters as 0.
    */
   public PolicyAudioEntry(
      String id,
      String name,
      File file,
      long sizeBytes,
      long durationMs,
      long createdAt,
      String source,
      String nameEn,
      String artist,
      String license,
      String sourceUrl
   ) {
      super();
      j_2.e("id", id);
      j_2.e("name", name);
      this.id = id;
      this.name = name;
      this.file = file;
      this.sizeBytes = sizeBytes;
      this.durationMs = durationMs;
      this.createdAt = createdAt;
      this.source = source;
      this.nameEn = nameEn;
      this.artist = artist;
      this.license = license;
      this.sourceUrl = sourceUrl;
   }
   
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PolicyAudioEntry)) {
         return false;
      } else {
         PolicyAudioEntry entry = (PolicyAudioEntry) other;
         return !j_2.a(this.id, entry.id)?false:(!j_2.a(this.name, entry.name)?false:(!j_2.a(this.file, entry.file)?false:(this.sizeBytes != entry.sizeBytes?false:(this.durationMs != entry.durationMs?false:(this.createdAt != entry.createdAt?false:(!j_2.a(this.source, entry.source)?false:(!j_2.a(this.nameEn, entry.nameEn)?false:(!j_2.a(this.artist, entry.artist)?false:(!j_2.a(this.license, entry.license)?false:(!j_2.a(this.sourceUrl, entry.sourceUrl)?false:true))))))))));
      }
   }
   
   public final int hashCode() {
      int hash = BuilderHelpers.hashStep(this.id.hashCode() * 31, 31, this.name);
      // file is dereferenced here, so hashCode needs a non-null file.
      hash = (this.file.hashCode() + hash) * 31;
      long size = this.sizeBytes;
      long duration = this.durationMs;
      long created = this.createdAt;
      // Each long is folded high XOR low, as Long.hashCode does, before it joins the
      // multiply-by-31 chain.
      hash = BuilderHelpers.hashStep((((hash + (int)(size ^ size >>> 32)) * 31 + (int)(duration ^ duration >>> 32)) * 31 + (int)(created ^ created >>> 32)) * 31, 31, this.source);
      String nameEnValue = this.nameEn;
      hash = (hash + (nameEnValue == null ? 0 : nameEnValue.hashCode())) * 31;
      String artistValue = this.artist;
      hash = (hash + (artistValue == null ? 0 : artistValue.hashCode())) * 31;
      String licenseValue = this.license;
      hash = (hash + (licenseValue == null ? 0 : licenseValue.hashCode())) * 31;
      String sourceUrlValue = this.sourceUrl;
      // The last term is added without a trailing multiply, which ends the chain; a null sourceUrl
      // adds 0.
      return hash + (sourceUrlValue != null ? sourceUrlValue.hashCode() : 0);
   }
   
   public final String toString() {
      StringBuilder builder = BuilderHelpers.builderOf("PolicyAudioEntry(id=", this.id, ", name=", this.name, ", file=");
      builder.append(this.file);
      builder.append(", sizeBytes=");
      builder.append(this.sizeBytes);
      BuilderHelpers.appendLong(builder, ", durationMs=", this.durationMs, ", createdAt=");
      builder.append(this.createdAt);
      builder.append(", source=");
      builder.append(this.source);
      // BuilderHelpers.appendTwo writes two label and value pairs in each call.
      BuilderHelpers.appendTwo(builder, ", nameEn=", this.nameEn, ", artist=", this.artist);
      BuilderHelpers.appendTwo(builder, ", license=", this.license, ", sourceUrl=", this.sourceUrl);
      builder.append(")");
      return builder.toString();
   }
   
   /**
    * Shortcut for local entries: source is "local", and nameEn, artist, license and sourceUrl are
    * null.
    */
   public PolicyAudioEntry(String id, String name, File file, long sizeBytes, long durationMs, long createdAt) {
      this(id, name, file, sizeBytes, durationMs, createdAt, "local", (String) null, (String) null, (String) null, (String) null);
   }
}
