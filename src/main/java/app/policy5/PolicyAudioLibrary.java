/*
 * Keeps a library of uploaded audio files, each in its own folder holding the audio bytes and a
 * JSON info record, and also resolves official tracks through PolicyAudioStore. An upload streams
 * into a temporary import file, and store() checks it by size, header bytes and a MediaExtractor,
 * codec and duration probe. It then moves the file into a staging folder that is renamed to its
 * final id only after both files are written. list(), delete() and store() synchronize on the
 * single INSTANCE, so folder scans never overlap a store's renames. find() and resolveStream()
 * build on list() for uploaded ids.
 */
package app.policy5;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.brightness.AppUtils;
import app.flow.TvUtils;
import app.policy2.ChainedComparator;
import quiz.SortKeyComparator;

/**
 * Uploaded policy audio, kept under the app's "policy-audio" folder with one folder per id
 * holding "audio.bin" and "info.json".
 */
public final class PolicyAudioLibrary {

    /**
     * Shared singleton; the synchronized methods lock on it, so callers must use this one instance
     * for that locking to serialize changes to the folder.
     */
    public static final PolicyAudioLibrary INSTANCE = new PolicyAudioLibrary();

    // An audio id is either an uploaded one (a 32-char hex folder) or an official one
    // ("official:<key>").
    public static final X3.t_2 uuidPattern = new X3.t_2("[a-f0-9]{32}");

    /**
     * Official ids are never stored under the library folder: find() resolves them through
     * PolicyAudioStore instead, and delete() refuses them.
     */
    public static final X3.t_2 officialIdPattern = new X3.t_2("official:[a-z0-9-]{1,48}");

    /**
     * Creates the folder on every call and ignores the mkdirs result, so listFiles may still
     * return null, which list() and store() both handle.
     */
    public static File policyAudioDir(Context context) {
        File file = new File(context.getFilesDir(), "policy-audio");
        file.mkdirs();
        return file;
    }
    /**
     * Lower-case, dot-prefixed extensions; upload() lower-cases the file's suffix with Locale.ROOT
     * before looking it up here, so '.MP3' is accepted too.
     */
    public static final Set audioExtensions = I3.G_2
            .V(new String[]{".mp3", ".m4a", ".aac", ".ogg", ".oga"});

    public static boolean isValidAudioId(String id) {
        return uuidPattern.e(id) || officialIdPattern.e(id);
    }

    /**
     * Rebuilds the list from disk on every call, with no cache, so deletes and stores show up at
     * once.
     */
    public final synchronized List list(Context context) {
        File[] listFiles = policyAudioDir(context).listFiles();
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // Only folder names that pass the 32-hex check are read, so staging folders and .part
        // files with the 'import-' prefix never appear half-written.
        List uuidDirs = new ArrayList();
        for (File file : listFiles) {
            if (file.isDirectory() && uuidPattern.e(file.getName())) {
                uuidDirs.add(file);
            }
        }
        List entries = new ArrayList();
        Iterator it = uuidDirs.iterator();
        while (it.hasNext()) {
            Object objR;
            // Any throwable from readEntry, such as bad JSON or a missing audio.bin, is caught
            // here, so one broken folder drops only its own entry instead of failing the whole
            // list.
            try {
                objR = readEntry((File) it.next());
            } catch (Throwable th) {
                objR = r0.c_2.r(th);
            }
            PolicyAudioEntry policyAudioEntry = (PolicyAudioEntry) (objR instanceof H3.i_2 ? null : objR);
            if (policyAudioEntry != null) {
                entries.add(policyAudioEntry);
            }
        }
        return I3.p_2.Z0(entries,
                new ChainedComparator(new SortKeyComparator(8), 5));
    }

    /**
     * Only uploaded ids can be deleted; an official or malformed id returns false without touching
     * disk, and so does an id whose folder does not exist.
     */
    public final synchronized boolean delete(Context context, String id) {
        if (!uuidPattern.e(id)) {
            return false;
        }
        File file = new File(policyAudioDir(context), id);
        return file.isDirectory() && T3.k_2.W(file);
    }

