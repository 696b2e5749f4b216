/*
 * Applies remote quiz configuration to local storage and drives refreshes of that configuration.
 * applyRemoteConfig compares the remote version with the stored source config and sync state under
 * lock, then hands accepted configs to applyConfig. applyConfig migrates and merges the stored
 * challenge config, writes the enabled flag and source config, and updates a ready session.
 * resetPending, resetSession and forceRefresh reset the sync bookkeeping. refreshRemote throttles
 * background fetches through lastRefreshMillis.
 */
package app.quiz2;

import app.background.BackgroundTask;
import app.brightness.AppUtils;
import app.drag.child.PolicyHelpers;
import app.policy.KeyValueStore;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.quiz.QuizStore3;
import app.quiz.QuizStore;
import app.quiz.QuizStore2;
import quiz.ItemEditMode;
import quiz.QuizConfig;
import quiz.QuizSession;
import quiz.QuizSourceConfig;
import quiz.QuizSyncState;
import quiz.RemoteQuizConfig;
import quiz.SessionJsonCodec;
import quiz.SessionStatus;
import quiz.SourceType;
import text.regex.StringUtils;

import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public final class QuizConfigSync {
    /**
     * Time of the last refresh that was allowed to launch. It is read and written only while
     * holding lock, so the 15-second throttle check and its update are atomic.
     */
    public static long lastRefreshMillis;
    /**
     * Scope that refreshRemote launches its BackgroundTask on.
     */
    public static final m4.c_2 scope;
    /**
     * Guards the read-modify-write of the source config and sync state, and lastRefreshMillis.
     * applyConfig also takes QuizStore2.LOCK while holding this one.
     */
    public static final Object lock;

    static {
        h4.t0_2 job = h4.z_2.b();
        scope = h4.z_2.a(PolicyHelpers.plus(job, o4.d_2.k));
        q4.d_2.a();
        lock = new Object();
    }

    /**
     * Accepts only configs whose version is above the stored configVersion. A null or non-positive
     * version is dropped before any lock is taken.
     */
    public static void applyRemoteConfig(RemoteQuizConfig remoteQuizConfig) {
        // Taken once so that the config, the source config and the idle state written below all
        // carry the same timestamp.
        long now = System.currentTimeMillis();
        if (remoteQuizConfig == null) return;
        if (remoteQuizConfig.version <= 0L) return;
        // Set to 1 only when applyConfig returns AppendResult. It decides whether the store state
        // is rebuilt after the lock is released.
        int applied = 0;
        synchronized (lock) {
            QuizSourceConfig local = QuizStore2.loadSourceConfig();
            QuizSyncState syncState = QuizStore2.loadSyncState();
            // A newer remote version meets unsynced local edits
            boolean shouldReject = (syncState.pendingLocal || syncState.conflict) && remoteQuizConfig.version > local.configVersion;
            if (shouldReject) {
                ItemEditMode kind = syncState.pendingKind;
                // A binding edit is overridden by a cloud-sourced config, and the pending state is
                // cleared. Any other pending edit blocks the update, and the conflict is recorded
                // instead. Example: local version 5, remote 6, pending kind not BINDING gives
                // conflict=true, status "CONFLICT", and nothing is applied.
                if (kind == ItemEditMode.BINDING && remoteQuizConfig.source == SourceType.CLOUD) {
                    if (applyConfig(remoteQuizConfig, local, now) instanceof AppendResult) {
                        applied = 1;
                        QuizStore2.saveSyncState(idleState(now));
                    }
                } else {
                    // pendingLocal and the pending kind are kept, so a later resetPending or a
                    // successful binding override can clear them.
                    QuizSyncState quizSyncState = new QuizSyncState(syncState.pendingLocal, true, kind, "CONFLICT", now);
                    QuizStore2.saveSyncState(quizSyncState);
                }
            } else if (remoteQuizConfig.version > local.configVersion) {
                if (applyConfig(remoteQuizConfig, local, now) instanceof AppendResult) {
                    applied = 1;
                    QuizStore2.saveSyncState(idleState(now));
                }
            }
        }
        if (applied == 0) return;
        // Runs outside lock, so the rebuild does not hold up other sync calls.
        QuizStore.INSTANCE.buildState();
    }

    /**
     * Merges the remote values into the stored challenge config and persists the config, the
     * enabled flag and a new source config. It returns AppendResult on success, or FailedResult if
     * either save fails. Writes already made before a failure are not rolled back.
     */
    public static QuestionRecord applyConfig(RemoteQuizConfig remoteQuizConfig, QuizSourceConfig local, long now) {
        try {
            QuizConfig config = null;
            synchronized (QuizStore2.LOCK) {
                String key = QuizStore3.userScopedKey("quiz.challengeConfig");
                MMKV mmkv = KeyValueStore.mmkv;
                String json;
                // MMKV is read first. SharedPreferences are used only when MMKV is absent or has
                // no value for the key.
                if (mmkv == null || (json = mmkv.decodeString(key, null)) == null) {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    json = preferences != null ? preferences.getString(key, null) : null;
                }
                MMKV flagStore = KeyValueStore.mmkv;
                String migrated;
                // The one-time answer-display migration flag is read the same way, MMKV first,
                // then preferences.
                if (flagStore == null || (migrated = flagStore.decodeString("quiz.answerDisplayMigrated.v1", null)) == null) {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    migrated = preferences != null ? preferences.getString("quiz.answerDisplayMigrated.v1", null) : null;
                }
                if (!X3.j_2.a(migrated, "1")) {
                    if (json == null) {
                        // When there is no stored config, there is nothing to migrate. The flag is
                        // marked done only once the store reports ready.
                        if (KeyValueStore.ready) {
                            QuizStore2.markAnswerDisplayMigrated();
                        }
                    } else {
                        JSONObject object;
                        try {
                            object = new JSONObject(json);
                        } catch (Throwable e) {
                            object = null;
                        }
                        // If the JSON cannot be parsed, config stays null and the flag is not set,
                        // so the migration is tried again on the next call.
                        if (object != null) {
                            // Stored configs from before the migration get the default answer display time
                            object.put("answerDisplaySec", 3);
                            String configKey = QuizStore3.userScopedKey("quiz.challengeConfig");
                            String value = object.toString();
                            MMKV store = KeyValueStore.mmkv;
                            boolean written;
                            // The migrated JSON is written back under the same user-scoped key,
                            // through MMKV if present, otherwise through preferences.
                            if (store != null) {
                                written = store.encode(configKey, value);
                                if (written) {
                                    store.q();
                                } else {
                                    Log.w("TvStore", "encode failed: ".concat(configKey));
                                }
                            } else {
                                SharedPreferences preferences = KeyValueStore.prefs;
                                if (preferences != null) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    if (editor != null) {
                                        SharedPreferences.Editor putEditor = editor.putString(configKey, value);
                                        // commit is synchronous, so written reflects whether the
                                        // value actually reached preferences.
                                        written = putEditor != null && putEditor.commit();
                                    } else {
                                        written = false;
                                    }
                                } else {
                                    written = false;
                                }
                            }
                            // The flag is set only after a successful write. A failed write leaves
                            // the migration pending, but the in-memory object is still used below.
                            if (written) {
                                QuizStore2.markAnswerDisplayMigrated();
                            }
                            try {
                                config = (QuizConfig) SessionJsonCodec.parseConfig(object);
                            } catch (Throwable e) {
                                config = null;
                            }
                        }
                    }
                } else if (json != null) {
                    try {
                        config = (QuizConfig) SessionJsonCodec.parseConfig(new JSONObject(json));
                    } catch (Throwable e) {
                        config = null;
                    }
                }
            }
            // Missing or unreadable stored config is replaced by a default-built QuizConfig.
            if (config == null) {
                config = new QuizConfig(524287);
            }
            // maxEarnedMinutes is passed through AppUtils.coerceInInt with bounds 1 and 180.
            // minutesPerQuestion is supplied for two parameters.
            QuizConfig updated = QuizConfig.copy(config, remoteQuizConfig.defaultTimeLimitSec, remoteQuizConfig.minutesPerQuestion,
                    AppUtils.coerceInInt(remoteQuizConfig.maxEarnedMinutes, 1, 180), remoteQuizConfig.shuffleOptions,
                    remoteQuizConfig.answerDisplaySec, remoteQuizConfig.pullCount,
                    remoteQuizConfig.minutesPerQuestion, 523332);
            // A failed config save aborts before the enabled flag or the source config are
            // touched.
            if (!QuizStore2.saveChallengeConfig(updated)) {
                return new FailedResult();
            }
            // A failure to store the enabled flag is only logged and does not make the result
            // fail.
            boolean enabled = remoteQuizConfig.enabled;
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                if (!mmkv.encode("quiz.enabled", enabled)) {
                    Log.w("TvStore", "encode failed: ".concat("quiz.enabled"));
                }
            } else {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putEditor = editor.putBoolean("quiz.enabled", enabled);
                        if (putEditor != null) {
                            // apply is asynchronous, and its outcome is not checked.
                            putEditor.apply();
                        }
                    }
                }
            }
            MMKV store = KeyValueStore.mmkv;
            if (store != null) {
                store.q();
            }
            // localVersion never moves backwards. Example: local 7, remote 4 stores 7.
            long localVersion = Math.max(local.localVersion, remoteQuizConfig.localVersion);
            QuizSourceConfig sourceConfig = new QuizSourceConfig(remoteQuizConfig.enabled, remoteQuizConfig.source,
                    remoteQuizConfig.version, localVersion, now);
            if (!QuizStore2.saveSourceConfig(sourceConfig)) {
                return new FailedResult();
            }
            QuizSession session = QuizStore2.loadSession().session;
            // Only a READY session with originSchemaVersion of at least 4, whose config differs,
            // is rewritten to the new config. A failed save is logged, and the call still
            // succeeds.
            if (session != null && session.status == SessionStatus.READY && session.originSchemaVersion >= 4
                    && !X3.j_2.a(session.config, updated)
                    && !QuizStore2.saveSession(QuizSession.copy(session, now, null, updated, null, 0L, null, null, null, 134217183))) {
                Log.w("QuizConfigSync", "ready session config update failed; the next session keeps old defaults");
            }
            long version = remoteQuizConfig.version;
            SourceType source = remoteQuizConfig.source;
            boolean remoteEnabled = remoteQuizConfig.enabled;
            Log.i("QuizConfigSync", "applied remote quiz config: version=" + version + " source=" + source + " enabled=" + remoteEnabled);
            return AppendResult.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears pending or conflict state to idle. Nothing is written when neither is set.
     */
    public static void resetPending() {
        synchronized (lock) {
            QuizSyncState quizSyncState = QuizStore2.loadSyncState();
            if (quizSyncState.pendingLocal || quizSyncState.conflict) {
                QuizStore2.saveSyncState(idleState(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Sync state with no pending edit, no conflict, kind NONE and an empty status, stamped with
     * the given time.
     */
    public static QuizSyncState idleState(long l2) {
        return new QuizSyncState(false, false, ItemEditMode.NONE, "", l2);
    }

    /**
     * Sync state for a local edit that the cloud has not seen yet (an EDIT pending, no conflict),
     * stamped with the given time.
     */
    public static QuizSyncState pendingSyncState(long now) {
        return new QuizSyncState(true, false, ItemEditMode.EDIT, "", now);
    }

    /**
     * Clears the prepared session and the document sync state before taking lock. It then switches
     * the source to LOCAL, keeps the stored enabled flag, and resets sync state to idle.
     */
    public static void resetSession() {
        CloudQuizPreparer.clearSession();
        QuizDocSync.resetState();
        synchronized (lock) {
            QuizSourceConfig quizSourceConfig = QuizSourceConfig.copy(QuizStore2.loadSourceConfig(), QuizStore2.isEnabled(),
                    SourceType.LOCAL, 0L, System.currentTimeMillis(), 8);
            QuizStore2.saveSourceConfig(quizSourceConfig);
            QuizStore2.saveSyncState(idleState(System.currentTimeMillis()));
        }
    }

    /**
     * Does nothing unless the policy state is bound and has a non-blank deviceNo. Otherwise it
     * starts a BackgroundTask with that policy state.
     */
    public static void refreshRemote(boolean force) {
        PolicyUiState policyUiState = (PolicyUiState) TvPolicy.INSTANCE.getStateFlow().getValue();
        if (!policyUiState.bound) return;
        if (StringUtils.isBlank(policyUiState.deviceNo)) return;
        long now = System.currentTimeMillis();
        synchronized (lock) {
            // Unforced refreshes run at most once every 15 seconds
            if (!force && now - lastRefreshMillis < 15000L) return;
            // Forced calls also update the timestamp, which restarts the window for later unforced
            // calls.
            lastRefreshMillis = now;
        }
        h4.z_2.t(scope, null, new BackgroundTask(policyUiState, null, 6), 3);
    }

    /**
     * Same guards as refreshRemote. It discards pending local edits so the fetched config is not
     * rejected, then refreshes the config and restarts document sync from a zero retry count.
     */
    public static void forceRefresh() {
        PolicyUiState policyUiState = (PolicyUiState) TvPolicy.INSTANCE.getStateFlow().getValue();
        if (!policyUiState.bound) return;
        if (StringUtils.isBlank(policyUiState.deviceNo)) return;
        if (QuizStore2.loadSyncState().pendingLocal) {
            // resetPending also clears a conflict flag, so later remote configs pass the version
            // check without being rejected.
            resetPending();
        }
        refreshRemote(true);
        // Count, persisted retry state and scheduled retry are reset together under
        // QuizDocSync.lock, so no retry sees a half-reset state.
        synchronized (QuizDocSync.lock) {
            QuizDocSync.retryCount = 0;
            QuizDocSync.saveRetryState();
            QuizDocSync.cancelPendingRetry();
        }
        // Called after the lock is released.
        QuizDocSync.requestSync(true);
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown unchecked. It never returns normally.
     * The return type only lets callers write throw sneakyThrow(thrown).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
