/*
 * Stores the quiz feature's data in KeyValueStore: sessions encrypted through QuizCipher,
 * challenge and source configs, sync state, generation and speech preferences, provider metadata
 * and key, boolean flags, and short-lived web tokens. It uses the MMKV instance when one exists
 * and SharedPreferences otherwise. Reads follow one pattern: take the MMKV lookup, fall back to
 * SharedPreferences when that gives null, then parse and substitute a default when parsing fails.
 * Writes that take the MMKV branch never touch SharedPreferences, and they report MMKV's boolean
 * or the editor's commit result. Most load and save methods hold the shared LOCK. A one-time
 * marker makes migrateSessionAnswerDisplay rewrite a stored session at most once.
 */
package app.quiz;

import app.policy.KeyValueStore;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import errors.IllegalBranchException;

import H3.Failure;
import H3.Result;

import I3.EmptyList;
import I3.IntIterator;
import I3.ListUtils;


import X3.RegexPattern;


import app.drag.child.PolicyHelpers;

import app.policy2.FamilyManager;
import app.policy2.UiState;

import c4.IntRange;
import c4.IntRangeIterator;

import quiz.ItemEditMode;
import quiz.QuizConfig;
import quiz.QuizFailure;
import quiz.QuizResult;
import quiz.QuizSession;
import quiz.QuizSourceConfig;
import quiz.QuizSuccess;
import quiz.QuizSyncState;
import quiz.SessionJsonCodec;

import r0.ResultUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.regex.Charsets;
import text.regex.StringUtils;

/**
 * Has only static members and is abstract, so it is never instantiated directly and is used
 * through the class name.
 */
public abstract class QuizStore2 {
    /**
     * Digests must be 64 characters from the class 0-9a-f. That is 32 bytes once decoded, and
     * uppercase hex letters fall outside the class.
     */
    public static final RegexPattern DIGEST_PATTERN = new RegexPattern("[0-9a-f]{64}");
    // Guards the quiz entries in the key-value store.
    public static final Object LOCK = new Object();

    /**
     * Checks the token, then replaces the whole stored list with a one-entry list, so any earlier
     * token is dropped. Example: with now 1,000, an expiresAt of 90,001,000 leaves exactly
     * 90,000,000 ms (25 hours) and is accepted. One millisecond later is rejected, and any
     * expiresAt at or before now is rejected. The method returns false for bad input or a failed
     * write, and a JSONException from building the array propagates.
     */
    public static boolean addWebToken(long expiresAt, String digest, long now) throws JSONException {
        synchronized (LOCK) {
            long remaining = expiresAt - now;
            // A token must expire within the next 25 hours.
            if (!DIGEST_PATTERN.matches(digest) || remaining <= 0L || remaining > 90000000L) {
                return false;
            }
            return saveWebTokens(PolicyHelpers.singletonListOf(new WebToken(expiresAt, digest)));
        }
    }

