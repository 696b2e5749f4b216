/*
 * Finds and validates official media stored under the app's files directory. downloadDir and
 * officialDir return subfolders of policy-videos and create them on every call. officialItemDir
 * maps an accepted id to its folder. readLocal turns that folder's info.json and media files into
 * an OfficialMediaLocal. A missing file, a mismatch or an out-of-range value makes readLocal
 * return null; it throws only for a kind ordinal it has no file name for.
 */
package app.policy5;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import X3.j_2;
import X3.t_2;
import app.core.VendorCatalog;

public abstract class OfficialMediaFiles {
   
   public static final t_2 OFFICIAL_ID_PATTERN = new t_2("official:[a-z0-9-]{1,48}");
   
   public static final t_2 SHA256_PATTERN = new t_2("[a-f0-9]{64}");
   
   public static File downloadDir(Context context) {
      j_2.e("context", context);
      File filesDir = context.getFilesDir();
      File videosDir = new File(filesDir, "policy-videos");
      // mkdirs is called for each level and its result is ignored, so the returned path may not
      // exist if creation failed.
      videosDir.mkdirs();
      File dir = new File(videosDir, "download");
      dir.mkdirs();
      return dir;
   }
   
   public static File officialDir(Context context) {
      j_2.e("context", context);
      File filesDir = context.getFilesDir();
      File videosDir = new File(filesDir, "policy-videos");
      videosDir.mkdirs();
      File dir = new File(videosDir, "official");
      dir.mkdirs();
      return dir;
   }
   
   public static File officialItemDir(Context context, String id) {
      j_2.e("context", context);
      j_2.e("id", id);
      // Ids that OFFICIAL_ID_PATTERN.e rejects get null rather than a path, so loadLocal returns
      // null for them without reading the disk.
      return !OFFICIAL_ID_PATTERN.e(id)?null:new File(officialDir(context), f4.h_2.G0("official:", id));
   }
   
   public static OfficialMediaLocal loadLocal(Context context, String id) {
      j_2.e("context", context);
      j_2.e("id", id);
      File dir = officialItemDir(context, id);
      return dir == null?null:readLocal(dir, id);
   }
   
