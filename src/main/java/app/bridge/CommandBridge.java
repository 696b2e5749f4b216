/*
 * Turns command requests with JSON bodies into calls on the policy, media, audio, intro-video,
 * quiz-source and update subsystems, and reports each result as an Outcome with a success flag and
 * uppercase status codes. Each handler picks its branch from the ordinal of an action enum and
 * reads body fields with defaults. Most media and audio actions first need PolicyMediaStore to
 * report a ready subject, and that subject's id scopes the per-subject preference keys. Writes to
 * the "quiz-intro" preferences mostly use commit, so success can become a result, and several keys
 * changed together share one editor. Shared state such as ChallengeGate counters, the quiz source
 * config and PolicyManager sessions is changed only while holding the object each uses as its
 * lock.
 */
package app.bridge;

import app.brightness.AppUtils;
import app.brightness.BrightnessControls;
import app.melnovan.MelnoVanSubject;
import app.policy5.LocalMediaSubject;
import app.policy5.MediaSubject;
import app.policy5.SessionSubject;
import app.policy5.SharedSubject;
import app.policy5.UnavailableSubject;
import app.policy.CloudMember;
import app.policy.FailedResult;
import app.policy.GrantAccepted;
import app.policy.InvalidMinutes;
import app.policy.FamilyMember;
import app.policy.PinInvalid;
import app.policy.PinResult;
import app.policy.PolicyUiState;
import app.policy.RejectedByPolicy;
import app.policy.RecordMarker;
import app.policy.StartedResult;
import app.policy.SucceededResult;
import app.policy.TvPolicy;
import app.policy.UnlockOutcome;
import app.policy.WebManualStartStatus;

import quiz.QuizSourceConfig;
import quiz.SourceType;

import app.quiz.QuizStore;
import app.quiz.QuizStore2;

import app.policy2.FamilyManager;
import app.policy2.UiState;

import app.melnovan.ChallengeGate;
import app.melnovan.ContentKind;
import app.melnovan.LibraryAction;
import app.melnovan.MediaAction;
import app.melnovan.Outcome;
import app.melnovan.UpdateStep;

import app.util.IllegalBranchException;

import app.flow.TvUtils;

import app.core.VendorCatalog;
import app.startup.StartupTask;

import app.work.BackgroundRunner;


import app.policy4.LockPrefs;
import app.policy4.PolicyManager;

import app.policy3.GuardTask;

import app.tasks.GuardTaskRunnable;

import app.policy5.BusyState;
import app.policy5.PolicyVideoConfig;
import app.policy5.DeleteFailedState;
import app.policy5.MediaKind;
import app.policy5.MediaRole;
import app.policy5.NotFoundResult;
import app.policy5.NotReadyResult;
import app.policy5.OfficialAudioCache;
import app.policy5.OkResult2;
import app.policy5.PlaylistInvalidResult;
import app.policy5.PlaylistTooLongResult;
import app.policy5.PolicyAudioCatalog;
import app.policy5.PolicyAudioLibrary;
import app.policy5.PolicyAudioStore;
import app.policy5.PolicyMediaCatalog;
import app.policy5.PolicyMediaStore;
import app.policy5.PolicyWallpaperItem;
import app.policy5.ReadyResult;
import app.policy5.RoleInvalidResult;
import app.policy5.SubjectUnavailableResult;

import app.quiz2.IntroVideoStore;
import app.quiz2.QuizConfigSync;
import app.quiz2.QuizIntroVideoEntry;

import app.wallpaper.download.AppKind;
import app.wallpaper.download.Checking;
import app.wallpaper.download.Downloading;
import app.wallpaper.download.Failed;
import app.wallpaper.download.Idle;
import app.wallpaper.download.UpdateChecker;
import app.wallpaper.download.WallpaperManager;

import T3.k_2;

import text.regex.h_2;
import text.regex.o_2;

import h4.k0_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state besides variant; every handler reads and writes the singletons and preferences of
 * the subsystems it calls.
 */
public final class CommandBridge {
    /**
     * Shared instance built with variant 0, so creating it starts no background task.
     */
    public static final CommandBridge INSTANCE = new CommandBridge(0);
    /**
     * Fixed at construction; only the value 1 triggers startup work, and getHttpsOrigin switches
     * on it.
     */
    public final int variant;

