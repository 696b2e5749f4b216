/*
 * Keeps track of which media item and audio clip each subject has chosen for the quiz intro and
 * the lock-screen wallpaper, and reports that state as JSON. Selections are strings in the
 * "quiz-intro" SharedPreferences file, keyed by a role or setting name plus an optional ":member"
 * suffix. Every media id is either "official:" plus a slug, for downloaded catalog media, or a
 * 32-character lowercase hex id, for user media kept by IntroVideoStore. The setters trim and
 * validate ids, check that the media is on disk and supports the role, and then write everything
 * in one commit; the delete paths clear references first and write them back if the files cannot
 * be removed. Most entry points run migrateSchema first, and member subjects also get a one-time
 * copy of the unscoped keys.
 */
package app.policy5;

import app.brightness.AppUtils;
import app.brightness.BrightnessControls;
import app.collections.CollectionsExt;
import app.collections.EmptyMapImpl;
import app.collections.EmptySetImpl;
import app.collections.IndexIterator;
import app.collections.IterableExt;
import app.collections.MapsExt;
import app.core.Formats;
import app.drag.child.PolicyHelpers;
import app.enums.EnumEntryList;
import app.errors.NoBranchException;
import app.failures.FailureFactory;
import app.files.FileOps;
import app.garden.funcs.SuspendFunction0;
import app.lists.NullableLists;
import app.outcome.FailureValue;
import app.outcome.Outcomes;
import app.outcome.UnitValue;
import app.quiz2.IntroVideoStore;
import app.quiz2.QuizIntroVideoEntry;
import app.util.Intrinsics;
import app.util.RegexPattern;
import quiz.SortKeyComparator;
import text.regex.PrefixUtils;
import text.regex.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import j$.util.Map$_EL;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields of its own besides the static ones. The migration methods synchronize on the
 * instance, so calls made through INSTANCE run those migrations one at a time.
 */
public final class PolicyMediaStore {

    public static final PolicyMediaStore INSTANCE = new PolicyMediaStore();

    // Ids of media stored on the device.
    public static final RegexPattern HEX_ID_PATTERN = new RegexPattern("[a-f0-9]{32}");

    /**
     * Official media ids are the literal prefix official: followed by 1 to 48 lowercase letters,
     * digits or dashes. The slug part is the same pattern buildStateJson applies to directory
     * names before it prefixes them.
     */
    public static final RegexPattern OFFICIAL_ID_PATTERN = new RegexPattern("official:[a-z0-9-]{1,48}");

    /**
     * Supplies the subject whose selections are read and written. It is volatile so that a
     * replacement is seen by every thread. Callers cast the result of invoke() to MediaSubject, so
     * a provider that returns anything else fails with ClassCastException.
     */
    public static volatile SuspendFunction0 subjectProvider = new MediaSubjectSource();

    /**
     * Sets or clears the lock-screen audio clip under lock_audio, scoped by child. A null, empty
     * or all-blank id clears the key. The result is OkResult2 when the commit succeeds and
     * DeleteFailedState when it does not, for a plain set as well as a clear.
     */
    public static BrightnessControls setLockAudio(Context context, String id, String child) {
        String clean;
        Intrinsics.checkNotNullParameter("context", context);
        if (id != null) {
            clean = StringUtils.trim(id).toString();
        } else {
            clean = null;
        }
        if (clean == null) {
            clean = "";
        }
        SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String key = scopedKey("lock_audio", child);
        if (clean.length() == 0) {
            editor.remove(key);
        } else {
            PolicyAudioLibrary lib = PolicyAudioLibrary.INSTANCE;
            // Both checks run before anything is put into the editor, so a rejected id leaves the
            // current selection in place and the uncommitted editor is simply dropped.
            if (!PolicyAudioLibrary.isValidAudioId(clean) || lib.find(context, clean) == null) {
                return NotFoundResult.INSTANCE;
            }
            editor.putString(key, clean);
        }
        if (editor.commit()) {
            return OkResult2.INSTANCE;
        }
        return DeleteFailedState.INSTANCE;
    }

    /**
     * Builds the full state JSON for whichever subject subjectProvider returns now; an
     * UnavailableSubject makes buildStateJson throw IllegalArgumentException. Other flag bits are
     * ignored: flags 3 or 6 both set forceRefresh, and flags 1 does not.
     */
    public static JSONObject getCatalog(Context context, int flags) throws JSONException {
        // Bit 2 asks for a refresh of the official media catalog.
        boolean forceRefresh = (flags & 2) != 0;
        Intrinsics.checkNotNullParameter("context", context);
        return INSTANCE.buildStateJson(context, INSTANCE.currentSubject(context), forceRefresh);
    }

    /**
     * Turns an id into a playable source. An official id resolves only when its files are
     * downloaded; it then uses the local file and poster with the stored item's kind, audio flag
     * and duration, and passes true as the second constructor argument. A hex id is found by a
     * linear scan of the IntroVideoStore entries and built by localVideoSource. Any other id, an
     * official id that is not downloaded, or an unknown hex id gives null.
     */
    public static PolicyVideoSource resolveMedia(Context context, String id) {
        if (OFFICIAL_ID_PATTERN.matches(id)) {
            OfficialMediaLocal local = OfficialMediaFiles.loadLocal(context, id);
            if (local != null) {
                Uri uri = Uri.fromFile(local.file);
                Intrinsics.checkNotNullExpressionValue("fromFile(...)", uri);
                File file = local.poster;
                OfficialMediaItem item = local.item;
                MediaKind kind = item.kind;
                boolean hasAudio = item.hasAudio;
                long durationMs = item.durationMs;
                return new PolicyVideoSource(uri, true, file, kind, hasAudio, durationMs);
            }
        } else if (HEX_ID_PATTERN.matches(id)) {
            Iterator it = IntroVideoStore.INSTANCE.listEntries(context).iterator();
            QuizIntroVideoEntry entry = null;
            while (it.hasNext()) {
                QuizIntroVideoEntry candidate = (QuizIntroVideoEntry) it.next();
                if (candidate.entryId.equals(id)) {
                    entry = candidate;
                    break;
                }
            }
            if (entry == null) {
                return null;
            }
            return localVideoSource(context, entry);
        }
        return null;
    }

    /**
     * Describes one official audio clip by combining the catalog item with its downloaded copy
     * (local may be null) and with the current lock and quiz selections.
     */
    public static JSONObject officialAudioJson(OfficialAudioTrack item, OfficialAudioLocal local, PolicyAudioEntry lockAudio,
            PolicyAudioEntry quizAudio) throws JSONException {
        String id = item.id;
        long catalogSize = item.bytes;
        Intrinsics.checkNotNullParameter("id", id);
        Progress download = (Progress) OfficialAudioCache.progressByKey.get(id);
        String downloadState = download != null ? download.state : null;
        String state;
        // A download tracker entry wins over what is on disk, so DOWNLOADING, VERIFYING or FAILED
        // is reported as is. Only without one does the disk decide: no local copy is
        // NOT_DOWNLOADED, a matching sha256 is READY, and a different one is UPDATE_AVAILABLE.
        if (Intrinsics.areEqual(downloadState, "DOWNLOADING")) {
            state = "DOWNLOADING";
        } else if (Intrinsics.areEqual(downloadState, "VERIFYING")) {
            state = "VERIFYING";
        } else if (Intrinsics.areEqual(downloadState, "FAILED")) {
            state = "FAILED";
        } else if (local == null) {
            state = "NOT_DOWNLOADED";
        } else if (local.track.sha256.equals(item.sha256)) {
            state = "READY";
        } else {
            state = "UPDATE_AVAILABLE";
        }
        boolean ready = state.equals("READY");
        long sizeBytes;
        // Size and duration come from the downloaded copy when there is one. An UPDATE_AVAILABLE
        // clip therefore reports its size on disk, while totalBytes in the fallback download
        // object still carries the catalog size.
        if (local != null) {
            sizeBytes = local.track.bytes;
        } else {
            sizeBytes = catalogSize;
        }
        JSONObject json = new JSONObject().put("id", id).put("source", "official").put("name", item.name)
                .put("nameEn", item.nameEn);
        Object artist = item.artist;
        JSONObject withLicense = json.put("artist", artist == null ? JSONObject.NULL : artist)
                .put("license", item.license);
        Object sourceUrl = item.sourceUrl;
        // downloadedAt is divided by 1000 with integer division and is 0 when the clip is not
        // downloaded. Without a tracker entry the download object is built here, and only READY
        // reports full bytes and 100 percent. A clip in UPDATE_AVAILABLE shows 0 bytes and 0
        // percent even though a copy exists.
        JSONObject result = withLicense.put("sourceUrl", sourceUrl == null ? JSONObject.NULL : sourceUrl)
                .put("sizeBytes", sizeBytes)
                .put("durationMs", (local != null ? local.track : item).durationMs).put("downloaded", ready)
                .put("downloadedAt", (local != null ? local.downloadedAtMs : 0L) / 1000L).put("state", state)
                .put("selected", Intrinsics.areEqual(id, lockAudio != null ? lockAudio.id : null))
                .put("quizSelected", Intrinsics.areEqual(id, quizAudio != null ? quizAudio.id : null))
                .put("roles", audioRolesJson(id, lockAudio, quizAudio))
                .put("download",
                        download != null ? download.toJson()
                                : new JSONObject().put("state", state).put("bytes", !ready ? 0L : sizeBytes)
                                        .put("totalBytes", catalogSize).put("percent", ready ? 100 : 0)
                                        .put("error", JSONObject.NULL));
        Intrinsics.checkNotNullExpressionValue("put(...)", result);
        return result;
    }

    /**
     * Lists the roles an audio id holds, lock first and then quiz. A clip chosen for both gives
     * ["lock","quiz"], and a clip chosen for neither gives an empty array.
     */
    public static JSONArray audioRolesJson(String id, PolicyAudioEntry lockAudio, PolicyAudioEntry quizAudio) {
        JSONArray array = new JSONArray();
        if (Intrinsics.areEqual(id, lockAudio != null ? lockAudio.id : null)) {
            array.put("lock");
        }
        if (Intrinsics.areEqual(id, quizAudio != null ? quizAudio.id : null)) {
            array.put("quiz");
        }
        return array;
    }

