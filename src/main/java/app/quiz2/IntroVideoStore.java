/*
 * Keeps the quiz intro media library in the app's private files directory. Each item is a folder
 * named by an id that holds the media file, an optional poster and an info.json with its metadata.
 * Uploads stream into an "import-" temporary file and are checked. They are then assembled in an
 * "import-" staging folder, which is renamed to its final id only after info.json is written, so
 * the item appears in one step. The "quiz-intro" SharedPreferences file holds the active and lock
 * ids, which deleteEntry and buildManifest keep in step with the folders. Listing, clearing,
 * deleting and importing are synchronized on the single INSTANCE.
 */
package app.quiz2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaExtractor;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lang.Intrinsics;
import lang.RegexPattern;
import collections.CollectionUtils2;
import collections.IntIterator;
import collections.ListUtils;
import ranges.IntRange;
import ranges.IntRangeIterator;
import text.regex.NumberParser;
import text.regex.StringUtils;
import files.FileUtils;
import app.text.BuilderHelpers;
import app.core.VendorCatalog;
import app.policy5.MediaKind;
import app.policy5.VideoInfo;
import app.policy5.VideoPolicyValidation;
import app.policy5.IntroImageValidator;
import app.policy5.RejectedResult;
import app.policy5.OkInfo;
import app.policy2.ChainedComparator;
import app.flow.TvUtils;
import app.flow.BacklightReader;
import app.brightness.AppUtils;
import result.Failure;
import errors.IllegalBranchException;
import outcome.ResultUtils;

public final class IntroVideoStore {
    /**
     * Item folders and ids must match this pattern; a random UUID with its dashes removed, as
     * importFile creates, fits it.
     */
    public static final RegexPattern ID_PATTERN = new RegexPattern("[a-f0-9]{32}");
    public static final IntroVideoStore INSTANCE = new IntroVideoStore();
    /**
     * Upload extensions decide the kind in importUpload: these two map to video, both image sets
     * below map to image, and any other extension is refused.
     */
    public static final Set<String> VIDEO_EXTENSIONS = CollectionUtils2.setOf(new String[]{".mp4", ".mov"});
    public static final Set<String> IMAGE_EXTENSIONS = CollectionUtils2.setOf(new String[]{".jpg", ".jpeg", ".png", ".webp"});
    public static final Set<String> OTHER_IMAGE_EXTENSIONS = CollectionUtils2.setOf(new String[]{".heic", ".heif", ".avif", ".gif", ".bmp"});

    /**
     * Creates the folder on every call if it is missing; a failed mkdirs is not reported, so
     * callers only notice through later file operations.
     */
    public static File getIntroDir(final Context context) {
        File file = new File(context.getFilesDir(), "quiz-intro");
        file.mkdirs();
        return file;
    }

    /**
     * Returns the poster of an ordinal-0 item or the image of an ordinal-1 item, choosing by the
     * "kind" stored in info.json. A missing or unparsable info.json, or an unknown kind, falls
     * back to VIDEO. Returns null for an id failing the pattern, or when the chosen file is absent
     * or empty.
     */
    public static File getPreviewFile(final Context context, final String str) {
        File file;
        Object objFailure;
        Intrinsics.checkNotNullParameter("context", context);
        if (!ID_PATTERN.matches(str)) {
            return null;
        }
        final File file2 = new File(getIntroDir(context), str);
        try {
            JSONObject jSONObject = new JSONObject(FileUtils.readText(new File(file2, "info.json")));
            String strOptString = jSONObject.optString("kind", "");
            objFailure = VendorCatalog.findVendorById(strOptString);
            if (objFailure == null) {
                objFailure = MediaKind.VIDEO;
            }
        } catch (Throwable th) {
            objFailure = ResultUtils.failure(th);
        }
        if (objFailure instanceof Failure) {
            objFailure = MediaKind.VIDEO;
        }
        // Ordinal 0 takes the layout with video.mp4 and poster.jpg; ordinal 1 has only image.jpg,
        // which serves as its own preview.
        int iOrdinal = ((MediaKind) objFailure).ordinal();
        if (iOrdinal == 0) {
            file = new File(file2, "poster.jpg");
        } else {
            if (iOrdinal != 1) {
                throw new IllegalBranchException(0);
            }
            file = new File(file2, "image.jpg");
        }
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        return null;
    }