    /**
     * Each instance built with variant 1 hands a new StartupTask to BackgroundRunner; every other
     * variant only stores the value.
     */
    public CommandBridge(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                BackgroundRunner.run(new StartupTask(7));
                return;
            default:
                return;
        }
    }

    /**
     * Maps a MelnoVanSubject id back to a selection. An id that h_2.W0 leaves empty yields null. An
     * id that o_2.m0 does not match against "cloud:" becomes a local selection. A matched id
     * becomes a cloud selection only when o_2.p0 yields a number above zero.
     */
    public static MediaSubject toSourceSelection(MelnoVanSubject info) {
        String s = h_2.W0(info.storageKey).toString();
        if (s.length() != 0) {
            if (!o_2.m0(s, "cloud:")) {
                // The id goes through h_2.W0 a second time; if that leaves it empty, the caller
                // gets the Blank selection instead of a local one.
                String trimmed = h_2.W0(s).toString();
                if (trimmed.length() == 0) {
                    return SharedSubject.INSTANCE;
                }
                return new LocalMediaSubject(trimmed);
            }
            // The value given to o_2.p0 comes from h_2.G0 with "cloud:". A null result, or a
            // parsed value of 0 or below, falls through to the final null rather than to a local
            // selection: 0 returns null, 42 returns a cloud selection for 42.
            Long cloudId = o_2.p0(h_2.G0("cloud:", s));
            if (cloudId != null) {
                long value = cloudId;
                if (value > 0L) {
                    return new SessionSubject(value);
                }
            }
        }
        return null;
    }

    /**
     * Raises the stored quiz source config's local version by one, keeping the enabled flag and
     * stamping it with the current time, then marks a cloud sync as pending. It runs under
     * QuizConfigSync.lock so a concurrent load and save of the config cannot interleave and lose a
     * revision; revision 7 becomes 8.
     */
    public void touchCacheStamp() {
        // One timestamp is read up front so the saved config and the pending sync state carry the
        // same value.
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (QuizConfigSync.lock) {
            QuizSourceConfig config = QuizStore2.loadSourceConfig();
            QuizStore2.saveSourceConfig(QuizSourceConfig.copy(config, QuizStore2.isEnabled(), null,
                    config.localVersion + 1L, currentTimeMillis, 6));
            // The revision is saved before this check, so it is raised even when cloud sync is
            // off. Only the pending sync state needs a TV bound to the cloud and h_2.C0 not holding
            // for its deviceNo.
            PolicyUiState state = (PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue();
            if (!state.bound || h_2.C0(state.deviceNo)) {
                return;
            }
            QuizStore2.saveSyncState(QuizConfigSync.pendingSyncState(currentTimeMillis));
        }
    }

    /**
     * Dispatches on the MediaAction ordinal. 0 asks for a catalog refresh, 1 and 2 start and
     * cancel downloads through TvUtils, 3 selects quiz audio for the ready subject, and 4 deletes
     * an audio item along with every preference that points at it. The shared result singletons
     * are fetched first so each branch can map its BrightnessControls to an Outcome by equality. Any
     * ordinal above 4 throws IllegalBranchException.
     */
    public Outcome handleAudio(Context context, MediaAction mediaAction, JSONObject body) {
        SubjectUnavailableResult subjectUnavailable = SubjectUnavailableResult.INSTANCE;
        PlaylistInvalidResult playlistInvalid = PlaylistInvalidResult.INSTANCE;
        PlaylistTooLongResult playlistTooLong = PlaylistTooLongResult.INSTANCE;
        RoleInvalidResult roleInvalid = RoleInvalidResult.INSTANCE;
        BusyState busy = BusyState.INSTANCE;
        NotReadyResult notReady = NotReadyResult.INSTANCE;
        NotFoundResult notFound = NotFoundResult.INSTANCE;
        DeleteFailedState deleteFailed = DeleteFailedState.INSTANCE;
        OkResult2 ok = OkResult2.INSTANCE;
        int ordinal = mediaAction.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new IllegalBranchException(0);
                        }
                        // Delete branch: the id comes from the body's "id" field, default empty,
                        // and is passed through h_2.W0 before validation.
                        String string = body.optString("id", "");
                        Context applicationContext = context.getApplicationContext();
                        String audioId = h_2.W0(string).toString();
                        BrightnessControls result;
                        // Ids rejected by isValidId never touch preferences or files and are
                        // reported as AUDIO_NOT_FOUND.
                        if (PolicyAudioLibrary.isValidAudioId(audioId)) {
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("quiz-intro",
                                    0);
                            // Removed references are remembered so they can be restored if deleting fails.
                            LinkedHashMap<String, String> removedKeys = new LinkedHashMap<>();
                            LinkedHashMap<String, Boolean> removedFlags = new LinkedHashMap<>();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Map<String, ?> all = sharedPreferences.getAll();
                            // The only keys removed are lock_audio, quiz_audio, and keys that
                            // o_2.m0 matches against "lock_audio:" or "quiz_audio:", and only when
                            // their stored value equals this exact id; references to other audio
                            // stay.
                            for (Map.Entry<String, ?> entry : all.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if ((key.equals("lock_audio") || (o_2.m0(key, "lock_audio:") || key.equals("quiz_audio")
                                        || o_2.m0(key, "quiz_audio:"))) && Objects.equals(value, audioId)) {
                                    removedKeys.put(key, audioId);
                                    editor.remove(key);
                                    // A quiz audio key's companion flag key is
                                    // "quiz_audio_enabled" followed by what h_2.G0 yields for the
                                    // key. The flag is removed even if absent, but its old value
                                    // is kept only when it existed, so a rollback never creates a
                                    // flag that was not there.
                                    if (key.equals("quiz_audio") || o_2.m0(key, "quiz_audio:")) {
                                        String enabledKey = "quiz_audio_enabled".concat(h_2.G0("quiz_audio", key));
                                        if (sharedPreferences.contains(enabledKey)) {
                                            removedFlags.put(enabledKey, sharedPreferences.getBoolean(enabledKey, false));
                                        }
                                        editor.remove(enabledKey);
                                    }
                                }
                            }
                            PolicyAudioLibrary library = PolicyAudioLibrary.INSTANCE;
                            // The id counts as present if a stored custom audio entry exists or at
                            // least one preference referenced it; with neither, the result is not
                            // found and nothing is committed.
                            boolean hasStoredAudio = library.find(applicationContext, audioId) != null;
                            if (hasStoredAudio || !removedKeys.isEmpty()) {
                                // Preferences are committed before any file is deleted. If the
                                // commit fails, the files stay and the result is deleteFailed. If
                                // the file delete later fails, the references can still be put
                                // back.
                                if (editor.commit()) {
                                    boolean deleted;
                                    // Only references existed, so removing them is the whole
                                    // deletion.
                                    if (!hasStoredAudio) {
                                        deleted = true;
                                    } else if (PolicyAudioLibrary.officialIdPattern.matches(audioId)) {
                                        if (!Objects.equals(OfficialAudioCache.currentUrl, audioId)) {
                                            OfficialAudioCache.progressByKey.remove(audioId);
                                        }
                                        File file = PolicyAudioStore.officialAudioFile(applicationContext, audioId);
                                        deleted = file == null || !file.isDirectory() ? false : k_2.W(file);
                                    } else {
                                        deleted = library.delete(applicationContext, audioId);
                                    }
                                    if (deleted) {
                                        result = ok;
                                    } else {
                                        // Rollback: each removed key gets the id back and each
                                        // remembered flag its old value, so a failed delete leaves
                                        // the selections as they were.
                                        SharedPreferences.Editor restore = sharedPreferences.edit();
                                        for (String key : removedKeys.keySet()) {
                                            restore.putString(key, audioId);
                                        }
                                        for (Map.Entry<String, Boolean> entry : removedFlags.entrySet()) {
                                            restore.putBoolean(entry.getKey(), entry.getValue());
                                        }
                                        restore.commit();
                                        result = deleteFailed;
                                    }
                                } else {
                                    result = deleteFailed;
                                }
                            } else {
                                result = notFound;
                            }
                        } else {
                            result = notFound;
                        }
                        // Only ok, notFound and deleteFailed come out of the code above. The
                        // remaining checks keep the mapping total: subjectUnavailable gets its own
                        // code, the other shared results become AUDIO_NOT_FOUND, and anything else
                        // throws.
                        if (result.equals(ok)) {
                            return new Outcome(true, "OK", "AUDIO_DELETED", 0L, null, 56);
                        }
                        if (result.equals(notFound)) {
                            return new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
                        }
                        if (result.equals(deleteFailed)) {
                            return new Outcome(false, "AUDIO_DELETE_FAILED", "AUDIO_DELETE_FAILED", 0L, null, 56);
                        }
                        if (!result.equals(notReady) && !result.equals(busy) && !result.equals(roleInvalid)
                                && !result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                            if (!result.equals(subjectUnavailable)) {
                                throw new IllegalBranchException(0);
                            }
                            return new Outcome(false, "AUDIO_SUBJECT_UNAVAILABLE", "AUDIO_SUBJECT_UNAVAILABLE", 0L, null,
                                    56);
                        }
                        return new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
                    }
                    // Select branch: the raw id goes to selectQuizAudio with the ready subject's
                    // id. Without a ready subject nothing is stored and the outcome is
                    // AUDIO_SUBJECT_UNAVAILABLE.
                    String string = body.optString("id", "");
                    PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                    Context applicationContext = context.getApplicationContext();
                    AppUtils subject = policyMediaStore.subjectState(applicationContext);
                    BrightnessControls result;
                    if (!(subject instanceof ReadyResult)) {
                        result = subjectUnavailable;
                    } else {
                        result = PolicyMediaStore.setLockAudio(applicationContext, string, ((ReadyResult) subject).id);
                    }
                    if (result.equals(ok)) {
                        return new Outcome(true, "OK", "AUDIO_SELECTED", 0L, null, 56);
                    }
                    if (result.equals(notFound)) {
                        return new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
                    }
                    if (result.equals(deleteFailed)) {
                        return new Outcome(false, "AUDIO_DELETE_FAILED", "AUDIO_DELETE_FAILED", 0L, null, 56);
                    }
                    // Results not handled above, except subjectUnavailable, are reported as
                    // AUDIO_NOT_FOUND.
                    if (!result.equals(notReady) && !result.equals(busy) && !result.equals(roleInvalid)
                            && !result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                        if (!result.equals(subjectUnavailable)) {
                            throw new IllegalBranchException(0);
                        }
                        return new Outcome(false, "AUDIO_SUBJECT_UNAVAILABLE", "AUDIO_SUBJECT_UNAVAILABLE", 0L, null, 56);
                    }
                    return new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
                }
                // Ordinal 2 cancels through TvUtils, which reads the body itself.
                return TvUtils.cancelAudio(body);
            }
            // Ordinal 1 starts a download through TvUtils with the full body.
            return TvUtils.startAudioDownload(context, body);
        }
        // Ordinal 0: a refresh is requested only when PolicyAudioCatalog.isHttps holds, and the
        // outcome says a refresh was requested, not that it finished.
        if (!PolicyAudioCatalog.isHttps()) {
            return new Outcome(false, "AUDIO_CATALOG_UNAVAILABLE", "AUDIO_CATALOG_UNAVAILABLE", 0L, null, 56);
        }
        Context applicationContext = context.getApplicationContext();
        PolicyAudioCatalog.requestRefresh(applicationContext, true);
        return new Outcome(true, "OK", "AUDIO_REFRESHING", 0L, null, 56);
    }

    /**
     * Describes the current quiz source. A local selection is looked up by id among the family's
     * members for its name, and a cloud selection by numeric id among the policy UI state's cloud
     * members for its name. A missing match gives an empty name, not null. No or Blank selections
     * return null, other selection types throw, and the boolean in the result is true only for
     * cloud sources.
     */
    public MelnoVanSubject getSource() {
        MediaSubject selection = (MediaSubject) PolicyMediaStore.subjectProvider.invoke();
        String fallback = "";
        String name = null;
        if (selection instanceof LocalMediaSubject) {
            LocalMediaSubject local = (LocalMediaSubject) selection;
            String id = local.userId;
            // Linear scan that stops at the first catalog source with an equal id.
            Iterator iterator = ((UiState) FamilyManager.state.getValue()).members.iterator();
            FamilyMember match = null;
            while (iterator.hasNext()) {
                FamilyMember candidate = (FamilyMember) iterator.next();
                if (Objects.equals(candidate.userId, local.userId)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                name = match.displayName;
            }
            return new MelnoVanSubject(id, name != null ? name : fallback, false);
        }
        if (selection instanceof SessionSubject) {
            SessionSubject cloud = (SessionSubject) selection;
            // The id reported is key(), while the member lookup below matches on the numeric
            // cloudId.
            String key = cloud.key();
            Iterator iterator = ((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).cloudMembers.iterator();
            CloudMember match = null;
            while (iterator.hasNext()) {
                CloudMember candidate = (CloudMember) iterator.next();
                if (candidate.memberId == cloud.cloudId) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                name = match.name;
            }
            return new MelnoVanSubject(key, name != null ? name : fallback, true);
        }
        if (!Objects.equals(selection, UnavailableSubject.INSTANCE)
                && !Objects.equals(selection, SharedSubject.INSTANCE)) {
            throw new IllegalBranchException(0);
        }
        return null;
    }

    /**
     * Ordinal 1 deletes an intro video entry by raw id. Ordinal 0 selects one, or falls back to
     * the local video when the id is empty. Selection runs inside a lock on the IntroVideoStore
     * instance, so listing entries and writing the active id cannot interleave with other code
     * synchronised on the store. Other ordinals throw.
     */
    public Outcome handleIntroVideo(Context context, LibraryAction libraryAction, JSONObject body) {
        int ordinal = libraryAction.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalBranchException(0);
            }
            String string = body.optString("id", "");
            // A false return from deleteEntry is always reported as INTRO_VIDEO_NOT_FOUND.
            if (!IntroVideoStore.INSTANCE.deleteEntry(context, string)) {
                return new Outcome(false, "INTRO_VIDEO_NOT_FOUND", "INTRO_VIDEO_NOT_FOUND", 0L, null, 56);
            }
            return new Outcome(true, "OK", "INTRO_VIDEO_DELETED", 0L, null, 56);
        }
        String string = body.optString("id", "");
        // An empty raw id restores the local video and reports INTRO_VIDEO_RESTORED. An id emptied
        // only by h_2.W0 inside the lock also falls back to the local video, but reports
        // INTRO_VIDEO_SELECTED.
        if (string.length() == 0) {
            IntroVideoStore.INSTANCE.clearActive(context);
            return new Outcome(true, "OK", "INTRO_VIDEO_RESTORED", 0L, null, 56);
        }
        IntroVideoStore store = IntroVideoStore.INSTANCE;
        boolean selected = false;
        synchronized (store) {
            String videoId = h_2.W0(string).toString();
            if (videoId.length() != 0) {
                // The id must match idPattern and name a listed VIDEO entry whose file is a
                // regular file of at least one byte; any failure leaves the active id unchanged
                // and gives INTRO_VIDEO_NOT_FOUND.
                if (IntroVideoStore.ID_PATTERN.matches(videoId)) {
                    Iterator iterator = store.listEntries(context).iterator();
                    QuizIntroVideoEntry match = null;
                    while (iterator.hasNext()) {
                        QuizIntroVideoEntry candidate = (QuizIntroVideoEntry) iterator.next();
                        if (candidate.entryId.equals(videoId)) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null && match.kind == MediaKind.VIDEO && match.entryFile.isFile()
                            && match.entryFile.length() > 0L) {
                        // apply writes in the background and reports no failure, so a matching
                        // entry always counts as selected.
                        context.getSharedPreferences("quiz-intro", 0).edit().putString("active_id", videoId).apply();
                        selected = true;
                    }
                }
            } else {
                store.clearActive(context);
                selected = true;
            }
        }
        if (selected) {
            return new Outcome(true, "OK", "INTRO_VIDEO_SELECTED", 0L, null, 56);
        }
        return new Outcome(false, "INTRO_VIDEO_NOT_FOUND", "INTRO_VIDEO_NOT_FOUND", 0L, null, 56);
    }

    /**
     * Resets the failed-attempt counter but sets lockedUntil to 600000 past the given time: l =
     * 1000 gives 601000. The window counters stay. It locks ChallengeGate.INSTANCE, as
     * clearQuizChallengeBackoff does, so the two updates to these static fields cannot interleave.
     */
    public void clearQuizChallenge(long l) {
        ChallengeGate challengeGate = ChallengeGate.INSTANCE;
        synchronized (challengeGate) {
            ChallengeGate.failedAttempts = 0;
            ChallengeGate.lockedUntil = l + 600000L;
        }
    }

    /**
     * Dispatches on the ContentKind ordinal. 0 refreshes the media catalog, 1 and 2 start and
     * cancel downloads, 3 assigns one wallpaper to roles, 4 saves a lock playlist, 5 saves a
     * wallpaper setup, 6 updates quiz media, 7 deletes a wallpaper and 8 toggles lock sound.
     * Branches 3 to 6 and 8 need a ready subject, whose id goes into preference keys through
     * audioRolePrefKey. A BrightnessControls can mean different things per branch, so each branch has its
     * own status mapping.
     */
    public Outcome handleMedia(Context context, ContentKind contentKind, JSONObject body) {
        int ordinal = contentKind.ordinal();
        MediaRole lockWallpaper = MediaRole.LOCK_WALLPAPER;
        SubjectUnavailableResult subjectUnavailable = SubjectUnavailableResult.INSTANCE;
        PlaylistInvalidResult playlistInvalid = PlaylistInvalidResult.INSTANCE;
        PlaylistTooLongResult playlistTooLong = PlaylistTooLongResult.INSTANCE;
        RoleInvalidResult roleInvalid = RoleInvalidResult.INSTANCE;
        NotReadyResult notReady = NotReadyResult.INSTANCE;
        DeleteFailedState deleteFailed = DeleteFailedState.INSTANCE;
        BusyState busy = BusyState.INSTANCE;
        NotFoundResult notFound = NotFoundResult.INSTANCE;
        OkResult2 ok = OkResult2.INSTANCE;
        switch (ordinal) {
            case 0: {
                // Refresh is refused unless the catalog uses https; success only means the refresh
                // was scheduled.
                if (!PolicyMediaCatalog.usesHttps()) {
                    return new Outcome(false, "CATALOG_UNAVAILABLE", "CATALOG_UNAVAILABLE", 0L, null, 56);
                }
                Context applicationContext = context.getApplicationContext();
                PolicyMediaCatalog.scheduleRefresh(applicationContext, true);
                return new Outcome(true, "OK", "MEDIA_REFRESHING", 0L, null, 56);
            }
            case 1:
                return TvUtils.startMediaDownload(context, body);
            case 2:
                return TvUtils.cancelMedia(body);
            case 3: {
                // VendorCatalog.wallpaperTargets gives null for an unparseable role, which is answered at once.
                // An empty parsed set passes here but becomes roleInvalid once the subject is
                // ready.
                String roleName = body.optString("role", "");
                Set roles = VendorCatalog.wallpaperTargets(roleName);
                if (roles == null) {
                    return new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
                }
                String string = body.optString("id", "");
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                AppUtils subject = policyMediaStore.subjectState(applicationContext);
                BrightnessControls result;
                if (!(subject instanceof ReadyResult)) {
                    result = subjectUnavailable;
                } else {
                    String subjectId = ((ReadyResult) subject).id;
                    if (!roles.isEmpty()) {
                        // expirePlaybackIfDue runs before any role key is written or cleared.
                        policyMediaStore.migrateSchema(applicationContext);
                        String mediaId;
                        if (string != null) {
                            mediaId = h_2.W0(string).toString();
                        } else {
                            mediaId = null;
                        }
                        if (mediaId == null) {
                            mediaId = "";
                        }
                        // An empty id clears every requested role for the subject instead of
                        // assigning one. Clearing the lock wallpaper role also removes the
                        // subject's lock_playlist entry.
                        if (mediaId.length() == 0) {
                            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("quiz-intro", 0)
                                    .edit();
                            for (MediaRole mediaRole : (Set<MediaRole>) roles) {
                                editor.remove(PolicyMediaStore.scopedKey(mediaRole.prefKey, subjectId));
                                if (mediaRole == lockWallpaper) {
                                    editor.remove(PolicyMediaStore.scopedKey("lock_playlist", subjectId));
                                }
                            }
                            if (editor.commit()) {
                                result = ok;
                            } else {
                                result = deleteFailed;
                            }
                        } else if (!PolicyMediaStore.exists(applicationContext, mediaId)) {
                            result = notFound;
                        } else if (!PolicyMediaStore.capabilityRoles(applicationContext, mediaId)
                                .containsAll((Collection) roles)) {
                            result = roleInvalid;
                        } else {
                            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("quiz-intro", 0)
                                    .edit();
                            for (MediaRole mediaRole : (Set<MediaRole>) roles) {
                                editor.putString(PolicyMediaStore.scopedKey(mediaRole.prefKey, subjectId), mediaId);
                                // Assigning the lock wallpaper role removes the subject's
                                // lock_playlist entry in the same commit as the new id.
                                if (mediaRole == lockWallpaper) {
                                    editor.remove(PolicyMediaStore.scopedKey("lock_playlist", subjectId));
                                }
                            }
                            // A failed commit becomes deleteFailed, which this branch reports as
                            // MEDIA_DOWNLOAD_FAILED.
                            if (editor.commit()) {
                                result = ok;
                            } else {
                                result = deleteFailed;
                            }
                        }
                    } else {
                        result = roleInvalid;
                    }
                }
                if (result.equals(ok)) {
                    return new Outcome(true, "OK", "MEDIA_SELECTED", 0L, null, 56);
                }
                if (result.equals(notFound)) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                if (result.equals(notReady)) {
                    return new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
                }
                if (result.equals(busy)) {
                    return new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
                }
                if (result.equals(roleInvalid)) {
                    return new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
                }
                // playlistTooLong and playlistInvalid are reported as MEDIA_ROLE_INVALID in this
                // branch.
                if (!result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                    if (result.equals(deleteFailed)) {
                        return new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
                    }
                    if (!result.equals(subjectUnavailable)) {
                        throw new IllegalBranchException(0);
                    }
                    return new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
                }
                return new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
            }
            case 4: {
                // A missing or non-array "ids" field is invalid. More than 20 entries are rejected
                // before any entry is read or the subject is checked.
                JSONArray jSONArray = body.optJSONArray("ids");
                if (jSONArray == null) {
                    return new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
                }
                if (jSONArray.length() > 20) {
                    return new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
                }
                ArrayList<String> list = new ArrayList<>(jSONArray.length());
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    // Missing or null entries take the empty default.
                    String string = jSONArray.optString(i, "");
                    list.add(h_2.W0(string).toString());
                }
                // The interval defaults to 30000 when the body has none.
                long intervalMs = body.optLong("intervalMs", 30000L);
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                AppUtils subject = policyMediaStore.subjectState(applicationContext);
                BrightnessControls result;
                playlist: {
                    if (!(subject instanceof ReadyResult)) {
                        result = subjectUnavailable;
                        break playlist;
                    }
                    String subjectId = ((ReadyResult) subject).id;
                    policyMediaStore.migrateSchema(applicationContext);
                    ArrayList<String> ids = new ArrayList<>(list.size());
                    for (String item : list) {
                        ids.add(h_2.W0(item).toString());
                    }
                    // The size is checked again on the converted list, after the raw array was
                    // already capped at 20.
                    if (ids.size() > 20) {
                        result = playlistTooLong;
                        break playlist;
                    }
                    // Duplicates are found by comparing sizes with a LinkedHashSet: ids a, b, a
                    // give a set of 2 against a list of 3, so the playlist is invalid.
                    if (new LinkedHashSet<>(ids).size() != ids.size()) {
                        result = playlistInvalid;
                        break playlist;
                    }
                    // Every id must match either the official or the custom id pattern, or the
                    // whole playlist is invalid.
                    for (String item : ids) {
                        if (!PolicyMediaStore.OFFICIAL_ID_PATTERN.matches(item)
                                && !PolicyMediaStore.HEX_ID_PATTERN.matches(item)) {
                            result = playlistInvalid;
                            break playlist;
                        }
                    }
                    // A non-empty playlist needs 15000 <= intervalMs <= 300000: 15000 and 300000
                    // pass, 14999 and 300001 fail. An empty list skips the check because it clears
                    // the playlist.
                    if (!ids.isEmpty() && !(15000L <= intervalMs && intervalMs < 300001L)) {
                        result = playlistInvalid;
                        break playlist;
                    }
                    // Ownership and the lock wallpaper role are checked id by id, and the first
                    // failing id decides between notFound and roleInvalid; nothing is written in
                    // either case.
                    for (String item : ids) {
                        if (!PolicyMediaStore.exists(applicationContext, item)) {
                            result = notFound;
                            break playlist;
                        }
                        if (!PolicyMediaStore.capabilityRoles(applicationContext, item).contains(lockWallpaper)) {
                            result = roleInvalid;
                            break playlist;
                        }
                    }
                    SharedPreferences.Editor editor = applicationContext.getSharedPreferences("quiz-intro", 0).edit();
                    String playlistKey = PolicyMediaStore.scopedKey("lock_playlist", subjectId);
                    String idKey = PolicyMediaStore.scopedKey("lock_id", subjectId);
                    // An empty list removes both the playlist and the lock id. Otherwise the
                    // encoded playlist is stored and the first id becomes the lock id: ids x, y
                    // store x.
                    if (ids.isEmpty()) {
                        editor.remove(playlistKey).remove(idKey);
                    } else {
                        editor.putString(playlistKey, PolicyMediaStore.encodePlaylist(ids, intervalMs));
                        editor.putString(idKey, ids.get(0));
                    }
                    // Both keys go through one editor and one commit; a false commit becomes
                    // deleteFailed and is reported as MEDIA_DOWNLOAD_FAILED.
                    if (editor.commit()) {
                        result = ok;
                    } else {
                        result = deleteFailed;
                    }
                }
                if (result.equals(ok)) {
                    return new Outcome(true, "OK", "MEDIA_PLAYLIST_SAVED", 0L, null, 56);
                }
                if (result.equals(notFound)) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                if (result.equals(playlistTooLong)) {
                    return new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
                }
                if (result.equals(playlistInvalid)) {
                    return new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
                }
                if (result.equals(roleInvalid)) {
                    return new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
                }
                if (result.equals(deleteFailed)) {
                    return new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
                }
                if (result.equals(notReady)) {
                    return new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
                }
                if (result.equals(busy)) {
                    return new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
                }
                if (!result.equals(subjectUnavailable)) {
                    throw new IllegalBranchException(0);
                }
                return new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
            }
            case 5: {
                // Reads "ids" with the same null and 20-entry checks as the playlist branch, then
                // hands the list, interval, sound flag and audioId to saveWallpaper for the ready
                // subject.
                JSONArray jSONArray = body.optJSONArray("ids");
                if (jSONArray == null) {
                    return new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
                }
                if (jSONArray.length() > 20) {
                    return new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
                }
                ArrayList<String> list = new ArrayList<>(jSONArray.length());
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    String string = jSONArray.optString(i, "");
                    list.add(h_2.W0(string).toString());
                }
                long intervalMs = body.optLong("intervalMs", 30000L);
                boolean sound = body.optBoolean("sound", false);
                String string = body.optString("audioId", "");
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                AppUtils subject = policyMediaStore.subjectState(applicationContext);
                BrightnessControls result;
                if (!(subject instanceof ReadyResult)) {
                    result = subjectUnavailable;
                } else {
                    result = policyMediaStore.setLockPlaylist(applicationContext, list, intervalMs, sound, string,
                            ((ReadyResult) subject).id);
                }
                if (result.equals(ok)) {
                    return new Outcome(true, "OK", "MEDIA_WALLPAPER_SAVED", 0L, null, 56);
                }
                if (result.equals(notFound)) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                if (result.equals(playlistTooLong)) {
                    return new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
                }
                if (result.equals(playlistInvalid)) {
                    return new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
                }
                // roleInvalid from saveWallpaper is reported as MEDIA_SOUND_UNAVAILABLE in this
                // branch.
                if (result.equals(roleInvalid)) {
                    return new Outcome(false, "MEDIA_SOUND_UNAVAILABLE", "MEDIA_SOUND_UNAVAILABLE", 0L, null, 56);
                }
                if (result.equals(deleteFailed)) {
                    return new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
                }
                if (result.equals(notReady)) {
                    return new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
                }
                if (result.equals(busy)) {
                    return new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
                }
                if (!result.equals(subjectUnavailable)) {
                    throw new IllegalBranchException(0);
                }
                return new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
            }
            case 6: {
                // Passes the raw id, the audioEnabled flag (default false) and audioId to
                // updateQuiz for the ready subject.
                String string = body.optString("id", "");
                boolean audioEnabled = body.optBoolean("audioEnabled", false);
                String string2 = body.optString("audioId", "");
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                AppUtils subject = policyMediaStore.subjectState(applicationContext);
                BrightnessControls result;
                if (!(subject instanceof ReadyResult)) {
                    result = subjectUnavailable;
                } else {
                    result = policyMediaStore.setQuizIntro(applicationContext, string, audioEnabled, string2,
                            ((ReadyResult) subject).id);
                }
                if (result.equals(ok)) {
                    return new Outcome(true, "OK", "MEDIA_QUIZ_SAVED", 0L, null, 56);
                }
                if (result.equals(notFound)) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                // roleInvalid is reported here as MEDIA_QUIZ_AUDIO_INVALID, while the playlist
                // results fall back to MEDIA_ROLE_INVALID.
                if (result.equals(roleInvalid)) {
                    return new Outcome(false, "MEDIA_QUIZ_AUDIO_INVALID", "MEDIA_QUIZ_AUDIO_INVALID", 0L, null, 56);
                }
                if (result.equals(deleteFailed)) {
                    return new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
                }
                if (result.equals(notReady)) {
                    return new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
                }
                if (result.equals(busy)) {
                    return new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
                }
                if (!result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                    if (!result.equals(subjectUnavailable)) {
                        throw new IllegalBranchException(0);
                    }
                    return new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
                }
                return new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
            }
            case 7: {
                String string = body.optString("id", "");
                // Deletion needs no ready subject; an empty raw id is answered as not found
                // without calling deleteWallpaper.
                if (string.length() == 0) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                BrightnessControls result = policyMediaStore.deleteMedia(applicationContext, string);
                if (result.equals(ok)) {
                    return new Outcome(true, "OK", "MEDIA_DELETED", 0L, null, 56);
                }
                if (result.equals(notFound)) {
                    return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                }
                if (result.equals(busy)) {
                    return new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
                }
                // In this branch deleteFailed maps to MEDIA_DELETE_FAILED, not
                // MEDIA_DOWNLOAD_FAILED.
                if (result.equals(deleteFailed)) {
                    return new Outcome(false, "MEDIA_DELETE_FAILED", "MEDIA_DELETE_FAILED", 0L, null, 56);
                }
                if (!result.equals(notReady) && !result.equals(roleInvalid) && !result.equals(playlistTooLong)
                        && !result.equals(playlistInvalid)) {
                    if (!result.equals(subjectUnavailable)) {
                        throw new IllegalBranchException(0);
                    }
                    return new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
                }
                return new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
            }
            case 8: {
                // Turning sound off is always written for a ready subject. Turning it on also
                // needs a playable playlist item or a lock audio. Every failure, including no
                // ready subject or a failed commit, becomes MEDIA_SOUND_UNAVAILABLE.
                boolean enabled = body.optBoolean("enabled", false);
                PolicyMediaStore policyMediaStore = PolicyMediaStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                AppUtils subject = policyMediaStore.subjectState(applicationContext);
                boolean commit;
                if (subject instanceof ReadyResult) {
                    String subjectId = ((ReadyResult) subject).id;
                    if (enabled) {
                        // Only the first element of readPlaylist's result, the item collection, is
                        // inspected.
                        Object items = policyMediaStore.lockPlaylist(applicationContext, subjectId).items;
                        // Sound may be enabled when a playlist item can play audio or a lock audio is set.
                        boolean anyPlayable = false;
                        if (!((Collection) items).isEmpty()) {
                            for (Object item : (Iterable) items) {
                                if (((PolicyWallpaperItem) item).source.hasAudio) {
                                    anyPlayable = true;
                                    break;
                                }
                            }
                        }
                        if (anyPlayable) {
                            commit = applicationContext.getSharedPreferences("quiz-intro", 0).edit()
                                    .putBoolean(PolicyMediaStore.scopedKey("lock_sound", subjectId), enabled)
                                    .commit();
                        } else if (PolicyMediaStore.getLockAudio(applicationContext, subjectId) == null) {
                            commit = false;
                        } else {
                            commit = applicationContext.getSharedPreferences("quiz-intro", 0).edit()
                                    .putBoolean(PolicyMediaStore.scopedKey("lock_sound", subjectId), enabled)
                                    .commit();
                        }
                    } else {
                        commit = applicationContext.getSharedPreferences("quiz-intro", 0).edit()
                                .putBoolean(PolicyMediaStore.scopedKey("lock_sound", subjectId), enabled)
                                .commit();
                    }
                } else {
                    commit = false;
                }
                if (!commit) {
                    return new Outcome(false, "MEDIA_SOUND_UNAVAILABLE", "MEDIA_SOUND_UNAVAILABLE", 0L, null, 56);
                }
                return new Outcome(true, "OK", "MEDIA_SOUND_SAVED", 0L, null, 56);
            }
            default:
                throw new IllegalBranchException(0);
        }
    }

    /**
     * Derives an origin from the catalog endpoint URL. It returns the empty string when the URL is
     * empty, cannot be parsed, or fails any of the checks, and both variant branches apply the
     * same rules.
     */
    public final String getHttpsOrigin() {
        switch (variant) {
            case 0: {
                String url = PolicyVideoConfig.manifestUrl();
                if (url.length() != 0) {
                    URI uri;
                    try {
                        // Parse failures of any kind are caught and treated like an empty URL.
                        uri = new URI(url);
                    } catch (Throwable e) {
                        uri = null;
                    }
                    if (uri != null) {
                        String host = uri.getHost();
                        // Only a plain https host on the default port is accepted as an origin.
                        if (host != null && Objects.equals(uri.getScheme(), "https")
                                && (uri.getPort() == -1 || uri.getPort() == 443) && uri.getRawUserInfo() == null
                                && uri.getRawQuery() == null && uri.getRawFragment() == null) {
                            // The host may contain only letters, digits, dots and hyphens, so a
                            // host with an underscore gives the empty string. Port 8443, a query
                            // string or user info also give the empty string, while an explicit
                            // port 443 is accepted.
                            Pattern pattern = Pattern.compile("[A-Za-z0-9.-]+");
                            if (pattern.matcher(host).matches()) {
                                return " https://".concat(host);
                            }
                        }
                    }
                }
                return "";
            }
            default: {
                // Same checks and result as variant 0.
                String url = PolicyVideoConfig.manifestUrl();
                if (url.length() != 0) {
                    URI uri;
                    try {
                        uri = new URI(url);
                    } catch (Throwable e) {
                        uri = null;
                    }
                    if (uri != null) {
                        String host = uri.getHost();
                        if (host != null && Objects.equals(uri.getScheme(), "https")
                                && (uri.getPort() == -1 || uri.getPort() == 443) && uri.getRawUserInfo() == null
                                && uri.getRawQuery() == null && uri.getRawFragment() == null) {
                            Pattern pattern = Pattern.compile("[A-Za-z0-9.-]+");
                            if (pattern.matcher(host).matches()) {
                                return " https://".concat(host);
                            }
                        }
                    }
                }
                return "";
            }
        }
    }

    /**
     * Zeroes the window counters, the failed attempts and the lock time, so no lock remains,
     * unlike clearQuizChallenge; it uses the same lock object.
     */
    public void clearQuizChallengeBackoff() {
        ChallengeGate challengeGate = ChallengeGate.INSTANCE;
        synchronized (challengeGate) {
            ChallengeGate.counter = 0;
            ChallengeGate.timestamp = 0L;
            ChallengeGate.failedAttempts = 0;
            ChallengeGate.lockedUntil = 0L;
        }
    }

    /**
     * Reads the stored config on every call rather than the selection held by PolicyMediaStore.
     */
    public boolean isCloudSource() {
        return QuizStore2.loadSourceConfig().source == SourceType.CLOUD;
    }

    /**
     * Encodes the string with charset f4.a_2.a, hashes it with SHA-256 and writes each of the 32
     * digest bytes as two lowercase hex digits, giving 64 characters. %02x prints a byte's
     * unsigned value, so -1 becomes ff.
     */
    public String sha256Hex(String string) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = string.getBytes(f4.a_2.a);
        byte[] hash = digest.digest(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : hash) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /**
     * Starts a manual quiz session of the given length while holding the PolicyManager lock, so
     * the checks and the start act as one step for other code locked on it. The order is minutes
     * range, PIN format, eligibility, PIN classification, eligibility again, no active quiz, then
     * startSession, and the first failing step decides the result.
     */
    public PinResult requestQuiz(int minutes, String pin, boolean requirePin) {
        PolicyManager policyManager = PolicyManager.INSTANCE;
        synchronized (policyManager) {
            // Accepted lengths run from 1 to 120; 0 or 121 return InvalidMinutes before the PIN is
            // looked at.
            if (1 <= minutes && minutes < 121) {
                if (requirePin) {
                    // The PIN must be exactly six characters, each from '0' to '9' (':' follows
                    // '9'), so 12a456 or 12345 are rejected without calling classifyPin.
                    boolean sixDigits = pin.length() == 6;
                    if (sixDigits) {
                        for (int i = 0; i < pin.length(); i++) {
                            char charAt = pin.charAt(i);
                            if ('0' > charAt || charAt >= ':') {
                                sixDigits = false;
                                break;
                            }
                        }
                    }
                    if (!sixDigits) {
                        return new PinInvalid(false);
                    }
                }
                WebManualStartStatus status = policyManager.manualStartStatus();
                if (!status.eligible) {
                    return new FailedResult(status.reason);
                }
                if (requirePin) {
                    // classifyPin's first constant passes. The third gives PinInvalid(true), the
                    // second and fourth give PinInvalid(false), and any other throws.
                    int ordinal = PolicyManager.classifyPin(pin).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                return new PinInvalid(true);
                            }
                            if (ordinal != 3) {
                                throw new IllegalBranchException(0);
                            }
                        }
                        return new PinInvalid(false);
                    }
                }
                // Eligibility is read again after classification, so the session starts only if it
                // still holds at that point.
                WebManualStartStatus statusAfterPin = policyManager.manualStartStatus();
                if (!statusAfterPin.eligible) {
                    return new FailedResult(statusAfterPin.reason);
                }
                if (QuizStore.INSTANCE.isSessionActive()) {
                    return new FailedResult(UnlockOutcome.QUIZ_ACTIVE);
                }
                // The length is passed as minutes times 60: 30 minutes gives 1800.
                RecordMarker started = PolicyManager.startSession(policyManager, minutes * 60L, 2);
                PinResult result;
                // All three known start results clear the pending state. A rejection reports the
                // current ineligibility reason if there is one, otherwise the policy's reason
                // mapped through toUnlockOutcome.
                if (started.equals(SucceededResult.INSTANCE)) {
                    PolicyManager.clearPending();
                    result = StartedResult.INSTANCE;
                } else if (started instanceof RejectedByPolicy) {
                    PolicyManager.clearPending();
                    WebManualStartStatus statusAfterStart = policyManager.manualStartStatus();
                    result = new FailedResult(statusAfterStart.eligible
                            ? PolicyManager.toUnlockOutcome(((RejectedByPolicy) started).reason)
                            : statusAfterStart.reason);
                } else {
                    // GrantAccepted does not count as a start here and is reported as
                    // STATE_CHANGED.
                    if (!started.equals(GrantAccepted.INSTANCE)) {
                        throw new IllegalBranchException(0);
                    }
                    PolicyManager.clearPending();
                    result = new FailedResult(UnlockOutcome.STATE_CHANGED);
                }
                return result;
            }
            return InvalidMinutes.INSTANCE;
        }
    }

    /**
     * Reads the UI state from PolicyManager, not the TvPolicy state that
     * touchCacheStamp and getSource read.
     */
    public PolicyUiState getState() {
        return (PolicyUiState) PolicyManager.uiState.getValue();
    }

    /**
     * Ordinal 0 saves the auto-update switch, 1 starts an update check, and 2 starts installing
     * the offered update. All three return NOT_READY while TvUtils has no app context, and other
     * ordinals throw. Work on the update machinery is posted to WallpaperManager's main handler
     * rather than run on the caller's thread.
     */
    public Outcome handleUpdate(Context context, UpdateStep updateStep, JSONObject body) {
        int ordinal = updateStep.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalBranchException(0);
                }
                Context appContext = TvUtils.appContext;
                if (appContext == null) {
                    return new Outcome(false, "NOT_READY", "NOT_READY", 0L, null, 56);
                }
                // Install needs all of these: a capable device, an offer, an initialised manager,
                // a state of Idle, Failed, Checking or Downloading, no pending install intent and
                // no running app download. An uninitialised manager or any other state is reported
                // as UPDATE_BUSY.
                if (!WallpaperManager.capable(appContext)) {
                    return new Outcome(false, "UPDATE_UNSUPPORTED", "UPDATE_UNSUPPORTED", 0L, null, 56);
                }
                if (WallpaperManager.getOffer() == null) {
                    return new Outcome(false, "UPDATE_NONE", "UPDATE_NONE", 0L, null, 56);
                }
                if (WallpaperManager.initialized && WallpaperManager.getOffer() != null) {
                    AppKind kind = WallpaperManager.currentState();
                    if ((Objects.equals(kind, Idle.INSTANCE) || kind instanceof Failed
                            || Objects.equals(kind, Checking.INSTANCE) || Objects.equals(kind, Downloading.INSTANCE))
                            && WallpaperManager.pendingInstallIntent == null && !WallpaperManager.appDownloading) {
                        WallpaperManager.mainHandler().post(new GuardTask(appContext, 12));
                        return new Outcome(true, "OK", "UPDATE_STARTED", 0L, null, 56);
                    }
                }
                return new Outcome(false, "UPDATE_BUSY", "UPDATE_BUSY", 0L, null, 56);
            }
            if (TvUtils.appContext == null) {
                return new Outcome(false, "NOT_READY", "NOT_READY", 0L, null, 56);
            }
            // A check is posted only when the manager is initialised and no checker is running; an
            // uninitialised manager reports UPDATE_BUSY rather than NOT_READY.
            if (WallpaperManager.initialized) {
                UpdateChecker updateChecker = WallpaperManager.checker;
                if (updateChecker == null || !updateChecker.running) {
                    WallpaperManager.mainHandler().post(new GuardTaskRunnable(11));
                    return new Outcome(true, "OK", "UPDATE_CHECKING", 0L, null, 56);
                }
            }
            return new Outcome(false, "UPDATE_BUSY", "UPDATE_BUSY", 0L, null, 56);
        }
        Context appContext = TvUtils.appContext;
        if (appContext == null) {
            return new Outcome(false, "NOT_READY", "NOT_READY", 0L, null, 56);
        }
        boolean enabled = body.optBoolean("enabled", false);
        // The manager is initialised first because its prefs are read next.
        if (!WallpaperManager.initialized) {
            WallpaperManager.init(appContext);
        }
        SharedPreferences prefs = WallpaperManager.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("auto", enabled);
        // apply writes in the background, and the observable flag is set right after, so observers
        // see the new value at once.
        editor.apply();
        WallpaperManager.autoEnabled.setValue(enabled);
        if (enabled) {
            // lastAutoCheck is reset to 0 before scheduleAutoCheck runs, so scheduling does not
            // start from an earlier automatic check.
            WallpaperManager.lastAutoCheck = 0L;
            WallpaperManager.scheduleAutoCheck();
        } else {
            // Disabling clears every pending path: the job gets null through its a method, the job
            // and next-check time are cleared, and the posted runnable is removed from the main
            // handler.
            k0_2 job = WallpaperManager.autoJob;
            if (job != null) {
                job.a(null);
            }
            WallpaperManager.autoJob = null;
            WallpaperManager.nextAutoCheck = null;
            WallpaperManager.mainHandler().removeCallbacks(WallpaperManager.autoCheckRunnable);
        }
        return new Outcome(true, "OK", "AUTO_UPDATE_SAVED", 0L, null, 56);
    }

    /**
     * Unboxes the current value of LockPrefs.state on every call.
     */
    public boolean isAvailable() {
        return (Boolean) LockPrefs.state.getValue();
    }
}
