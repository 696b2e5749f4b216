/*
 * Serves a small browser control page for kids wallpaper settings under paths beginning
 * /melnovan/, keyed by short-lived 16-character session tokens. routeRequest is the entry point:
 * it checks origin, serves static assets, issues or reuses sessions through renewSession, and then
 * sends session-bound calls to snapshot, poster, media streaming, upload and JSON action handlers.
 * Sessions live in the shared sessions map under its own lock, and rate-limit buckets live in
 * rateBuckets. A JSON body parsed early is handed to handleAction through two thread-locals that
 * routeRequest always clears. Every response passes through addSecurityHeaders, which adds
 * no-store, nosniff, no-referrer and a Content-Security-Policy.
 */
package app.melnovan;

import app.brightness.AppUtils;
import app.brightness.BrightnessControls;
import app.bridge.CommandBridge;
import app.core.Formats;
import app.drag.child.PolicyHelpers;
import app.errors.IllegalBranchException;
import app.flow.BacklightReader;
import app.flow.TvUtils;
import app.policy5.BusyState;
import app.policy5.DeleteFailedState;
import app.policy5.EntryOk;
import app.policy5.MediaSubject;
import app.policy5.NotFoundResult;
import app.policy5.NotReadyResult;
import app.policy5.OfficialAudioCache;
import app.policy5.OkResult2;
import app.policy5.PlaybackFile;
import app.policy5.PlaybackFile2;
import app.policy5.PlaylistInvalidResult;
import app.policy5.PlaylistTooLongResult;
import app.policy5.PolicyAudioCatalog;
import app.policy5.PolicyAudioLibrary;
import app.policy5.PolicyAudioStore;
import app.policy5.PolicyMediaCatalog;
import app.policy5.PolicyMediaStore;
import app.policy5.RejectedCodeOutcome;
import app.policy5.RoleInvalidResult;
import app.policy5.SubjectUnavailableResult;
import app.policy5.UnavailableSubject;
import app.quiz2.IntroVideoStore;
import app.quiz2.QuizIntroVideoEntry;
import app.quiz2.RejectedResult2;
import app.results.ResultUtils;
import app.text.BuilderHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static helpers, so all sessions and rate buckets are shared by every
 * request thread in the process.
 */
public abstract class MelnoVanAdmin {
   /**
    * The token alphabet has 31 characters: 23 letters without i, l and o, plus the digits 2 to 9.
    * createSession draws from it with nextInt(31), and routeRequest checks ids against the same
    * characters written as a literal, so all three must change together.
    */
   private static final char[] TOKEN_ALPHABET = "abcdefghjkmnpqrstuvwxyz23456789".toCharArray();
   /**
    * The command bridge for the feature. While it is null, routeRequest answers NOT_FOUND to every
    * session path, and addSecurityHeaders adds no extra CSP sources.
    */
   public static volatile CommandBridge provider;
   /**
    * Token to session entry. Every read and write goes through synchronized(sessions), except
    * inside evictExpired and createSession, which take no lock themselves and rely on their caller
    * holding it.
    */
   public static final LinkedHashMap<String, CachedEntry> sessions = new LinkedHashMap<>();
   /**
    * One shared SecureRandom supplies the token characters, so session ids come from a
    * cryptographic generator and not from java.util.Random.
    */
   public static final SecureRandom random = new SecureRandom();
   public static final CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.CLOCK;
   /**
    * Per-key sliding windows of request timestamps used by allowRequest. The map is guarded by
    * locking on itself, and buckets are never removed once created.
    */
   public static final HashMap<String, I3.m_2> rateBuckets = new HashMap<>();
   /**
    * Carries the JSON body that routeRequest parses before dispatch, so handleAction does not read
    * a stream that is already consumed. It is meaningful only while bodyPreRead is TRUE on the
    * same thread.
    */
   public static final ThreadLocal<JSONObject> cachedBody = new ThreadLocal<>();
   /**
    * Set to TRUE only when routeRequest has already read the body. handleAction checks this flag
    * instead of testing cachedBody for null, because a parse that failed also leaves null there.
    */
   public static final ThreadLocal<Boolean> bodyPreRead = new ThreadLocal<>();