    /**
     * Returns the MediaRole values an item may be used for. A user item whose entry is found gets
     * every role, whether it is an image or a video, and any other kind throws NoBranchException.
     * An official id qualifies when the catalog lists it or a downloaded copy exists, so a
     * catalog-only item passes here although exists() is false for it. Unknown or malformed ids
     * get the empty set.
     */
    public static Set capabilityRoles(Context context, String id) {
        Intrinsics.checkNotNullParameter("context", context);
        boolean local = HEX_ID_PATTERN.matches(id);
        EnumEntryList roles = MediaRole.ENTRIES;
        if (local) {
            QuizIntroVideoEntry entry = null;
            Iterator it = IntroVideoStore.INSTANCE.listEntries(context).iterator();
            while (it.hasNext()) {
                QuizIntroVideoEntry candidate = (QuizIntroVideoEntry) it.next();
                if (candidate.entryId.equals(id)) {
                    entry = candidate;
                    break;
                }
            }
            MediaKind kind = entry != null ? entry.kind : null;
            if (kind != null) {
                switch (kind) {
                    case IMAGE:
                    case VIDEO:
                        return CollectionsExt.toSet(roles);
                    default:
                        throw new NoBranchException(0);
                }
            }
        } else if (OFFICIAL_ID_PATTERN.matches(id)) {
            if (PolicyMediaCatalog.findEntry(context, id) != null
                    || OfficialMediaFiles.loadLocal(context, id) != null) {
                return CollectionsExt.toSet(roles);
            }
        }
        return EmptySetImpl.INSTANCE;
    }