    /**
     * Builds one entry from an item folder. It throws when info.json cannot be parsed or the media
     * file is missing, which listEntries turns into skipping the folder. Missing numeric fields
     * default to 0, a blank name to the media file's name, and createdAt to the folder's
     * modification time.
     */
    public static QuizIntroVideoEntry readEntry(final File file) throws JSONException {
        JSONObject jSONObject = new JSONObject(FileUtils.readText(new File(file, "info.json")));
        String strOptString = jSONObject.optString("kind", "");
        MediaKind mediaKindFound = VendorCatalog.findVendorById(strOptString);
        MediaKind mediaKind = mediaKindFound == null ? MediaKind.VIDEO : mediaKindFound;
        File mediaFile;
        int iOrdinal = mediaKind.ordinal();
        if (iOrdinal == 0) {
            mediaFile = new File(file, "video.mp4");
        } else {
            if (iOrdinal != 1) {
                throw new IllegalBranchException(0);
            }
            mediaFile = new File(file, "image.jpg");
        }
        // An empty media file counts as missing, so a zero-byte video.mp4 makes the whole item
        // unreadable.
        if (!mediaFile.isFile() || mediaFile.length() <= 0) {
            mediaFile = null;
        }
        if (mediaFile == null) {
            throw new IllegalStateException("missing media");
        }
        String strName = jSONObject.optString("name", "");
        String title = StringUtils.isBlank(strName) ? mediaKind != MediaKind.IMAGE ? "video.mp4" : "image.jpg" : strName;
        boolean hasAudio;
        int iOrdinal2 = mediaKind.ordinal();
        // Ordinal-1 items never have audio; ordinal-0 items use the stored flag when info.json has
        // one.
        if (iOrdinal2 != 0) {
            if (iOrdinal2 != 1) {
                throw new IllegalBranchException(0);
            }
            hasAudio = false;
        } else if (jSONObject.has("hasAudio")) {
            hasAudio = jSONObject.optBoolean("hasAudio", false);
        } else {
            // Entries without a stored audio flag get their tracks probed once; the answer is written back.
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mediaFile.getAbsolutePath());
                // Scans tracks in order and stops at the first whose mime starts with "audio/" and
                // is supported; a file with only unsupported audio tracks counts as silent.
                c4.e_2 trackRange = AppUtils.until(0, extractor.getTrackCount());
                hasAudio = false;
                if (!(trackRange instanceof Collection) || !((Collection) trackRange).isEmpty()) {
                    Iterator iterator = trackRange.iterator();
                    while (((IntRangeIterator) iterator).hasNext) {
                        String mime = extractor.getTrackFormat(((IntIterator) iterator).nextInt()).getString("mime");
                        if (mime != null && NumberParser.startsWith(mime, "audio/") && VideoPolicyValidation.hasDecoderFor(mime)) {
                            hasAudio = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any probe failure, such as an unreadable container, is treated as no audio
                // rather than failing the entry.
                Log.w("PolicyVideoValidation", "could not probe a policy video's audio", e);
                hasAudio = false;
            } finally {
                try {
                    extractor.release();
                } catch (Throwable th) {
                    // Release failures are swallowed so they cannot replace the probe result.
                    ResultUtils.failure(th);
                }
            }
            // Caching the probe result lets later listings skip the MediaExtractor; a failed write
            // is ignored and only means the probe runs again on the next read.
            try {
                jSONObject.put("hasAudio", hasAudio);
                File infoFile = new File(file, "info.json");
                String json = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", json);
                FileUtils.writeText(infoFile, json);
            } catch (Throwable th) {
                ResultUtils.failure(th);
            }
        }
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue("getName(...)", name);
        long length = mediaFile.length();
        long durationMs = jSONObject.optLong("durationMs", 0L);
        int width = jSONObject.optInt("width", 0);
        int height = jSONObject.optInt("height", 0);
        long createdAt = jSONObject.optLong("createdAt", file.lastModified());
        File poster;
        int iOrdinal3 = mediaKind.ordinal();
        // Only ordinal-0 items carry a poster, and an absent or empty poster.jpg yields null
        // rather than an error.
        if (iOrdinal3 != 0) {
            if (iOrdinal3 != 1) {
                throw new IllegalBranchException(0);
            }
            poster = null;
        } else {
            poster = new File(file, "poster.jpg");
            if (!poster.isFile() || poster.length() <= 0) {
                poster = null;
            }
        }
        return new QuizIntroVideoEntry(name, title, mediaFile, length, durationMs, width, height, createdAt, poster, mediaKind, hasAudio);
    }

    /**
     * Returns every readable item, ignoring plain files and folders whose names fail the id
     * pattern. A null listFiles result yields an empty list. Unreadable items are dropped from the
     * result but their folders are left on disk.
     */
    public final synchronized List<QuizIntroVideoEntry> listEntries(final Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        File[] fileArrListFiles = getIntroDir(context).listFiles();
        if (fileArrListFiles == null) {
            fileArrListFiles = new File[0];
        }
        ArrayList arrayList = new ArrayList();
        for (File file : fileArrListFiles) {
            if (file.isDirectory()) {
                RegexPattern regexPattern = ID_PATTERN;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                if (regexPattern.matches(name)) {
                    arrayList.add(file);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            Object objFailure;
            try {
                Intrinsics.checkNotNull(file2);
                objFailure = readEntry(file2);
            } catch (Throwable th) {
                objFailure = ResultUtils.failure(th);
            }
            if (objFailure instanceof Failure) {
                objFailure = null;
            }
            QuizIntroVideoEntry quizIntroVideoEntry = (QuizIntroVideoEntry) objFailure;
            if (quizIntroVideoEntry != null) {
                arrayList2.add(quizIntroVideoEntry);
            }
        }
        return ListUtils.sortedWith(arrayList2, new ChainedComparator(new DescendingOrderComparator(), 7));
    }

    /**
     * Only drops the active selection; lock_id and the item folders stay.
     */
    public final synchronized void clearActive(final Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        context.getSharedPreferences("quiz-intro", 0).edit().remove("active_id").apply();
    }

    /**
     * Returns false without touching preferences for a malformed id or a missing folder.
     * Preference ids that point at the item are cleared only after the recursive delete reports
     * success, so a partly deleted folder keeps its references.
     */
    public final synchronized boolean deleteEntry(final Context context, final String str) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("id", str);
        if (!ID_PATTERN.matches(str)) {
            return false;
        }
        File file = new File(getIntroDir(context), str);
        if (!file.isDirectory()) {
            return false;
        }
        boolean boolDeleteRecursively = FileUtils.deleteRecursively(file);
        if (boolDeleteRecursively) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("quiz-intro", 0);
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            // Both active_id and lock_id are checked so that neither keeps pointing at a deleted
            // item.
            if (Intrinsics.areEqual(sharedPreferences.getString("active_id", null), str)) {
                editorEdit.remove("active_id");
            }
            if (Intrinsics.areEqual(sharedPreferences.getString("lock_id", null), str)) {
                editorEdit.remove("lock_id");
            }
            editorEdit.apply();
        }
        return boolDeleteRecursively;
    }

    /**
     * Validates a local file and turns it into a new item, returning an OkResult with the entry or
     * a RejectedResult2 with an error code. Checks run before anything is created: size, content
     * signature, free space, then video policy validation. For videos the source file is moved
     * when a rename succeeds, so callers must not expect it to exist afterwards.
     */
    public final synchronized AppUtils importFile(final Context context, final File file, final UploadItem uploadItem) {
        File introDir = getIntroDir(context);
        // Staging folders older than an hour are leftovers of broken imports.
        File[] fileArrListFiles = introDir.listFiles();
        if (fileArrListFiles != null) {
            ArrayList arrayList = new ArrayList();
            for (File file2 : fileArrListFiles) {
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                // The "import-" prefix covers both staging folders and importUpload's ".part"
                // files. Only those last modified more than 3,600,000 ms ago are deleted, so an
                // upload still being written outside the lock is kept.
                if (NumberParser.startsWith(name, "import-") && file2.lastModified() < System.currentTimeMillis() - 3600000) {
                    arrayList.add(file2);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                File file3 = (File) it.next();
                Intrinsics.checkNotNull(file3);
                FileUtils.deleteRecursively(file3);
            }
        }
        // An empty file is rejected with the video code even for image uploads.
        if (file.length() <= 0) {
            return new RejectedResult2("INTRO_VIDEO_INVALID");
        }
        // Raw limits are 12,582,912 bytes (12 MiB) for images and 134,217,728 bytes (128 MiB) for
        // videos; a length exactly at the limit passes.
        if (uploadItem.kind == MediaKind.IMAGE) {
            if (file.length() > 12582912) {
                return new RejectedResult2("INTRO_IMAGE_TOO_LARGE");
            }
        } else if (file.length() > 134217728) {
            return new RejectedResult2("INTRO_VIDEO_TOO_LARGE");
        }
        // An image upload must carry a recognised image signature and a video upload must not, so
        // a renamed picture cannot enter as a video.
        boolean zHasImageSignature = IntroImageValidator.hasImageSignature(file);
        if (uploadItem.kind == MediaKind.IMAGE && !zHasImageSignature) {
            return new RejectedResult2("INTRO_IMAGE_BAD_FORMAT");
        }
        if (uploadItem.kind == MediaKind.VIDEO && zHasImageSignature) {
            return new RejectedResult2("INTRO_VIDEO_BAD_FORMAT");
        }
        // Requires the file size plus 268,435,456 bytes (256 MiB) of free space; for example, a
        // 100 MiB video needs 356 MiB free on the intro folder's volume.
        if (introDir.getUsableSpace() < file.length() + 268435456) {
            return new RejectedResult2("INTRO_VIDEO_NO_SPACE");
        }
        VideoInfo videoInfo = null;
        if (uploadItem.kind == MediaKind.VIDEO) {
            // Video policy validation either rejects with its own code, which is passed through
            // unchanged, or yields the VideoInfo whose duration, size and audio flag are stored
            // below.
            TvUtils validation = VideoPolicyValidation.validateVideo(file, true, null);
            if (validation instanceof app.policy5.RejectedResult2) {
                return new RejectedResult2(((app.policy5.RejectedResult2) validation).code);
            }
            if (!(validation instanceof OkInfo)) {
                throw new IllegalBranchException(0);
            }
            videoInfo = ((OkInfo) validation).info;
        }
        // Removing the dashes from a random UUID gives a 32-character hex id. The staging folder
        // is that id with an "import-" prefix, and the final folder is the bare id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", uuid);
        String strReplace = NumberParser.replace(uuid, "-", "");
        File file4 = new File(introDir, "import-" + strReplace);
        final File file5 = new File(introDir, strReplace);
        try {
            // mkdir fails if the folder already exists or cannot be made; the exception is caught
            // below and reported as invalid media.
            if (!file4.mkdir()) {
                throw new IllegalStateException("Check failed.");
            }
            File file6;
            long durationMs;
            int width;
            int height;
            File poster;
            int iOrdinal = uploadItem.kind.ordinal();
            if (iOrdinal == 0) {
                file6 = new File(file4, "video.mp4");
                // Renaming moves the source into staging without copying; copying is the fallback
                // when the rename fails.
                if (!file.renameTo(file6)) {
                    FileUtils.copyFile(file, file6, 6);
                }
                File file8 = new File(file4, "poster.jpg");
                Object objFailure;
                try {
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file8);
                    boolean written;
                    try {
                        // Poster generation is best effort: an exception or a false result leaves
                        // the item without poster.jpg instead of failing the import.
                        written = VideoPolicyValidation.writePoster(file6, fileOutputStream2);
                    } catch (Throwable th) {
                        AppUtils.closeFinally(fileOutputStream2, th);
                        throw th;
                    }
                    fileOutputStream2.close();
                    objFailure = Boolean.valueOf(written);
                } catch (Throwable th3) {
                    objFailure = ResultUtils.failure(th3);
                }
                if (objFailure instanceof Failure) {
                    objFailure = Boolean.FALSE;
                }
                if (!((Boolean) objFailure).booleanValue()) {
                    file8.delete();
                }
                poster = file8.isFile() ? file8 : null;
                durationMs = videoInfo != null ? videoInfo.durationMs : 0L;
                width = videoInfo != null ? videoInfo.width : 0;
                height = videoInfo != null ? videoInfo.height : 0;
            } else {
                if (iOrdinal != 1) {
                    throw new IllegalBranchException(0);
                }
                file6 = new File(file4, "image.jpg");
                // The image is normalised into image.jpg. A rejection code from the normaliser is
                // returned as is, and the finally block removes the staging folder.
                BacklightReader backlightReaderNormaliseIntroImage = IntroImageValidator.normaliseIntroImage(file, file6);
                if (backlightReaderNormaliseIntroImage instanceof RejectedResult) {
                    return new RejectedResult2(((RejectedResult) backlightReaderNormaliseIntroImage).code);
                }
                if (!(backlightReaderNormaliseIntroImage instanceof app.policy5.OkResult)) {
                    throw new IllegalBranchException(0);
                }
                app.policy5.OkResult okResult = (app.policy5.OkResult) backlightReaderNormaliseIntroImage;
                long imageLength = file6.length();
                // The normalised image must be between 1 and 4,194,304 bytes (4 MiB), a tighter
                // bound than the 12 MiB raw upload limit.
                if (imageLength <= 0 || imageLength > 4194304) {
                    return new RejectedResult2("INTRO_IMAGE_TOO_LARGE");
                }
                // Space is checked again against the normalised size, since the output is a new
                // file written alongside the source.
                if (introDir.getUsableSpace() < imageLength + 268435456) {
                    return new RejectedResult2("INTRO_VIDEO_NO_SPACE");
                }
                width = okResult.width;
                height = okResult.height;
                durationMs = 0L;
                poster = null;
            }
            long jLength = file6.length();
            // info.json records the upload's title, the kind's wire name and the media size
            // measured after moving or normalising; readEntry reads these same keys back.
            String string = new JSONObject().put("kind", uploadItem.kind.wireName).put("name", uploadItem.title).put("sizeBytes", jLength).put("durationMs", durationMs).put("width", width).put("height", height).put("hasAudio", videoInfo != null ? videoInfo.hasAudio : false).put("createdAt", System.currentTimeMillis()).toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", string);
            FileUtils.writeText(new File(file4, "info.json"), string);
            // Renaming the fully built staging folder publishes the item in one step; if the
            // rename fails, the exception is logged below and no final folder exists.
            if (!file4.renameTo(file5)) {
                throw new IllegalStateException("Check failed.");
            }
            String title = uploadItem.title;
            // The entry points at the files in their final location, because the staging paths no
            // longer exist after the rename.
            File file11 = new File(file5, file6.getName());
            long jLength2 = file11.length();
            long jCurrentTimeMillis = System.currentTimeMillis();
            File file12 = null;
            if (poster != null) {
                File file13 = new File(file5, poster.getName());
                file12 = file13.isFile() ? file13 : null;
            }
            final QuizIntroVideoEntry quizIntroVideoEntry = new QuizIntroVideoEntry(strReplace, title, file11, jLength2, durationMs, width, height, jCurrentTimeMillis, file12, uploadItem.kind, videoInfo != null ? videoInfo.hasAudio : false);
            return new OkResult(quizIntroVideoEntry);
        } catch (Exception objFailure2) {
            Log.w("QuizIntroVideo", "could not store local media", objFailure2);
            return new RejectedResult2(uploadItem.kind == MediaKind.IMAGE ? "INTRO_IMAGE_INVALID" : "INTRO_VIDEO_INVALID");
        } finally {
            // Always removes the staging folder. After a successful rename it no longer exists and
            // this does nothing. On a rejection or failure it takes the partial files with it,
            // including a video moved in from the source.
            FileUtils.deleteRecursively(file4);
        }
    }

    /**
     * Streams an upload of declared length j into a temporary file and hands that file to
     * importFile. The name argument only supplies the stored title and, through its extension, the
     * media kind; importFile checks the bytes themselves.
     */
    public final AppUtils importUpload(final Context context, final BufferedInputStream bufferedInputStream, long j, String str) {
        UploadItem uploadItem = null;
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("input", bufferedInputStream);
        // Both kinds of path separator are stripped, so a/b\intro.MP4 becomes intro.MP4 before
        // trimming.
        String strAfterSlash = StringUtils.afterLast(str, '/', str);
        String strTrim = StringUtils.trim(StringUtils.afterLast(strAfterSlash, '\\', strAfterSlash)).toString();
        if (strTrim.length() != 0) {
            // A dot at index 0, as in ".mp4", or no dot at all leaves uploadItem null, and the
            // upload is refused.
            int lastIndexOfChar = StringUtils.lastIndexOfChar(strTrim, '.');
            if (lastIndexOfChar > 0) {
                String strSubstring = strTrim.substring(lastIndexOfChar);
                Intrinsics.checkNotNullExpressionValue("substring(...)", strSubstring);
                String strLowerCase = strSubstring.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", strLowerCase);
                // The extension is matched case-insensitively through the lowercased copy, but the
                // stored name keeps the original extension text.
                MediaKind mediaKind = VIDEO_EXTENSIONS.contains(strLowerCase) ? MediaKind.VIDEO : (IMAGE_EXTENSIONS.contains(strLowerCase) || OTHER_IMAGE_EXTENSIONS.contains(strLowerCase)) ? MediaKind.IMAGE : null;
                if (mediaKind != null) {
                    // Keep the stored name within 80 chars, without splitting a surrogate pair.
                    int iMin = Math.min(lastIndexOfChar, 80 - strSubstring.length());
                    // Example: a 100-character stem plus ".mp4" has its dot at 100, so iMin is
                    // min(100, 76) = 76 and the name becomes 76 characters plus ".mp4", 80 in all.
                    // If character 75 is a high surrogate, the cut moves to 75.
                    if (1 <= iMin && iMin < lastIndexOfChar && Character.isHighSurrogate(strTrim.charAt(iMin - 1))) {
                        iMin--;
                    }
                    if (iMin > 0) {
                        String strSubstring2 = strTrim.substring(0, iMin);
                        Intrinsics.checkNotNullExpressionValue("substring(...)", strSubstring2);
                        uploadItem = new UploadItem(strSubstring2.concat(strSubstring), mediaKind);
                    }
                }
            }
        }
        // An unusable name is refused with the video format code, whatever the file was.
        if (uploadItem == null) {
            return new RejectedResult2("INTRO_VIDEO_BAD_FORMAT");
        }
        // The declared length is checked against the same limits importFile applies, so an
        // oversized upload is refused before any byte is read.
        if (j <= 0) {
            return new RejectedResult2(uploadItem.kind == MediaKind.IMAGE ? "INTRO_IMAGE_INVALID" : "INTRO_VIDEO_INVALID");
        }
        if (uploadItem.kind == MediaKind.IMAGE) {
            if (j > 12582912) {
                return new RejectedResult2("INTRO_IMAGE_TOO_LARGE");
            }
        } else if (j > 134217728) {
            return new RejectedResult2("INTRO_VIDEO_TOO_LARGE");
        }
        File introDir = getIntroDir(context);
        // Uses the same 256 MiB headroom as importFile, checked before the temporary file is
        // created.
        if (introDir.getUsableSpace() < 268435456 + j) {
            return new RejectedResult2("INTRO_VIDEO_NO_SPACE");
        }
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", uuid);
        // The temporary name starts with "import-", so importFile's stale sweep also removes part
        // files left by interrupted uploads.
        String strPartName = BuilderHelpers.concat("import-", NumberParser.replace(uuid, "-", ""), ".part");
        final File file = new File(introDir, strPartName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            AppUtils rejectedResult2 = null;
            try {
                // Copies exactly j bytes in 128 KiB chunks; any bytes the stream holds beyond j
                // are left unread.
                byte[] bArr = new byte[131072];
                long j2 = j;
                while (j2 > 0) {
                    int i = bufferedInputStream.read(bArr, 0, (int) Math.min(bArr.length, j2));
                    // End of stream before j bytes arrive stops the copy, and the rejection is
                    // returned after the output is closed.
                    if (i < 0) {
                        rejectedResult2 = new RejectedResult2("INTRO_VIDEO_INVALID");
                        break;
                    }
                    // A read of 0 bytes loops again without progress.
                    if (i != 0) {
                        fileOutputStream.write(bArr, 0, i);
                        j2 -= i;
                    }
                }
            } catch (Throwable th) {
                AppUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            if (rejectedResult2 != null) {
                return rejectedResult2;
            }
            // importFile may move the temporary file into the item folder; otherwise the finally
            // block deletes it.
            return importFile(context, file, uploadItem);
        } catch (IOException e) {
            Log.w("QuizIntroVideo", "local media upload broke off", e);
            return new RejectedResult2("INTRO_VIDEO_INVALID");
        } finally {
            file.delete();
        }
    }

    /**
     * Describes the library as JSON: one object per listed entry, the checked active id, the
     * limits and the lock sound setting.
     */
    public final JSONObject buildManifest(final Context context) throws JSONException {
        Intrinsics.checkNotNullParameter("context", context);
        List<QuizIntroVideoEntry> listEntries = listEntries(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("quiz-intro", 0);
        String strValidActiveVideo = sharedPreferences.getString("active_id", null);
        MediaKind mediaKind = MediaKind.VIDEO;
        String strValidActiveVideo2 = "";
        // The stored active id is reported only if it matches the pattern, names a listed entry of
        // kind VIDEO, and that entry's media file is non-empty; in every other case activeId is
        // the empty string.
        if (strValidActiveVideo != null && ID_PATTERN.matches(strValidActiveVideo)) {
            Iterator<QuizIntroVideoEntry> it = listEntries(context).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (((QuizIntroVideoEntry) next).entryId.equals(strValidActiveVideo)) {
                    found = next;
                    break;
                }
            }
            QuizIntroVideoEntry quizIntroVideoEntry = (QuizIntroVideoEntry) found;
            if (quizIntroVideoEntry != null) {
                if (quizIntroVideoEntry.kind != mediaKind || quizIntroVideoEntry.entryFile.length() <= 0) {
                    strValidActiveVideo = null;
                }
                if (strValidActiveVideo != null) {
                    strValidActiveVideo2 = strValidActiveVideo;
                }
            }
        }
        JSONArray jSONArray = new JSONArray();
        for (final QuizIntroVideoEntry quizIntroVideoEntry2 : listEntries) {
            // The per-entry flag repeats the active test, and folder names are unique, so at most
            // one entry is marked active.
            jSONArray.put(new JSONObject().put("id", quizIntroVideoEntry2.entryId).put("kind", quizIntroVideoEntry2.kind.wireName).put("name", quizIntroVideoEntry2.entryName).put("sizeBytes", quizIntroVideoEntry2.sizeBytes).put("durationMs", quizIntroVideoEntry2.durationMs).put("width", quizIntroVideoEntry2.width).put("height", quizIntroVideoEntry2.height).put("hasAudio", quizIntroVideoEntry2.hasAudio).put("createdAt", quizIntroVideoEntry2.createdAtMs).put("active", quizIntroVideoEntry2.entryId.equals(strValidActiveVideo2) && quizIntroVideoEntry2.kind == mediaKind));
        }
        // "builtins" is always an empty array; the advertised values are maxFileBytes 4,194,304,
        // maxUploadBytes 12,582,912 and maxDurationMs 15,000, and lockSound is true when it was
        // never set.
        JSONObject jSONObjectPut = new JSONObject().put("activeId", strValidActiveVideo2).put("builtins", new JSONArray()).put("videos", jSONArray).put("maxFileBytes", 4194304L).put("maxUploadBytes", 12582912L).put("maxDurationMs", 15000L).put("lockSound", context.getSharedPreferences("quiz-intro", 0).getBoolean("lock_sound", true));
        Intrinsics.checkNotNullExpressionValue("put(...)", jSONObjectPut);
        return jSONObjectPut;
    }
}