   /**
    * Runs one JSON command for a live session. It checks the x-melnovan header, the JSON content
    * type and the parsed body, then finds the action whose name matches the action field. It
    * resolves the session owner's media subject, maps that action's store result to an Outcome,
    * and renders the Outcome with a fresh snapshot. Result values that no branch expects throw
    * IllegalBranchException, which routeRequest turns into INTERNAL.
    */
   public static G3.k_2 handleAction(Context context, CommandBridge bridge, CachedEntry entry, G3.f_2 session) throws JSONException {
      // This starts as UNSUPPORTED_MEDIA_TYPE because it serves two purposes: it is the status for
      // a bad content type, and it is the status left in place when the final error switch meets
      // MEDIA_BAD_FORMAT or AUDIO_BAD_FORMAT.
      G3.j_2 status = G3.j_2.UNSUPPORTED_MEDIA_TYPE;
      G3.j_2 badRequest = G3.j_2.BAD_REQUEST;
      // Actions need both the request kind checked by hasMelnovanHeader (session.g of 3) and the
      // custom header x-melnovan set to 1. A request that fails either gets FORBIDDEN before the
      // body is examined.
      if (!hasMelnovanHeader(session)) {
         return errorResponse(G3.j_2.FORBIDDEN, "REQUEST_HEADER");
      }
      String contentType = (String) session.i.get("content-type");
      // A missing content-type header, or one that m0 rejects when checked against
      // application/json, is refused with the status held in status.
      if (contentType == null || !f4.o_2.m0(contentType, "application/json")) {
         return errorResponse(status, "CONTENT_TYPE");
      }
      JSONObject body;
      // When routeRequest has already read the body, the cached copy is used, because the stream
      // has been drained. A null cached value then leads to INVALID_JSON, the same as a fresh read
      // that failed.
      if (X3.j_2.a(bodyPreRead.get(), Boolean.TRUE)) {
         body = cachedBody.get();
      } else {
         body = readJsonBody(session);
      }
      if (body == null) {
         return errorResponse(badRequest, "INVALID_JSON");
      }
      String rawAction = body.optString("action", "");
      X3.j_2.d("optString(...)", rawAction);
      String wire = f4.h_2.W0(rawAction).toString();
      X3.j_2.e("wire", wire);
      // The action is chosen by comparing the wire string with each BootStamp name in order. The
      // first match wins, and no match gives UNKNOWN_ACTION. Later code switches on the ordinal,
      // so reordering the BootStamp constants changes which branch each action runs.
      Iterator iterator = BootStamp.entries.iterator();
      BootStamp action = null;
      while (iterator.hasNext()) {
         BootStamp candidate = (BootStamp) iterator.next();
         if (X3.j_2.a(candidate.name(), wire)) {
            action = candidate;
            break;
         }
      }
      if (action == null) {
         return errorResponse(badRequest, "UNKNOWN_ACTION");
      }
      MelnoVanSubject owner = entry.payload;
      bridge.getClass();
      PlaylistInvalidResult playlistInvalid = PlaylistInvalidResult.INSTANCE;
      PlaylistTooLongResult playlistTooLong = PlaylistTooLongResult.INSTANCE;
      RoleInvalidResult roleInvalid = RoleInvalidResult.INSTANCE;
      BusyState busy = BusyState.INSTANCE;
      NotReadyResult notReady = NotReadyResult.INSTANCE;
      Object notFound = NotFoundResult.INSTANCE;
      DeleteFailedState deleteFailed = DeleteFailedState.INSTANCE;
      OkResult2 saved = OkResult2.INSTANCE;
      SubjectUnavailableResult subjectUnavailable = SubjectUnavailableResult.INSTANCE;
      X3.j_2.e("context", context);
      // The subject is resolved again on every action, so a session whose owner no longer resolves
      // fails here even though its token is still valid.
      MediaSubject subject = CommandBridge.toSourceSelection(owner);
      Outcome outcome;
      // With no subject, ordinals 6 to 10 (the audio actions) report AUDIO_SUBJECT_UNAVAILABLE and
      // every other action reports MEDIA_SUBJECT_UNAVAILABLE. The final switch maps both codes to
      // CONFLICT.
      if (subject == null) {
         String code;
         switch (action.ordinal()) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
               code = "AUDIO_SUBJECT_UNAVAILABLE";
               break;
            default:
               code = "MEDIA_SUBJECT_UNAVAILABLE";
               break;
         }
         outcome = new Outcome(false, code, code, 0L, null, 56);
      } else {
         switch (action.ordinal()) {
            case 0: {
               // The refresh is only scheduled when PolicyMediaCatalog.usesHttps() holds.
               // Otherwise CATALOG_UNAVAILABLE is returned, which becomes SERVICE_UNAVAILABLE.
               // Success only means a refresh was scheduled on the application context, not that
               // it has finished.
               if (!PolicyMediaCatalog.usesHttps()) {
                  outcome = new Outcome(false, "CATALOG_UNAVAILABLE", "CATALOG_UNAVAILABLE", 0L, null, 56);
                  break;
               }
               Context applicationContext = context.getApplicationContext();
               X3.j_2.d("getApplicationContext(...)", applicationContext);
               PolicyMediaCatalog.scheduleRefresh(applicationContext, true);
               outcome = new Outcome(true, "OK", "MEDIA_REFRESHING", 0L, null, 56);
               break;
            }
            case 1:
               outcome = TvUtils.startMediaDownload(context, body);
               break;
            case 2:
               outcome = TvUtils.cancelMedia(body);
               break;
            case 3: {
               // The playlist has to be a JSON array under ids. A missing or non-array value is
               // reported as MEDIA_PLAYLIST_INVALID before the length is checked.
               JSONArray ids = body.optJSONArray("ids");
               if (ids == null) {
                  outcome = new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
                  break;
               }
               // The limit is 20 entries, checked on the raw array. For example, 21 ids are
               // rejected here with MEDIA_PLAYLIST_TOO_LONG before any id is read.
               if (ids.length() > 20) {
                  outcome = new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
                  break;
               }
               ArrayList<String> playlist = new ArrayList<>(ids.length());
               int count = ids.length();
               for (int index = 0; index < count; index++) {
                  // Entries that are not strings fall back to an empty string through optString,
                  // so the list passed to the store can hold empty ids. The store decides what
                  // those mean.
                  String id = ids.optString(index, "");
                  X3.j_2.d("optString(...)", id);
                  playlist.add(f4.h_2.W0(id).toString());
               }
               // Defaults when fields are absent: intervalMs is 30000, sound is false, and audioId
               // is an empty string.
               long intervalMs = body.optLong("intervalMs", 30000L);
               boolean sound = body.optBoolean("sound", false);
               String audioId = Formats.optTrimmedString(body, "audioId", "", "optString(...)");
               // Every result the store can return is compared by equals against the shared result
               // singletons below. Any value outside that set throws IllegalBranchException.
               Object result = PolicyMediaStore.INSTANCE.setLockPlaylist(context, playlist, intervalMs, sound, audioId, subject.userId());
               if (result.equals(saved)) {
                  outcome = new Outcome(true, "OK", "MEDIA_WALLPAPER_SAVED", 0L, null, 56);
               } else if (result.equals(notFound)) {
                  outcome = new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
               } else if (result.equals(playlistTooLong)) {
                  outcome = new Outcome(false, "MEDIA_PLAYLIST_TOO_LONG", "MEDIA_PLAYLIST_TOO_LONG", 0L, null, 56);
               } else if (result.equals(playlistInvalid)) {
                  outcome = new Outcome(false, "MEDIA_PLAYLIST_INVALID", "MEDIA_PLAYLIST_INVALID", 0L, null, 56);
               } else if (result.equals(roleInvalid)) {
                  outcome = new Outcome(false, "MEDIA_SOUND_UNAVAILABLE", "MEDIA_SOUND_UNAVAILABLE", 0L, null, 56);
               } else if (result.equals(deleteFailed)) {
                  outcome = new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
               } else if (result.equals(notReady)) {
                  outcome = new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
               } else if (result.equals(busy)) {
                  outcome = new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
               } else {
                  if (!result.equals(subjectUnavailable)) {
                     throw new IllegalBranchException(0);
                  }
                  outcome = new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
               }
               break;
            }
            case 4: {
               String id = Formats.optTrimmedString(body, "id", "", "optString(...)");
               boolean audioEnabled = body.optBoolean("audioEnabled", false);
               String audioId = Formats.optTrimmedString(body, "audioId", "", "optString(...)");
               // The store result maps to quiz-specific codes. roleInvalid means
               // MEDIA_QUIZ_AUDIO_INVALID here, and both playlist results are reported together as
               // MEDIA_ROLE_INVALID.
               Object result = PolicyMediaStore.INSTANCE.setQuizIntro(context, id, audioEnabled, audioId, subject.userId());
               if (result.equals(saved)) {
                  outcome = new Outcome(true, "OK", "MEDIA_QUIZ_SAVED", 0L, null, 56);
               } else if (result.equals(notFound)) {
                  outcome = new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
               } else if (result.equals(roleInvalid)) {
                  outcome = new Outcome(false, "MEDIA_QUIZ_AUDIO_INVALID", "MEDIA_QUIZ_AUDIO_INVALID", 0L, null, 56);
               } else if (result.equals(deleteFailed)) {
                  outcome = new Outcome(false, "MEDIA_DOWNLOAD_FAILED", "MEDIA_DOWNLOAD_FAILED", 0L, null, 56);
               } else if (result.equals(notReady)) {
                  outcome = new Outcome(false, "MEDIA_NOT_READY", "MEDIA_NOT_READY", 0L, null, 56);
               } else if (result.equals(busy)) {
                  outcome = new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
               } else if (!result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                  if (!result.equals(subjectUnavailable)) {
                     throw new IllegalBranchException(0);
                  }
                  outcome = new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
               } else {
                  outcome = new Outcome(false, "MEDIA_ROLE_INVALID", "MEDIA_ROLE_INVALID", 0L, null, 56);
               }
               break;
            }
            case 5: {
               String id = Formats.optTrimmedString(body, "id", "", "optString(...)");
               // An empty id is answered as MEDIA_NOT_FOUND without calling the store at all.
               if (id.length() == 0) {
                  outcome = new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
                  break;
               }
               Object result = PolicyMediaStore.INSTANCE.removeFromSubject(context, subject, id);
               if (result.equals(saved)) {
                  outcome = new Outcome(true, "OK", "MEDIA_DELETED", 0L, null, 56);
               } else if (result.equals(notFound)) {
                  outcome = new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
               } else if (result.equals(busy)) {
                  outcome = new Outcome(false, "MEDIA_BUSY", "MEDIA_BUSY", 0L, null, 56);
               } else if (result.equals(deleteFailed)) {
                  outcome = new Outcome(false, "MEDIA_DELETE_FAILED", "MEDIA_DELETE_FAILED", 0L, null, 56);
               } else if (!result.equals(notReady) && !result.equals(roleInvalid) && !result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                  if (!result.equals(subjectUnavailable)) {
                     throw new IllegalBranchException(0);
                  }
                  outcome = new Outcome(false, "MEDIA_SUBJECT_UNAVAILABLE", "MEDIA_SUBJECT_UNAVAILABLE", 0L, null, 56);
               } else {
                  outcome = new Outcome(false, "MEDIA_NOT_FOUND", "MEDIA_NOT_FOUND", 0L, null, 56);
               }
               break;
            }
            case 6: {
               // This mirrors action 0 for the audio catalog: a refresh is requested only when
               // PolicyAudioCatalog.isHttps() holds, and AUDIO_CATALOG_UNAVAILABLE is returned
               // otherwise.
               if (!PolicyAudioCatalog.isHttps()) {
                  outcome = new Outcome(false, "AUDIO_CATALOG_UNAVAILABLE", "AUDIO_CATALOG_UNAVAILABLE", 0L, null, 56);
                  break;
               }
               Context applicationContext = context.getApplicationContext();
               X3.j_2.d("getApplicationContext(...)", applicationContext);
               PolicyAudioCatalog.requestRefresh(applicationContext, true);
               outcome = new Outcome(true, "OK", "AUDIO_REFRESHING", 0L, null, 56);
               break;
            }
            case 7:
               outcome = TvUtils.startAudioDownload(context, body);
               break;
            case 8:
               outcome = TvUtils.cancelAudio(body);
               break;
            case 9: {
               String id = Formats.optTrimmedString(body, "id", "", "optString(...)");
               // Selecting lock audio maps only saved, notFound, deleteFailed and
               // subjectUnavailable to their own codes. Every other known result is reported as
               // AUDIO_NOT_FOUND.
               Object result = PolicyMediaStore.setLockAudio(context, id, subject.userId());
               if (result.equals(saved)) {
                  outcome = new Outcome(true, "OK", "AUDIO_SELECTED", 0L, null, 56);
               } else if (result.equals(notFound)) {
                  outcome = new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
               } else if (result.equals(deleteFailed)) {
                  outcome = new Outcome(false, "AUDIO_DELETE_FAILED", "AUDIO_DELETE_FAILED", 0L, null, 56);
               } else if (!result.equals(notReady) && !result.equals(busy) && !result.equals(roleInvalid) && !result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                  if (!result.equals(subjectUnavailable)) {
                     throw new IllegalBranchException(0);
                  }
                  outcome = new Outcome(false, "AUDIO_SUBJECT_UNAVAILABLE", "AUDIO_SUBJECT_UNAVAILABLE", 0L, null, 56);
               } else {
                  outcome = new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
               }
               break;
            }
            case 10: {
               String id = Formats.optTrimmedString(body, "id", "", "optString(...)");
               PolicyMediaStore store = PolicyMediaStore.INSTANCE;
               X3.j_2.e("id", id);
               Object result;
               // Audio deletion is written inline in a labelled block, and each early exit sets
               // result and leaves through break deletion. It clears this subject's selections
               // that point at the audio before the file is touched. It keeps the file while any
               // other selection key still refers to it, and it writes the cleared selections back
               // if the file cannot be removed.
               deletion: {
                  // An UnavailableSubject stops the work before any preference or file is touched.
                  if (subject instanceof UnavailableSubject) {
                     result = subjectUnavailable;
                     break deletion;
                  }
                  String audioId = f4.h_2.W0(id).toString();
                  PolicyAudioLibrary library = PolicyAudioLibrary.INSTANCE;
                  // Ids that PolicyAudioLibrary.isValidAudioId rejects are treated as not found,
                  // so the id never reaches a preference key comparison or a file lookup.
                  if (!PolicyAudioLibrary.isValidAudioId(audioId)) {
                     result = notFound;
                     break deletion;
                  }
                  store.prepareSubject(context, subject);
                  // Selections are stored in the quiz-intro preferences file under keys scoped to
                  // the user. The three own keys built here are left out of the later scan for
                  // other users' references.
                  SharedPreferences preferences = context.getSharedPreferences("quiz-intro", 0);
                  String userId = subject.userId();
                  String lockKey = PolicyMediaStore.scopedKey("lock_audio", userId);
                  String quizKey = PolicyMediaStore.scopedKey("quiz_audio", userId);
                  String quizEnabledKey = PolicyMediaStore.scopedKey("quiz_audio_enabled", userId);
                  Set ownKeys = I3.G_2.V(new String[]{lockKey, quizKey, quizEnabledKey});
                  LinkedHashMap<String, String> removedStrings = new LinkedHashMap<>();
                  LinkedHashMap<String, Boolean> removedBooleans = new LinkedHashMap<>();
                  SharedPreferences.Editor editor = preferences.edit();
                  // A selection is cleared only when it names this exact audioId, and the old
                  // value is kept in removedStrings so it can be written back. All removals go
                  // into a single editor so they commit together.
                  if (X3.j_2.a(preferences.getString(lockKey, null), audioId)) {
                     removedStrings.put(lockKey, audioId);
                     editor.remove(lockKey);
                  }
                  if (X3.j_2.a(preferences.getString(quizKey, null), audioId)) {
                     removedStrings.put(quizKey, audioId);
                     editor.remove(quizKey);
                     // The enabled flag is saved for restoring only if it exists, but it is
                     // removed either way. Its previous boolean value comes back only when it was
                     // actually present.
                     if (preferences.contains(quizEnabledKey)) {
                        removedBooleans.put(quizEnabledKey, preferences.getBoolean(quizEnabledKey, false));
                     }
                     editor.remove(quizEnabledKey);
                  }
                  boolean stored = library.find(context, audioId) != null;
                  // An audio that has no stored file and no selection from this subject is
                  // reported as not found, and nothing is committed.
                  if (!stored && removedStrings.isEmpty()) {
                     result = notFound;
                     break deletion;
                  }
                  // The selections are committed before the file is deleted. If this commit fails,
                  // nothing else has changed and the result is deleteFailed.
                  if (!editor.commit()) {
                     result = deleteFailed;
                     break deletion;
                  }
                  Map<String, ?> all = preferences.getAll();
                  X3.j_2.d("getAll(...)", all);
                  // Looks through every remaining preference for a lock or quiz selection key that
                  // belongs to someone else and still holds this audioId. If one is found, the
                  // deletion counts as saved: this subject's selections are cleared, but the file
                  // stays for the other user.
                  for (Map.Entry<String, ?> preference : all.entrySet()) {
                     String key = preference.getKey();
                     Object value = preference.getValue();
                     if (!ownKeys.contains(key)) {
                        X3.j_2.b(key);
                        if ((key.equals("lock_audio") || f4.o_2.m0(key, "lock_audio:") || key.equals("quiz_audio") || f4.o_2.m0(key, "quiz_audio:"))
                                && X3.j_2.a(value, audioId)) {
                           // another subject still selects this audio, so its file stays
                           result = saved;
                           break deletion;
                        }
                     }
                  }
                  boolean deleted;
                  // With no stored file there is nothing to delete, so clearing the selections is
                  // enough and counts as success.
                  if (!stored) {
                     deleted = true;
                  } else if (PolicyAudioLibrary.officialIdPattern.e(audioId)) {
                     // The progress entry for this id is dropped from
                     // OfficialAudioCache.progressByKey unless currentUrl equals the id, so an
                     // entry that currentUrl still names is left in place.
                     if (!X3.j_2.a(OfficialAudioCache.currentUrl, audioId)) {
                        OfficialAudioCache.progressByKey.remove(audioId);
                     }
                     File directory = PolicyAudioStore.officialAudioFile(context, audioId);
                     deleted = directory != null && directory.isDirectory() && T3.k_2.W(directory);
                  } else {
                     deleted = library.delete(context, audioId);
                  }
                  // When the file removal fails, the cleared string and boolean selections are
                  // written back in one editor so the subject keeps what it had. The return value
                  // of this commit is not checked, and the action reports deleteFailed either way.
                  if (!deleted) {
                     // put the removed selections back
                     SharedPreferences.Editor restore = preferences.edit();
                     for (Map.Entry<String, String> removed : removedStrings.entrySet()) {
                        restore.putString(removed.getKey(), removed.getValue());
                     }
                     for (Map.Entry<String, Boolean> removed : removedBooleans.entrySet()) {
                        restore.putBoolean(removed.getKey(), removed.getValue());
                     }
                     restore.commit();
                     result = deleteFailed;
                     break deletion;
                  }
                  result = saved;
               }
               if (result.equals(saved)) {
                  outcome = new Outcome(true, "OK", "AUDIO_DELETED", 0L, null, 56);
               } else if (result.equals(notFound)) {
                  outcome = new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
               } else if (result.equals(deleteFailed)) {
                  outcome = new Outcome(false, "AUDIO_DELETE_FAILED", "AUDIO_DELETE_FAILED", 0L, null, 56);
               } else if (!result.equals(notReady) && !result.equals(busy) && !result.equals(roleInvalid) && !result.equals(playlistTooLong) && !result.equals(playlistInvalid)) {
                  if (!result.equals(subjectUnavailable)) {
                     throw new IllegalBranchException(0);
                  }
                  outcome = new Outcome(false, "AUDIO_SUBJECT_UNAVAILABLE", "AUDIO_SUBJECT_UNAVAILABLE", 0L, null, 56);
               } else {
                  outcome = new Outcome(false, "AUDIO_NOT_FOUND", "AUDIO_NOT_FOUND", 0L, null, 56);
               }
               break;
            }
            default:
               throw new IllegalBranchException(0);
         }
      }