    /**
     * Serializes a playlist as {"v":1,"intervalMs":...,"ids":[...]}. For ids a and b with 30000
     * that is {"v":1,"intervalMs":30000,"ids":["a","b"]}. It does no validation itself, and
     * decodePlaylist never reads v.
     */
    public static String encodePlaylist(ArrayList ids, long intervalMs) {
        try {
            JSONArray array = new JSONArray();
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                array.put((String) ids.get(i));
            }
            String encoded = new JSONObject().put("v", 1).put("intervalMs", intervalMs).put("ids", array).toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", encoded);
            return encoded;
        } catch (JSONException e) {
            // org.json declares JSONException as checked. sneakyThrow rethrows it unchanged
            // without a throws clause. The throw keyword only ends the method on a throw for the
            // language's flow rules, because sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * Matches the unscoped key and every member-scoped copy, such as lock_playlist and
     * lock_playlist:m1, but not lock_playlistX. deleteMedia and removeFromSubject use it to find
     * playlists across all subjects.
     */
    public static boolean isPlaylistKey(String key) {
        return key.equals("lock_playlist") || PrefixUtils.startsWith(key, "lock_playlist:");
    }

    /**
     * True only when the media is on the device. An official id needs a readable downloaded copy,
     * so an item that is only in the catalog counts as missing. A hex id needs a matching
     * IntroVideoStore entry, and ids that match neither pattern are always false.
     */
    public static boolean exists(Context context, String id) {
        if (!OFFICIAL_ID_PATTERN.matches(id)) {
            if (HEX_ID_PATTERN.matches(id)) {
                List entries = IntroVideoStore.INSTANCE.listEntries(context);
                if (entries.isEmpty()) {
                    return false;
                }
                for (Object entry : entries) {
                    if (((QuizIntroVideoEntry) entry).entryId.equals(id)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return OfficialMediaFiles.loadLocal(context, id) != null;
    }

    /**
     * Works like isPlaylistKey for a role's prefKey: the bare key and any key starting with
     * prefKey plus a colon both match. The colon keeps a prefKey from matching a longer key that
     * merely starts with the same letters.
     */
    public static boolean isRoleKey(String key, MediaRole role) {
        return key.equals(role.prefKey) || PrefixUtils.startsWith(key, role.prefKey.concat(":"));
    }

    /**
     * Wraps a user entry as a source, with false as the second argument, the poster path
     * IntroVideoStore gives for the entry id, and the entry's kind, audio flag and duration.
     */
    public static PolicyVideoSource localVideoSource(Context context, QuizIntroVideoEntry entry) {
        Uri uri = Uri.fromFile(entry.entryFile);
        Intrinsics.checkNotNullExpressionValue("fromFile(...)", uri);
        File poster = IntroVideoStore.getPreviewFile(context, entry.entryId);
        return new PolicyVideoSource(uri, false, poster, entry.kind, entry.hasAudio, entry.durationMs);
    }

    /**
     * Resolves the stored lock_audio id for member into a library entry. A missing or blank value
     * gives null without consulting the library, and a non-blank id the library cannot find also
     * gives null. Unlike setLockAudio, this path does not apply isValidAudioId.
     */
    public static PolicyAudioEntry getLockAudio(Context context, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        String stored = context.getSharedPreferences("quiz-intro", 0).getString(scopedKey("lock_audio", member), null);
        String id;
        if (stored != null) {
            id = StringUtils.trim(stored).toString();
        } else {
            id = null;
        }
        if (id == null) {
            id = "";
        }
        if (id.length() == 0) {
            return null;
        }
        return PolicyAudioLibrary.INSTANCE.find(context, id);
    }

    // Keys without a member stay unscoped; otherwise the member id is appended after a colon.
    public static String scopedKey(String key, String member) {
        return member != null && member.length() != 0 ? PolicyHelpers.join(key, ":", member) : key;
    }

    /**
     * Finds the file to serve for an id along with its MIME type. IMAGE items are reported as
     * image/jpeg and every other kind as video/mp4.
     */
    public static PlaybackFile2 mediaFile(Context context, String id) {
        Intrinsics.checkNotNullParameter("context", context);
        PlaybackFile2 result;
        if (OFFICIAL_ID_PATTERN.matches(id)) {
            OfficialMediaLocal local = OfficialMediaFiles.loadLocal(context, id);
            if (local != null) {
                result = new PlaybackFile2(local.file, local.item.kind == MediaKind.IMAGE ? "image/jpeg" : "video/mp4");
            } else {
                result = null;
            }
        } else if (HEX_ID_PATTERN.matches(id)) {
            // User entries are read straight from their directory instead of through listEntries.
            // The read is synchronized on IntroVideoStore.INSTANCE, and the id is checked again
            // against IntroVideoStore.ID_PATTERN before it becomes a path segment. A readEntry
            // failure is caught and becomes null instead of being thrown.
            QuizIntroVideoEntry entry = null;
            synchronized (IntroVideoStore.INSTANCE) {
                if (IntroVideoStore.ID_PATTERN.matches(id)) {
                    File dir = new File(IntroVideoStore.getIntroDir(context), id);
                    if (dir.isDirectory()) {
                        Object read;
                        try {
                            read = IntroVideoStore.readEntry(dir);
                        } catch (Throwable e) {
                            read = FailureFactory.createFailure(e);
                        }
                        entry = (QuizIntroVideoEntry) (read instanceof FailureValue ? null : read);
                    }
                }
            }
            if (entry != null) {
                result = new PlaybackFile2(entry.entryFile, entry.kind == MediaKind.IMAGE ? "image/jpeg" : "video/mp4");
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        // The result is dropped unless the path is an existing regular file with at least one
        // byte. An entry whose file was removed or truncated to zero therefore gives null.
        return result != null && result.file.isFile() && result.file.length() > 0L ? result : null;
    }

    /**
     * Reads the poster image for an id. Official ids use the downloaded copy's poster, and hex ids
     * use the IntroVideoStore poster path whether or not that file exists yet.
     */
    public static byte[] posterBytes(Context context, String id) {
        Intrinsics.checkNotNullParameter("context", context);
        File poster;
        if (OFFICIAL_ID_PATTERN.matches(id)) {
            OfficialMediaLocal local = OfficialMediaFiles.loadLocal(context, id);
            if (local != null) {
                poster = local.poster;
            } else {
                poster = null;
            }
        } else if (HEX_ID_PATTERN.matches(id)) {
            poster = IntroVideoStore.getPreviewFile(context, id);
        } else {
            poster = null;
        }
        if (poster != null) {
            long length = poster.length();
            // The file must hold 1 to 4194304 bytes, because the upper bound 4194305 is exclusive;
            // this is the same value buildStateJson reports as maxImageStoredBytes. An empty or
            // larger file, a read error, or bytes that ImageChecks.isSupportedImage rejects all
            // give null.
            if (1L <= length && length < 4194305L) {
                Object read;
                try {
                    read = FileOps.readBytes(poster);
                } catch (Throwable e) {
                    read = FailureFactory.createFailure(e);
                }
                byte[] bytes = (byte[]) (read instanceof FailureValue ? null : read);
                if (bytes != null && VideoPolicyValidation.isJpeg(bytes)) {
                    return bytes;
                }
            }
        }
        return null;
    }

    /**
     * Builds the API path for a poster only when the file exists and falls in the same 1 to
     * 4194304 byte window that posterBytes checks. The id is percent-encoded, so official:abc
     * becomes /api/parent/media/poster?id=official%3Aabc.
     */
    public static String posterUrl(File poster, String id) {
        if (poster != null && poster.isFile()) {
            long length = poster.length();
            if (1L <= length && length < 4194305L) {
                return Formats.join2("/api/parent/media/poster?id=", Uri.encode(id));
            }
        }
        return null;
    }

    /**
     * Parses a stored playlist. It returns null for a null or blank string, for JSON without an
     * ids array, or for text that does not parse; parse errors are caught and turned into null
     * instead of being thrown.
     */
    public static StoredPlaylist decodePlaylist(String raw) {
        if (raw == null || StringUtils.isBlank(raw)) {
            return null;
        }
        Object result;
        try {
            JSONObject json = new JSONObject(raw);
            JSONArray array = json.optJSONArray("ids");
            if (array != null) {
                LinkedHashSet ids = new LinkedHashSet<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each entry is trimmed and kept only if it matches one of the two id
                    // patterns. The LinkedHashSet drops duplicates and keeps the order in which
                    // ids were first seen.
                    String value = array.optString(i, "");
                    Intrinsics.checkNotNullExpressionValue("optString(...)", value);
                    String id = StringUtils.trim(value).toString();
                    if (OFFICIAL_ID_PATTERN.matches(id) || HEX_ID_PATTERN.matches(id)) {
                        ids.add(id);
                    }
                    // The check comes after the add, so the loop stops as soon as 20 distinct
                    // valid ids are collected and later entries are ignored rather than rejected.
                    // For example, 25 valid distinct ids decode to the first 20.
                    if (ids.size() == 20) {
                        break;
                    }
                }
                // A missing interval defaults to 30000, and any value is clamped into
                // 15000..300000: 5000 becomes 15000 and 900000 becomes 300000.
                long intervalMs = AppUtils.coerceIn(json.optLong("intervalMs", 30000L), 15000L, 300000L);
                result = new StoredPlaylist(CollectionsExt.toList(ids), intervalMs);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = FailureFactory.createFailure(e);
        }
        return (StoredPlaylist) (result instanceof FailureValue ? null : result);
    }

    /**
     * Writes back a snapshot taken before an edit. A null value means the key did not exist, so
     * the key is removed; other values go through the matching typed put. For a Set only its
     * String elements are kept, and values of any other type are skipped.
     */
    public static void restorePrefs(SharedPreferences preferences, LinkedHashMap previous) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry entry : (Set<Map.Entry>) previous.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                editor.remove(key);
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Integer) {
                editor.putInt(key, ((Number) value).intValue());
                continue;
            }
            if (value instanceof Long) {
                editor.putLong(key, ((Number) value).longValue());
                continue;
            }
            if (value instanceof Float) {
                editor.putFloat(key, ((Number) value).floatValue());
                continue;
            }
            if (value instanceof Set) {
                ArrayList strings = new ArrayList<>();
                for (Object element : (Iterable) value) {
                    if (element instanceof String) {
                        strings.add(element);
                    }
                }
                editor.putStringSet(key, CollectionsExt.toSet(strings));
            }
        }
        editor.commit();
    }

    /**
     * Reads the id stored for role under member's scoped key and trims it. It returns the id only
     * when it matches one of the two id patterns, so blank or malformed values give null. It does
     * not check whether the media still exists.
     */
    public static String roleId(Context context, MediaRole role, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("role", role);
        String stored = context.getSharedPreferences("quiz-intro", 0).getString(scopedKey(role.prefKey, member), null);
        if (stored != null) {
            String id = StringUtils.trim(stored).toString();
            if (id.length() > 0 && (OFFICIAL_ID_PATTERN.matches(id) || HEX_ID_PATTERN.matches(id))) {
                return id;
            }
        }
        return null;
    }

    /**
     * Replaces a subject's lock-screen playlist, sound flag and lock audio in one commit.
     * Validation stops at the first failure, and nothing is written until every check has passed.
     */
    public final BrightnessControls setLockPlaylist(Context context, ArrayList ids, long intervalMs,
            boolean soundEnabled, String audioId, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        migrateSchema(context);
        ArrayList cleanIds = new ArrayList<>(IterableExt.collectionSizeOrDefault(ids, 10));
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            // Ids are trimmed before any check, so " a" and "a" count as duplicates.
            cleanIds.add(StringUtils.trim((String) ids.get(i)).toString());
        }
        // The checks run in a fixed order, and that order decides which result comes back. For
        // example, 21 ids that also contain duplicates get PlaylistTooLongResult, not
        // PlaylistInvalidResult.
        if (cleanIds.size() > 20) {
            return PlaylistTooLongResult.INSTANCE;
        }
        if (CollectionsExt.distinct(cleanIds).size() != cleanIds.size()) {
            return PlaylistInvalidResult.INSTANCE;
        }
        for (Object o : cleanIds) {
            String id = (String) o;
            if (!OFFICIAL_ID_PATTERN.matches(id) && !HEX_ID_PATTERN.matches(id)) {
                return PlaylistInvalidResult.INSTANCE;
            }
        }
        // The interval matters only for a non-empty list and must lie in 15000..300000 inclusive,
        // so 300000 passes and 300001 fails. An empty list clears the playlist whatever interval
        // is given.
        if (!cleanIds.isEmpty() && !(15000L <= intervalMs && intervalMs < 300001L)) {
            return PlaylistInvalidResult.INSTANCE;
        }
        ArrayList sources = new ArrayList<>(cleanIds.size());
        for (Object o : cleanIds) {
            String id = (String) o;
            // Each id must be downloaded or stored locally, allow LOCK_WALLPAPER and resolve to a
            // source. The resolved sources are kept only for the sound check below.
            if (!exists(context, id)) {
                return NotFoundResult.INSTANCE;
            }
            if (!capabilityRoles(context, id).contains(MediaRole.LOCK_WALLPAPER)) {
                return RoleInvalidResult.INSTANCE;
            }
            PolicyVideoSource source = resolveMedia(context, id);
            if (source == null) {
                return NotFoundResult.INSTANCE;
            }
            sources.add(source);
        }
        PolicyAudioEntry audio = null;
        String cleanAudio;
        if (audioId != null) {
            cleanAudio = StringUtils.trim(audioId).toString();
        } else {
            cleanAudio = null;
        }
        if (cleanAudio == null) {
            cleanAudio = "";
        }
        // A blank audio id means no lock audio. A non-blank one must pass isValidAudioId and be
        // found, or the call fails with NotFoundResult.
        if (cleanAudio.length() != 0) {
            PolicyAudioLibrary library = PolicyAudioLibrary.INSTANCE;
            if (!PolicyAudioLibrary.isValidAudioId(cleanAudio)) {
                return NotFoundResult.INSTANCE;
            }
            audio = library.find(context, cleanAudio);
            if (audio == null) {
                return NotFoundResult.INSTANCE;
            }
        }
        // Sound needs either a playlist item with its own audio track or a chosen audio file.
        if (soundEnabled) {
            boolean anyHasAudio = false;
            for (Object o : sources) {
                if (((PolicyVideoSource) o).hasAudio) {
                    anyHasAudio = true;
                    break;
                }
            }
            // For example, two image items with no audio clip and soundEnabled true give
            // RoleInvalidResult, while the same request with soundEnabled false succeeds.
            if (!anyHasAudio && audio == null) {
                return RoleInvalidResult.INSTANCE;
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("quiz-intro", 0).edit();
        String playlistKey = scopedKey("lock_playlist", member);
        String lockIdKey = scopedKey("lock_id", member);
        // lock_id always mirrors the playlist's first entry, so readers of the single lock key see
        // the same media. An empty playlist removes both keys.
        if (cleanIds.isEmpty()) {
            editor.remove(playlistKey).remove(lockIdKey);
        } else {
            editor.putString(playlistKey, encodePlaylist(cleanIds, intervalMs));
            editor.putString(lockIdKey, (String) CollectionsExt.first(cleanIds));
        }
        editor.putBoolean(scopedKey("lock_sound", member), soundEnabled);
        // The audio setting is always rewritten, so passing no audio id clears a clip chosen
        // earlier.
        if (audio == null) {
            editor.remove(scopedKey("lock_audio", member));
        } else {
            editor.putString(scopedKey("lock_audio", member), audio.id);
        }
        if (editor.commit()) {
            return OkResult2.INSTANCE;
        }
        return DeleteFailedState.INSTANCE;
    }

    /**
     * Sets the quiz intro media, the quiz audio flag and the quiz audio clip for member. A blank
     * media id clears the selection, and a non-blank one must exist and allow QUIZ_INTRO.
     */
    public final BrightnessControls setQuizIntro(Context context, String mediaId, boolean audioEnabled,
            String audioId, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        migrateSchema(context);
        PolicyAudioEntry audio = null;
        String cleanId;
        if (mediaId != null) {
            cleanId = StringUtils.trim(mediaId).toString();
        } else {
            cleanId = null;
        }
        if (cleanId == null) {
            cleanId = "";
        }
        if (cleanId.length() > 0) {
            if (!exists(context, cleanId)) {
                return NotFoundResult.INSTANCE;
            }
            if (!capabilityRoles(context, cleanId).contains(MediaRole.QUIZ_INTRO)) {
                return RoleInvalidResult.INSTANCE;
            }
        }
        String cleanAudio;
        if (audioId != null) {
            cleanAudio = StringUtils.trim(audioId).toString();
        } else {
            cleanAudio = null;
        }
        if (cleanAudio == null) {
            cleanAudio = "";
        }
        if (cleanAudio.length() != 0) {
            PolicyAudioLibrary library = PolicyAudioLibrary.INSTANCE;
            if (!PolicyAudioLibrary.isValidAudioId(cleanAudio)) {
                return NotFoundResult.INSTANCE;
            }
            audio = library.find(context, cleanAudio);
            if (audio == null) {
                return NotFoundResult.INSTANCE;
            }
        }
        // With audio enabled, both a media id and a resolved clip are required; otherwise
        // RoleInvalidResult comes back and nothing is written. With audio disabled, any
        // combination is stored, including a clip that stays saved.
        if (!audioEnabled || cleanId.length() != 0 && audio != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("quiz-intro", 0).edit();
            String activeKey = scopedKey("active_id", member);
            if (cleanId.length() == 0) {
                editor.remove(activeKey);
            } else {
                editor.putString(activeKey, cleanId);
            }
            editor.putBoolean(scopedKey("quiz_audio_enabled", member), audioEnabled);
            if (audio == null) {
                editor.remove(scopedKey("quiz_audio", member));
            } else {
                editor.putString(scopedKey("quiz_audio", member), audio.id);
            }
            if (editor.commit()) {
                return OkResult2.INSTANCE;
            }
            return DeleteFailedState.INSTANCE;
        }
        return RoleInvalidResult.INSTANCE;
    }

    /**
     * Assembles the whole media state for one subject. The media list holds official catalog items
     * first, then downloaded official items the catalog no longer lists, then user items. It also
     * carries the role selections, the lock playlist, the audio library and official audio, both
     * catalog statuses, all active downloads and fixed limits. The subject is migrated first, and
     * an UnavailableSubject throws IllegalArgumentException.
     */
    public final JSONObject buildStateJson(Context context, MediaSubject subject, boolean forceRefresh)
            throws JSONException {
        MediaRole lockRole = MediaRole.LOCK_WALLPAPER;
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("subject", subject);
        if (subject instanceof UnavailableSubject) {
            throw new IllegalArgumentException("media subject unavailable");
        }
        prepareSubject(context, subject);
        String member = subject.userId();
        List playlistIds = lockPlaylistIds(context, member);
        EnumEntryList roles = MediaRole.ENTRIES;
        int roleCapacity = MapsExt.mapCapacity(IterableExt.collectionSizeOrDefault(roles, 10));
        LinkedHashMap roleIds = new LinkedHashMap<>(roleCapacity < 16 ? 16 : roleCapacity);
        IndexIterator roleIterator = new IndexIterator(roles);
        while (roleIterator.hasNext()) {
            MediaRole role = (MediaRole) roleIterator.next();
            // The lock role's id is the playlist's first entry, and lockPlaylistIds falls back to
            // the stored lock role id when no playlist is saved. The other roles read their own
            // keys through roleId.
            roleIds.put(role, role == lockRole ? (String) CollectionsExt.firstOrNull(playlistIds)
                    : roleId(context, role, member));
        }

        PolicyMediaCatalog.ensureCacheLoaded(context);
        OfficialMediaCatalogData mediaCatalog = PolicyMediaCatalog.cache;
        File[] mediaDirs = OfficialMediaFiles.officialDir(context).listFiles();
        if (mediaDirs == null) {
            mediaDirs = new File[0];
        }
        ArrayList mediaDirList = new ArrayList<>();
        for (File mediaDir : mediaDirs) {
            if (mediaDir.isDirectory()) {
                mediaDirList.add(mediaDir);
            }
        }
        ArrayList officialLocals = new ArrayList<>();
        int dirCount = mediaDirList.size();
        for (int i = 0; i < dirCount; i++) {
            File dir = (File) mediaDirList.get(i);
            String name = dir.getName();
            Intrinsics.checkNotNull(name);
            // Only directories whose name is a valid slug are read, and they are loaded as
            // official: plus the name. A stray directory such as Tmp is skipped.
            Pattern pattern = Pattern.compile("[a-z0-9-]{1,48}");
            Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);
            OfficialMediaLocal local;
            if (!pattern.matcher(name).matches()) {
                local = null;
            } else {
                local = OfficialMediaFiles.readLocal(dir, "official:".concat(name));
            }
            if (local != null) {
                officialLocals.add(local);
            }
        }
        // Locals are sorted before they are keyed by id. The LinkedHashMap keeps that order, which
        // later decides the order of orphaned items.
        Iterable sortedLocals = CollectionsExt.sortedWith(officialLocals, new SortKeyComparator(7));
        int localCapacity = MapsExt.mapCapacity(IterableExt.collectionSizeOrDefault(sortedLocals, 10));
        LinkedHashMap localsById = new LinkedHashMap<>(localCapacity < 16 ? 16 : localCapacity);
        for (Object o : sortedLocals) {
            localsById.put(((OfficialMediaLocal) o).id, o);
        }
        Iterable localVideos = IntroVideoStore.INSTANCE.listEntries(context);
        ArrayList items = new ArrayList<>();
        if (mediaCatalog != null) {
            for (OfficialMediaItem item : (List<OfficialMediaItem>) mediaCatalog.items) {
                OfficialMediaLocal local = (OfficialMediaLocal) localsById.get(item.id);
                DownloadProgress download = MediaDownloadTracker.get(item.id);
                String downloadState = download != null ? download.state : null;
                // Uses the same state rules as officialAudioJson: a tracked DOWNLOADING, VERIFYING
                // or FAILED state wins. Otherwise the local copy's sha256 compared with the
                // catalog's decides between READY and UPDATE_AVAILABLE.
                String state;
                if (Intrinsics.areEqual(downloadState, "DOWNLOADING")) {
                    state = "DOWNLOADING";
                } else if (Intrinsics.areEqual(downloadState, "VERIFYING")) {
                    state = "VERIFYING";
                } else if (Intrinsics.areEqual(downloadState, "FAILED")) {
                    state = "FAILED";
                } else if (local == null) {
                    state = "NOT_DOWNLOADED";
                } else {
                    state = local.item.sha256.equals(item.sha256) ? "READY" : "UPDATE_AVAILABLE";
                }
                // A poster on disk is preferred and served through the API path. Otherwise the
                // catalog poster URL is used, and a blank one becomes null so the JSON carries
                // null.
                String poster = posterUrl(local != null ? local.poster : null, item.id);
                if (poster == null) {
                    poster = item.poster.url;
                    if (StringUtils.isBlank(poster)) {
                        poster = null;
                    }
                }
                // Collects the roles whose selected id equals this item. The result is usually
                // empty, and holds two roles when the same item is both the quiz intro and the
                // first lock entry.
                LinkedHashMap matchingRoles = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) roleIds.entrySet()) {
                    if (Intrinsics.areEqual(entry.getValue(), item.id)) {
                        matchingRoles.put(entry.getKey(), entry.getValue());
                    }
                }
                Set itemRoles = matchingRoles.keySet();
                long downloadedAt = local != null ? local.downloadedAtMs : 0L;
                // Official items are offered for every role regardless of kind. User items instead
                // get their capabilities from capabilityRoles.
                Set capabilities = CollectionsExt.toSet(MediaRole.ENTRIES);
                items.add(new LibraryItem(item.id, "official", item.kind, item.name, item.nameEn, item.durationMs,
                        item.width, item.height, item.fps, item.bytes, item.sha256, poster, state, itemRoles,
                        downloadedAt, item, local, null, capabilities, item.hasAudio));
            }
        }
        // Downloaded official media that the current catalog no longer lists.
        ArrayList orphanLocals = new ArrayList<>();
        for (Object o : localsById.values()) {
            OfficialMediaLocal local = (OfficialMediaLocal) o;
            boolean inCatalog = false;
            if (mediaCatalog != null) {
                for (Object catalogItem : (List) mediaCatalog.items) {
                    if (Intrinsics.areEqual(((OfficialMediaItem) catalogItem).id, local.id)) {
                        inCatalog = true;
                        break;
                    }
                }
            }
            if (!inCatalog) {
                orphanLocals.add(local);
            }
        }
        // Orphans are always reported as READY with no catalog item, so their play URL below comes
        // from the downloaded item's own metadata.
        int orphanCount = orphanLocals.size();
        for (int i = 0; i < orphanCount; i++) {
            OfficialMediaLocal local = (OfficialMediaLocal) orphanLocals.get(i);
            OfficialMediaItem item = local.item;
            String poster = posterUrl(local.poster, local.id);
            LinkedHashMap matchingRoles = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) roleIds.entrySet()) {
                if (Intrinsics.areEqual(entry.getValue(), local.id)) {
                    matchingRoles.put(entry.getKey(), entry.getValue());
                }
            }
            Set itemRoles = matchingRoles.keySet();
            Set capabilities = CollectionsExt.toSet(MediaRole.ENTRIES);
            items.add(new LibraryItem(local.id, "official", item.kind, item.name, item.nameEn, item.durationMs,
                    item.width, item.height, item.fps, item.bytes, item.sha256, poster, "READY", itemRoles,
                    local.downloadedAtMs, null, local, null, capabilities, local.item.hasAudio));
        }
        for (QuizIntroVideoEntry entry : (Iterable<QuizIntroVideoEntry>) localVideos) {
            // The display name is the file name up to its last dot: clip.final.mp4 becomes
            // clip.final, and a name without a dot is kept whole. nameEn gets the same value.
            String name = StringUtils.substringBeforeLast(entry.entryName, '.', entry.entryName);
            String nameEn = StringUtils.substringBeforeLast(entry.entryName, '.', entry.entryName);
            String poster = posterUrl(IntroVideoStore.getPreviewFile(context, entry.entryId), entry.entryId);
            LinkedHashMap matchingRoles = new LinkedHashMap<>();
            for (Map.Entry roleEntry : (Set<Map.Entry>) roleIds.entrySet()) {
                if (Intrinsics.areEqual(roleEntry.getValue(), entry.entryId)) {
                    matchingRoles.put(roleEntry.getKey(), roleEntry.getValue());
                }
            }
            Set itemRoles = matchingRoles.keySet();
            Set capabilities = capabilityRoles(context, entry.entryId);
            // User items have no frame rate or checksum, so fps is 0 and sha256 is empty. They are
            // always READY, and createdAt stands in for downloadedAt.
            items.add(new LibraryItem(entry.entryId, "local", entry.kind, name, nameEn, entry.durationMs,
                    entry.width, entry.height, 0, entry.sizeBytes, "", poster, "READY", itemRoles, entry.createdAtMs,
                    null, null, entry, capabilities, entry.hasAudio));
        }
        JSONArray itemsJson = new JSONArray();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            LibraryItem item = (LibraryItem) items.get(i);
            DownloadProgress download = MediaDownloadTracker.get(item.id);
            JSONObject json = new JSONObject().put("id", item.id).put("source", item.source)
                    .put("kind", item.kind.wireName).put("name", item.name).put("nameEn", item.nameEn)
                    .put("durationMs", item.durationMs).put("width", item.width).put("height", item.height)
                    .put("fps", item.fps).put("sizeBytes", item.sizeBytes).put("sha256", item.sha256);
            Object poster = item.posterUrl;
            if (poster == null) {
                poster = JSONObject.NULL;
            }
            JSONObject withPoster = json.put("posterUrl", poster);
            Object playUrl;
            // Only videos get a play URL, taken from the catalog item when there is one and
            // otherwise from the downloaded copy. Images and user items always send null.
            if (item.kind == MediaKind.VIDEO) {
                OfficialMediaItem official = item.catalog;
                if (official == null) {
                    OfficialMediaLocal local = item.local;
                    if (local == null) {
                        playUrl = null;
                    } else {
                        playUrl = local.item.url;
                    }
                } else {
                    playUrl = official.url;
                }
            } else {
                playUrl = null;
            }
            if (playUrl == null) {
                playUrl = JSONObject.NULL;
            }
            JSONObject withState = withPoster.put("playUrl", playUrl).put("state", item.state);
            ArrayList roleNames = new ArrayList<>(IterableExt.collectionSizeOrDefault((Iterable) item.roles, 10));
            for (MediaRole role : (Iterable<MediaRole>) item.roles) {
                roleNames.add(role.wireName);
            }
            JSONObject withRoles = withState.put("roles", new JSONArray(roleNames));
            ArrayList capabilityNames = new ArrayList<>(
                    IterableExt.collectionSizeOrDefault((Iterable) item.capabilityRoles, 10));
            for (MediaRole role : (Iterable<MediaRole>) item.capabilityRoles) {
                capabilityNames.add(role.wireName);
            }
            // Unlike officialAudioJson, an item in UPDATE_AVAILABLE is reported here with all its
            // bytes and 100 percent, because a copy is on disk.
            boolean hasBytes = item.state.equals("READY") || item.state.equals("UPDATE_AVAILABLE");
            itemsJson.put(withRoles.put("capabilityRoles", new JSONArray(capabilityNames))
                    .put("hasAudio", item.hasAudio)
                    .put("downloadedAt", item.downloadedAtMs / 1000L)
                    .put("download",
                            download != null ? download.toJson()
                                    : new JSONObject().put("state", item.state)
                                            .put("bytes", hasBytes ? item.sizeBytes : 0L)
                                            .put("totalBytes", item.sizeBytes)
                                            .put("percent", hasBytes ? 100 : 0)
                                            .put("error", JSONObject.NULL)));
        }
        String lockId = (String) roleIds.get(lockRole);
        // playlistHasAudio is true when any resolvable playlist entry carries its own audio track.
        // Entries that no longer resolve are left out of lockPlaylist's list and do not count.
        Object playlistEntries = lockPlaylist(context, member).items;
        boolean playlistHasAudio = false;
        if (!((Collection) playlistEntries).isEmpty()) {
            for (Object o : (Iterable) playlistEntries) {
                if (((PolicyWallpaperItem) o).source.hasAudio) {
                    playlistHasAudio = true;
                    break;
                }
            }
        }
        Iterable audioEntries = PolicyAudioLibrary.INSTANCE.list(context);
        File[] audioDirs = PolicyAudioStore.officialDir(context).listFiles();
        if (audioDirs == null) {
            audioDirs = new File[0];
        }
        ArrayList audioDirList = new ArrayList<>();
        for (File audioDir : audioDirs) {
            if (audioDir.isDirectory()) {
                String name = audioDir.getName();
                Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                // Audio directories are filtered by PolicyAudioStore.POLICY_MEDIA_ID_PATTERN and read
                // as official: plus the directory name, mirroring the media scan above.
                if (PolicyAudioStore.POLICY_MEDIA_ID_PATTERN.matches(name)) {
                    audioDirList.add(audioDir);
                }
            }
        }
        ArrayList audioLocals = new ArrayList<>();
        int audioDirCount = audioDirList.size();
        for (int i = 0; i < audioDirCount; i++) {
            File dir = (File) audioDirList.get(i);
            OfficialAudioLocal local = PolicyAudioStore.loadAudioTrack(dir, "official:" + dir.getName());
            if (local != null) {
                audioLocals.add(local);
            }
        }
        Iterable sortedAudio = CollectionsExt.sortedWith(audioLocals, new SortKeyComparator(6));
        SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
        String storedLockAudio = prefs.getString(scopedKey("lock_audio", member), null);
        String lockAudioId;
        if (storedLockAudio != null) {
            lockAudioId = StringUtils.trim(storedLockAudio).toString();
        } else {
            lockAudioId = null;
        }
        if (lockAudioId == null) {
            lockAudioId = "";
        }
        PolicyAudioEntry lockAudio = null;
        // The lock clip is looked up in the library list first. Only if that fails is a downloaded
        // official clip with the same id searched for, and it still becomes an entry through
        // PolicyAudioLibrary.find, which may return null.
        for (Object o : audioEntries) {
            if (Intrinsics.areEqual(((PolicyAudioEntry) o).id, lockAudioId)) {
                lockAudio = (PolicyAudioEntry) o;
                break;
            }
        }
        if (lockAudio == null) {
            OfficialAudioLocal match = null;
            for (Object o : sortedAudio) {
                if (Intrinsics.areEqual(((OfficialAudioLocal) o).id, lockAudioId)) {
                    match = (OfficialAudioLocal) o;
                    break;
                }
            }
            if (match != null) {
                lockAudio = PolicyAudioLibrary.INSTANCE.find(context, match.id);
            } else {
                lockAudio = null;
            }
        }
        String storedQuizAudio = prefs.getString(scopedKey("quiz_audio", member), null);
        String quizAudioId;
        if (storedQuizAudio != null) {
            quizAudioId = StringUtils.trim(storedQuizAudio).toString();
        } else {
            quizAudioId = null;
        }
        if (quizAudioId == null) {
            quizAudioId = "";
        }
        PolicyAudioEntry quizAudio = null;
        for (Object o : audioEntries) {
            if (Intrinsics.areEqual(((PolicyAudioEntry) o).id, quizAudioId)) {
                quizAudio = (PolicyAudioEntry) o;
                break;
            }
        }
        if (quizAudio == null) {
            OfficialAudioLocal match = null;
            for (Object o : sortedAudio) {
                if (Intrinsics.areEqual(((OfficialAudioLocal) o).id, quizAudioId)) {
                    match = (OfficialAudioLocal) o;
                    break;
                }
            }
            if (match != null) {
                quizAudio = PolicyAudioLibrary.INSTANCE.find(context, match.id);
            } else {
                quizAudio = null;
            }
        }
        // The quiz audio flag reads as enabled only when it is stored as true and the chosen clip
        // still resolves. A deleted clip therefore turns it off in the output without changing the
        // stored flag.
        boolean quizAudioEnabled = prefs.getBoolean(scopedKey("quiz_audio_enabled", member), false)
                && quizAudio != null;
        int audioCapacity = MapsExt.mapCapacity(IterableExt.collectionSizeOrDefault(sortedAudio, 10));
        LinkedHashMap audioLocalsById = new LinkedHashMap<>(audioCapacity >= 16 ? audioCapacity : 16);
        for (Object o : sortedAudio) {
            audioLocalsById.put(((OfficialAudioLocal) o).id, o);
        }
        JSONArray audioJson = new JSONArray();
        for (PolicyAudioEntry entry : (Iterable<PolicyAudioEntry>) audioEntries) {
            JSONObject json = new JSONObject().put("id", entry.id).put("source", entry.source);
            String name = entry.name;
            Intrinsics.checkNotNullParameter("name", name);
            JSONObject withName = json.put("name", StringUtils.substringBeforeLast(name, '.', name));
            String nameEn = entry.name;
            Intrinsics.checkNotNullParameter("name", nameEn);
            // Library names also lose their extension, so song.mp3 is reported as song in both
            // name and nameEn.
            audioJson.put(withName.put("nameEn", StringUtils.substringBeforeLast(nameEn, '.', nameEn))
                    .put("sizeBytes", entry.sizeBytes).put("durationMs", entry.durationMs)
                    .put("createdAt", entry.createdAt)
                    .put("selected", Intrinsics.areEqual(entry.id, lockAudio != null ? lockAudio.id : null))
                    .put("quizSelected", Intrinsics.areEqual(entry.id, quizAudio != null ? quizAudio.id : null))
                    .put("roles", audioRolesJson(entry.id, lockAudio, quizAudio)));
        }
        JSONArray cloudAudioJson = new JSONArray();
        PolicyAudioCatalog.restoreCache(context);
        OfficialAudioCatalogData audioCatalog = PolicyAudioCatalog.cachedCatalog;
        HashSet catalogAudioIds = new HashSet<>();
        // Catalog clips come first, each matched with its download by id. Downloaded clips the
        // catalog does not list follow, described from their own stored item.
        if (audioCatalog != null) {
            for (OfficialAudioTrack item : (List<OfficialAudioTrack>) audioCatalog.tracks) {
                catalogAudioIds.add(item.id);
                cloudAudioJson.put(officialAudioJson(item, (OfficialAudioLocal) audioLocalsById.get(item.id),
                        lockAudio, quizAudio));
            }
        }
        // Downloaded official audio that the current catalog no longer lists.
        ArrayList orphanAudio = new ArrayList<>();
        for (Object o : sortedAudio) {
            if (!catalogAudioIds.contains(((OfficialAudioLocal) o).id)) {
                orphanAudio.add(o);
            }
        }
        int orphanAudioCount = orphanAudio.size();
        for (int i = 0; i < orphanAudioCount; i++) {
            OfficialAudioLocal local = (OfficialAudioLocal) orphanAudio.get(i);
            cloudAudioJson.put(officialAudioJson(local.track, local, lockAudio, quizAudio));
        }
        JSONObject state = new JSONObject();
        JSONObject mediaCatalogJson;
        if (!PolicyMediaCatalog.usesHttps()) {
            mediaCatalogJson = new JSONObject().put("state", "EMPTY").put("configured", false)
                    .put("refreshing", false).put("pack", "").put("updatedAt", 0L).put("checkedAt", 0L)
                    .put("error", JSONObject.NULL);
            Intrinsics.checkNotNullExpressionValue("put(...)", mediaCatalogJson);
        } else {
            // A forced refresh starts OfficialMediaCatalog.refresh only when a refresh is already
            // flagged, nothing is loaded yet, or the last check is 600000 ms or more old. A check
            // 300000 ms ago with no refresh running skips it. The status below is then read from
            // whatever snapshot is loaded at that moment.
            if (forceRefresh && PolicyMediaCatalog.usesHttps()) {
                PolicyMediaCatalog.ensureCacheLoaded(context);
                long now = System.currentTimeMillis();
                OfficialMediaCatalogData checkedSnapshot = PolicyMediaCatalog.cache;
                if (PolicyMediaCatalog.refreshing || checkedSnapshot == null
                        || now - checkedSnapshot.checkedAtMs >= 600000L) {
                    PolicyMediaCatalog.scheduleRefresh(context, false);
                }
            }
            PolicyMediaCatalog.ensureCacheLoaded(context);
            OfficialMediaCatalogData currentSnapshot = PolicyMediaCatalog.cache;
            String catalogState;
            // A loaded snapshot means READY even when lastError is set, so ERROR appears only when
            // there is no snapshot at all. Timestamps are divided by 1000, and pack is an empty
            // string when it is unknown.
            if (currentSnapshot != null) {
                catalogState = "READY";
            } else if (PolicyMediaCatalog.lastError != null) {
                catalogState = "ERROR";
            } else {
                catalogState = "EMPTY";
            }
            JSONObject json = new JSONObject().put("state", catalogState).put("configured", true)
                    .put("refreshing", PolicyMediaCatalog.refreshing);
            String pack;
            if (currentSnapshot != null) {
                pack = currentSnapshot.pack;
            } else {
                pack = null;
            }
            JSONObject withTimes = json.put("pack", pack == null ? "" : pack)
                    .put("updatedAt", (currentSnapshot != null ? currentSnapshot.updatedAtMs : 0L) / 1000L)
                    .put("checkedAt", (currentSnapshot != null ? currentSnapshot.checkedAtMs : 0L) / 1000L);
            Object error = PolicyMediaCatalog.lastError;
            mediaCatalogJson = withTimes.put("error", error == null ? JSONObject.NULL : error);
            Intrinsics.checkNotNullExpressionValue("put(...)", mediaCatalogJson);
        }
        JSONObject withCatalog = state.put("catalog", mediaCatalogJson);
        // The quiz id here is the validated role id from roleIds, and lock is the first playlist
        // entry. Either one is null in the JSON when it is unset.
        Object quizId = (String) roleIds.get(MediaRole.QUIZ_INTRO);
        JSONObject withRoleIds = withCatalog.put("roles", new JSONObject()
                .put("quiz", quizId == null ? JSONObject.NULL : quizId)
                .put("lock", lockId == null ? JSONObject.NULL : lockId));
        JSONObject lockPlaylistJson = new JSONObject();
        // The playlist is decoded again here for its interval, and the default 30000 is reported
        // when nothing is stored. The ids come from lockPlaylistIds, so a lone lock id still
        // appears as a one-item list.
        StoredPlaylist playlist = decodePlaylist(prefs.getString(scopedKey("lock_playlist", member), null));
        // lockSound defaults to true when it was never stored. It is reported as false unless some
        // playlist entry has audio or a lock clip resolves.
        JSONObject withLock = withRoleIds.put("lockPlaylist",
                lockPlaylistJson.put("intervalMs", playlist != null ? playlist.intervalMs : 30000L)
                        .put("ids", new JSONArray(playlistIds)))
                .put("lockSound", prefs.getBoolean(scopedKey("lock_sound", member), true)
                        && (playlistHasAudio || lockAudio != null));
        JSONObject quizAudioJson = PolicyHelpers.jsonOf("enabled", quizAudioEnabled);
        Object quizSelectedId;
        // selectedId and selectedName are null when no quiz clip resolves. The name drops its
        // extension, like the list entries.
        if (quizAudio == null || (quizSelectedId = quizAudio.id) == null) {
            quizSelectedId = JSONObject.NULL;
        }
        JSONObject withQuizSelected = quizAudioJson.put("selectedId", quizSelectedId);
        Object quizSelectedName;
        if (quizAudio != null) {
            String name = quizAudio.name;
            Intrinsics.checkNotNullParameter("name", name);
            quizSelectedName = StringUtils.substringBeforeLast(name, '.', name);
        } else {
            quizSelectedName = JSONObject.NULL;
        }
        JSONObject withQuizAudio = withLock.put("quizAudio", withQuizSelected.put("selectedName", quizSelectedName));
        JSONObject audioState = new JSONObject();
        Object lockSelectedId;
        if (lockAudio == null || (lockSelectedId = lockAudio.id) == null) {
            lockSelectedId = JSONObject.NULL;
        }
        JSONObject withLockSelected = audioState.put("selectedId", lockSelectedId);
        Object lockSelectedName;
        if (lockAudio != null) {
            String name = lockAudio.name;
            Intrinsics.checkNotNullParameter("name", name);
            lockSelectedName = StringUtils.substringBeforeLast(name, '.', name);
        } else {
            lockSelectedName = JSONObject.NULL;
        }
        JSONObject withAudioItems = withLockSelected.put("selectedName", lockSelectedName).put("items", audioJson)
                .put("cloudItems", cloudAudioJson);
        JSONObject audioCatalogJson;
        // The audio catalog block follows the same READY, ERROR and EMPTY rules as the media
        // catalog, but this method never starts a refresh for it.
        if (!PolicyAudioCatalog.isHttps()) {
            audioCatalogJson = new JSONObject().put("state", "EMPTY").put("configured", false)
                    .put("refreshing", false).put("pack", "").put("updatedAt", 0L).put("checkedAt", 0L)
                    .put("error", JSONObject.NULL);
            Intrinsics.checkNotNullExpressionValue("put(...)", audioCatalogJson);
        } else {
            PolicyAudioCatalog.restoreCache(context);
            OfficialAudioCatalogData audioSnapshot = PolicyAudioCatalog.cachedCatalog;
            String catalogState = audioSnapshot != null ? "READY"
                    : PolicyAudioCatalog.lastError != null ? "ERROR" : "EMPTY";
            JSONObject json = new JSONObject().put("state", catalogState).put("configured", true)
                    .put("refreshing", PolicyAudioCatalog.refreshing);
            String pack;
            if (audioSnapshot != null) {
                pack = audioSnapshot.pack;
            } else {
                pack = null;
            }
            JSONObject withTimes = json.put("pack", pack == null ? "" : pack)
                    .put("updatedAt", (audioSnapshot != null ? audioSnapshot.updatedAtMs : 0L) / 1000L)
                    .put("checkedAt", (audioSnapshot != null ? audioSnapshot.checkedAtMs : 0L) / 1000L);
            Object error = PolicyAudioCatalog.lastError;
            audioCatalogJson = withTimes.put("error", error == null ? JSONObject.NULL : error);
            Intrinsics.checkNotNullExpressionValue("put(...)", audioCatalogJson);
        }
        JSONObject audioWithCatalog = withAudioItems.put("catalog", audioCatalogJson);
        JSONObject audioDownloads = new JSONObject();
        // Every tracked download is included, keyed by id, not only those for items in the lists
        // above.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) OfficialAudioCache.progressByKey.entrySet()) {
            audioDownloads.put((String) entry.getKey(), ((Progress) entry.getValue()).toJson());
        }
        JSONObject withAudio = withQuizAudio.put("audio",
                audioWithCatalog.put("downloads", audioDownloads).put("maxBytes", 20971520L)
                        .put("maxDurationMs", 1800000L).put("keepFreeBytes", 67108864L))
                .put("items", itemsJson);
        JSONObject mediaDownloads = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) (Set) MediaDownloadTracker.DOWNLOADS.entrySet()) {
            mediaDownloads.put((String) entry.getKey(), ((DownloadProgress) entry.getValue()).toJson());
        }
        // The limits are fixed values sent to the client as they are. The item cap of 20, the
        // interval bounds, the 30000 default and the 4194304-byte poster size are also enforced by
        // checks in this class.
        JSONObject result = withAudio.put("downloads", mediaDownloads)
                .put("limits",
                        new JSONObject().put("localKeepFreeBytes", 268435456L).put("maxWallpaperDurationMs", 0L)
                                .put("maxWallpaperFileBytes", 134217728L).put("maxQuizDurationMs", 15000L)
                                .put("maxQuizFileBytes", 16777216L).put("maxImageUploadBytes", 12582912L)
                                .put("maxImageStoredBytes", 4194304L).put("maxRequestBytes", 134217728L)
                                .put("maxWallpaperItems", 20)
                                .put("minWallpaperIntervalMs", 15000L).put("maxWallpaperIntervalMs", 300000L)
                                .put("defaultWallpaperIntervalMs", 30000L).put("keepFreeBytes", 67108864L)
                                .put("maxFileBytes", 4194304L)
                                .put("maxUploadBytes", 12582912L).put("maxImageBytes", 4194304L)
                                .put("maxDurationMs", 15000L));
        Intrinsics.checkNotNullExpressionValue("put(...)", result);
        return result;
    }

    /**
     * Maps the current subject to a state object. UnavailableSubject gives UnavailableResult; a
     * member gives its memberId after the one-time migration; a session gives its key;
     * SharedSubject gives a null id. Any other subject type throws NoBranchException.
     */
    public final AppUtils subjectState(Context context) {
        MediaSubject subject = (MediaSubject) subjectProvider.invoke();
        if (Intrinsics.areEqual(subject, UnavailableSubject.INSTANCE)) {
            return UnavailableResult.INSTANCE;
        }
        if (subject instanceof LocalMediaSubject) {
            migrateMemberIfNeeded(context, subject);
            return new ReadyResult(((LocalMediaSubject) subject).userId);
        }
        if (subject instanceof SessionSubject) {
            return new ReadyResult(((SessionSubject) subject).key());
        }
        if (!Intrinsics.areEqual(subject, SharedSubject.INSTANCE)) {
            throw new NoBranchException(0);
        }
        return new ReadyResult(null);
    }

    /**
     * Deletes a media item for every subject. Every stored role selection and every playlist,
     * scoped or not, that references the item is cleared, and then the files are removed. Only ids
     * matching one of the two patterns are handled; anything else gets NotFoundResult.
     */
    public final BrightnessControls deleteMedia(Context context, String id) {
        Intrinsics.checkNotNullParameter("id", id);
        RegexPattern officialPattern = OFFICIAL_ID_PATTERN;
        if (officialPattern.matches(id) || HEX_ID_PATTERN.matches(id)) {
            DownloadProgress download = MediaDownloadTracker.get(id);
            // A download that is running or being verified blocks the delete with BusyState
            // before any preference is read.
            if (Intrinsics.areEqual(download != null ? download.state : null, "DOWNLOADING")
                    || Intrinsics.areEqual(download != null ? download.state : null, "VERIFYING")) {
                return BusyState.INSTANCE;
            }
            migrateSchema(context);
            boolean deleted = false;
            SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
            Map all = prefs.getAll();
            // previous holds the original values for rollback, removedKeys the keys to delete, and
            // updated the new string values to write. Keeping them apart lets the edit be built
            // after the scan over getAll finishes.
            LinkedHashMap previous = new LinkedHashMap<>();
            LinkedHashSet removedKeys = new LinkedHashSet<>();
            LinkedHashMap updated = new LinkedHashMap<>();
            Intrinsics.checkNotNull(all);
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                Intrinsics.checkNotNull(key);
                // Playlist keys that fail to decode are left alone. A playlist holding the id is
                // recorded, then either marked for removal when the id was its only entry, or
                // rewritten without the id and with its interval kept.
                if (isPlaylistKey(key) && value instanceof String) {
                    StoredPlaylist playlist = decodePlaylist((String) value);
                    if (playlist == null) {
                        continue;
                    }
                    List playlistIds = playlist.ids;
                    if (playlistIds.contains(id)) {
                        previous.put(key, value);
                        ArrayList remaining = new ArrayList<>();
                        for (Object o : playlistIds) {
                            if (!Intrinsics.areEqual((String) o, id)) {
                                remaining.add(o);
                            }
                        }
                        if (remaining.isEmpty()) {
                            removedKeys.add(key);
                            continue;
                        }
                        updated.put(key, encodePlaylist(remaining, playlist.intervalMs));
                        // The matching lock_id key is derived by swapping the lock_playlist part,
                        // so lock_playlist:m1 pairs with lock_id:m1. putIfAbsent keeps its
                        // original value, or null when it had none, so restorePrefs can restore or
                        // remove it. lock_id is then pointed at the first remaining entry.
                        String lockIdKey = "lock_id".concat(StringUtils.removePrefix("lock_playlist", key));
                        Map$_EL.putIfAbsent(previous, lockIdKey, all.get(lockIdKey));
                        updated.put(lockIdKey, CollectionsExt.first(remaining));
                    }
                    continue;
                }
                // Any other key whose value equals the id is cleared only when it is a role key,
                // bare or scoped. Settings that merely hold the same string stay untouched.
                if (Intrinsics.areEqual(value, id)) {
                    EnumEntryList roles = MediaRole.ENTRIES;
                    if (roles.isEmpty()) {
                        continue;
                    }
                    IndexIterator roleIterator = new IndexIterator(roles);
                    while (roleIterator.hasNext()) {
                        if (isRoleKey(key, (MediaRole) roleIterator.next())) {
                            previous.put(key, value);
                            removedKeys.add(key);
                            break;
                        }
                    }
                }
            }
            boolean exists = exists(context, id);
            // When the id is neither referenced nor on disk, the result is NotFoundResult. When
            // references exist but the media is gone, they are still cleared and the call
            // succeeds.
            if (!previous.isEmpty() || exists) {
                SharedPreferences.Editor editor = prefs.edit();
                // A key that also has a new value in updated is not removed, so the put below
                // decides its value.
                for (String key : (LinkedHashSet<String>) removedKeys) {
                    if (!updated.containsKey(key)) {
                        editor.remove(key);
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) updated.entrySet()) {
                    editor.putString((String) entry.getKey(), (String) entry.getValue());
                }
                // Preferences are committed before the files are removed. A failed commit changes
                // nothing and returns DeleteFailedState, and if deleting the files fails
                // afterwards, the snapshot in previous is written back.
                boolean committed = editor.commit();
                DeleteFailedState failed = DeleteFailedState.INSTANCE;
                if (!committed) {
                    return failed;
                }
                OkResult2 ok = OkResult2.INSTANCE;
                if (!exists) {
                    MediaDownloadTracker.clear(id);
                    return ok;
                }
                if (officialPattern.matches(id)) {
                    File dir = OfficialMediaFiles.officialItemDir(context, id);
                    // If the official directory is missing, deleted stays false and the call
                    // writes the old values back and fails.
                    if (dir != null && dir.isDirectory()) {
                        deleted = FileOps.deleteRecursively(dir);
                    }
                } else {
                    deleted = IntroVideoStore.INSTANCE.deleteEntry(context, id);
                }
                if (!deleted) {
                    // Put the previous selections back when the files could not be removed.
                    restorePrefs(prefs, previous);
                    return failed;
                }
                // The tracker entry is cleared only after the files are gone, so a failed delete
                // keeps any download state.
                MediaDownloadTracker.clear(id);
                return ok;
            }
        }
        return NotFoundResult.INSTANCE;
    }

    /**
     * Removes an item from one subject's selections, and deletes its files only if no other
     * subject still selects it. An UnavailableSubject gets SubjectUnavailableResult, and ids
     * matching neither pattern get NotFoundResult.
     */
    public final BrightnessControls removeFromSubject(Context context, MediaSubject subject, String id) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("id", id);
        if (subject instanceof UnavailableSubject) {
            return SubjectUnavailableResult.INSTANCE;
        }
        RegexPattern officialPattern = OFFICIAL_ID_PATTERN;
        if (officialPattern.matches(id) || HEX_ID_PATTERN.matches(id)) {
            DownloadProgress download = MediaDownloadTracker.get(id);
            if (Intrinsics.areEqual(download != null ? download.state : null, "DOWNLOADING")
                    || Intrinsics.areEqual(download != null ? download.state : null, "VERIFYING")) {
                return BusyState.INSTANCE;
            }
            prepareSubject(context, subject);
            SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
            String member = subject.userId();
            // ownKeys names this subject's role keys and playlist key, so the reference scan after
            // the commit skips them.
            HashSet ownKeys = new HashSet<>();
            EnumEntryList roles = MediaRole.ENTRIES;
            IndexIterator keyIterator = new IndexIterator(roles);
            while (keyIterator.hasNext()) {
                ownKeys.add(scopedKey(((MediaRole) keyIterator.next()).prefKey, member));
            }
            ownKeys.add(scopedKey("lock_playlist", member));
            LinkedHashMap previous = new LinkedHashMap<>();
            SharedPreferences.Editor editor = prefs.edit();
            IndexIterator roleIterator = new IndexIterator(roles);
            while (roleIterator.hasNext()) {
                String key = scopedKey(((MediaRole) roleIterator.next()).prefKey, member);
                String stored = prefs.getString(key, null);
                // Only role keys holding exactly this id are cleared, and each old value goes into
                // previous for rollback.
                if (Intrinsics.areEqual(stored, id)) {
                    previous.put(key, stored);
                    editor.remove(key);
                }
            }
            String playlistKey = scopedKey("lock_playlist", member);
            String rawPlaylist = prefs.getString(playlistKey, null);
            StoredPlaylist playlist = decodePlaylist(rawPlaylist);
            if (playlist != null) {
                List playlistIds = playlist.ids;
                if (playlistIds.contains(id)) {
                    previous.put(playlistKey, rawPlaylist);
                    ArrayList remaining = new ArrayList<>();
                    for (Object o : playlistIds) {
                        if (!Intrinsics.areEqual((String) o, id)) {
                            remaining.add(o);
                        }
                    }
                    String lockIdKey = scopedKey("lock_id", member);
                    // When the id was the playlist's only entry, the playlist is dropped, and
                    // lock_id is dropped only when it also points at this id. Otherwise the
                    // playlist is rewritten and lock_id follows its new first entry, while its old
                    // value, or null, is kept for rollback.
                    if (remaining.isEmpty()) {
                        editor.remove(playlistKey);
                        if (Intrinsics.areEqual(prefs.getString(lockIdKey, null), id)) {
                            previous.put(lockIdKey, prefs.getString(lockIdKey, null));
                            editor.remove(lockIdKey);
                        }
                    } else {
                        editor.putString(playlistKey, encodePlaylist(remaining, playlist.intervalMs));
                        Map$_EL.putIfAbsent(previous, lockIdKey, prefs.getString(lockIdKey, null));
                        editor.putString(lockIdKey, (String) CollectionsExt.first(remaining));
                    }
                }
            }
            boolean exists = exists(context, id);
            if (!previous.isEmpty() || exists) {
                // The edit is committed before deciding whether the files can go. The subject's
                // selections are therefore cleared even when the media stays on disk for other
                // subjects.
                boolean committed = editor.commit();
                DeleteFailedState failed = DeleteFailedState.INSTANCE;
                if (!committed) {
                    return failed;
                }
                Map all = prefs.getAll();
                Intrinsics.checkNotNullExpressionValue("getAll(...)", all);
                // The media stays on disk while another subject still selects it.
                boolean stillUsed = false;
                for (Object o : all.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    boolean used = false;
                    // A key belonging to another subject, or an unscoped key, counts as a use if
                    // it is a role key holding the id or a decodable playlist that contains it.
                    if (!ownKeys.contains(key)) {
                        Intrinsics.checkNotNull(key);
                        boolean roleKey = false;
                        Iterator otherRoles = roles.iterator();
                        while (otherRoles.hasNext()) {
                            if (isRoleKey(key, (MediaRole) otherRoles.next())) {
                                roleKey = true;
                                break;
                            }
                        }
                        if (roleKey) {
                            used = Intrinsics.areEqual(value, id);
                        } else if (isPlaylistKey(key) && value instanceof String) {
                            StoredPlaylist other = decodePlaylist((String) value);
                            used = other != null && other.ids.contains(id);
                        }
                    }
                    if (used) {
                        stillUsed = true;
                        break;
                    }
                }
                OkResult2 ok = OkResult2.INSTANCE;
                // When another subject still uses the item, the call succeeds without touching the
                // files or the download tracker.
                if (stillUsed) {
                    return ok;
                }
                if (!exists) {
                    MediaDownloadTracker.clear(id);
                    return ok;
                }
                boolean deleted;
                if (officialPattern.matches(id)) {
                    File dir = OfficialMediaFiles.officialItemDir(context, id);
                    deleted = dir == null || !dir.isDirectory() ? false : FileOps.deleteRecursively(dir);
                } else {
                    deleted = IntroVideoStore.INSTANCE.deleteEntry(context, id);
                }
                if (!deleted) {
                    restorePrefs(prefs, previous);
                    return failed;
                }
                MediaDownloadTracker.clear(id);
                return ok;
            }
        }
        return NotFoundResult.INSTANCE;
    }

    /**
     * Runs migrateMember for a member subject until the shared media_member_schema flag reaches 1.
     * Once the flag is set, every call returns before any copying.
     */
    public final synchronized void migrateMemberIfNeeded(Context context, MediaSubject subject) {
        if (context.getSharedPreferences("quiz-intro", 0).getInt("media_member_schema", 0) >= 1) {
            return;
        }
        if (!(subject instanceof LocalMediaSubject)) {
            return;
        }
        migrateMember(context, ((LocalMediaSubject) subject).userId);
    }

    // Drops unscoped role selections that point at media which no longer exists.
    public final void migrateSchema(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
        // The flag is read once without the lock for the common case and again inside it, so two
        // threads arriving together run the cleanup only once. Only bare role keys are checked
        // here, and scoped keys are left untouched.
        if (prefs.getInt("media_schema", 0) >= 1) {
            return;
        }
        synchronized (this) {
            if (prefs.getInt("media_schema", 0) < 1) {
                SharedPreferences.Editor editor = prefs.edit();
                IndexIterator roleIterator = new IndexIterator(MediaRole.ENTRIES);
                while (roleIterator.hasNext()) {
                    MediaRole role = (MediaRole) roleIterator.next();
                    String stored = prefs.getString(role.prefKey, null);
                    if (stored != null && !exists(context, stored)) {
                        editor.remove(role.prefKey);
                    }
                }
                // The flag is set even when nothing was removed. The check therefore runs at most
                // once per preferences file, and media deleted afterwards is not cleaned up here.
                editor.putInt("media_schema", 1);
                editor.commit();
            }
        }
    }

    /**
     * Deletes entries in the official media download folder whose last-modified time is more than
     * 86400000 ms, one day, before now. Each failed deletion is logged and skipped, and a missing
     * folder yields no files. Any exception ends the sweep with a single warning instead of
     * propagating.
     */
    public final void cleanStaleDownloads(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        migrateSchema(context);
        File downloadsDir = OfficialMediaFiles.downloadDir(context);
        long cutoff = System.currentTimeMillis() - 86400000L;
        Object result;
        try {
            File[] files = downloadsDir.listFiles();
            if (files == null) {
                files = new File[0];
            }
            ArrayList stale = new ArrayList<>();
            for (File file : files) {
                // File.lastModified() returns 0 when the time cannot be read, so such entries
                // always count as stale.
                if (file.lastModified() < cutoff) {
                    stale.add(file);
                }
            }
            int size = stale.size();
            for (int i = 0; i < size; i++) {
                File file = (File) stale.get(i);
                Intrinsics.checkNotNull(file);
                if (!FileOps.deleteRecursively(file)) {
                    Log.w("PolicyMediaStore", "could not remove a stale media download");
                }
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = FailureFactory.createFailure(e);
        }
        Throwable error = Outcomes.exceptionOrNull(result);
        if (error != null) {
            Log.w("PolicyMediaStore", "could not clean the media download folder", error);
        }
    }

    /**
     * Returns the stored playlist's ids when it has any; otherwise a list holding only the
     * validated lock role id; otherwise an empty list. decodePlaylist has already filtered the ids
     * by pattern and capped them at 20, but whether the media still exists is not checked.
     */
    public final List lockPlaylistIds(Context context, String member) {
        migrateSchema(context);
        StoredPlaylist playlist = decodePlaylist(
                context.getSharedPreferences("quiz-intro", 0).getString(scopedKey("lock_playlist", member), null));
        if (playlist != null) {
            List ids = playlist.ids;
            if (!ids.isEmpty()) {
                return ids;
            }
        }
        return NullableLists.listOfNotNull(roleId(context, MediaRole.LOCK_WALLPAPER, member));
    }

    public final PolicyWallpaperSelection lockPlaylist(Context context, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        migrateSchema(context);
        List ids = lockPlaylistIds(context, member);
        RegexPattern localPattern = HEX_ID_PATTERN;
        // IntroVideoStore entries are listed once and indexed by id, and only when a user id is
        // present, instead of the per-id scan that resolveMedia does. Official ids still go
        // through resolveMedia.
        boolean hasLocal = false;
        for (Object o : ids) {
            if (localPattern.matches((String) o)) {
                hasLocal = true;
                break;
            }
        }
        Map localEntries;
        if (hasLocal) {
            Iterable entries = IntroVideoStore.INSTANCE.listEntries(context);
            int capacity = MapsExt.mapCapacity(IterableExt.collectionSizeOrDefault(entries, 10));
            localEntries = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object o : entries) {
                localEntries.put(((QuizIntroVideoEntry) o).entryId, o);
            }
        } else {
            localEntries = EmptyMapImpl.INSTANCE;
        }
        ArrayList playlistEntries = new ArrayList<>();
        for (Object o : ids) {
            String id = (String) o;
            PolicyVideoSource source;
            if (OFFICIAL_ID_PATTERN.matches(id)) {
                source = resolveMedia(context, id);
            } else if (localPattern.matches(id)) {
                QuizIntroVideoEntry entry = (QuizIntroVideoEntry) localEntries.get(id);
                if (entry != null) {
                    source = localVideoSource(context, entry);
                } else {
                    source = null;
                }
            } else {
                source = null;
            }
            // Ids that no longer resolve are skipped silently, so the state can hold fewer entries
            // than the stored playlist.
            if (source != null) {
                playlistEntries.add(new PolicyWallpaperItem(id, source));
            }
        }
        // The interval comes from a second decode of the stored playlist. When the ids came from
        // the lone lock id fallback there is no playlist, so 30000 is used.
        StoredPlaylist playlist = decodePlaylist(
                context.getSharedPreferences("quiz-intro", 0).getString(scopedKey("lock_playlist", member), null));
        return new PolicyWallpaperSelection(playlistEntries, playlist != null ? playlist.intervalMs : 30000L);
    }

    // Copies the unscoped selections into the member's own keys, once.
    public final synchronized void migrateMember(Context context, String member) {
        Intrinsics.checkNotNullParameter("context", context);
        // An empty member id would make scopedKey return the bare key, so there would be nothing
        // to copy.
        if (member.length() == 0) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
        // The flag is shared by all members, not kept per member. The first member migrated gets
        // the copies, and every later member starts with its own empty keys.
        if (prefs.getInt("media_member_schema", 0) >= 1) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        IndexIterator roleIterator = new IndexIterator(MediaRole.ENTRIES);
        while (roleIterator.hasNext()) {
            MediaRole role = (MediaRole) roleIterator.next();
            String stored = prefs.getString(role.prefKey, null);
            String memberKey = scopedKey(role.prefKey, member);
            // Existing member values always win. A copy is made only when the member key is
            // absent, so values the member has already set are never overwritten.
            if (stored != null && !prefs.contains(memberKey)) {
                editor.putString(memberKey, stored);
            }
        }
        String soundKey = scopedKey("lock_sound", member);
        if (prefs.contains("lock_sound") && !prefs.contains(soundKey)) {
            editor.putBoolean(soundKey, prefs.getBoolean("lock_sound", true));
        }
        String playlistKey = scopedKey("lock_playlist", member);
        String playlist = prefs.getString("lock_playlist", null);
        if (playlist != null && !prefs.contains(playlistKey)) {
            editor.putString(playlistKey, playlist);
        }
        String audioKey = scopedKey("lock_audio", member);
        String audio = prefs.getString("lock_audio", null);
        if (audio != null && !prefs.contains(audioKey)) {
            editor.putString(audioKey, audio);
        }
        editor.putInt("media_member_schema", 1);
        editor.commit();
    }

    /**
     * Runs the preference migrations a subject needs before its keys are used. An
     * UnavailableSubject needs none, every other subject gets migrateSchema, and a LocalMediaSubject
     * also gets the one-time member copy.
     */
    public final void prepareSubject(Context context, MediaSubject subject) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("subject", subject);
        if (subject instanceof UnavailableSubject) {
            return;
        }
        migrateSchema(context);
        if (subject instanceof LocalMediaSubject) {
            migrateMemberIfNeeded(context, subject);
        }
    }

    /**
     * Fetches the subject from subjectProvider and, for a member, runs the member migration before
     * returning it, so callers see the copied keys. Unlike prepareSubject, it does not run
     * migrateSchema.
     */
    public final MediaSubject currentSubject(Context context) {
        MediaSubject subject = (MediaSubject) subjectProvider.invoke();
        if (subject instanceof LocalMediaSubject) {
            migrateMemberIfNeeded(context, subject);
        }
        return subject;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is unchecked and
     * erased at runtime, so the original exception propagates unchanged. The method never returns
     * normally; its RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
