/*
 * Stores official audio on disk under the app's files directory in policy-audio, with download and
 * official subfolders that are created whenever they are asked for. clearStaleDownloads deletes
 * download files older than a day and only logs any problem. officialAudioFile turns a validated
 * id into a File in the official folder. loadAudioTrack reads info.json and audio.bin from a given
 * folder. It returns an OfficialAudioLocal only when every metadata and size check passes, and
 * null otherwise.
 */
package app.policy5;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import runtime.Intrinsics;
import runtime.RegexPattern;
import files.FileUtils;
import results.ResultUtils;
import base.Unit;
import base.Result;
import base.Failure;
import text.regex.StringUtils;
import app.core.Formats;
import text.regex.NumberParser;

/**
 * 공식 정책 오디오를 앱 전용 폴더에 두는 저장소.
 *
 * 하는 일:
 *   - 앱 전용 폴더 아래 `policy-audio/` 디렉토리를 만들고 거기에 download 와
 *     official 두 하위 디렉토리를 둔다.
 *   - download 디렉토리에서 24시간이 지난 파일을 정리한다.
 *   - 공식 오디오 id 가 `official:` 뒤에 알파벳 소문자와 숫자, 하이픈으로만
 *     이루어졌는지 검사해 엉뚱한 이름은 거절한다.
 *   - info.json 의 id 가 요청한 id 와 정확히 같고 audio.bin 의 크기와 메타데이터가
 *     맞을 때만 트랙을 불러온다.
 */
public abstract class PolicyAudioStore {
    private static final String TAG = "PolicyAudioStore";
    /**
     * This is 20 × 1024 × 1024 = 20,971,520 bytes. loadAudioTrack applies it both to the real size
     * of audio.bin and to the bytes value declared in info.json.
     */
    private static final long MAX_OFFICIAL_AUDIO_BYTES = 20L * 1024L * 1024L;
    /**
     * The prefix `official:` must be followed by 1 to 48 characters drawn from lowercase letters,
     * digits and hyphen. officialAudioFile returns null for any id that fails this pattern.
     */
    public static final RegexPattern OFFICIAL_AUDIO_ID_PATTERN =
        new RegexPattern("official:[a-z0-9-]{1,48}");
    public static final RegexPattern POLICY_MEDIA_ID_PATTERN = new RegexPattern("[a-z0-9-]{1,48}");
    /**
     * Requires 64 lowercase hex characters, so uppercase hex in info.json fails the check and the
     * track is not loaded.
     */
    public static final RegexPattern SHA256_PATTERN = new RegexPattern("[a-f0-9]{64}");

    // download 디렉토리에서 24시간보다 오래된 파일을 지운다. 실패는 로그만 남긴다.
    public static void clearStaleDownloads(Context context) {
        File dir = downloadDir(context);
        // The cutoff is 86,400,000 ms before now. A file modified exactly at the cutoff is kept,
        // because the test below is strictly less-than.
        long cutoff = System.currentTimeMillis() - (24L * 60L * 60L * 1000L);
        Object outcome;
        // Any throwable from listing or deleting is turned into a failure value instead of
        // reaching the caller. exceptionOrNull then pulls it back out for logging.
        try {
            File[] files = dir.listFiles();
            // listFiles returns null when the path is not a readable directory. Falling back to an
            // empty array makes the method do nothing in that case.
            if (files == null) files = new File[0];
            // Stale files are gathered first and deleted in a second pass. A failed delete is only
            // logged, and the loop moves on to the next file.
            ArrayList<File> stale = new ArrayList<>();
            for (File f : files) {
                if (f.lastModified() < cutoff) stale.add(f);
            }
            for (File o : stale) {
                if (!FileUtils.deleteFile(o)) {
                    Log.w(TAG, "could not remove a stale audio download");
                }
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = ResultUtils.failureOf(e);
        }
        Throwable oops = Result.exceptionOrNull(outcome);
        if (oops != null) {
            Log.w(TAG, "could not clean the audio download folder", oops);
        }
    }

    // 공식 id 형식이 맞을 때만 official 디렉토리 안의 파일을 돌려준다.
    public static File officialAudioFile(Context context, String id) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("id", id);
        // Returns null instead of a File when the id fails the pattern, so callers must check for
        // null before using the result.
        if (!OFFICIAL_AUDIO_ID_PATTERN.matches(id)) return null;
        return new File(officialDir(context), StringUtils.removePrefix("official:", id));
    }