    /**
     * Touches only one backend. With an MMKV instance present, any SharedPreferences copy of the
     * key stays as it is. Nothing is returned, so a failed commit goes unnoticed.
     */
    public static void clearWebTokens() {
        synchronized (LOCK) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                mmkv.o("quiz.webTokens.v2");
                mmkv.q();
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.remove("quiz.webTokens.v2");
                        if (updated != null) {
                            updated.commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * On the MMKV branch the result is always true, because none of its calls is checked. On the
     * SharedPreferences branch it is the commit result, and it is false when neither backend
     * exists.
     */
    public static boolean clearSession() {
        boolean success;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.session");
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                mmkv.o(key);
                mmkv.q();
                success = true;
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.remove(key);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Only saveGenerationPrefs in this class calls this. Example: when ready with defaultUserId
     * "u1", the id "u2" gives "quiz.generationPrefs#u2", the key loadGenerationPrefs reads while
     * u2 is active. The id "u1", a blank id, or a state that is not ready gives the plain
     * "quiz.generationPrefs".
     */
    public static String generationPrefsKey(String userId) {
        // A user-specific key is used only for a non-blank id that differs from the default user's.
        UiState state = (UiState) FamilyManager.instance.stateFlow.getValue();
        if (state.ready) {
            if (state.ready && !StringUtils.isBlank(userId) && !userId.equals(state.defaultUserId)) {
                return "quiz.generationPrefs#".concat(userId);
            }
        }
        return "quiz.generationPrefs";
    }

    /**
     * Reapplies the addWebToken rules against the given now and returns the first stored entry
     * that still passes, or null. Entries that are not objects, carry a bad digest, have expired,
     * or lie more than 25 hours ahead are skipped instead of causing an error. An expired token
     * therefore stops being returned but stays in storage until it is overwritten or cleared.
     */
    public static WebToken getValidWebToken(long now) {
        List tokens;
        synchronized (LOCK) {
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            // Null from the MMKV lookup means the key is missing there. SharedPreferences is then
            // tried, and with no backend at all the stored text counts as absent.
            if (mmkv == null || (string = mmkv.d("quiz.webTokens.v2", null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString("quiz.webTokens.v2", null);
                } else {
                    string = null;
                }
            }
            if (string == null) {
                tokens = EmptyList.INSTANCE;
            } else {
                Object jsonResult;
                try {
                    // Corrupt stored text becomes a Failure instead of an exception, and the next
                    // line maps it to null, so it reads as an empty token list.
                    jsonResult = new JSONArray(string);
                } catch (Throwable e) {
                    jsonResult = ResultUtils.createFailure(e);
                }
                JSONArray jsonArray = (JSONArray) (jsonResult instanceof Failure ? null : jsonResult);
                if (jsonArray == null) {
                    tokens = EmptyList.INSTANCE;
                } else {
                    IntRange indices = new IntRange(0, jsonArray.length() - 1);
                    ArrayList<WebToken> valid = new ArrayList<>();
                    Iterator iterator = indices.iterator();
                    while (((IntRangeIterator) iterator).hasNext) {
                        JSONObject item = jsonArray.optJSONObject(((IntIterator) iterator).nextInt());
                        WebToken token;
                        if (item != null) {
                            // Missing fields default to "" and 0. The empty digest never matches
                            // the pattern, so such an entry is always skipped.
                            String digest = item.optString("digest", "");
                            long value = item.optLong("expiresAt", 0L);
                            long remaining = value - now;
                            if (DIGEST_PATTERN.matches(digest) && remaining > 0L && remaining <= 90000000L) {
                                token = new WebToken(value, digest);
                            } else {
                                token = null;
                            }
                        } else {
                            token = null;
                        }
                        if (token != null) {
                            valid.add(token);
                        }
                    }
                    tokens = valid;
                }
            }
        }
        return (WebToken) ListUtils.firstOrNull(tokens);
    }

    /**
     * Only checks that some string is stored under the key; the value is neither decrypted nor
     * parsed. No LOCK is taken, so the answer can change right after this returns.
     */
    public static boolean hasAnswerScope() {
        String key = QuizStore3.userScopedKey("quiz.answerScope");
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d(key, null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString(key, null);
            } else {
                string = null;
            }
        }
        return string != null;
    }

    /**
     * Same presence-only check as hasAnswerScope, for the answerScopes key.
     */
    public static boolean hasAnswerScopes() {
        String key = QuizStore3.userScopedKey("quiz.answerScopes");
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d(key, null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString(key, null);
            } else {
                string = null;
            }
        }
        return string != null;
    }

    /**
     * Presence check only; loading or validating the config is left to other code.
     */
    public static boolean hasChallengeConfig() {
        String key = QuizStore3.userScopedKey("quiz.challengeConfig");
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d(key, null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString(key, null);
            } else {
                string = null;
            }
        }
        return string != null;
    }

    /**
     * Says true even for a session that loadSession would fail to decrypt or parse.
     */
    public static boolean hasSession() {
        String key = QuizStore3.userScopedKey("quiz.session");
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d(key, null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString(key, null);
            } else {
                string = null;
            }
        }
        return string != null;
    }