    /**
     * Uploaded ids are found by a linear scan of list(), so each lookup rereads every info.json.
     * Official ids are built from the track record PolicyAudioStore loads and are tagged with the
     * kind 'official'. Any other id gives null.
     */
    public final PolicyAudioEntry find(Context context, String id) {
        if (uuidPattern.e(id)) {
            for (Object obj : list(context)) {
                if (X3.j_2.a(((PolicyAudioEntry) obj).id, id)) {
                    return (PolicyAudioEntry) obj;
                }
            }
            return null;
        }
        if (officialIdPattern.e(id)) {
            OfficialAudioLocal loadAudioTrack;
            File fileOfficialAudioFile = PolicyAudioStore.officialAudioFile(context, id);
            if (fileOfficialAudioFile == null) {
                loadAudioTrack = null;
            } else {
                loadAudioTrack = PolicyAudioStore.loadAudioTrack(fileOfficialAudioFile, id);
            }
            if (loadAudioTrack != null) {
                OfficialAudioTrack officialAudioTrack = loadAudioTrack.track;

                String str = officialAudioTrack.name;
                String str2 = officialAudioTrack.nameEn;
                // Official entries take their size and duration from the track record instead of
                // measuring the file, and use the download time where uploads use createdAt.
                return new PolicyAudioEntry(loadAudioTrack.id, str, loadAudioTrack.file, officialAudioTrack.bytes, officialAudioTrack.durationMs, loadAudioTrack.downloadedAtMs, "official", str2, officialAudioTrack.artist, officialAudioTrack.license, officialAudioTrack.sourceUrl);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null when the id is unknown or its file is missing or empty; otherwise the MIME type
     * is guessed from the first 16 bytes, with audio/mpeg as the default.
     */
    public final PlaybackFile resolveStream(Context context, String id) {
        PolicyAudioEntry policyAudioEntryFind = find(context, id);
        if (policyAudioEntryFind != null) {
            File file = policyAudioEntryFind.file;
            if (file.isFile() && file.length() > 0) {
                byte[] bArr = new byte[16];
                Object readResult;
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int i;
                    try {
                        i = fileInputStream.read(bArr);
                    } catch (Throwable readError) {
                        AppUtils.r(fileInputStream, readError);
                        throw readError;
                    }
                    fileInputStream.close();
                    readResult = Integer.valueOf(i);
                } catch (Throwable th) {
                    readResult = r0.c_2.r(th);
                }
                // A failed open or read counts as 0 bytes, and read's -1 on an empty stream is
                // also below 4, so both cases keep the audio/mpeg default.
                int iIntValue = ((Number) (readResult instanceof H3.i_2 ? Integer.valueOf(0) : readResult)).intValue();
                String str = "audio/mpeg";
                if (iIntValue >= 4) {
                    String str2 = new String(bArr, 0, iIntValue, f4.a_2.c);
                    if (f4.o_2.m0(str2, "ID3")) {
                        str = "audio/mpeg";
                    } else if (f4.o_2.m0(str2, "OggS")) {
                        str = "audio/ogg";
                    } else if (iIntValue >= 8 && str2.substring(4, 8).equals("ftyp")) {
                        str = "audio/mp4";
                    } else if ((bArr[0] & 255) == 255 && (bArr[1] & 224) == 224 && ((bArr[1] >> 1) & 3) == 0) {
                        // MPEG sync word with layer bits 00 marks an ADTS (AAC) frame
                        str = "audio/aac";
                    }
                }
                return new PlaybackFile(file, str);
            }
            return null;
        }
        return null;
    }

    /**
     * Throws when info.json can't be read or parsed, or when audio.bin is missing or empty; list()
     * turns these failures into skipped entries. The folder name becomes the id, and the size is
     * always the current length of audio.bin, not the stored sizeBytes.
     */
    public static PolicyAudioEntry readEntry(File dir) throws JSONException {
        JSONObject json = new JSONObject(T3.k_2.Z(new File(dir, "info.json")));
        File file = new File(dir, "audio.bin");
        if (!file.isFile() || file.length() <= 0) {
            file = null;
        }
        if (file == null) {
            throw new IllegalStateException("missing audio");
        }
        String name = dir.getName();
        String name2 = json.optString("name", "");
        if (f4.h_2.C0(name2)) {
            name2 = "audio.mp3";
        }
        return new PolicyAudioEntry(name, name2, file, file.length(), json.optLong("durationMs", 0L), json.optLong("createdAt", dir.lastModified()));
    }

    /**
     * Copies exactly size bytes from the caller's stream into a temporary .part file, then hands
     * that file to store(). The name and declared size are checked before any input is read, so a
     * rejected upload consumes no bytes. The finally deletes whatever store() left behind of the
     * temp file on every path.
     */
    public final TvUtils upload(Context context, BufferedInputStream input, long size, String cleanName) {
        String str = null;
        String strSubstringAfterLast = f4.h_2.R0(cleanName, '/', cleanName);
        String string = f4.h_2.W0(f4.h_2.R0(strSubstringAfterLast, '\\', strSubstringAfterLast)).toString();
        // An extension is kept only when its lower-cased suffix is in audioExtensions and it
        // starts after the first character, so a name like '.mp3' or 'song.wav' leaves str null
        // and gives AUDIO_BAD_FORMAT.
        if (string.length() != 0) {
            int iLastIndexOf = f4.h_2.D0(string, '.');
            if (iLastIndexOf > 0) {
                String strSubstring = string.substring(iLastIndexOf);
                String string2 = strSubstring.toLowerCase(Locale.ROOT);
                if (audioExtensions.contains(string2)) {
                    // Keep the name within 80 chars without splitting a surrogate pair
                    int iO = Math.min(iLastIndexOf, 80 - strSubstring.length());
                    // Example: a 100-char stem plus '.mp3' gives iO = min(100, 80 - 4) = 76, or 75
                    // when char 75 is a high surrogate, so the kept name has at most 80 chars.
                    if (1 <= iO && iO < iLastIndexOf && Character.isHighSurrogate(string.charAt(iO - 1))) {
                        iO--;
                    }
                    if (iO > 0) {
                        String strSubstring2 = string.substring(0, iO);
                        str = strSubstring2.concat(strSubstring);
                    }
                }
            }
        }
        if (str == null) {
            return new RejectedCodeOutcome("AUDIO_BAD_FORMAT");
        }
        // size is the length the caller declares. 20971520 bytes is 20 MiB, and store() checks the
        // same limit again against the bytes actually written.
        if (size <= 0) {
            return new RejectedCodeOutcome("AUDIO_INVALID");
        }
        if (size > 20971520) {
            return new RejectedCodeOutcome("AUDIO_TOO_LARGE");
        }
        File filePolicyAudioDir = policyAudioDir(context);
        // Requires a 256 MiB reserve on top of the upload, so a 10 MiB upload needs 266 MiB free.
        if (filePolicyAudioDir.getUsableSpace() < 268435456 + size) {
            return new RejectedCodeOutcome("AUDIO_NO_SPACE");
        }
        // The 'import-' prefix is the one store()'s stale-file sweep looks for, so a temp file
        // left behind by a crash is removed by a later store once it is an hour old.
        String tempName = "import-" + f4.o_2.k0(UUID.randomUUID().toString(), "-", "") + ".part";
        final File file = new File(filePolicyAudioDir, tempName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            TvUtils rejected = null;
            try {
                byte[] bArr = new byte[131072];
                // Reads at most 128 KiB per call and never past the declared size, so extra bytes
                // in the stream stay unread; a 0-byte read just loops again.
                while (size > 0) {
                    int i = input.read(bArr, 0, (int) Math.min(131072L, size));
                    // The stream ended before the declared size was reached, so the short upload
                    // is rejected.
                    if (i < 0) {
                        rejected = new RejectedCodeOutcome("AUDIO_INVALID");
                        break;
                    }
                    if (i != 0) {
                        fileOutputStream.write(bArr, 0, i);
                        size -= i;
                    }
                }
            } catch (Throwable writeError) {
                AppUtils.r(fileOutputStream, writeError);
                throw writeError;
            }
            fileOutputStream.close();
            if (rejected != null) {
                return rejected;
            }
            return store(context, file, str);
        } catch (IOException e) {
            Log.w("PolicyAudioLibrary", "audio upload broke off", e);
            return new RejectedCodeOutcome("AUDIO_INVALID");
        } finally {
            file.delete();
        }
    }

    /**
     * Checks run cheapest first: stored length, then header bytes, then the MediaExtractor and
     * codec probe, with the space check after probing. Because the method is synchronized, the
     * stale sweep and the final folder rename never overlap list() or delete().
     */
    public final synchronized TvUtils store(Context context, File probe, String cleanName) throws IOException {
        File dir = policyAudioDir(context);
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            List arrayList = new ArrayList();
            for (File file : listFiles) {
                // Anything with the import- prefix last modified over an hour (3600000 ms) ago is
                // treated as abandoned, while recent imports, including the caller's own probe,
                // are left alone.
                if (f4.o_2.m0(file.getName(), "import-") && file.lastModified() < System.currentTimeMillis() - 3600000) {
                    arrayList.add(file);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                T3.k_2.W((File) it.next());
            }
        }
        // Rechecks the real file length, because upload() could only check the declared size.
        long length = probe.length();
        if (length <= 0) {
            return new RejectedCodeOutcome("AUDIO_INVALID");
        }
        if (length > 20971520) {
            return new RejectedCodeOutcome("AUDIO_TOO_LARGE");
        }
        if (!looksLikeAudio(probe)) {
            return new RejectedCodeOutcome("AUDIO_BAD_FORMAT");
        }
        AppUtils appUtilsProbeAudio = probeAudio(probe);
        if (appUtilsProbeAudio instanceof RejectedCode) {
            return new RejectedCodeOutcome(((RejectedCode) appUtilsProbeAudio).code);
        }
        // probeAudio only returns RejectedCode or DurationOk, so this throw is never reached with
        // the shown code.
        if (!(appUtilsProbeAudio instanceof DurationOk)) {
            throw new F0.e_2(0);
        }
        long j = ((DurationOk) appUtilsProbeAudio).durationMs;
        if (dir.getUsableSpace() < length + 268435456) {
            return new RejectedCodeOutcome("AUDIO_NO_SPACE");
        }
        String string = UUID.randomUUID().toString();
        String strConcat = f4.o_2.k0(string, "-", "");
        // Files are assembled in an import- staging folder and renamed to the final id only after
        // info.json is written, so list() sees either a complete entry or nothing.
        File file2 = new File(dir, "import-" + strConcat);
        File finalDir = new File(dir, strConcat);
        try {
            if (!file2.mkdir()) {
                throw new IllegalStateException("Check failed.");
            }
            File file3 = new File(file2, "audio.bin");
            if (!probe.renameTo(file3)) {
                T3.k_2.V(probe, file3, 6);
            }
            long length2 = file3.length();
            long jCurrentTimeMillis = System.currentTimeMillis();
            File file4 = new File(file2, "info.json");
            // info.json records sizeBytes, but readEntry ignores it and uses the live length of
            // audio.bin.
            JSONObject jSONObjectPut = new JSONObject().put("name", cleanName).put("sizeBytes", length2);
            String string2 = jSONObjectPut.put("durationMs", j).put("createdAt", jCurrentTimeMillis).toString();
            T3.k_2.c0(file4, string2);
            // A failed rename goes through the exception path to AUDIO_INVALID, and the finally
            // then removes the staging folder along with the audio.
            if (!file2.renameTo(finalDir)) {
                throw new IllegalStateException("Check failed.");
            }
            return new EntryOk(new PolicyAudioEntry(strConcat, cleanName, new File(finalDir, "audio.bin"), length2, j, jCurrentTimeMillis));
        } catch (Exception e) {
            Log.w("PolicyAudioLibrary", "could not store audio", e);
            return new RejectedCodeOutcome("AUDIO_INVALID");
        } finally {
            // After a successful rename the staging name no longer exists, so this only clears a
            // failed attempt.
            T3.k_2.W(file2);
        }
    }

    /**
     * Opens the file twice. MediaExtractor rejects any video track and picks the first audio MIME
     * type. Then, at the first non-encoder codec that lists that type, MediaMetadataRetriever
     * reads whether the file has audio and how long it is. Every path inside that match returns,
     * so only the first matching decoder is ever used.
     */
    public static AppUtils probeAudio(File probe) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        String mime = null;
        try {
            mediaExtractor.setDataSource(probe.getAbsolutePath());
            int trackCount = mediaExtractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                String string = mediaExtractor.getTrackFormat(i).getString("mime");
                if (string != null) {
                    if (f4.o_2.m0(string, "video/")) {
                        return new RejectedCode("AUDIO_BAD_FORMAT");
                    }
                    // Tracks after the first audio one are still scanned, so a video track
                    // anywhere in the file rejects it.
                    if (mime == null && f4.o_2.m0(string, "audio/")) {
                        mime = string;
                    }
                }
            }
        } catch (Exception e2) {
            Log.w("PolicyAudioLibrary", "could not read an audio upload", e2);
            return new RejectedCode("AUDIO_INVALID");
        } finally {
            // A failure in release is swallowed so it cannot replace the result already chosen.
            try {
                mediaExtractor.release();
            } catch (Throwable th2) {
                r0.c_2.r(th2);
            }
        }
        if (mime == null) {
            return new RejectedCode("AUDIO_BAD_FORMAT");
        }
        // MediaCodecList(0) is the regular-codecs list. Running off its end without a match means
        // no decoder lists the MIME type, which gives AUDIO_UNSUPPORTED_CODEC.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        int length = codecInfos.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                return new RejectedCode("AUDIO_UNSUPPORTED_CODEC");
            }
            MediaCodecInfo mediaCodecInfo = codecInfos[i2];
            i2++;
            if (!mediaCodecInfo.isEncoder()) {
                String[] strArrGetSupportedTypes = mediaCodecInfo.getSupportedTypes();
                for (String str : strArrGetSupportedTypes) {
                    if (f4.o_2.g0(str, mime)) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(probe.getAbsolutePath());
                            // Key 16 is MediaMetadataRetriever's has-audio flag and key 9 its
                            // duration in milliseconds.
                            if (!X3.j_2.a(mediaMetadataRetriever.extractMetadata(16), "yes")) {
                                return new RejectedCode("AUDIO_BAD_FORMAT");
                            }
                            String strExtractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            if (strExtractMetadata != null) {
                                Long longOrNull = f4.o_2.p0(strExtractMetadata);
                                if (longOrNull != null) {
                                    long jLongValue = longOrNull.longValue();
                                    // Durations from 1 ms up to 1800000 ms (30 minutes) pass. For
                                    // example, 1800001 gives AUDIO_BAD_DURATION, and a missing
                                    // duration gives AUDIO_INVALID.
                                    if (jLongValue <= 0) {
                                        return new RejectedCode("AUDIO_INVALID");
                                    }
                                    if (jLongValue <= 1800000L) {
                                        return new DurationOk(jLongValue);
                                    }
                                    return new RejectedCode("AUDIO_BAD_DURATION");
                                }
                            }
                            return new RejectedCode("AUDIO_INVALID");
                        } catch (Exception e) {
                            Log.w("PolicyAudioLibrary", "could not probe an audio upload", e);
                            return new RejectedCode("AUDIO_INVALID");
                        } finally {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Throwable th) {
                                r0.c_2.r(th);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Quick header check before the heavier probe. It accepts ID3, OggS, 'ftyp' at offset 4, or
     * any frame-sync pair (0xFF, then a byte with its top three bits set), which covers both MPEG
     * audio and ADTS AAC; resolveStream() later tells those two apart. Files under 4 bytes are
     * rejected, and open or read errors surface as IOException.
     */
    public static boolean looksLikeAudio(File probe) throws IOException {
        byte[] bArr = new byte[16];
        FileInputStream fileInputStream = new FileInputStream(probe);
        int i;
        try {
            i = fileInputStream.read(bArr);
        } catch (Throwable readError) {
            AppUtils.r(fileInputStream, readError);
            throw readError;
        }
        fileInputStream.close();
        if (i >= 4) {
            String str = new String(bArr, 0, i, f4.a_2.c);
            if (f4.o_2.m0(str, "ID3") || f4.o_2.m0(str, "OggS")) {
                return true;
            }
            if (i >= 8 && str.substring(4, 8).equals("ftyp")) {
                return true;
            }
            if ((bArr[0] & 255) == 255 && (bArr[1] & 224) == 224) {
                return true;
            }
        }
        return false;
    }

}