    public static File downloadDir(Context context) {
        // Both folders live under getFilesDir()/policy-audio. mkdirs runs on every call and its
        // result is ignored, so the returned File may not exist if creation failed.
        File dir = new File(new File(context.getFilesDir(), "policy-audio"), "download");
        dir.mkdirs();
        return dir;
    }

    public static File officialDir(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        File dir = new File(new File(context.getFilesDir(), "policy-audio"), "official");
        dir.mkdirs();
        return dir;
    }

    // info.json 의 id 가 같고 audio.bin 의 크기, sha256 형식, 길이, 라이선스가 유효할 때만 트랙을 돌려준다.
    public static OfficialAudioLocal loadAudioTrack(File dir, String id) {
        // Each check below must pass in order. The first one that fails falls through to the final
        // return null, so the caller gets either a complete track or nothing.
        JSONObject info;
        File infoFile = new File(dir, "info.json");
        if (infoFile.isFile()) {
            Object parsed;
            try {
                // An unreadable or malformed info.json becomes a failure value and then null, so
                // parse errors never throw out of this method.
                parsed = new JSONObject(FileUtils.readText(infoFile));
            } catch (Throwable e) {
                parsed = ResultUtils.failureOf(e);
            }
            info = (JSONObject) (parsed instanceof Failure ? null : parsed);
        } else {
            info = null;
        }
        // optString gives an empty string when id is missing, so an info.json without an id does
        // not match a requested id unless that id is itself empty.
        if (info != null && Intrinsics.areEqual(info.optString("id"), id)) {
            File audio = new File(dir, "audio.bin");
            // audio.bin must be between 1 and 20,971,520 bytes.
            if (audio.isFile()
                && audio.length() > 0L
                && audio.length() <= MAX_OFFICIAL_AUDIO_BYTES) {
                String hash = info.optString("sha256", "");
                Intrinsics.checkNotNull(hash);
                if (SHA256_PATTERN.matches(hash)) {
                    long bytes = info.optLong("bytes", -1L);
                    // The size declared in info.json must equal the file size exactly. For
                    // example, bytes 1,048,576 with a 1,048,575-byte file returns null. A missing
                    // bytes key reads as -1 and fails.
                    if (bytes > 0L
                        && bytes <= MAX_OFFICIAL_AUDIO_BYTES
                        && audio.length() == bytes) {
                        long ms = info.optLong("durationMs", 0L);
                        // The duration must be 1 to 1,800,000 ms, which is 30 minutes. A missing
                        // durationMs reads as 0 and fails.
                        if (1L <= ms && ms < 1800001L) {
                            String name = Formats.optTrimmedString(
                                info, "name", "", "optString(...)");
                            // A blank name falls back to the id, and a blank English name falls
                            // back to the resulting name. When both are blank, nameEn ends up as
                            // the id.
                            if (StringUtils.isBlank(name)) name = id;
                            String nameEn = Formats.optTrimmedString(
                                info, "nameEn", "", "optString(...)");
                            if (StringUtils.isBlank(nameEn)) nameEn = name;
                            String license = Formats.optTrimmedString(
                                info, "license", "", "optString(...)");
                            // License is the one text field that is required: it must be 1 to 80
                            // characters, otherwise no track is returned.
                            if (1 <= license.length() && license.length() < 81) {
                                String artist0 = Formats.optTrimmedString(
                                    info, "artist", "", "optString(...)");
                                String artist = (1 <= artist0.length()
                                                 && artist0.length() < 81)
                                    ? artist0 : null;
                                String sourceUrl0 = Formats.optTrimmedString(
                                    info, "sourceUrl", "", "optString(...)");
                                String sourceUrl = NumberParser.startsWith(
                                        sourceUrl0, "https://")
                                    ? sourceUrl0 : null;
                                // The track's url is set to an empty string. downloadedAt falls
                                // back to the folder's last-modified time when info.json lacks it.
                                return new OfficialAudioLocal(
                                    id,
                                    new OfficialAudioTrack(
                                        id, name, nameEn, artist, license, sourceUrl, ms,
                                        bytes, hash, ""),
                                    audio,
                                    info.optLong("downloadedAt", dir.lastModified()));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