    /**
     * Gives four outcomes, and the second constructor argument is true exactly when a value is
     * stored. Nothing stored gives (null, false, false, empty). A failed decrypt gives (null,
     * true, false, empty). A parse failure gives (null, true, true, errors). A successful parse
     * gives the migrated session with (true, true, empty). The early returns inside synchronized
     * release LOCK as they leave.
     */
    public static SessionInspection loadSession() {
        SessionInspection obj;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.session");
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d(key, null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString(key, null);
                } else {
                    string = null;
                }
            }
            if (string != null) {
                String decrypt = QuizCipher.decrypt(string);
                if (decrypt == null) {
                    return new SessionInspection(null, true, false, EmptyList.INSTANCE);
                }
                QuizResult parseSession = SessionJsonCodec.parseSession(decrypt);
                SessionInspection inspection;
                if (parseSession instanceof QuizSuccess) {
                    inspection = new SessionInspection(migrateSessionAnswerDisplay(((QuizSuccess) parseSession).session), true, true, EmptyList.INSTANCE);
                } else {
                    if (!(parseSession instanceof QuizFailure)) {
                        // QuizResult is expected to be only QuizSuccess or QuizFailure, so any
                        // other type fails loudly here instead of being treated as empty.
                        throw new IllegalBranchException(0);
                    }
                    inspection = new SessionInspection(null, true, true, ((QuizFailure) parseSession).errors);
                }
                return inspection;
            }
            // With no session there is nothing to migrate. Setting the marker here, only when
            // KeyValueStore.ready holds, means a session stored later is returned unchanged by
            // migrateSessionAnswerDisplay.
            if (KeyValueStore.ready) {
                markSessionAnswerDisplayMigrated();
            }
            obj = new SessionInspection(null, false, false, EmptyList.INSTANCE);
        }
        return obj;
    }

    /**
     * Returns null both when nothing is stored and when the stored text is not a JSON object, so
     * callers cannot tell those two cases apart.
     */
    public static JSONObject loadGenerationPrefs() {
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.generationPrefs");
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d(key, null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString(key, null);
                } else {
                    string = null;
                }
            }
            if (string != null) {
                Object jsonResult;
                try {
                    jsonResult = new JSONObject(string);
                } catch (Throwable e) {
                    jsonResult = ResultUtils.createFailure(e);
                }
                return (JSONObject) (jsonResult instanceof Failure ? null : jsonResult);
            }
        }
        return null;
    }

    /**
     * The provider base URL, trimmed and without a trailing slash, or null unless it is an https
     * URL with a host and no user info; plain http is allowed only for a loopback host.
     */
    public static String sanitizeUrl(String raw) {
        String trimmed = raw == null ? "" : raw.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        try {
            java.net.URI uri = new java.net.URI(trimmed);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host == null || uri.getUserInfo() != null || uri.getQuery() != null || uri.getFragment() != null) {
                return null;
            }
            boolean loopback = host.equals("127.0.0.1") || host.equals("localhost");
            if ("https".equalsIgnoreCase(scheme) || ("http".equalsIgnoreCase(scheme) && loopback)) {
                return trimmed;
            }
        } catch (java.net.URISyntaxException e) {
            return null;
        }
        return null;
    }

    /** A model name: 1 to 128 letters, digits and . _ : / - after trimming, or null. */
    public static String sanitizePath(String raw) {
        String trimmed = raw == null ? "" : raw.trim();
        return trimmed.matches("[A-Za-z0-9._:/-]{1,128}") ? trimmed : null;
    }

    /**
     * Speech settings from their stored JSON; a null object gives the defaults, and an unknown
     * source or voice falls back to Bing and the first Chinese voice.
     */
    public static QuizSpeechSettings parseVoiceSettings(JSONObject json) {
        if (json == null) {
            return new QuizSpeechSettings(null, null, 127);
        }
        VoiceProvider source = VoiceProvider.fromKey(json.optString("source", ""));
        VoiceInfo voice = VoiceCatalog.findVoice(json.optString("voice", ""));
        return new QuizSpeechSettings(json.optBoolean("initialized", false), json.optBoolean("enabled", true),
                source != null ? source : VoiceProvider.BING, voice != null ? voice.id : "zh-CN-XiaoxiaoNeural",
                json.optBoolean("readPrompt", true), json.optBoolean("readOptions", true),
                json.optBoolean("readAnswer", true));
    }

    /**
     * Takes no LOCK. A missing or blank value gives a no-argument ProviderMeta. Each field passes
     * through its sanitizer, and a null result from a sanitizer falls back to the
     * matching default constant instead of failing the whole load.
     */
    public static ProviderMeta loadProviderMeta() {
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d("quiz.providerMeta", null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString("quiz.providerMeta", null);
            } else {
                string = null;
            }
        }
        final String DEFAULT_MODEL = "deepseek-flash";
        final String DEFAULT_BASE = "https://api.deepseek.com";
        if (string != null && !StringUtils.isBlank(string)) {
            // Any parse failure falls back to the default provider metadata.
            Object jsonResult;
            try {
                JSONObject obj = new JSONObject(string);
                String baseUrl = sanitizeUrl(obj.optString("baseUrl", "https://api.deepseek.com"));
                String base = baseUrl != null ? baseUrl : DEFAULT_BASE;
                String modelName = sanitizePath(obj.optString("model", "deepseek-flash"));
                String model = modelName != null ? modelName : DEFAULT_MODEL;
                jsonResult = new ProviderMeta(base, model);
            } catch (Throwable e) {
                jsonResult = ResultUtils.createFailure(e);
            }
            // Result.exceptionOrNull is non-null only for the Failure built in the catch, so any
            // exception while building the metadata yields a no-argument ProviderMeta.
            return (ProviderMeta) (Result.exceptionOrNull(jsonResult) != null ? new ProviderMeta() : jsonResult);
        }
        return new ProviderMeta();
    }

    /**
     * The possibly null stored text goes straight to QuizSourceConfig.parseSourceConfig. A null
     * result from it is replaced by a no-argument QuizSourceConfig, so callers never receive null.
     */
    public static QuizSourceConfig loadSourceConfig() {
        QuizSourceConfig config;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.sourceConfig");
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d(key, null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString(key, null);
                } else {
                    string = null;
                }
            }
            config = QuizSourceConfig.parseSourceConfig(string);
            if (config == null) {
                config = new QuizSourceConfig();
            }
        }
        return config;
    }

    /**
     * When text is stored, the parsed object goes to parseVoiceSettings, or null if
     * the text is not valid JSON. When nothing is stored, a fixed default is built here instead.
     */
    public static QuizSpeechSettings loadSpeechSettings() {
        QuizSpeechSettings settings;
        synchronized (LOCK) {
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d("quiz.speechSettings", null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString("quiz.speechSettings", null);
                } else {
                    string = null;
                }
            }
            if (string != null) {
                Object jsonResult;
                try {
                    jsonResult = new JSONObject(string);
                } catch (Throwable e) {
                    jsonResult = ResultUtils.createFailure(e);
                }
                return parseVoiceSettings((JSONObject) (jsonResult instanceof Failure ? null : jsonResult));
            }
            settings = new QuizSpeechSettings(null, null, 127);
        }
        return settings;
    }

    /**
     * Unparseable or missing state becomes a QuizSyncState with both flags false,
     * ItemEditMode.NONE, an empty string and 0.
     */
    public static QuizSyncState loadSyncState() {
        QuizSyncState state;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.syncState");
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d(key, null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString(key, null);
                } else {
                    string = null;
                }
            }
            state = PolicyHelpers.parsePendingState(string);
            if (state == null) {
                state = new QuizSyncState(false, false, ItemEditMode.NONE, "", 0L);
            }
        }
        return state;
    }

    /**
     * Unlike the string reads, there is no fallback: with an MMKV instance present, its answer
     * alone decides. Consent counts as not granted when the key is missing or no backend exists.
     */
    public static boolean isConsentGranted() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            return mmkv.a("quiz.consent_v1", false);
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            return prefs.getBoolean("quiz.consent_v1", false);
        }
        return false;
    }

    /**
     * Defaults to true, so the feature stays on unless false has been stored explicitly, even when
     * no backend exists.
     */
    public static boolean isEnabled() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            return mmkv.a("quiz.enabled", true);
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            return prefs.getBoolean("quiz.enabled", true);
        }
        return true;
    }

    /**
     * Defaults to false when the key is missing or no backend exists.
     */
    public static boolean isLockEntryEnabled() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            return mmkv.a("quiz.lockEntry", false);
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            return prefs.getBoolean("quiz.lockEntry", false);
        }
        return false;
    }

    /**
     * Runs after a successful saveChallengeConfig. Failures are not returned; the MMKV branch logs
     * them and the SharedPreferences branch drops the commit result.
     */
    public static void markAnswerDisplayMigrated() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            if (mmkv.j("quiz.answerDisplayMigrated.v1", "1")) {
                mmkv.q();
                return;
            }
            Log.w("TvStore", "encode failed: ".concat("quiz.answerDisplayMigrated.v1"));
            return;
        }
        SharedPreferences preferences = KeyValueStore.prefs;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("quiz.answerDisplayMigrated.v1", "1");
                if (updated != null) {
                    updated.commit();
                }
            }
        }
    }

    /**
     * The stored "1" is the exact value migrateSessionAnswerDisplay compares against, so the two
     * must change together or every load would redo the migration.
     */
    public static void markSessionAnswerDisplayMigrated() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            if (mmkv.j("quiz.sessionAnswerDisplayMigrated.v1", "1")) {
                mmkv.q();
                return;
            }
            Log.w("TvStore", "encode failed: ".concat("quiz.sessionAnswerDisplayMigrated.v1"));
            return;
        }
        SharedPreferences preferences = KeyValueStore.prefs;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("quiz.sessionAnswerDisplayMigrated.v1", "1");
                if (updated != null) {
                    updated.commit();
                }
            }
        }
    }

    /**
     * Takes no LOCK itself; loadSession calls it while holding LOCK. The copy is returned even
     * when encrypting or writing fails. The marker is set only after a successful write, so a
     * failed write means the same rewrite runs again on the next load.
     */
    public static QuizSession migrateSessionAnswerDisplay(QuizSession session) {
        // Rewrites the stored session once, then records that the migration ran.
        MMKV mmkv = KeyValueStore.mmkv;
        String string;
        if (mmkv == null || (string = mmkv.d("quiz.sessionAnswerDisplayMigrated.v1", null)) == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                string = prefs.getString("quiz.sessionAnswerDisplayMigrated.v1", null);
            } else {
                string = null;
            }
        }
        if ("1".equals(string)) {
            return session;
        }
        // The stored session is replaced only with this two-step copy, which puts the copied
        // config into a copy of the session.
        QuizConfig copy = QuizConfig.copy(session.config, 0, 0, 0, false, 3, 0, 0, 524255);
        QuizSession quizSession = QuizSession.copy(session, 0, null, copy, null, 0, null, null, null, 134217215);
        String encrypt = QuizCipher.encrypt(SessionJsonCodec.serializeSession(quizSession));
        // A null from QuizCipher.encrypt leaves storage and the marker untouched.
        if (encrypt != null) {
            String key = QuizStore3.userScopedKey("quiz.session");
            MMKV store = KeyValueStore.mmkv;
            boolean success;
            if (store != null) {
                success = store.j(key, encrypt);
                if (success) {
                    store.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat(key));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString(key, encrypt);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
            if (success) {
                markSessionAnswerDisplayMigrated();
            }
        }
        return quizSession;
    }

    /**
     * Uses the KeyValueStore helpers instead of the inline backend branches. If the copy fails,
     * the method returns false before the removal, so the original stays readable. It also returns
     * false when nothing is stored, and true only when both the copy and the removal commit.
     */
    public static boolean quarantineUnreadableSession() {
        synchronized (LOCK) {
            String source = KeyValueStore.getString(QuizStore3.userScopedKey("quiz.session"), null);
            if (source != null) {
                // Copy the stored value aside before removing the session.
                if (!KeyValueStore.commitString(QuizStore3.userScopedKey("quiz.sessionUnreadable.v1"), source)) {
                    return false;
                }
                return KeyValueStore.commitRemove(QuizStore3.userScopedKey("quiz.session"));
            }
        }
        return false;
    }

    /**
     * Stores the config as plain JSON, not through QuizCipher as sessions are. A JSONException
     * from configToJson propagates before anything is written. Only a successful write sets the
     * answer-display marker.
     */
    public static boolean saveChallengeConfig(QuizConfig config) throws JSONException {
        boolean success;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.challengeConfig");
            String json = SessionJsonCodec.configToJson(config).toString();
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                success = mmkv.j(key, json);
                if (success) {
                    mmkv.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat(key));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString(key, json);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
            if (success) {
                markAnswerDisplayMigrated();
            }
        }
        return success;
    }

    /**
     * The key comes from generationPrefsKey(userId), so the write may go to a key suffixed with
     * another user's id. The JSON is stored unencrypted.
     */
    public static boolean saveGenerationPrefs(String userId, JSONObject json) {
        boolean success;
        synchronized (LOCK) {
            String key = generationPrefsKey(userId);
            String value = json.toString();
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                success = mmkv.j(key, value);
                if (success) {
                    mmkv.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat(key));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString(key, value);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * The session is copied with the larger of its two timestamps before serializing. For example,
     * createdAt 5,000 and updatedAt 4,000 pass 5,000. A null from encrypt returns false with
     * nothing written. A successful write sets the session marker, so migrateSessionAnswerDisplay
     * will not rewrite this session on the next load.
     */
    public static boolean saveSession(QuizSession session) {
        synchronized (LOCK) {
            String json = SessionJsonCodec.serializeSession(QuizSession.copy(session,
                    Math.max(session.updatedAt, session.createdAt), null, null, null, 0L, null, null, null, 134217695));
            String encrypted = QuizCipher.encrypt(json);
            boolean putStringAndCommit = false;
            if (encrypted != null) {
                String key = QuizStore3.userScopedKey("quiz.session");
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    putStringAndCommit = mmkv.j(key, encrypted);
                    if (putStringAndCommit) {
                        mmkv.q();
                    } else {
                        Log.w("TvStore", "encode failed: ".concat(key));
                    }
                } else {
                    SharedPreferences prefs = KeyValueStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putString(key, encrypted);
                            if (updated != null) {
                                putStringAndCommit = updated.commit();
                            }
                        }
                    }
                }
                if (putStringAndCommit) {
                    markSessionAnswerDisplayMigrated();
                }
                return putStringAndCommit;
            }
        }
        return false;
    }

    /**
     * Plain JSON under the key from userScopedKey; the result is the write outcome, and false when
     * no backend exists.
     */
    public static boolean saveSourceConfig(QuizSourceConfig config) {
        boolean success;
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.sourceConfig");
            String json = config.toJson().toString();
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                success = mmkv.j(key, json);
                if (success) {
                    mmkv.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat(key));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString(key, json);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Uses a fixed key, not one from userScopedKey, so these settings are shared regardless of
     * that key scope.
     */
    public static boolean saveSpeechSettings(QuizSpeechSettings settings) {
        boolean success;
        synchronized (LOCK) {
            String json = settings.toJson().toString();
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                success = mmkv.j("quiz.speechSettings", json);
                if (success) {
                    mmkv.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat("quiz.speechSettings"));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString("quiz.speechSettings", json);
                        if (updated != null) {
                            success = updated.commit();
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Returns nothing. A failure is logged on the MMKV branch and silently dropped on the
     * SharedPreferences branch.
     */
    public static void saveSyncState(QuizSyncState state) {
        synchronized (LOCK) {
            String key = QuizStore3.userScopedKey("quiz.syncState");
            String json = state.toJson().toString();
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                if (mmkv.j(key, json)) {
                    mmkv.q();
                } else {
                    Log.w("TvStore", "encode failed: ".concat(key));
                }
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString(key, json);
                        if (updated != null) {
                            updated.commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only when the given digest equals the token getValidWebToken currently returns. If
     * that token has expired, nothing is cleared. Clearing writes an empty array instead of
     * removing the key as clearWebTokens does. getValidWebToken takes LOCK again, which works
     * because Java monitors are reentrant.
     */
    public static void removeWebToken(long now, String digest) throws JSONException {
        synchronized (LOCK) {
            WebToken token = getValidWebToken(now);
            if (token != null) {
                // Compare digests in constant time before clearing the stored tokens.
                Charset charset = Charsets.UTF_8;
                byte[] storedBytes = token.digest.getBytes(charset);
                byte[] givenBytes = digest.getBytes(charset);
                // MessageDigest.isEqual returns false when the byte lengths differ, so a digest of
                // the wrong length simply leaves the tokens in place.
                if (!MessageDigest.isEqual(storedBytes, givenBytes)) {
                    return;
                }
                saveWebTokens(EmptyList.INSTANCE);
            }
        }
    }

    /**
     * Holding LOCK across the load and save keeps another locked method from changing the settings
     * in between. Both inner calls take LOCK again through reentrancy. Nothing is written when the
     * flag already has the requested value.
     */
    public static void setSpeechEnabled(boolean enabled) {
        synchronized (LOCK) {
            QuizSpeechSettings settings = loadSpeechSettings();
            if (settings.enabled != enabled) {
                saveSpeechSettings(QuizSpeechSettings.copy$default(settings, enabled, 125));
            }
        }
    }

    /**
     * Stores the integer 1. The SharedPreferences branch uses apply, so the write is queued and
     * any failure is not reported. The MMKV call at the end runs whenever an instance exists, no
     * matter how the earlier write went.
     */
    public static void markSpeechNoticeSeen() {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            if (!mmkv.h(1, "quiz.speechNoticeVersion")) {
                Log.w("TvStore", "encode failed: ".concat("quiz.speechNoticeVersion"));
            }
        } else {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putInt("quiz.speechNoticeVersion", 1);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
        }
        MMKV store = KeyValueStore.mmkv;
        if (store != null) {
            store.q();
        }
    }

    /**
     * Takes no lock itself; both callers in this class call it while holding LOCK. It overwrites
     * the whole array, so an empty list stores "[]". The unchecked cast means an element that is
     * not a WebToken throws ClassCastException during the loop, before anything is written.
     */
    public static boolean saveWebTokens(List list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (WebToken token : (List<WebToken>) list) {
            jsonArray.put(new JSONObject().put("digest", token.digest).put("expiresAt", token.expiresAt));
        }
        String string = jsonArray.toString();
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            boolean success = mmkv.j("quiz.webTokens.v2", string);
            if (success) {
                mmkv.q();
                return success;
            }
            Log.w("TvStore", "encode failed: ".concat("quiz.webTokens.v2"));
            return success;
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("quiz.webTokens.v2", string);
                if (updated != null) {
                    return updated.commit();
                }
            }
        }
        return false;
    }

    /**
     * Below API level 23 the method returns null without reading storage. Otherwise it returns the
     * QuizCipher.decrypt result, or null when nothing is stored. It takes no LOCK.
     */
    public static String loadProviderKey() {
        if (Build.VERSION.SDK_INT >= 23) {
            MMKV mmkv = KeyValueStore.mmkv;
            String string;
            if (mmkv == null || (string = mmkv.d("quiz.providerKey", null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    string = prefs.getString("quiz.providerKey", null);
                } else {
                    string = null;
                }
            }
            if (string == null) {
                return null;
            }
            return QuizCipher.decrypt(string);
        }
        return null;
    }
}