   public static OfficialMediaLocal readLocal(File dir, String id) {
      File infoFile = new File(dir, "info.json");
      if(!infoFile.isFile()) {
         return null;
      }
      Object parsed;
      try {
         // The whole info.json is read and parsed. A thrown error goes through r0.c_2.r, and a
         // result that is an H3.i_2 is treated as no data.
         parsed = new JSONObject(T3.k_2.Z(infoFile));
      } catch (Throwable e) {
         parsed = r0.c_2.r(e);
      }
      JSONObject info = (JSONObject)(parsed instanceof H3.i_2 ? null : parsed);
      if(info == null) {
         return null;
      }
      String name = id;
      // The stored id must equal the requested one, so a folder holding another item's info is
      // ignored.
      if(!j_2.a(info.optString("id"), id)) {
         return null;
      }
      String kindName = info.optString("kind", "");
      MediaKind.Companion.getClass();
      MediaKind parsedKind = MediaKind.Companion.fromWireName(kindName);
      // A missing or unknown kind falls back to VIDEO; ordinal 0 reads video.mp4 and ordinal 1
      // reads image.jpg.
      MediaKind kind = parsedKind == null ? MediaKind.VIDEO : parsedKind;
      int ordinal = kind.ordinal();
      File mediaFile;
      if(ordinal != 0) {
         if(ordinal != 1) {
            throw new F0.e_2(0);
         }
         mediaFile = new File(dir, "image.jpg");
      } else {
         mediaFile = new File(dir, "video.mp4");
      }
      if(!mediaFile.isFile() || mediaFile.length() <= 0L) {
         return null;
      }
      String sha256 = info.optString("sha256", "");
      j_2.b(sha256);
      if(!SHA256_PATTERN.e(sha256)) {
         return null;
      }
      long bytes = info.optLong("bytes", -1L);
      // A missing bytes value defaults to -1 and fails; the declared size must match the file
      // length exactly.
      if(bytes <= 0L || mediaFile.length() != bytes) {
         return null;
      }
      int width = info.optInt("width", 0);
      int height = info.optInt("height", 0);
      if(width <= 0 || height <= 0) {
         return null;
      }
      H3.k_2 targetSize = LazyConfig.lazyValue;
      File posterFile = null;
      // Only media close to a 1080x1920 portrait aspect ratio is accepted.
      if(Math.abs((double)width / height - (double)1080 / 1920) > 0.03) {
         return null;
      }
      String storedName = info.optString("name", "");
      // name falls back to the id, and nameEn to the resolved name, whenever f4.h_2.C0 holds for
      // the stored value.
      if(!f4.h_2.C0(storedName)) {
         name = storedName;
      }
      String nameEn = info.optString("nameEn", "");
      if(f4.h_2.C0(nameEn)) {
         nameEn = name;
      }
      LinkedHashSet<MediaRole> roles = new LinkedHashSet<>();
      JSONArray roleArray = info.optJSONArray("roles");
      if(roleArray != null) {
         int length = roleArray.length();
         for(int i = 0; i < length; i++) {
            String roleName = roleArray.optString(i);
            MediaRole.Companion.getClass();
            // Unknown role names are skipped, and repeats collapse in the set, which keeps
            // first-seen order.
            MediaRole role = VendorCatalog.findTargetById(roleName);
            if(role != null) {
               roles.add(role);
            }
         }
      }
      int kindOrdinal = kind.ordinal();
      File playFile;
      PolicyVideoPoster poster;
      boolean hasAudio;
      int fps;
      long durationMs;
      if(kindOrdinal != 0) {
         if(kindOrdinal != 1) {
            throw new F0.e_2(0);
         }
         // Images must also fit IntroImageValidator's target size and be at most 4194304 bytes (4 MiB); their poster
         // entry reuses the image's own size and digest at time 0.
         if(width > IntroImageValidator.targetWidth || height > IntroImageValidator.targetHeight || bytes > 4194304L) {
            return null;
         }
         poster = new PolicyVideoPoster(bytes, 0L, "", sha256);
         playFile = mediaFile;
         hasAudio = false;
         fps = 0;
         durationMs = 0L;
      } else {
         durationMs = info.optLong("durationMs", 0L);
         // Videos need a duration from 1 to 15000 ms inclusive and must fit VideoPolicyValidation's limits.
         if(1L > durationMs || durationMs >= 15001L || width > VideoPolicyValidation.MAX_WIDTH || height > VideoPolicyValidation.MAX_HEIGHT) {
            return null;
         }
         fps = info.optInt("fps", 0);
         hasAudio = info.optBoolean("hasAudio", false);
         File posterCandidate = new File(dir, "poster.jpg");
         // poster.jpg is optional and counts only as a non-empty regular file; posterAtMs defaults
         // to 2000 in both cases.
         if(posterCandidate.isFile() && posterCandidate.length() > 0L) {
            posterFile = posterCandidate;
         }
         if(posterFile != null) {
            String posterSha256 = info.optString("posterSha256", "");
            j_2.d("optString(...)", posterSha256);
            long posterLength = posterFile.length();
            playFile = mediaFile;
            long posterAtMs = info.optLong("posterAtMs", 2000L);
            poster = new PolicyVideoPoster(posterLength, posterAtMs, "", posterSha256);
         } else {
            playFile = mediaFile;
            poster = new PolicyVideoPoster(0L, 2000L, "", "");
         }
         // From here on mediaFile holds the result's poster slot, which for videos is the poster
         // file or null; playFile keeps the media file.
         mediaFile = posterFile;
      }
      // For images the image file itself is also reported as the poster.
      j_2.b(name);
      j_2.b(nameEn);
      OfficialMediaItem item = new OfficialMediaItem(id, name, nameEn, roles, durationMs, width, height, fps, bytes, sha256, hasAudio, "", poster, kind);
      // When no downloadedAt is stored, the folder's last-modified time is used.
      long downloadedAt = info.optLong("downloadedAt", dir.lastModified());
      return new OfficialMediaLocal(id, item, playFile, mediaFile, downloadedAt);
   }
}