      String message = outcome.messageKey;
      String code = outcome.code;
      JSONObject response = new JSONObject();
      // Failure bodies carry ok false, error with the outcome code, messageKey with the outcome
      // message, and retryAfterSeconds only when that value is positive.
      if (!outcome.ok) {
         response.put("ok", false).put("error", code).put("messageKey", message);
         long retryAfterSeconds = outcome.retryAfterSeconds;
         if (retryAfterSeconds > 0L) {
            response.put("retryAfterSeconds", retryAfterSeconds);
         }
         // A snapshot is still attached to error responses where possible. If building it throws,
         // for example because the subject no longer resolves, the failure is dropped and the
         // error response is sent without a snapshot.
         try {
            response.put("snapshot", snapshotJson(context, bridge, entry, false));
         } catch (Throwable error) {
            ResultUtils.failure(error);
         }
         // Failure codes map to HTTP statuses. Busy, not-ready and subject-unavailable codes
         // become CONFLICT, size codes become PAYLOAD_TOO_LARGE, space and catalog codes become
         // SERVICE_UNAVAILABLE, and not-found codes become NOT_FOUND. Any other code becomes
         // BAD_REQUEST.
         switch (code) {
            case "MEDIA_BUSY":
            case "MEDIA_SUBJECT_UNAVAILABLE":
            case "AUDIO_SUBJECT_UNAVAILABLE":
            case "MEDIA_SOUND_UNAVAILABLE":
            case "MEDIA_IN_USE":
            case "MEDIA_NOT_READY":
               status = G3.j_2.CONFLICT;
               break;
            case "MEDIA_TOO_LARGE":
            case "AUDIO_TOO_LARGE":
               status = G3.j_2.PAYLOAD_TOO_LARGE;
               break;
            // These two cases only break, so status keeps its starting value
            // UNSUPPORTED_MEDIA_TYPE.
            case "MEDIA_BAD_FORMAT":
            case "AUDIO_BAD_FORMAT":
               break;
            case "TIMEOUT":
               status = G3.j_2.INTERNAL_ERROR;
               break;
            case "AUDIO_NO_SPACE":
            case "CATALOG_UNAVAILABLE":
            case "AUDIO_CATALOG_UNAVAILABLE":
            case "MEDIA_NO_SPACE":
               status = G3.j_2.SERVICE_UNAVAILABLE;
               break;
            case "MEDIA_NOT_FOUND":
            case "AUDIO_NOT_FOUND":
               status = G3.j_2.NOT_FOUND;
               break;
            default:
               status = badRequest;
               break;
         }
         return jsonResponse(status, response);
      }
      // Success bodies use the field code instead of error, alongside messageKey.
      response.put("ok", true).put("code", code).put("messageKey", message);
      Object snapshotResult;
      try {
         snapshotResult = response.put("snapshot", snapshotJson(context, bridge, entry, false));
      } catch (Throwable error) {
         snapshotResult = ResultUtils.failure(error);
      }
      // A snapshot failure on a successful action does not change the outcome. The action has
      // already taken effect, so only the exception's simple class name is logged and the response
      // is still OK.
      Throwable failure = H3.j_2.a(snapshotResult);
      if (failure != null) {
         Log.w("MelnoVanAdmin", "action snapshot failed: ".concat(failure.getClass().getSimpleName()));
      }
      return jsonResponse(G3.j_2.OK, response);
   }

   /**
    * A sliding-window limiter that allows at most 12 calls per key in any 60000 ms. For example,
    * with 12 calls at t=0..11000 ms, a call at t=59000 is refused and a call at t=60000 is
    * allowed, because the t=0 entry has then aged out. Refused calls are not recorded, so retrying
    * does not extend the wait.
    */
   public static boolean allowRequest(String key) {
      boolean allowed;
      synchronized (rateBuckets) {
         long now = ((Number) clock.invoke()).longValue();
         // Keys for which C0 holds are pooled under unknown, so every such caller shares one
         // budget.
         if (f4.h_2.C0(key)) {
            key = "unknown";
         }
         I3.m_2 bucket = rateBuckets.get(key);
         if (bucket == null) {
            bucket = new I3.m_2();
            rateBuckets.put(key, bucket);
         }
         // Timestamps older than the 60000 ms window are dropped from the front. This relies on
         // entries being appended in clock order, which the lock around this block provides.
         while (!bucket.isEmpty() && now - ((Number) bucket.first()).longValue() >= 60000L) {
            bucket.removeFirst();
         }
         // A call is refused once bucket.k reaches 12. Otherwise the current time is recorded and
         // the call is allowed.
         if (bucket.k >= 12) {
            allowed = false;
         } else {
            bucket.addLast(now);
            allowed = true;
         }
      }
      return allowed;
   }

   /**
    * Reads the whole asset as text in the f4.a_2.a charset and returns it as an OK response with
    * security headers. The reader is closed on both the success and failure paths.
    */
   public static G3.k_2 serveAsset(Context context, String assetPath, String mimeType) throws IOException {
      InputStream stream = context.getAssets().open(assetPath);
      X3.j_2.d("open(...)", stream);
      Charset charset = f4.a_2.a;
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
      String text;
      try {
         text = BacklightReader.readText(reader);
      } catch (Throwable error) {
         // If reading fails, the reader is closed with the error passed along and the original
         // error is thrown again, so the asset stream is never left open.
         AppUtils.closeQuietly(reader, error);
         throw error;
      }
      reader.close();
      G3.k_2 response = G3.n_2.d(G3.j_2.OK, mimeType, text);
      addSecurityHeaders(response);
      return response;
   }

   /**
    * The body comes from an in-memory copy of the bytes, with the declared length equal to the
    * array length.
    */
   public static G3.k_2 newBytesResponse(G3.j_2 status, String mimeType, byte[] bytes) {
      G3.k_2 response = new G3.k_2(status, mimeType, new ByteArrayInputStream(bytes), (long) bytes.length);
      addSecurityHeaders(response);
      return response;
   }

   /**
    * Builds a new session for the owner and stores it. The caller must hold the sessions lock, as
    * renewSession does, because this method changes the map without locking it. Expired entries
    * are removed first, and then least-recently-used entries are removed until fewer than 8
    * remain.
    */
   public static CachedEntry createSession(MelnoVanSubject owner) {
      long now = ((Number) clock.invoke()).longValue();
      evictExpired(now);

      // For example, with 8 live sessions the one with the smallest lastUsedMs is removed, which
      // leaves 7 so the new one makes 8 again. The null checks stop the loop instead of spinning
      // forever if no entry can be removed.
      while (sessions.size() >= 8) {
         Set<Map.Entry<String, CachedEntry>> entries = sessions.entrySet();
         X3.j_2.d("<get-entries>(...)", entries);
         Map.Entry<String, CachedEntry> oldest = null;
         for (Map.Entry<String, CachedEntry> candidate : entries) {
            if (oldest == null || oldest.getValue().lastUsedMs > candidate.getValue().lastUsedMs) {
               oldest = candidate;
            }
         }
         if (oldest == null) {
            break;
         }
         String key = oldest.getKey();
         if (key == null) {
            break;
         }
         sessions.remove(key);
         Log.i("MelnoVanAdmin", "evicted least-recently-used kids wallpaper session");
      }

      String token;
      // Each token is 16 random picks from the 31-character alphabet, and a new token is drawn
      // until it does not collide with an existing session key.
      do {
         StringBuilder builder = new StringBuilder(16);
         for (int index = 0; index < 16; ++index) {
            builder.append(TOKEN_ALPHABET[random.nextInt(31)]);
         }
         token = builder.toString();
         X3.j_2.d("toString(...)", token);
      } while (sessions.containsKey(token));
      // now is used as the new entry's last-used time, so the first expiry check measures from
      // when the session was created.
      CachedEntry created = new CachedEntry(token, owner, now);
      sessions.put(token, created);
      return created;
   }

   /**
    * Adds the headers that every response from this class carries. The CSP limits everything to
    * the page's own origin, plus data: and blob: for images and blob: for media, plus whatever the
    * provider adds through getHttpsOrigin.
    */
   public static void addSecurityHeaders(G3.k_2 response) {
      response.a("Cache-Control", "no-store");
      response.a("X-Content-Type-Options", "nosniff");
      response.a("Referrer-Policy", "no-referrer");
      CommandBridge imageBridge = provider;
      // provider is read separately for the img-src and media-src parts. A missing provider, or a
      // null source string, adds nothing to that directive.
      String imageSources = imageBridge != null ? imageBridge.getHttpsOrigin() : null;
      if (imageSources == null) {
         imageSources = "";
      }
      CommandBridge mediaBridge = provider;
      String mediaSources = mediaBridge != null ? mediaBridge.getHttpsOrigin() : null;
      response.a("Content-Security-Policy",
              "default-src 'self'; img-src 'self' data: blob:" + imageSources
              + "; media-src 'self' blob:" + (mediaSources != null ? mediaSources : "")
              + "; script-src 'self'; style-src 'self'; connect-src 'self'; base-uri 'none'; frame-ancestors 'none'");
   }

   /**
    * Dispatches every request under /melnovan/ and returns null for any other uri, leaving it
    * unhandled here. Any throwable raised while handling becomes a logged INTERNAL_ERROR. The
    * finally block clears both thread-locals so a reused thread never sees an earlier request's
    * body.
    */
   public static G3.k_2 routeRequest(Context context, G3.f_2 session, String uri) {
      G3.j_2 ok = G3.j_2.OK;
      G3.j_2 notFound = G3.j_2.NOT_FOUND;
      X3.j_2.e("context", context);
      if (!f4.o_2.m0(uri, "/melnovan/")) {
         return null;
      }
      String path = f4.h_2.G0("/melnovan/", uri);
      // Uploads are recognized before session parsing, so their large bodies are not read as JSON.
      // They are streamed later by uploadMedia and uploadAudio.
      boolean mediaUpload = path.endsWith("/api/upload/media") || path.equals("api/upload/media");
      boolean audioUpload = path.endsWith("/api/upload/audio") || path.equals("api/upload/audio");

      try {
         // uploads stream their own body; other POST bodies are parsed once here
         if (session.g == 3 && !mediaUpload && !audioUpload) {
            cachedBody.set(readJsonBody(session));
            bodyPreRead.set(Boolean.TRUE);
         }

         // Cross-origin requests are refused before anything else is served, including static
         // assets and session creation.
         if (!isSameOrigin(session)) {
            return errorResponse(G3.j_2.FORBIDDEN, "ORIGIN");
         }

         CommandBridge bridge = provider;
         if (bridge == null) {
            return errorResponse(notFound, "NOT_FOUND");
         }

         // The script and stylesheet are served from fixed asset paths and do not need a session.
         if (session.g == 1 && (path.equals("app.js") || path.equals("app.css"))) {
            return serveAsset(context, path.equals("app.js") ? "web/melnovan.js" : "web/melnovan.css",
                    path.equals("app.js") ? "application/javascript; charset=utf-8" : "text/css; charset=utf-8");
         }

         // Only session.g of 3 on new can create or reuse a session. Any other kind of request
         // there gets NOT_FOUND.
         if (path.equals("new")) {
            return session.g != 3 ? errorResponse(notFound, "NOT_FOUND") : renewSession(bridge, session);
         }

         // The first path segment is the session id and everything after the first slash is the
         // sub-route. For example, abc…/api/media gives a sessionId of abc… and a rest of
         // api/media.
         int slash = f4.h_2.z0(path, '/', 0, 6);
         String sessionId;
         if (slash < 0) {
            sessionId = path;
         } else {
            sessionId = path.substring(0, slash);
            X3.j_2.d("substring(...)", sessionId);
         }

         String rest;
         if (slash < 0) {
            rest = "";
         } else {
            rest = path.substring(slash + 1);
            X3.j_2.d("substring(...)", rest);
         }

         // Ids must be exactly 16 characters, all from the token alphabet. Malformed ids get
         // NOT_FOUND rather than GONE, so they look the same as unknown routes.
         if (sessionId.length() != 16) {
            return errorResponse(notFound, "NOT_FOUND");
         }

         for (int index = 0; index < sessionId.length(); ++index) {
            if (!f4.h_2.s0("abcdefghjkmnpqrstuvwxyz23456789", sessionId.charAt(index))) {
               return errorResponse(notFound, "NOT_FOUND");
            }
         }

         if (session.g == 1 && rest.length() == 0) {
            // Without a trailing slash, relative links on the page, such as api/poster from
            // snapshotJson and app.js, would resolve outside the session, so the browser is sent
            // to the slash form first.
            if (!path.endsWith("/")) {
               G3.k_2 redirect = G3.n_2.d(G3.j_2.FOUND, "text/plain", "");
               redirect.a("Location", sessionId + "/");
               addSecurityHeaders(redirect);
               return redirect;
            }
            return serveIndex(context);
         }

         CachedEntry entry;
         // The lookup and the expiry refresh happen under one lock. A valid session's lastUsedMs
         // is moved to now on every call, giving a sliding 30-minute window. An entry older than
         // 1800000 ms is removed here, even if evictExpired has not run.
         synchronized (sessions) {
            long now = ((Number) clock.invoke()).longValue();
            entry = sessions.get(sessionId);
            if (entry != null) {
               if (now - entry.lastUsedMs <= 1800000L) {
                  entry.lastUsedMs = now;
               } else {
                  sessions.remove(sessionId);
                  entry = null;
               }
            }
         }

         // GONE with SESSION_EXPIRED covers both unknown and expired tokens that passed the format
         // check.
         if (entry == null) {
            return errorResponse(G3.j_2.GONE, "SESSION_EXPIRED");
         }

         if (session.g == 1 && rest.equals("api/session")) {
            JSONObject json = new JSONObject().put("ok", true).put("session", sessionJson(entry));
            X3.j_2.d("put(...)", json);
            return jsonResponse(ok, json);
         }
         if (session.g == 1 && rest.equals("api/snapshot")) {
            JSONObject json = new JSONObject().put("ok", true).put("session", sessionJson(entry))
                    .put("snapshot", snapshotJson(context, bridge, entry, true));
            X3.j_2.d("put(...)", json);
            return jsonResponse(ok, json);
         }
         if (session.g == 1 && rest.equals("api/poster")) {
            return servePoster(context, bridge, entry, session);
         }
         if (session.g == 1 && rest.equals("api/media")) {
            return serveMedia(context, bridge, entry, session, false);
         }
         if (session.g == 1 && rest.equals("api/audio")) {
            return serveMedia(context, bridge, entry, session, true);
         }
         // The default image is read fully into memory and sent as image/jpeg. The asset stream is
         // closed on both the success and failure paths.
         if (session.g == 1 && rest.equals("parent-kids-default.jpg")) {
            InputStream stream = context.getAssets().open("web/parent-kids-default.jpg");
            byte[] bytes;
            try {
               X3.j_2.b(stream);
               bytes = BrightnessControls.readStreamBytes(stream);
            } catch (Throwable readError) {
               AppUtils.closeQuietly(stream, readError);
               throw readError;
            }
            stream.close();
            return newBytesResponse(ok, "image/jpeg", bytes);
         }
         // Action and upload routes exist only for session.g of 3, and each one checks the
         // x-melnovan header again itself.
         if (session.g == 3 && rest.equals("api/action")) {
            return handleAction(context, bridge, entry, session);
         }
         if (session.g == 3 && rest.equals("api/upload/media")) {
            return uploadMedia(context, bridge, entry, session);
         }
         if (session.g == 3 && rest.equals("api/upload/audio")) {
            return uploadAudio(context, bridge, entry, session);
         }
         return errorResponse(notFound, "NOT_FOUND");
      } catch (Throwable error) {
         Log.w("MelnoVanAdmin", "kids wallpaper request failed: " + error.getClass().getSimpleName());
         return errorResponse(G3.j_2.INTERNAL_ERROR, "INTERNAL");
      } finally {
         cachedBody.remove();
         bodyPreRead.remove();
      }
   }

   /**
    * The JSON is serialized once into the response with a UTF-8 JSON content type, and security
    * headers are added.
    */
   public static G3.k_2 jsonResponse(G3.j_2 status, JSONObject json) {
      G3.k_2 response = G3.n_2.d(status, "application/json; charset=utf-8", json.toString());
      addSecurityHeaders(response);
      return response;
   }

   /**
    * Error bodies carry ok false, the code as error, and the same code again as messageKey.
    */
   public static G3.k_2 errorResponse(G3.j_2 status, String code) {
      try {
         JSONObject json = BuilderHelpers.errorObject("ok", "error", code, false).put("messageKey", code);
         X3.j_2.d("put(...)", json);
         return jsonResponse(status, json);
      } catch (Throwable error) {
         // Failures while building the error body are thrown on unchanged through rethrow, without
         // wrapping.
         throw rethrow(error);
      }
   }

   /**
    * Issues a session token to a same-origin page that sent the x-melnovan header, limited to 12
    * per minute per remote address. A session the current owner already has, matched by
    * storageKey, is reused and refreshed instead of creating another. An owner that is missing, or
    * whose storageKey C0 holds for, gets CONFLICT NO_SUBJECT.
    */
   public static G3.k_2 renewSession(CommandBridge bridge, G3.f_2 session) throws JSONException {
      if (!hasMelnovanHeader(session)) {
         return errorResponse(G3.j_2.FORBIDDEN, "REQUEST_HEADER");
      }
      String remoteIp = session.k;
      X3.j_2.d("getRemoteIpAddress(...)", remoteIp);
      // The rate check runs before the owner lookup, so refused callers do not touch the session
      // map.
      if (!allowRequest(remoteIp)) {
         Log.i("MelnoVanAdmin", "session renewal rate limited");
         return errorResponse(G3.j_2.TOO_MANY_REQUESTS, "RATE_LIMITED");
      }
      MelnoVanSubject owner = bridge.getSource();
      if (owner != null && !f4.h_2.C0(owner.storageKey)) {
         SessionOk grant;
         // The search, reuse and creation happen under the sessions lock, which is also the lock
         // that createSession needs its caller to hold. Expired entries are evicted first, so an
         // expired session is never reused.
         synchronized (sessions) {
            long now = ((Number) clock.invoke()).longValue();
            evictExpired(now);
            Collection<CachedEntry> all = sessions.values();
            X3.j_2.d("<get-values>(...)", all);
            ArrayList<CachedEntry> matching = new ArrayList<>();
            for (CachedEntry candidate : all) {
               if (X3.j_2.a(candidate.payload.storageKey, owner.storageKey)) {
                  matching.add(candidate);
               }
            }
            CachedEntry latest = null;
            // Among the owner's sessions, the one used most recently wins. Its lastUsedMs is moved
            // to now, which resets its 30-minute expiry.
            for (CachedEntry candidate : matching) {
               if (latest == null || latest.lastUsedMs < candidate.lastUsedMs) {
                  latest = candidate;
               }
            }
            if (latest != null) {
               latest.lastUsedMs = now;
               grant = new SessionOk(latest.name, true);
            } else {
               CachedEntry created = createSession(owner);
               grant = new SessionOk(created.name);
            }
         }
         // expiresInMs is always the full 1800000, because the returned session has just been
         // created or refreshed.
         JSONObject json = Formats.jsonBoolean("ok", true).put("sessionId", grant.sessionId).put("expiresInMs", 1800000L)
                 .put("reused", grant.reused);
         X3.j_2.d("put(...)", json);
         return jsonResponse(G3.j_2.OK, json);
      }
      return errorResponse(G3.j_2.CONFLICT, "NO_SUBJECT");
   }

   /**
    * Reads the page HTML from web/melnovan.html in the f4.a_2.a charset and serves it with
    * security headers. The reader is closed on both paths.
    */
   public static G3.k_2 serveIndex(Context context) throws IOException {
      InputStream stream = context.getAssets().open("web/melnovan.html");
      X3.j_2.d("open(...)", stream);
      Charset charset = f4.a_2.a;
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
      String html;
      try {
         html = BacklightReader.readText(reader);
      } catch (Throwable error) {
         AppUtils.closeQuietly(reader, error);
         throw error;
      }
      reader.close();
      G3.k_2 response = G3.n_2.d(G3.j_2.OK, "text/html; charset=utf-8", html);
      addSecurityHeaders(response);
      return response;
   }

   /**
    * The poster id comes from the first value under id in session.h, with an empty string when
    * there is none. The store's bytes are always labelled image/jpeg.
    */
   public static G3.k_2 servePoster(Context context, CommandBridge bridge, CachedEntry entry, G3.f_2 session) {
      List ids = (List) session.h.get("id");
      String first;
      if (ids != null) {
         first = (String) I3.p_2.H0(ids);
      } else {
         first = null;
      }
      String id = first == null ? "" : first;
      bridge.getClass();
      X3.j_2.e("context", context);
      // A null result from posterBytes, including for an empty id, gives MEDIA_NOT_FOUND.
      byte[] bytes = PolicyMediaStore.posterBytes(context, id);
      if (bytes == null) {
         return errorResponse(G3.j_2.NOT_FOUND, "MEDIA_NOT_FOUND");
      }
      return newBytesResponse(G3.j_2.OK, "image/jpeg", bytes);
   }

   /**
    * Removes sessions idle for more than 1800000 ms, so an entry at exactly 30 minutes survives
    * this pass. It takes no lock, so callers must hold the sessions lock.
    */
   public static void evictExpired(long now) {
      Iterator<CachedEntry> iterator = sessions.values().iterator();
      while (iterator.hasNext()) {
         if (now - iterator.next().lastUsedMs > 1800000L) {
            iterator.remove();
         }
      }
   }

   /**
    * Returns a parsed body only when content-length parses to a value from 1 to 32768. Missing,
    * unparseable, zero or larger lengths all give null without reading the stream.
    */
   public static JSONObject readJsonBody(G3.f_2 session) {
      String contentLength = (String) session.i.get("content-length");
      JSONObject json = null;
      if (contentLength != null) {
         Long parsed = f4.o_2.p0(contentLength);
         if (parsed != null) {
            long length = parsed;
            if (length > 0L && length <= 32768L) {
               int size = (int) length;
               Object result;
               try {
                  byte[] buffer = new byte[size];
                  int total;
                  int read;
                  // read may return fewer bytes than asked for, so the loop keeps filling the
                  // buffer. It stops early at end of stream, and only the bytes actually received
                  // are parsed.
                  for (total = 0; total < size; total += read) {
                     read = session.c.read(buffer, total, size - total);
                     if (read < 0) {
                        break;
                     }
                  }
                  // A body that ends before any byte arrives is treated as absent, not as invalid
                  // JSON.
                  if (total == 0) {
                     result = null;
                  } else {
                     result = new JSONObject(new String(buffer, 0, total, f4.a_2.a));
                  }
               } catch (Throwable error) {
                  result = ResultUtils.failure(error);
               }
               // Only a JSONObject is returned. A read or parse failure, caught above and recorded
               // as an H3.i_2 result, becomes null.
               json = result instanceof H3.i_2 ? null : (JSONObject) result;
            }
         }
      }
      return json;
   }

   /**
    * Both parts must hold: session.g is 3 and the x-melnovan header is exactly 1.
    */
   public static boolean hasMelnovanHeader(G3.f_2 session) {
      return session.g == 3 && X3.j_2.a(session.i.get("x-melnovan"), "1");
   }

   public static boolean isSameOrigin(G3.f_2 session) {
      String host = (String) session.i.get("host");
      if (host != null) {
         String origin = "http://".concat(host);
         String originHeader = (String) session.i.get("origin");
         String referer = (String) session.i.get("referer");
         if ((originHeader == null || originHeader.equals(origin)) && (referer == null || f4.o_2.m0(referer, origin + "/"))) {
            return true;
         }
      }
      return false;
   }

   /**
    * Describes the session to the page: the owner's name and cloud flag, the time left before
    * expiry, and a deviceKind.
    */
   public static JSONObject sessionJson(CachedEntry entry) throws JSONException {
      JSONObject json = new JSONObject();
      MelnoVanSubject owner = entry.payload;
      JSONObject named = json.put("name", owner.name).put("cloud", owner.cloud);
      // Time left is the 30-minute window minus idle time, never below zero. For example, an entry
      // last used 1000000 ms ago reports 800000.
      long remaining = 1800000L - (((Number) clock.invoke()).longValue() - entry.lastUsedMs);
      JSONObject withExpiry = named.put("expiresInMs", remaining < 0L ? 0L : remaining);
      String deviceKind;
      // deviceKind is phone when a web host is installed (ParentWebAccess.host), and an empty string
      // otherwise.
      if (ParentWebAccess.host != null) {
         deviceKind = "phone";
      } else {
         deviceKind = null;
      }
      JSONObject result = withExpiry.put("deviceKind", deviceKind == null ? "" : deviceKind);
      X3.j_2.d("put(...)", result);
      return result;
   }

   /**
    * Builds the state view from PolicyMediaStore for this session's subject, with full passed on
    * to buildStateJson. Poster links are then changed so the page fetches them through this
    * session.
    */
   public static JSONObject snapshotJson(Context context, CommandBridge bridge, CachedEntry entry, boolean full) throws JSONException {
      MelnoVanSubject owner = entry.payload;
      bridge.getClass();
      X3.j_2.e("context", context);
      MediaSubject subject = CommandBridge.toSourceSelection(owner);
      // A subject that no longer resolves throws. Action handlers catch this, and other callers
      // fall through to routeRequest's INTERNAL response.
      if (subject == null) {
         throw new IllegalArgumentException("kids wallpaper subject unavailable");
      }
      JSONObject state = PolicyMediaStore.INSTANCE.buildStateJson(context, subject, full);
      JSONArray items = state.optJSONArray("items");
      if (items != null) {
         int count = items.length();
         for (int index = 0; index < count; ++index) {
            JSONObject item = items.optJSONObject(index);
            if (item != null) {
               String query = "";
               String posterUrl = item.optString("posterUrl", "");
               X3.j_2.b(posterUrl);
               // parent poster links are rewritten to this session's poster endpoint
               if (f4.o_2.m0(posterUrl, "/api/parent/media/poster")) {
                  String parameters = f4.h_2.P0(posterUrl, '?', "");
                  if (parameters.length() != 0) {
                     query = "?".concat(parameters);
                  }
                  item.put("posterUrl", "api/poster" + query);
               }
            }
         }
      }
      return state;
   }

   /**
    * Streams a media or audio file by the first id value, with HTTP byte ranges supported. Audio
    * ids resolve through PolicyAudioLibrary and media ids through PolicyMediaStore, and both give
    * a file and a MIME type.
    */
   public static G3.k_2 serveMedia(Context context, CommandBridge bridge, CachedEntry entry, G3.f_2 session, boolean audio) throws IOException {
      List ids = (List) session.h.get("id");
      PlaybackFile playback = null;
      String id;
      if (ids != null) {
         id = (String) I3.p_2.H0(ids);
      } else {
         id = null;
      }
      if (id == null) {
         id = "";
      }

      if (audio) {
         bridge.getClass();
         X3.j_2.e("context", context);
         PlaybackFile audioFile = PolicyAudioLibrary.INSTANCE.resolveStream(context, id);
         if (audioFile != null) {
            playback = new PlaybackFile(audioFile.file, audioFile.mime);
         }
      } else {
         bridge.getClass();
         X3.j_2.e("context", context);
         PlaybackFile2 mediaFile = PolicyMediaStore.mediaFile(context, id);
         if (mediaFile != null) {
            playback = new PlaybackFile(mediaFile.file, mediaFile.mime);
         }
      }

      G3.j_2 notFound = G3.j_2.NOT_FOUND;
      if (playback == null) {
         return errorResponse(notFound, audio ? "AUDIO_NOT_FOUND" : "MEDIA_NOT_FOUND");
      }
      File file = playback.file;
      String mime = playback.mime;
      long length = file.length();
      // A zero-length file is reported as MEDIA_NOT_FOUND, even on the audio route.
      if (length <= 0L) {
         return errorResponse(notFound, "MEDIA_NOT_FOUND");
      }
      // The range header is checked against the real file length. There are three possible
      // results: unsatisfiable, a PartialRange, or the whole file.
      Object range = PolicyHelpers.parseByteRange(length, (String) session.i.get("range"));
      if (range.equals(UnsatisfiableRange.INSTANCE)) {
         G3.k_2 response = newBytesResponse(G3.j_2.RANGE_NOT_SATISFIABLE, mime, new byte[0]);
         response.a("Content-Range", "bytes */" + length);
         return response;
      }
      if (range instanceof PartialRange) {
         FileInputStream stream = new FileInputStream(file);
         FileChannel channel = stream.getChannel();
         PartialRange partial = (PartialRange) range;
         long end = partial.endInclusive;
         long start = partial.start;
         // The channel is moved to the range start before wrapping, so reads begin at start. The
         // limited stream then stops after end-start+1 bytes. For example, bytes 0-99 of a
         // 1000-byte file sends 100 bytes with Content-Range bytes 0-99/1000.
         channel.position(start);
         LimitedFileInputStream limited = new LimitedFileInputStream(stream, end - start + 1L);
         G3.k_2 response = new G3.k_2(G3.j_2.PARTIAL_CONTENT, mime, limited, end - start + 1L);
         response.a("Content-Range", "bytes " + start + "-" + end + "/" + length);
         response.a("Accept-Ranges", "bytes");
         addSecurityHeaders(response);
         return response;
      }
      if (!range.equals(WholeRange.INSTANCE)) {
         throw new IllegalBranchException(0);
      }
      // A full-file response still advertises Accept-Ranges so players know they can seek later.
      // The response takes ownership of the open stream.
      FileInputStream stream = new FileInputStream(file);
      G3.k_2 response = new G3.k_2(G3.j_2.OK, mime, stream, length);
      response.a("Accept-Ranges", "bytes");
      addSecurityHeaders(response);
      return response;
   }

   /**
    * Streams an audio upload straight from the request body into PolicyAudioLibrary, bounded by
    * the declared content-length. On success it returns the new id with a snapshot. Rejection
    * codes map to statuses, and any code not listed keeps BAD_REQUEST.
    */
   public static G3.k_2 uploadAudio(Context context, CommandBridge bridge, CachedEntry entry, G3.f_2 session) throws JSONException {
      if (!hasMelnovanHeader(session)) {
         return errorResponse(G3.j_2.FORBIDDEN, "REQUEST_HEADER");
      }
      String contentLength = (String) session.i.get("content-length");
      // A missing or unparseable content-length falls through to LENGTH_REQUIRED, because the
      // library needs a known size before it reads the stream.
      if (contentLength != null) {
         Long parsed = f4.o_2.p0(contentLength);
         if (parsed != null) {
            long length = parsed;
            G3.j_2 status = G3.j_2.BAD_REQUEST;
            if (length <= 0L) {
               return errorResponse(status, "AUDIO_INVALID");
            }
            bridge.getClass();
            G3.j_2 tooLarge = G3.j_2.PAYLOAD_TOO_LARGE;
            // The audio limit is 20971520 bytes (20 MiB), checked against the declared length
            // before any body byte is read.
            if (length > 20971520L) {
               return errorResponse(tooLarge, "AUDIO_TOO_LARGE");
            }
            // The client file name is the first value under name, or an empty string when none is
            // given.
            List names = (List) session.h.get("name");
            String first;
            if (names != null) {
               first = (String) I3.p_2.H0(names);
            } else {
               first = null;
            }
            String fileName = first == null ? "" : first;
            BufferedInputStream body = session.c;
            X3.j_2.d("getInputStream(...)", body);
            X3.j_2.e("context", context);
            TvUtils upload = PolicyAudioLibrary.INSTANCE.upload(context, body, length, fileName);
            Object result;
            // Upload results are only EntryOk or RejectedCodeOutcome. They are turned into the
            // local OkResult or RejectedCode, and any other type throws.
            if (upload instanceof EntryOk) {
               result = new OkResult(((EntryOk) upload).entry.id, null);
            } else {
               if (!(upload instanceof RejectedCodeOutcome)) {
                  throw new IllegalBranchException(0);
               }
               result = new RejectedCode(((RejectedCodeOutcome) upload).code);
            }

            if (result instanceof OkResult) {
               Log.i("MelnoVanAdmin", "audio stored: " + length + " bytes");
               JSONObject json = Formats.jsonBoolean("ok", true).put("uploadedId", ((OkResult) result).id)
                       .put("snapshot", snapshotJson(context, bridge, entry, false));
               X3.j_2.d("put(...)", json);
               return jsonResponse(G3.j_2.OK, json);
            }

            if (!(result instanceof RejectedCode)) {
               throw new IllegalBranchException(0);
            }

            String code = ((RejectedCode) result).code;
            Log.i("MelnoVanAdmin", "audio rejected: ".concat(code));
            // Size codes become PAYLOAD_TOO_LARGE, duration, format and codec codes become
            // UNSUPPORTED_MEDIA_TYPE, and no-space becomes SERVICE_UNAVAILABLE.
            switch (code) {
               case "AUDIO_TOO_LARGE":
                  status = tooLarge;
                  break;
               case "AUDIO_BAD_DURATION":
               case "AUDIO_BAD_FORMAT":
               case "AUDIO_UNSUPPORTED_CODEC":
                  status = G3.j_2.UNSUPPORTED_MEDIA_TYPE;
                  break;
               case "AUDIO_NO_SPACE":
                  status = G3.j_2.SERVICE_UNAVAILABLE;
                  break;
               default:
                  break;
            }
            return errorResponse(status, code);
         }
      }
      return errorResponse(G3.j_2.LENGTH_REQUIRED, "LENGTH_REQUIRED");
   }

   /**
    * Streams an intro image or video upload into IntroVideoStore, bounded by the declared
    * content-length. It follows the same checks and result handling as uploadAudio, with a
    * 134217728-byte (128 MiB) limit and INTRO_ error codes. A successful upload also reports the
    * stored kind.
    */
   public static G3.k_2 uploadMedia(Context context, CommandBridge bridge, CachedEntry entry, G3.f_2 session) throws JSONException {
      if (!hasMelnovanHeader(session)) {
         return errorResponse(G3.j_2.FORBIDDEN, "REQUEST_HEADER");
      }
      String contentLength = (String) session.i.get("content-length");
      if (contentLength != null) {
         Long parsed = f4.o_2.p0(contentLength);
         if (parsed != null) {
            long length = parsed;
            G3.j_2 status = G3.j_2.BAD_REQUEST;
            if (length <= 0L) {
               return errorResponse(status, "MEDIA_INVALID");
            }
            bridge.getClass();
            G3.j_2 tooLarge = G3.j_2.PAYLOAD_TOO_LARGE;
            // Length is checked before any read. For example, a declared 134217729 bytes is
            // refused here with MEDIA_TOO_LARGE.
            if (length > 134217728L) {
               return errorResponse(tooLarge, "MEDIA_TOO_LARGE");
            }
            List names = (List) session.h.get("name");
            String first;
            if (names != null) {
               first = (String) I3.p_2.H0(names);
            } else {
               first = null;
            }
            String fileName = first == null ? "" : first;
            BufferedInputStream body = session.c;
            X3.j_2.d("getInputStream(...)", body);
            X3.j_2.e("context", context);
            AppUtils upload = IntroVideoStore.INSTANCE.importUpload(context, body, length, fileName);
            Object result;
            if (upload instanceof app.quiz2.OkResult) {
               QuizIntroVideoEntry videoEntry = ((app.quiz2.OkResult) upload).entry;
               result = new OkResult(videoEntry.entryId, videoEntry.kind.wireName);
            } else {
               if (!(upload instanceof RejectedResult2)) {
                  throw new IllegalBranchException(0);
               }
               result = new RejectedCode(((RejectedResult2) upload).code);
            }

            if (result instanceof OkResult) {
               OkResult stored = (OkResult) result;
               String kind = stored.kindWire;
               Log.i("MelnoVanAdmin", "local media stored: " + kind + ", " + length + " bytes");
               JSONObject json = new JSONObject().put("ok", true).put("uploadedId", stored.id)
                       .put("snapshot", snapshotJson(context, bridge, entry, false));
               // kind is added to the response only when the stored entry has a wire value.
               if (kind != null) {
                  json.put("kind", kind);
               }
               X3.j_2.b(json);
               return jsonResponse(G3.j_2.OK, json);
            }

            if (!(result instanceof RejectedCode)) {
               throw new IllegalBranchException(0);
            }

            String code = ((RejectedCode) result).code;
            Log.i("MelnoVanAdmin", "local media rejected: ".concat(code));
            // Codes not named here, such as an unexpected store error, keep BAD_REQUEST from the
            // status set above.
            switch (code) {
               case "INTRO_VIDEO_TOO_LARGE":
               case "INTRO_IMAGE_TOO_LARGE":
                  status = tooLarge;
                  break;
               case "INTRO_VIDEO_NO_SPACE":
                  status = G3.j_2.SERVICE_UNAVAILABLE;
                  break;
               case "INTRO_IMAGE_BAD_RATIO":
               case "INTRO_VIDEO_HEVC":
               case "INTRO_VIDEO_BAD_RESOLUTION":
               case "INTRO_VIDEO_BAD_FPS":
               case "INTRO_VIDEO_BAD_CODEC":
               case "INTRO_VIDEO_BAD_RATIO":
               case "INTRO_IMAGE_BAD_FORMAT":
               case "INTRO_VIDEO_BAD_FORMAT":
               case "INTRO_VIDEO_UNSUPPORTED_CODEC":
                  status = G3.j_2.UNSUPPORTED_MEDIA_TYPE;
                  break;
               default:
                  break;
            }
            return errorResponse(status, code);
         }
      }
      return errorResponse(G3.j_2.LENGTH_REQUIRED, "LENGTH_REQUIRED");
   }

   /**
    * Throws any throwable as an unchecked exception through an erased generic cast, so checked
    * exceptions pass through unchanged without being declared. The RuntimeException return type
    * only lets callers write throw rethrow(e); it never actually returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
