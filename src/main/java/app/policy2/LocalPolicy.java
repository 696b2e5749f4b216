/*
 * The local screen-time guard: one process-wide policy whose state lives in static fields of this
 * class and changes through the single INSTANCE. init restores it from the stores (refresh: the
 * runtime document, the guard snapshot, a saved session or study round, a pending rest) and
 * startMonitor starts the ticker. tick, called once a second, is the central step: in a fixed
 * order it expires a force-lock lease, rolls the day over, ends rest, settles a pending remote
 * grant, ends expired sessions, handles screen-off and the override or study caps, and counts the
 * active session or study round down. requestAccess checks the guard state, schedule, rest and
 * scope before startSession opens a session; endSession settles it (usage recorded per day and
 * per session key, a rest window, an END usage event) and returns the guard to enforcing, which
 * records why the device is resting or sets the status text. Parent override, study mode, remote
 * grants, PIN setup and member switches are the other entry points. Usage and study-focus events
 * go to TelemetrySink; failures there are only logged. Durable changes go through saveState or
 * PolicyStore, and every changing path ends by publishing PolicyUiState.
 */
package app.policy2;

import kotlin.jvm.internal.Intrinsics;
import text.regex.StringUtils;
import app.launch.AppLauncher;
import app.quiz.RequestHandler;
import I3.G_2;
import kotlin.Pair;
import collections.CollectionUtils2;
import P.M_2;
import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;
import java.util.AbstractCollection;
import app.policy.SucceededResult;
import app.policy.GrantAccepted;
import app.policy.PermissionGate;
import app.policy.PolicyLoopTask;
import app.policy.PolicyEvents;
import app.boot.BootTracker;
import app.family.FamilySupportKt;
import app.host.HostCallbacks;
import app.parental.ParentalControl;
import app.policy.AccessMode;
import app.policy.AccountCache;
import app.policy.AccountStatus;
import app.policy.Activation;
import app.policy.ActivationMode;
import app.policy.ActiveState;
import app.policy.Allowance;
import app.policy.BootStamp;
import app.policy.ControlOwner;
import app.policy.Corrupt;
import app.policy.DataSource;
import app.policy.ForceLockLease;
import app.policy.SavedStudyRound;
import app.policy.ScreenOffEvidence;
import app.policy.StudyRoundUi;
import app.policy.UnlockRoutePlan;
import app.policy.ValidationError;
import app.tracking.ForegroundState;
import json.UsageJson;
import telemetry.TelemetrySink;
import app.policy.Corrupt4;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.DataSource;
import app.policy.Decoded;
import app.policy.EndReason3;
import app.policy.FamilyMember;
import app.policy.FocusAction;
import app.policy.ForceLockLease;
import app.policy.FruitAccountSnapshot;
import app.policy.FruitFacts;
import app.policy.FruitReconcileResult;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.GuardSnapshot;
import app.policy.GuardStateLoad;
import app.policy.HostedEntitlement;
import app.policy.HostedFruitFacts;
import app.policy.IdValidator;
import app.policy.KeyValueStore;
import app.policy.LoadedRuleSets;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.Missing;
import app.policy.ModeFlags;
import app.policy.OverrideLease;
import app.policy.PageRecord;
import app.policy.PasscodeState;
import app.policy.PauseReason;
import app.policy.PayloadDecoder;
import app.policy.PendingGrantSnapshot;
import app.policy.PolicyConfig;
import app.policy.PolicyExecutionPlan;
import app.policy.PolicyStore;
import app.policy.PolicyUiState;
import app.policy.RecordMarker;
import app.policy.RecoveryNow;
import app.policy.RejectedByPolicy;
import app.policy.RequestKind;
import app.policy.Result;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy.RouteUsage;
import app.policy.RuleUsageEvent;
import app.policy.RuntimeLedger;
import app.policy.RuntimeSnapshot;
import app.policy.SavedStudyRound;
import app.policy.ScreenOffEvidence;
import app.policy.SessionPhase;
import app.policy.SessionSnapshot;
import app.policy.SettledSessionSnapshot;
import app.policy.SnapshotSource;
import app.policy.StopReason;
import app.policy.StudyFocusEvent;
import app.policy.StudyLease;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRuntimeDocument;
import app.policy.TimerStopReason;
import app.policy.TvPolicy;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockSource;
import app.policy.UnsupportedVersion2;
import app.policy.UsageEventType;
import app.policy.UsageJournal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import com.tencent.mmkv.MMKV;
import C.S0_2;
import h4.J_2;
import k4.H_2;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

public final class LocalPolicy {
    public static final LocalPolicy INSTANCE = new LocalPolicy();
    /**
     * Matches the digit shape of an ISO-style date, four digits, dash, two digits, dash, two
     * digits, for example 2000-01-01.
     */
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    /**
     * Uses a supervisor job, so one failed child job does not cancel the others started in this
     * scope.
     */
    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));

    /** Seconds used today, kept equal to dayUsage's entry for today. */
    public static long todayUsedSeconds;
    public static RouteUsage routeUsage;
    /** The app last reported in front, and the elapsed-realtime moment it came there. */
    public static String foregroundPackage;
    /**
     * Written under the lock but volatile, so threads that read it without the lock still see the
     * latest write.
     */
    public static volatile long foregroundAtElapsed;
    /**
     * Wall-clock end of the current rest in epoch milliseconds; 0 means no rest. tick clears it
     * and restStart once the time is reached.
     */
    public static long restUntil;
    public static long restStart;
    /** End time of the parent override; tick only expires the override on it when above 0. */
    public static long parentOverrideUntil;
    /** True while a force-lock lease is held; init applies it once the state is restored. */
    public static boolean forceLocked;
    public static boolean enabled;
    /** Set while hosted member data is in use; cleared when leaving HOSTED. */
    public static boolean hostedActive;
    /** The hosted member whose keys scope the stored state; 0 for none. */
    public static long memberId;
    public static HostedFruitFacts cachedFacts;
    public static String cachedMemberTag;
    public static HostedEntitlement cachedEntitlement;
    /**
     * applyPendingGrant compares a snapshot's epoch with this value and drops any grant from a
     * different epoch, so changing it invalidates grants that are still pending.
     */
    public static long epoch;
    public static boolean studyMode;
    /** Length of the current rest in whole seconds, rounded up. */
    public static long restSeconds;
    /** Counts session ticks so that boot times are saved only on every fifth tick. */
    public static long tickCount;
    /**
     * Watched seconds at the last PROGRESS usage record, used to space records at least 30 seconds
     * apart.
     */
    public static long lastProgressSeconds;
    public static long defaultTemplateVersion;
    public static long rulesUpdatedAt;
    public static Context appContext;
    public static TelemetrySink usageSink;
    public static HostCallbacks host;
    public static long sessionUsedSeconds;
    public static h4.r0_2 tickerJob;
    public static TelemetrySink studyFocusSink;
    /** Set once init has restored the state; false again after deactivate. */
    public static boolean initialized;
    public static boolean monitoring;
    /** Set once the screen-off evidence is recorded; onScreenOn and the per-session resets clear it. */
    public static boolean serviceStarted;
    public static LocalRules rules;
    public static LocalRuleSets ruleSets;
    /**
     * Running timed session, rebuilt from the saved snapshot by refresh. It is null whenever no
     * session is running.
     */
    public static LocalActiveSession session;
    public static int remoteRecordId;
    public static UnlockSource unlockSource;
    public static boolean reportUsage;
    public static long checkpointWallMs;
    public static long checkpointElapsedMs;
    public static long checkpointAsleepMs;
    public static int retryCount;
    /**
     * A remote start waiting for confirmGrant. It is dropped when the day rolls over, when no rule
     * window is open, when its deadline passes, on deactivate, or through closeGrant.
     */
    public static PendingRemoteStart pendingGrant;
    public static LocalStudyRound studyRound;
    public static long studyTickCount;
    /** Extra packages joined with the rules' unlimited ones; opening one pauses a study round. */
    public static Object extraAllowed;
    public static BootStamp bootStamp;
    /** Settled grant record ids, at most 32, mirrored to the store. */
    public static final LinkedHashSet settledGrantIds;
    /**
     * Date text from LocalDate.toString; each tick compares it with the current date to detect a
     * day rollover.
     */
    public static String today;
    /** Seconds used per day, keyed by the same date text as today. */
    public static final LinkedHashMap dayUsage;
    /** Study seconds per day. */
    public static final LinkedHashMap studyDays;
    /**
     * Settled sessions keyed by session id; recoverSession returns early for any id already
     * present here, so a session is never settled twice.
     */
    public static final LinkedHashMap pendingUsage;
    public static GuardPhase phase;
    public static GuardSnapshot guardSnapshot;
    public static ActivationMode activation;
    public static RouteMode sessionMode;
    public static Set allowedApps;
    public static TimerStopReason timerStopReason;
    public static String statusText;
    /** Remaining-second marks whose cue has already been emitted in this session. */
    public static final LinkedHashSet firedCues;
    /** Publishes the state again whenever a fruit account changes. */
    public static final W3.e_2 changeListener;
    public static final S0_2 stateVersion;
    public static final H_2 uiStateFlow;
    public static final k4.t_2 uiState;
    public static final H_2 tickFlow;

    static {
        // extraAllowed and allowedApps both start as this same I3.y_2.i instance.
        I3.y_2 empty = I3.y_2.i;
        extraAllowed = empty;
        bootStamp = new BootStamp();
        settledGrantIds = new LinkedHashSet<>();
        today = "";
        dayUsage = new LinkedHashMap<>();
        studyDays = new LinkedHashMap<>();
        pendingUsage = new LinkedHashMap<>();
        phase = GuardPhase.ENFORCING;
        guardSnapshot = new GuardSnapshot();
        activation = ActivationMode.MANUAL;
        // Starting as LOCAL means emitStudyFocus sends nothing until sessionMode is switched to
        // HOSTED.
        sessionMode = RouteMode.LOCAL;
        allowedApps = empty;
        timerStopReason = TimerStopReason.NONE;
        statusText = "";
        firedCues = new LinkedHashSet<>();
        changeListener = (userId, account) -> {
            publishState();
            return H3.n_2.a;
        };
        stateVersion = new S0_2(1);
        // Initial UI state: everything empty, local data source.
        uiStateFlow = k4.y_2.b(new PolicyUiState(false, DataSource.LOCAL, null, null, null, null, 0L, false, false, null, null, 0, 0, false,
                false, false, 0L, 0, null, null, null, null, null, null, null, null, null, false, 0L, 0L, 0L, false,
                null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, false,
                false, 0L, 0L, 0L, 0L, 0L, false, null, 0L, 0L, 0, 0, null, null, 0L, 0L, 0L, 0L, false, 0L, 0L, 0, -4,
                -1, 2047));
        // Built from uiStateFlow, so it must be created after that flow in this block.
        uiState = new k4.t_2(uiStateFlow);
        tickFlow = k4.y_2.b(0L);
    }


    /**
     * Sends one study-focus event for a round, but only in hosted mode with a positive earned
     * amount and a registered studyFocusSink; in every other case the call does nothing.
     */
    public static void emitStudyFocus(LocalStudyRound round, FocusAction action, long earned, String detail) {
        if (sessionMode == RouteMode.HOSTED && earned > 0L && studyFocusSink != null) {
            boolean capped = round.rewardEnabled;
            long planned = round.totalSeconds;
            // A capped round reports the smaller of its plan and the rules' study cap. For
            // example, a 3600 s plan with a 30-minute cap gives min(3600, 1800) = 1800. Without
            // rules the plan is kept as it is.
            if (capped) {
                LocalRules current = rules;
                Long capSeconds;
                if (current != null) {
                    capSeconds = current.normalized().studyEarnStudyMinutes * 60L;
                } else {
                    capSeconds = null;
                }
                planned = Math.min(planned, capSeconds != null ? capSeconds.longValue() : planned);
            }
            Object result;
            try {
                String profile = round.studyPackage;
                long startedAt = round.startedAtEpochMs;
                // The title is reduced to the hex form of its hashCode before it becomes part of
                // the event id.
                String titleHash = Integer.toHexString(round.studyPackage.hashCode());
                String eventId = e1.b_2.C(B1.f_2.q("tvstudy-", profile, "-", startedAt), "-", titleHash);
                String title = round.studyPackage;
                // Planned and elapsed seconds both pass through M_2.x with the bounds 0 and 86400
                // before the event is built.
                long plannedClamped = M_2.x(planned, 0L, 86400L);
                long elapsedClamped = M_2.x(round.studiedSeconds, 0L, 86400L);
                result = new StudyFocusEvent(eventId, action, earned, title, plannedClamped, elapsedClamped, detail, 0L);
            } catch (Throwable error) {
                // Any exception thrown while building the event is stored in result instead of
                // being rethrown.
                result = r0.c_2.r(error);
            }
            // The event is used only when result is not an H3.i_2 instance, so a build that threw
            // skips the send.
            StudyFocusEvent event = (StudyFocusEvent) (!(result instanceof H3.i_2) ? result : null);
            if (event != null) {
                Object outcome;
                try {
                    TelemetrySink.sendStudyFocus(event);
                    outcome = H3.n_2.a;
                } catch (Throwable error) {
                    outcome = r0.c_2.r(error);
                }
                Throwable failure = H3.j_2.a(outcome);
                // A failed send is logged as a warning and never reaches the caller.
                if (failure != null) {
                    Log.w("LocalPolicy", "study focus sink failed", failure);
                }
            }
        }
    }

    /**
     * Passes a snapshot of reason, detail, earned, source, activation, guard phase, study mode and
     * session presence to X3.j_2.e. The returned RejectedByPolicy carries only the reason.
     */
    public static RejectedByPolicy rejectWithEarned(GuardReason reason, long earned, String detail) {
        H3.g_2 reasonField = new H3.g_2("reason", reason);
        H3.g_2 detailField = new H3.g_2("detail", detail);
        Long earnedBoxed = earned;
        H3.g_2 earnedField = new H3.g_2("earned", earnedBoxed);
        RouteMode currentSource = sessionMode;
        H3.g_2 sourceField = new H3.g_2("source", currentSource);
        ActivationMode currentActivation = activation;
        H3.g_2 activationField = new H3.g_2("activation", currentActivation);
        GuardPhase currentGuard = phase;
        H3.g_2 guardField = new H3.g_2("guard", currentGuard);
        Boolean studying = studyMode;
        H3.g_2 studyModeField = new H3.g_2("studyMode", studying);
        Boolean hasSession = session != null;
        H3.g_2[] fields = {reasonField, detailField, earnedField, sourceField, activationField, guardField, studyModeField, new H3.g_2("session", hasSession)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 8));
        return new RejectedByPolicy(reason);
    }

    // Bit 8 of the mask means the detail argument was left at its default.
    public static void emitStudyFocus$default(LocalStudyRound round, FocusAction action, String detail, int mask) {
        // The earned amount is never an argument here; it always comes from earnedSeconds at the
        // moment of the call.
        emitStudyFocus(round, action, memberId, (mask & 8) != 0 ? null : detail);
    }

    /**
     * Like rejectWithEarned, but its snapshot records whether a study round exists and the screen
     * state instead of earned seconds and study mode. Only the reason is carried in the result.
     */
    public static RejectedByPolicy reject(GuardReason reason, String detail) {
        H3.g_2 reasonField = new H3.g_2("reason", reason);
        H3.g_2 detailField = new H3.g_2("detail", detail);
        RouteMode currentSource = sessionMode;
        H3.g_2 sourceField = new H3.g_2("source", currentSource);
        GuardPhase currentGuard = phase;
        H3.g_2 guardField = new H3.g_2("guard", currentGuard);
        ActivationMode currentActivation = activation;
        H3.g_2 activationField = new H3.g_2("activation", currentActivation);
        Boolean hasSession = session != null;
        H3.g_2 sessionField = new H3.g_2("session", hasSession);
        Boolean hasRound = studyRound != null;
        H3.g_2 roundField = new H3.g_2("round", hasRound);
        Boolean screenOn = isScreenOn();
        H3.g_2[] fields = {reasonField, detailField, sourceField, guardField, activationField, sessionField, roundField, new H3.g_2("screen", screenOn)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 8));
        return new RejectedByPolicy(reason);
    }

    /**
     * Turns the active session into a START, PROGRESS or END usage event and sends it. Nothing
     * happens when usageSink is null, and errors from building or sending are logged rather than
     * thrown.
     */
    public static void emitUsage(LocalActiveSession activeSession, UsageEventType type, long playedSeconds, long totalSeconds, EndReason3 endReason, Long endedAt) {
        PolicyExecutionPlan subject = activeSession.plan;
        String usageDate = activeSession.usageDate;
        if (usageSink != null) {
            // Negative counters are raised to zero before any event is built. For example, a
            // played value of -5 is reported as 0.
            if (playedSeconds < 0L) {
                playedSeconds = 0L;
            }
            if (totalSeconds < 0L) {
                totalSeconds = 0L;
            }
            Route route = activeSession.route;
            long routeSince = activeSession.usageMemberId;
            Object result;
            try {
                // A route with no positive start time is left out of the event, while routeSince
                // is still passed on.
                if (routeSince <= 0L) {
                    route = null;
                }
                // Ordinal 0 builds START, 1 builds PROGRESS and 2 builds END. Any other ordinal
                // throws inside the try, so it is caught and no event is sent.
                int ordinal = type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new F0.e_2(0);
                        }
                        long startedAt = activeSession.startedAtEpochMs;
                        // END is the only type that needs endedAt and endReason. Missing either
                        // one throws IllegalArgumentException, which the surrounding catch turns
                        // into a skipped send.
                        if (endedAt == null) {
                            throw new IllegalArgumentException("END needs a time");
                        }
                        long endedAtValue = endedAt.longValue();
                        if (endReason == null) {
                            throw new IllegalArgumentException("END needs a reason");
                        }
                        X3.j_2.e("usageDate", usageDate);
                        result = PolicyStore.buildRulePlan(subject, UsageEventType.END, usageDate, startedAt, playedSeconds, totalSeconds, endReason, endedAtValue, route, routeSince);
                    } else {
                        long startedAt = activeSession.startedAtEpochMs;
                        X3.j_2.e("usageDate", usageDate);
                        result = PolicyStore.buildRulePlan(subject, UsageEventType.PROGRESS, usageDate, startedAt, playedSeconds, totalSeconds, null, null, route, routeSince);
                    }
                } else {
                    long startedAt = activeSession.startedAtEpochMs;
                    X3.j_2.e("usageDate", usageDate);
                    // START always reports zero played seconds, whatever playedSeconds was passed.
                    result = PolicyStore.buildRulePlan(subject, UsageEventType.START, usageDate, startedAt, 0L, totalSeconds, null, null, route, routeSince);
                }
            } catch (Throwable error) {
                result = r0.c_2.r(error);
            }
            RuleUsageEvent event = (RuleUsageEvent) (!(result instanceof H3.i_2) ? result : null);
            if (event != null) {
                Object outcome;
                try {
                    TelemetrySink.sendUsage(event);
                    outcome = H3.n_2.a;
                } catch (Throwable error) {
                    outcome = r0.c_2.r(error);
                }
                Throwable failure = H3.j_2.a(outcome);
                if (failure != null) {
                    Log.w("LocalPolicy", "usage sink failed", failure);
                }
            }
        }
    }

    /**
     * Adds a positive grant id to settledGrantIds, trims the set to 32 entries, and then writes
     * the whole set back to storage. An id of zero or below is ignored completely.
     */
    public static void recordSettledGrant(int grantId) {
        if (grantId > 0) {
            Integer boxedId = grantId;
            LinkedHashSet settled = settledGrantIds;
            settled.add(boxedId);
            // Keep only the 32 most recent ids.
            while (settled.size() > 32) {
                // The loop stops as soon as the size is at most 32, so one add can remove at most
                // one element here.
                settled.remove(I3.p_2.E0(settled));
            }
            boolean hosted = isHosted();
            String accountKey = memberKey();
            // When the store is not ready, the in-memory set still changes but nothing is
            // persisted, so a restart loses this addition.
            if (KeyValueStore.ready) {
                String key;
                // Hosted mode with a non-null account key that passes the C0 check gets its own
                // key with '@' and the account key added. Otherwise the shared hosted key is used,
                // and local mode always uses the local key.
                if (hosted) {
                    if (accountKey != null && !f4.h_2.C0(accountKey)) {
                        key = "hosted_settled_grant_records_v1@".concat(accountKey);
                    } else {
                        key = "hosted_settled_grant_records_v1";
                    }
                } else {
                    key = "local_settled_grant_records_v1";
                }
                ArrayList list = new ArrayList<>();
                Iterator iterator = settled.iterator();
                while (iterator.hasNext()) {
                    Object id = iterator.next();
                    // Only positive ids are copied into the list that gets stored.
                    if (((Number) id).intValue() > 0) {
                        list.add(id);
                    }
                }
                // An empty list removes the key rather than storing an empty value. MMKV is used
                // when present, and SharedPreferences only when mmkv is null.
                if (list.isEmpty()) {
                    X3.j_2.e("key", key);
                    MMKV mmkv = KeyValueStore.mmkv;
                    if (mmkv != null) {
                        mmkv.o(key);
                    } else {
                        SharedPreferences prefs = KeyValueStore.prefs;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor removed = editor.remove(key);
                                if (removed != null) {
                                    removed.apply();
                                }
                            }
                        }
                    }
                } else {
                    // A non-empty list is stored as one string value, built by M0 with a ','
                    // argument.
                    String value = I3.p_2.M0(list, ",", null, null, null, 62);
                    X3.j_2.e("key", key);
                    X3.j_2.e("value", value);
                    MMKV mmkv = KeyValueStore.mmkv;
                    if (mmkv != null) {
                        // A failed MMKV encode is only logged; it is not retried and the in-memory
                        // set stays as it is.
                        if (!mmkv.encode(key, value)) {
                            Log.w("TvStore", "encode failed: ".concat(key));
                        }
                    } else {
                        SharedPreferences prefs = KeyValueStore.prefs;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor written = editor.putString(key, value);
                                if (written != null) {
                                    written.apply();
                                }
                            }
                        }
                    }
                }
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    mmkv.q();
                }
            }
        }
    }

    /**
     * Resets every per-session field, including the study round, study mode, stop reason, pending
     * grant and ForegroundState.currentPackage. It leaves rules, earnedSeconds, daily counts and settled
     * grant ids untouched, so any new per-session field must also be reset here.
     */
    public static void clearSession() {
        session = null;
        unlockSource = null;
        remoteRecordId = 0;
        reportUsage = false;
        sessionUsedSeconds = 0L;
        bootStamp = new BootStamp();
        checkpointWallMs = 0L;
        checkpointElapsedMs = 0L;
        checkpointAsleepMs = 0L;
        retryCount = 0;
        serviceStarted = false;
        tickCount = 0L;
        firedCues.clear();
        studyRound = null;
        studyTickCount = 0L;
        ForegroundState.currentPackage = null;
        studyMode = false;
        timerStopReason = TimerStopReason.NONE;
        statusText = "";
        restSeconds = 0L;
        pendingGrant = null;
    }

    /**
     * Decides which packages a request may open. It returns null when nothing is permitted or when
     * nothing requested survives the filtering.
     */
    public static ResolvedScope resolveAllowance(LocalRules policyRules, Set requested) {
        Set permitted = allowedPackages(policyRules, allowedApps);
        if (!permitted.isEmpty()) {
            // A null request is treated as asking for everything permitted.
            if (requested == null) {
                return new ResolvedScope(permitted);
            }
            // The requested packages are combined with the permitted set by J0, and an empty
            // result means null.
            Set granted = I3.p_2.J0((Iterable) requested, permitted);
            if (!granted.isEmpty()) {
                // The granted set is joined with the rules' base apps, extraAllowed, and the
                // rules' extra apps when extraAppsEnabled is set, and the whole result is checked
                // against permitted again.
                Set widened = I3.p_2.J0(G_2.T(G_2.T(granted, G_2.T(policyRules.unlimitedOnlyPackages(), (Iterable) extraAllowed)),
                        (Iterable) (policyRules.studyEarnEnabled ? policyRules.studyEarnPackages : I3.y_2.i)), permitted);
                if (!widened.isEmpty()) {
                    return new ResolvedScope(widened);
                }
            }
        }
        return null;
    }

    /**
     * Returns the wall-clock time in epoch milliseconds at which the cooldown after a session
     * ends, or 0 when there are no rules, no cooldown applies, or the cooldown has already passed.
     */
    public static long cooldownEndsAt(long endedAt, EndReason3 endReason, boolean skipCooldown) {
        LocalRules current = rules;
        if (current != null) {
            LocalRules normalized = current.normalized();
            LocalDate.now().getDayOfWeek().getValue();
            int cooldownMinutes = normalized.restMinutes;
            X3.j_2.e("endReason", endReason);
            long cooldownSeconds;
            // A skip request, or an end caused by DAILY_LIMIT or WINDOW_END, never starts a
            // cooldown.
            if (skipCooldown || endReason == EndReason3.DAILY_LIMIT || endReason == EndReason3.WINDOW_END) {
                cooldownSeconds = 0L;
            } else {
                // Negative minutes count as zero. For example, 5 minutes gives 300 seconds.
                cooldownSeconds = (cooldownMinutes < 0 ? 0 : cooldownMinutes) * 60L;
            }
            long until;
            // Continuing the example, endedAt = 1,000,000 ms gives until = 300 × 1000 + 1,000,000
            // = 1,300,000 ms. An endedAt of 0 or below gives no cooldown.
            if (endedAt > 0L && cooldownSeconds > 0L) {
                until = cooldownSeconds * 1000L + endedAt;
            } else {
                until = 0L;
            }
            Long pendingUntil = until;
            // An end time that is not after the current time is reported as 0 instead of a time in
            // the past.
            if (until <= System.currentTimeMillis()) {
                pendingUntil = null;
            }
            if (pendingUntil != null) {
                return pendingUntil;
            }
        }
        return 0L;
    }

    /**
     * Replaces pendingGrant with the grant from the snapshot, or leaves it null when the snapshot
     * is null, expired, from another epoch, or not in MANUAL activation.
     */
    public static void applyPendingGrant(PendingGrantSnapshot snapshot, long now) {
        // Cleared first, so every path that does not accept the snapshot leaves no pending grant.
        pendingGrant = null;
        if (snapshot != null) {
            long expiresAt = snapshot.deadlineEpochMs;
            // An expiresAt of 0 or below means the grant never expires. For example, expiresAt =
            // 5000 with now = 5000 counts as expired.
            boolean expired = expiresAt > 0L && now >= expiresAt;
            if (!expired) {
                long grantEpoch = snapshot.expectedEpoch;
                // A grant from a stale grantEpoch or outside MANUAL activation is dropped without being
                // recorded as settled.
                if (grantEpoch == epoch && activation == ActivationMode.MANUAL) {
                    long startedAt = snapshot.durationSeconds;
                    Set packages = snapshot.requestedScope;
                    AccessMode scope = snapshot.accessMode;
                    Set extraPackages = snapshot.allowedPackages;
                    long durationSeconds = snapshot.restAfterSeconds;
                    int grantId = snapshot.recordId;
                    // Ordinal 0 maps to MQTT and 1 to GRANT; any other ordinal throws out of this
                    // method.
                    int ordinal = snapshot.source.ordinal();
                    RemoteStartSource channel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new F0.e_2(0);
                        }
                        channel = RemoteStartSource.GRANT;
                    } else {
                        channel = RemoteStartSource.MQTT;
                    }
                    long grantExpiresAt = snapshot.deadlineEpochMs;
                    String requestId = snapshot.validUntilLabel;
                    String label = snapshot.userName;
                    String message = snapshot.userIconUrl;
                    pendingGrant = new PendingRemoteStart(startedAt, grantEpoch, packages, scope, extraPackages, durationSeconds, grantId, channel, grantExpiresAt, requestId, label, message);
                    // Accepting a grant clears any earlier timer stop reason.
                    timerStopReason = TimerStopReason.NONE;
                    return;
                }
            }
            // Only expired grants are recorded as settled; grantEpoch or activation mismatches are not.
            if (expired) {
                int grantId = snapshot.recordId;
                if (grantId > 0) {
                    recordSettledGrant(grantId);
                }
            }
        }
    }

    /**
     * Rebuilds the in-memory policy state from the persisted runtime, the guard snapshot
     * and the saved study round.
     */
    public static void refresh(boolean z) {
        GuardPhase enforcing = GuardPhase.ENFORCING;
        GuardPhase studyPhase = GuardPhase.STUDY_MODE;
        EndReason3 endReason = EndReason3.WINDOW_END;
        SnapshotSource safeSource = SnapshotSource.SAFE;
        GuardPhase parentOverride = GuardPhase.PARENT_OVERRIDE;
        // hosted picks the member-scoped stores and keys; non-hosted uses the local ones. It is
        // computed once here and reused for storage decisions through the rest of the method.
        boolean hosted = isHosted();
        epoch = PolicyStore.readPolicyEpoch(memberKey(), hosted);
        AbstractCollection keys = settledGrantIds;
        keys.clear();
        // Cleared before refilling, so records that are no longer stored do not linger from an
        // earlier refresh.
        keys.addAll((Collection) PolicyStore.readSettledGrantRecords(memberKey(), hosted));
        // This single timestamp serves the rest-expiry check, pending grants, tick scheduling and
        // rest recovery, so all of them judge against the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        RuntimeSnapshot runtime;
        if (hosted) {
            runtime = PolicyStore.loadRuntime(memberKey(), true).snapshot;
        } else {
            // When z is false the locally stored runtime is skipped, and only the timeline record,
            // or an empty PolicyState, is used.
            if (z) {
                runtime = PolicyStore.loadRuntime(null, false).snapshot;
            } else {
                runtime = null;
            }
            SubjectRuntimeDocument record = FamilyManager.instance.getRecord();
            RuntimeSnapshot recordRuntime;
            if (record != null) {
                recordRuntime = record.runtime;
            } else {
                recordRuntime = null;
            }
            if (recordRuntime != null) {
                if (runtime != null) {
                    SessionSnapshot recordSession = recordRuntime.session;
                    SessionSnapshot storedSession = runtime.session;
                    // the record wins unless the stored session has a newer checkpoint
                    if (recordSession == null ? storedSession == null
                            : storedSession == null || storedSession.checkpointWallMs <= recordSession.checkpointWallMs) {
                        // Besides the rule above, ties go to the record: equal checkpoints of 5000
                        // pick the record, 7000 stored against 5000 keeps the stored runtime. A
                        // record with no session loses to a stored runtime that has one.
                        runtime = recordRuntime;
                    }
                } else {
                    runtime = recordRuntime;
                }
            }
            // From here on runtime is never null, so the ledger reads below need no null checks.
            if (runtime == null) {
                runtime = new RuntimeSnapshot();
            }
        }
        // ISO date such as 2024-05-01. It is compared to saved usage dates and used to look up
        // today's route usage.
        String date = LocalDate.now().toString();
        LocalPolicy.today = date;
        loadUsage(runtime.ledger);
        RouteUsage storedRouteUsage = runtime.ledger.routeUsage;
        // clock is null when the ledger holds no route usage at all.
        routeUsage = storedRouteUsage != null ? storedRouteUsage.forDay(LocalPolicy.today) : null;
        long ledgerRestUntil = runtime.ledger.breakUntilEpochMs;
        Long restUntilValue = ledgerRestUntil;
        // A rest end that is not strictly in the future is dropped. Ledger 1000 at now 2000 gives
        // restUntil 0, which lets the rest-recovery step near the end recompute it from restStart.
        if (ledgerRestUntil <= currentTimeMillis) {
            restUntilValue = null;
        }
        restUntil = restUntilValue != null ? restUntilValue.longValue() : 0L;
        restStart = runtime.ledger.lastEndedAtEpochMs;
        pendingUsage.clear();
        pendingUsage.putAll(runtime.ledger.settled);
        // Removes keys chosen by I3.p_2.E0 from the key set until at most 64 remain, so the cache
        // cannot grow without bound across refreshes.
        while (pendingUsage.size() > 64) {
            Set setKeySet = pendingUsage.keySet();
            pendingUsage.remove(I3.p_2.E0((Iterable) setKeySet));
        }
        applyPendingGrant(runtime.ledger.pendingGrant, currentTimeMillis);
        String member = memberKey();
        String guardKey;
        // A hosted member key, unless it is null or fails the f4.h_2.C0 test, is appended after an
        // @ so each member has its own guard entry. Otherwise the unsuffixed hosted key is used.
        // Local use always reads local_guard_v2.
        if (hosted) {
            if (member != null && !f4.h_2.C0(member)) {
                guardKey = "hosted_guard_v2@".concat(member);
            } else {
                guardKey = "hosted_guard_v2";
            }
        } else {
            guardKey = "local_guard_v2";
        }
        String stored;
        // MMKV is tried first. SharedPreferences is the fallback when MMKV is absent or has no
        // value for the key. Before KeyValueStore is initialized nothing is read, and the decode
        // below then gets null.
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv == null || (stored = mmkv.decodeString(guardKey, null)) == null) {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    stored = prefs.getString(guardKey, null);
                } else {
                    stored = null;
                }
            }
        } else {
            stored = null;
        }
        Result result = ParentalControl.decodeRuntime(stored, new PayloadDecoder(10));
        GuardStateLoad load;
        // Only a successful decode keeps the stored snapshot, tagged V2. Every failure below uses
        // an empty GuardSnapshot tagged SAFE.
        if (result instanceof Decoded) {
            load = new GuardStateLoad((GuardSnapshot) ((Decoded) result).value, SnapshotSource.V2);
        } else if (result instanceof UnsupportedVersion2) {
            Log.w("PolicyStateRepository", "unsupported guard schema " + ((UnsupportedVersion2) result).version + "; locking safely");
            load = new GuardStateLoad(new GuardSnapshot(), safeSource);
        } else {
            // Any other result type throws, so a new DecodeResult variant must be handled here.
            if (!(result instanceof Corrupt4)) {
                throw new F0.e_2(0);
            }
            // A null input also decodes as corrupt. Logging only non-null input keeps a missing
            // entry from being reported as corruption.
            if (stored != null) {
                Log.w("PolicyStateRepository", "corrupt guard snapshot (" + ((Corrupt4) result).reason + ")");
            }
            load = new GuardStateLoad(new GuardSnapshot(), safeSource);
        }
        GuardSnapshot snapshot = load.snapshot;
        // now bundles the wall clock, the elapsed and asleep times and the boot evidence used by
        // all the lease and session checks below.
        RecoveryNow now = newSessionState(currentTimeMillis);
        ForceLockLease forceLock = snapshot.forceLock;
        // active reflects only that a force-lock lease exists, even when the next line finds it no
        // longer active.
        forceLocked = forceLock != null;
        guardSnapshot = forceLock != null && !ParentalControl.isLeaseActive(forceLock, now) ? GuardSnapshot.copy(snapshot, null, null, 23) : snapshot;
        boolean screenOn = isScreenOn();
        SessionSnapshot saved = runtime.session;
        ScreenOffEvidence screenOff = guardSnapshot.screenOff;
        X3.t_2 pattern = datePattern;
        LocalActiveSession activeSession;
        // A session is rebuilt only when a snapshot was saved and the rules have complete day
        // groups. Otherwise activeSession stays null, and a local snapshot may be cleared further
        // down.
        if (saved != null) {
            PauseReason pauseReason = saved.pauseReason;
            long remaining = saved.remainingSeconds;
            SessionPhase savedPhase = saved.phase;
            long checkpointElapsed = saved.checkpointElapsedMs;
            String usageDate = saved.usageDate;
            EndReason3 limitType = saved.endReason;
            long planDeadline = saved.planDeadlineEpochMs;
            long wallDeadline = saved.wallDeadlineEpochMs;
            LocalRules currentRules = rules;
            if (currentRules != null && currentRules.hasCompleteDayGroups()) {
                long wallNow = now.wallMs;
                boolean wallDeadlinePassed = wallDeadline > 0L && wallNow >= wallDeadline;
                boolean planDeadlinePassed = planDeadline > 0L && wallNow >= planDeadline;
                // endReason keeps WINDOW_END when the usage date passes the datePattern test but
                // is not today, or when the plan deadline has passed. If neither applies and the
                // wall deadline has passed, the reason is DAILY_LIMIT when the limit type maps to
                // it, or SCREEN_OFF_TIMEOUT for any other type. A null endReason means the session
                // may continue.
                if ((f4.h_2.C0(usageDate) || !pattern.e(usageDate) || usageDate.equals(LocalPolicy.today)) && !planDeadlinePassed) {
                    if (wallDeadlinePassed) {
                        EndReason3 limitReason = limitType;
                        endReason = EndReason3.DAILY_LIMIT;
                        if (limitReason != endReason) {
                            endReason = EndReason3.SCREEN_OFF_TIMEOUT;
                        }
                    } else {
                        endReason = null;
                    }
                }
                if (endReason != null) {
                    Long planValue = planDeadline;
                    Long planEnd = planDeadline <= 0L || wallNow < planDeadline ? null : planValue;
                    Long wallValue = wallDeadline;
                    // The passed deadlines that are non-null are combined by I3.p_2.Q0. If neither
                    // has passed, for example only the day changed, the session is recorded as
                    // ending at wallNow.
                    Long ended = (Long) I3.p_2.Q0(I3.n_2.F0(new Long[]{planEnd, wallDeadline <= 0L || wallNow < wallDeadline ? null : wallValue}));
                    recoverSession(saved, endReason, ended != null ? ended.longValue() : wallNow);
                    activeSession = null;
                } else {
                    HostCallbacks currentHost = host;
                    if (currentHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    H3.k_2 bootCache = BootTracker.cache;
                    Context context = currentHost.appContext;
                    // A reboot since the checkpoint means the elapsed clock was reset. No time is
                    // then charged, and the session keeps its saved remaining seconds.
                    boolean rebooted = BootTracker.rebootedSince(context, checkpointElapsed);
                    SessionPhase paused = SessionPhase.PAUSED;
                    long elapsedSeconds;
                    if (savedPhase != paused && !rebooted) {
                        long checkpointWall = saved.checkpointWallMs;
                        long checkpointAsleep = saved.checkpointAsleepMs;
                        BootStamp boot = saved.boot;
                        long elapsedNow = now.elapsedMs;
                        BootStamp screenOffBoot = screenOff.boot;
                        // count time since the checkpoint only when both clocks and the boot agree
                        if (remaining > 0L && screenOn && checkpointElapsed > 0L && elapsedNow > checkpointElapsed && boot.matches(now.boot)
                                && (now.asleepMs - checkpointAsleep <= 30000L
                                && (checkpointWall <= 0L || wallNow <= 0L || Math.abs(wallNow - checkpointWall - (elapsedNow - checkpointElapsed)) <= 300000L)
                                && (screenOff.elapsedMs <= checkpointElapsed || !screenOffBoot.matches(boot) && screenOffBoot.isPresent()))) {
                            // Example: checkpointElapsed 100000 and elapsedNow 160000 charge 60 s.
                            // With 45 s remaining the charge is capped at 45, which leaves 0 and
                            // ends the session. The wall-clock check rejects drift over 300000 ms:
                            // wall moving 400000 while elapsed moves 60000 charges nothing.
                            elapsedSeconds = (elapsedNow - checkpointElapsed) / 1000L;
                            if (elapsedSeconds < 0L) {
                                elapsedSeconds = 0L;
                            }
                            if (elapsedSeconds > remaining) {
                                elapsedSeconds = remaining;
                            }
                        } else {
                            elapsedSeconds = 0L;
                        }
                    } else {
                        elapsedSeconds = 0L;
                    }
                    long left = remaining - elapsedSeconds;
                    if (left < 0L) {
                        left = 0L;
                    }
                    // left is already at least 0 here, so sign is only 0 or 1. 0 sends the session
                    // to recoverSession with its own limit reason.
                    int sign = left < 0L ? -1 : left == 0L ? 0 : 1;
                    if (sign > 0) {
                        boolean unlimitedPause = savedPhase == paused && pauseReason == PauseReason.UNLIMITED_APP;
                        // Screen off always pauses, with reason SCREEN_OFF. With the screen on, a
                        // running session continues, a session paused for UNLIMITED_APP resumes
                        // with its reason cleared, and any other pause keeps its saved reason.
                        boolean isPaused = !(screenOn && (savedPhase != paused || unlimitedPause));
                        if (!isPaused) {
                            pauseReason = null;
                        } else if (!screenOn) {
                            pauseReason = PauseReason.SCREEN_OFF;
                        }
                        long spent = saved.totalSeconds - left;
                        if (spent < 0L) {
                            spent = 0L;
                        }
                        long started = saved.startedAtEpochMs;
                        Long startedValue = started;
                        if (started <= 0L) {
                            startedValue = null;
                        }
                        long startedAt;
                        if (startedValue != null) {
                            startedAt = startedValue;
                        } else {
                            // With no saved start, the start is rebuilt from the time spent. Total
                            // 1200 s and left 900 s give spent 300, so startedAt is wallNow minus
                            // 300000, floored at 1 so it stays positive.
                            startedAt = wallNow - spent * 1000L;
                            if (startedAt < 1L) {
                                startedAt = 1L;
                            }
                        }
                        // A usage date that fails the datePattern test is replaced by today.
                        if (!pattern.e(usageDate)) {
                            usageDate = null;
                        }
                        if (usageDate == null) {
                            usageDate = LocalPolicy.today;
                        }
                        EndReason3 limitReason = limitType;
                        LocalDate.now().getDayOfWeek().getValue();
                        long restAfter;
                        // A rest after the session applies only to an in-plan session that ends on
                        // SESSION_LIMIT. It uses the saved positive value, otherwise restMinutes
                        // times 60 (10 minutes gives 600 s), or 0 without rules.
                        if (!saved.outsidePlan && limitReason == EndReason3.SESSION_LIMIT) {
                            long savedRestAfter = saved.restAfterSeconds;
                            Long restAfterValue = savedRestAfter;
                            if (savedRestAfter <= 0L) {
                                restAfterValue = null;
                            }
                            if (restAfterValue != null) {
                                restAfter = restAfterValue;
                            } else {
                                LocalRules r = rules;
                                restAfter = (r != null ? r.restMinutes : 0) * 60L;
                            }
                        } else {
                            restAfter = 0L;
                        }
                        String sessionId = saved.sessionId;
                        Activation sessionActivation = saved.activation;
                        long total = saved.totalSeconds;
                        Long planValue = planDeadline;
                        Long planDeadlineOrNull = planDeadline > 0L ? planValue : null;
                        AccessMode accessMode = saved.accessMode;
                        Set allowed = saved.allowedPackages;
                        long version = saved.templateVersion;
                        Long versionValue = version;
                        if (version <= 0L) {
                            versionValue = null;
                        }
                        // Non-positive saved versions fall back to defaultTemplateVersion.
                        long templateVersion = versionValue != null ? versionValue.longValue() : defaultTemplateVersion;
                        String planId = saved.sessionId;
                        boolean outsidePlan = saved.outsidePlan;
                        PolicyExecutionPlan plan = new PolicyExecutionPlan(sessionId, sessionActivation, limitReason, total, planDeadlineOrNull,
                                accessMode, allowed, restAfter, templateVersion, planId, outsidePlan, 1024);
                        Long wallDeadlineValue = wallDeadline;
                        if (wallDeadline <= 0L) {
                            wallDeadlineValue = null;
                        }
                        long deadline;
                        // A saved positive wall deadline is reused as is. Otherwise
                        // Sessions.computeDeadlineMillis gets the start, the total, sessionMinutes
                        // (20 without rules), the plan deadline and the epoch millis of the next
                        // local midnight.
                        if (wallDeadlineValue != null) {
                            deadline = wallDeadlineValue;
                        } else {
                            long totalSeconds = saved.totalSeconds;
                            LocalRules r = rules;
                            int sessionMinutes = r != null ? r.sessionLimitMinutes : 20;
                            Long deadlineValue = planDeadline;
                            Long planOrNull = planDeadline > 0L ? deadlineValue : null;
                            LocalDateTime time = LocalDateTime.now();
                            deadline = FamilySupportKt.computeDeadlineMillis(startedAt, totalSeconds, sessionMinutes, planOrNull,
                                    time.toLocalDate().plusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant()
                                    .toEpochMilli());
                        }
                        long remainingOut = sign < 0 ? 0L : left;
                        // A positive pausedAt marks the session as paused: wallNow floored at 1
                        // when paused, 0 when running.
                        long pausedAt = isPaused ? wallNow < 1L ? 1L : wallNow : 0L;
                        PauseReason reasonOut = isPaused ? pauseReason : null;
                        Route savedRoute = saved.route;
                        long usageMemberId = saved.usageMemberId;
                        activeSession = new LocalActiveSession(plan, remainingOut, startedAt, usageDate, deadline, pausedAt, reasonOut, savedRoute, usageMemberId);
                    } else {
                        recoverSession(saved, limitType, wallNow);
                        activeSession = null;
                    }
                }
            } else {
                activeSession = null;
            }
        } else {
            activeSession = null;
        }
        session = activeSession;
        if (activeSession != null && saved != null) {
            unlockSource = saved.origin;
            remoteRecordId = saved.remoteRecordId;
            reportUsage = saved.reportUsage;
            // usedSeconds comes from the rebuilt plan, so time charged during recovery is already
            // counted. A negative difference is floored at 0.
            long used = activeSession.plan.budgetSeconds - activeSession.remainingSeconds;
            sessionUsedSeconds = used < 0L ? 0L : used;
            scheduleTick(currentTimeMillis);
        } else {
            unlockSource = null;
            remoteRecordId = 0;
            reportUsage = false;
            sessionUsedSeconds = 0L;
            // A saved session that was not revived is cleared only on local installs whose rules
            // lack complete day groups. Sessions ended by recoverSession are not cleared here.
            if (saved != null) {
                LocalRules r = rules;
                if ((r == null || !r.hasCompleteDayGroups()) && !hosted) {
                    PolicyStore.clearLocalSession();
                }
            }
        }
        GuardSnapshot guard = guardSnapshot;
        boolean applied;
        // A lease is honoured only while no timed session runs. The guard phase ordinal selects
        // the branch: 0 stays enforcing, 1 checks the study lease, 2 checks the parent override,
        // and any other value throws.
        if (session == null) {
            GuardPhase guardPhase = guard.phase;
            ScreenOffEvidence guardScreenOff = guard.screenOff;
            int ordinal = guardPhase.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F0.e_2(0);
                    }
                    OverrideLease overrideLease = guard.override;
                    if (overrideLease == null) {
                        applied = false;
                    } else {
                        long until = overrideLease.untilWallMs;
                        long startElapsed = overrideLease.startedElapsedMs;
                        boolean rebooted;
                        // Without appContext no reboot check is possible, and the lease is treated
                        // as not rebooted.
                        if (LocalPolicy.appContext == null) {
                            rebooted = false;
                        } else {
                            HostCallbacks leaseHost = host;
                            if (leaseHost == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            H3.k_2 bootCache = BootTracker.cache;
                            Context context = leaseHost.appContext;
                            rebooted = BootTracker.rebootedSince(context, startElapsed);
                        }
                        if (rebooted) {
                            applied = false;
                        } else {
                            BootStamp leaseBoot = overrideLease.boot;
                            long elapsedNow = now.elapsedMs;
                            long wallNow = now.wallMs;
                            BootStamp screenOffBoot = guardScreenOff.boot;
                            boolean valid;
                            // The override holds only with the screen on, before its untilWallMs,
                            // wall and elapsed deadlines (values of 0 or less are unset), on the
                            // same boot, with the elapsed clock not behind its start, and with no
                            // more than 30 s more sleep than at its start.
                            if (screenOn && (until <= 0L || wallNow < until)) {
                                long leaseWallDeadline = overrideLease.hardCapWallMs;
                                if (leaseWallDeadline <= 0L || wallNow < leaseWallDeadline) {
                                    long elapsedDeadline = overrideLease.hardCapElapsedMs;
                                    if ((elapsedDeadline <= 0L || elapsedNow < elapsedDeadline) && leaseBoot.matches(now.boot) && elapsedNow >= startElapsed
                                            && now.asleepMs - overrideLease.startedAsleepMs <= 30000L) {
                                        // A screen-off recorded after the lease started ends it,
                                        // when that record is on the lease's boot or carries no
                                        // boot evidence.
                                        valid = !(guardScreenOff.elapsedMs > startElapsed && (screenOffBoot.matches(leaseBoot) || !screenOffBoot.isPresent()));
                                    } else {
                                        valid = false;
                                    }
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                            if (!valid) {
                                applied = false;
                            } else {
                                phase = parentOverride;
                                parentOverrideUntil = until;
                                applied = true;
                            }
                        }
                    }
                } else {
                    StudyLease studyLease = guard.study;
                    if (studyLease != null) {
                        long startElapsed = studyLease.startedElapsedMs;
                        boolean rebooted;
                        if (LocalPolicy.appContext == null) {
                            rebooted = false;
                        } else {
                            HostCallbacks leaseHost = host;
                            if (leaseHost == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            H3.k_2 bootCache = BootTracker.cache;
                            Context context = leaseHost.appContext;
                            rebooted = BootTracker.rebootedSince(context, startElapsed);
                        }
                        if (!rebooted) {
                            BootStamp leaseBoot = studyLease.boot;
                            long elapsedNow = now.elapsedMs;
                            BootStamp screenOffBoot = guardScreenOff.boot;
                            boolean valid;
                            if (screenOn) {
                                long until = studyLease.hardCapWallMs;
                                // Same checks as the override, except the study lease has no
                                // separate wall deadline.
                                if (until <= 0L || now.wallMs < until) {
                                    long elapsedDeadline = studyLease.hardCapElapsedMs;
                                    if ((elapsedDeadline <= 0L || elapsedNow < elapsedDeadline) && leaseBoot.matches(now.boot) && elapsedNow >= startElapsed
                                            && now.asleepMs - studyLease.startedAsleepMs <= 30000L) {
                                        valid = !(guardScreenOff.elapsedMs > startElapsed && (screenOffBoot.matches(leaseBoot) || !screenOffBoot.isPresent()));
                                    } else {
                                        valid = false;
                                    }
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                            if (valid) {
                                phase = studyPhase;
                                studyMode = true;
                                applied = true;
                            } else {
                                applied = false;
                            }
                        } else {
                            applied = false;
                        }
                    } else {
                        applied = false;
                    }
                }
            } else {
                applied = false;
            }
        } else {
            applied = false;
        }
        // If no lease was applied, enforcement resets the override end and the study flag.
        if (!applied) {
            phase = enforcing;
            parentOverrideUntil = 0L;
            studyMode = false;
        }
        // Any study round from an earlier refresh is dropped before the saved one is checked
        // again.
        studyRound = null;
        studyTickCount = 0L;
        boolean hostedNow = isHosted();
        FamilyManager timeline = FamilyManager.instance;
        SubjectConfigDocument status = timeline.getConfig();
        boolean localAuthority;
        // A family document whose control belongs to the cloud takes away local
        // authority, so the locally stored study round is then neither read nor cleared on a
        // document-less path.
        if (status != null && status.controlOwner == ControlOwner.CLOUD) {
            localAuthority = false;
        } else {
            localAuthority = true;
        }
        SubjectRuntimeDocument document;
        if (hostedNow) {
            document = null;
        } else {
            document = timeline.getRecord();
        }
        SavedStudyRound round;
        if (hostedNow) {
            round = PolicyStore.readStudyRound(memberKey(), true);
        } else if (document != null) {
            // Local use prefers the timeline document's round. It falls back to the store only
            // with local authority and no document.
            round = document.studyRound;
        } else if (localAuthority) {
            round = PolicyStore.readStudyRound(null, false);
        } else {
            round = null;
        }
        if (round == null) {
            if (!hostedNow && localAuthority && document != null) {
                // The document has no round, so a round left in the local store is stale and is
                // removed.
                PolicyStore.clearStudyRound(null, false);
            }
        } else {
            LocalRules r = rules;
            LocalRules todayRules;
            if (r != null) {
                todayRules = r.normalized();
            } else {
                todayRules = null;
            }
            boolean isToday = Intrinsics.areEqual(round.usageDate, LocalDate.now().toString());
            Integer limitMinutes;
            if (todayRules != null) {
                limitMinutes = todayRules.sessionLimitFor(LocalDate.now().getDayOfWeek().getValue());
            } else {
                limitMinutes = null;
            }
            Long usedToday = (Long) studyDays.get(round.usageDate);
            long usedTodaySeconds = usedToday != null ? usedToday.longValue() : 0L;
            // The saved round is revived only when it is from today and the current boot, has time
            // left and used no more than its total, its package is an enabled study package,
            // today's study limit is not yet used up, and no session, pending grant, lease or
            // automatic activation competes. A 30-minute limit with 1800 s already counted fails.
            if (todayRules != null && todayRules.hasCompleteDayGroups() && round.boot.matches(captureClock()) && isToday && round.remainingSeconds > 0L
                    && round.studiedSeconds <= round.totalSeconds && todayRules.isStudyEarnAvailable()
                    && todayRules.studyPackages.contains(round.studyPackage) && (limitMinutes == null || usedTodaySeconds < limitMinutes.intValue() * 60L)
                    && session == null && LocalPolicy.pendingGrant == null && phase == enforcing && activation == ActivationMode.MANUAL && !studyMode) {
                Set targets = rewardTargets(todayRules);
                boolean rewarded;
                // The package check repeats one that already passed above, so rewarded follows
                // rewardEnabled.
                if (round.rewardEnabled && todayRules.studyPackages.contains(round.studyPackage)) {
                    rewarded = true;
                } else {
                    rewarded = false;
                }
                String target = round.targetPackage;
                // A reward target is kept only for a rewarded round and only when rewardTargets
                // still lists it.
                if (target == null || !rewarded || !targets.contains(target)) {
                    target = null;
                }
                // Computed by M_2.x from the saved reward seconds, 0 and the reward cap converted
                // to seconds.
                long rewardSeconds = rewarded ? M_2.x(round.rewardSeconds, 0L, todayRules.effectiveStudyEarnRewardMinutes() * 60L) : 0L;
                studyRound = new LocalStudyRound(round.studyPackage, target, round.totalSeconds, round.remainingSeconds, round.studiedSeconds, rewardSeconds,
                        rewarded, round.rewardAttempted, round.rewardGranted, round.usageDate, round.startedAtEpochMs, round.boot,
                        System.currentTimeMillis());
                String pkg = round.studyPackage;
                ForegroundState.currentPackage = pkg;
                // fields for the debug log
                Pair[] fields = {new Pair("study", round.studyPackage), new Pair("remaining", Long.valueOf(round.remainingSeconds)),
                        new Pair("reward", Boolean.valueOf(rewarded)), new Pair("target", target), new Pair("paused", Boolean.TRUE)};
                int logLevel = z3.a_2.a;
            } else {
                // A round that fails any check is removed from the same store it would have been
                // read from.
                PolicyStore.clearStudyRound(memberKey(), hostedNow);
            }
        }
        // Rest is restored from restStart only when no session is running and the ledger gave no
        // future restUntil.
        if (session == null && restUntil == 0L) {
            long start = restStart;
            if (start > 0L) {
                LocalRules r = rules;
                if (r != null) {
                    LocalRules todayRules = r.normalized();
                    LocalDate.now().getDayOfWeek().getValue();
                    long restLength = ParentalControl.minutesToSeconds(todayRules.restMinutes);
                    long startedRest = restStart;
                    long restEnd;
                    if (startedRest > 0L && restLength > 0L) {
                        // Example: restStart 120000 ms ago and a 600 s rest give restEnd 480000 ms
                        // ahead, so resting resumes with 480 s left.
                        restEnd = restLength * 1000L + startedRest;
                    } else {
                        restEnd = 0L;
                    }
                    if (restEnd > currentTimeMillis) {
                        restUntil = restEnd;
                        timerStopReason = TimerStopReason.RESTING;
                        long secondsLeft;
                        if (restEnd > currentTimeMillis) {
                            // round up to whole seconds
                            secondsLeft = (restEnd - currentTimeMillis + 999L) / 1000L;
                            if (secondsLeft < 1L) {
                                secondsLeft = 1L;
                            }
                        } else {
                            secondsLeft = 0L;
                        }
                        restSeconds = secondsLeft;
                    }
                }
            }
        }
        // Local installs mirror whether a parent override is in force into the key-value store,
        // and flush it so the flag is stored at once.
        if (!hosted) {
            boolean overriding = phase == parentOverride;
            if (KeyValueStore.ready) {
                if (overriding) {
                    KeyValueStore.putBoolean("local_parent_override_v1", true);
                } else {
                    KeyValueStore.remove("local_parent_override_v1");
                }
                KeyValueStore.sync();
            }
        }
        GuardPhase currentMode = phase;
        GuardSnapshot currentState = guardSnapshot;
        OverrideLease overrideLease = currentState.override;
        // Leases are published only for the phase actually in force. A stored but rejected lease
        // is passed as null.
        OverrideLease activeOverride = currentMode != parentOverride ? null : overrideLease;
        StudyLease studyLease = currentState.study;
        updateConfig(currentMode, activeOverride, currentMode == studyPhase ? studyLease : null);
        if (!hosted) {
            // Only the local guard is written back here. Hosted guard state is left as it was
            // read.
            persistLocalGuard();
        }
    }

    /**
     * Evaluates the day from the persisted day state, today's outside-plan seconds, the ISO
     * weekday (Monday 1 to Sunday 7) and the seconds since midnight, then attaches the route. The
     * first ModeFlags value is true while the rest window in restUntil has not yet passed.
     */
    public static UnlockRouteDecision createSessionPlan(
            LocalRules localRules,
            Route route,
            LocalDateTime localDateTime,
            Long budgetOverride,
            FruitFacts fruitFacts) {
        return PolicyStore.evaluateDay(localRules, loadDayState(), todayUsedSeconds, today, localDateTime.getDayOfWeek().getValue(), secondsOfDay(localDateTime), new ModeFlags(restUntil > System.currentTimeMillis(), false), budgetOverride, fruitFacts).forRoute(route);
    }

    /**
     * The mask follows a defaulting scheme: bits 4 and 8 clear leave modeSwitch and windowEnd
     * true, bit 16 drops the given reason, bit 32 drops endedAt in favour of the current time, and
     * bit 64 makes applyRest false. Everything runs while holding the lock on policy.
     */
    public static void endSession(
            LocalPolicy policy,
            boolean byParent,
            boolean announce,
            EndReason3 reason,
            Long endedAt,
            int mask) {
        LocalActiveSession localActiveSession;
        long usedSecondsToday;
        boolean modeSwitch = (mask & 4) == 0;
        boolean windowEnd = (mask & 8) == 0;
        int reasonBit = mask & 16;
        EndReason3 givenReason = reasonBit != 0 ? null : reason;
        Long endOverride = (mask & 32) != 0 ? null : endedAt;
        boolean applyRest = (mask & 64) == 0;
        synchronized (policy) {
            localActiveSession = session;
            if (localActiveSession == null) {
                return;
            }
            // Consumed time is budget minus remaining, floored at zero. For example, a 1800 s
            // budget with 600 s left gives 1200 s; a remaining value above the budget gives 0.
            long consumed = localActiveSession.plan.budgetSeconds - localActiveSession.remainingSeconds;
            if (consumed < 0) {
                consumed = 0;
            }
            long endMillis = endOverride != null ? endOverride.longValue() : System.currentTimeMillis();
            // Reason precedence: an explicit reason wins, then a parent stop, then a mode switch,
            // then a window end, and otherwise the reason carried by the plan.
            EndReason3 finalReason = givenReason == null ? byParent ? EndReason3.PARENT_STOP : modeSwitch ? EndReason3.MODE_SWITCH : windowEnd ? EndReason3.WINDOW_END : localActiveSession.plan.endReason : givenReason;
            EndReason3 endReason = localActiveSession.endReason();
            boolean outside = localActiveSession.plan.outsidePlan;
            boolean switched = modeSwitch || windowEnd;
            // No rest deadline is set for outside-plan or switched sessions. When the session was
            // not stopped by a parent, a deadline is computed only for USER_EXIT,
            // SCREEN_OFF_TIMEOUT, or a SESSION_LIMIT end whose reason is not WINDOW_END.
            long usageDeadline = (outside || switched || (byParent ? applyRest : !(finalReason == EndReason3.USER_EXIT || finalReason == EndReason3.SCREEN_OFF_TIMEOUT || finalReason != EndReason3.WINDOW_END && endReason == EndReason3.SESSION_LIMIT))) ? 0L : cooldownEndsAt(endMillis, finalReason, applyRest);
            // Outside-plan time is not recorded again; the day total is taken from
            // outsideUsedSeconds as it stands.
            if (outside) {
                usedSecondsToday = todayUsedSeconds;
            } else {
                PolicyExecutionPlan policyExecutionPlan = localActiveSession.plan;
                // Usage is keyed by the session id, or by the plan id when the session id is null.
                // The return value is the member's total for the day after this session is added.
                usedSecondsToday = recordUsage(policyExecutionPlan.sessionId == null ? policyExecutionPlan.planId : policyExecutionPlan.sessionId, localActiveSession.usageDate, consumed, endMillis, finalReason, remoteRecordId);
            }
            // Only in-plan sessions move the rest window. restStart becomes the end time only when
            // a deadline exists and is reset to 0 otherwise.
            if (!outside) {
                restStart = usageDeadline > 0 ? endMillis : 0L;
                restUntil = usageDeadline;
            }
            // The live session and its counters are cleared before saveState, so the saved state
            // no longer holds a session. The local variable still refers to it for the event that
            // follows.
            session = null;
            unlockSource = null;
            remoteRecordId = 0;
            reportUsage = false;
            firedCues.clear();
            sessionUsedSeconds = 0L;
            saveState(true, true);
            if (!outside) {
                // The END event carries the session's consumed seconds and the day total returned
                // by recordUsage.
                emitUsage(localActiveSession, UsageEventType.END, consumed, usedSecondsToday, finalReason, endMillis);
            }
            // A mode switch or window end leaves no rest state. It returns right after refreshing,
            // with no log line and no cue.
            if (switched) {
                timerStopReason = TimerStopReason.NONE;
                restSeconds = 0L;
                phase = GuardPhase.ENFORCING;
                publishState();
                return;
            }
            Log.i("LocalPolicy", "session end reason=" + finalReason + " end=" + endMillis + " consumed=" + consumed + " outside=" + outside);
            // Outside-plan sessions re-enforce at once and play the time-up cue only when
            // announcing without an explicit reason.
            if (outside) {
                restSeconds = 0L;
                phase = GuardPhase.ENFORCING;
                policy.enforce();
                publishState();
                if (announce && givenReason == null) {
                    CueHub.emit(CueEvent.TIME_UP);
                }
                return;
            }
            // In these branches, a parent stop, user exit, screen-off timeout or session limit
            // becomes RESTING when a deadline exists and MANUAL_WAITING otherwise. Window ends and
            // all other reasons always become MANUAL_WAITING.
            if (byParent) {
                restSeconds = 0L;
                if (usageDeadline > 0) {
                    timerStopReason = TimerStopReason.RESTING;
                } else {
                    timerStopReason = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.USER_EXIT) {
                restSeconds = 0L;
                if (usageDeadline > 0) {
                    timerStopReason = TimerStopReason.RESTING;
                } else {
                    timerStopReason = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.SCREEN_OFF_TIMEOUT) {
                restSeconds = 0L;
                if (usageDeadline > 0) {
                    timerStopReason = TimerStopReason.RESTING;
                } else {
                    timerStopReason = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.WINDOW_END) {
                restSeconds = 0L;
                timerStopReason = TimerStopReason.MANUAL_WAITING;
            } else if (endReason == EndReason3.SESSION_LIMIT) {
                restSeconds = 0L;
                if (usageDeadline > 0) {
                    timerStopReason = TimerStopReason.RESTING;
                } else {
                    timerStopReason = TimerStopReason.MANUAL_WAITING;
                }
            } else {
                restSeconds = 0L;
                timerStopReason = TimerStopReason.MANUAL_WAITING;
            }
            if (usageDeadline > 0) {
                long now = System.currentTimeMillis();
                long restLength = 0L;
                // Rounds the remaining rest time up to whole seconds, at least one while it lasts.
                if (usageDeadline > now) {
                    // For example, a deadline 2500 ms away gives (2500 + 999) / 1000 = 3 seconds.
                    // A deadline already passed leaves 0.
                    restLength = (usageDeadline - now + 999) / 1000;
                    if (restLength < 1) {
                        restLength = 1;
                    }
                }
                restSeconds = restLength;
            }
            phase = GuardPhase.ENFORCING;
            publishState();
            // The cue distinguishes a parent stop from time running out, and it is skipped when
            // the caller supplied the reason.
            if (announce && givenReason == null) {
                CueHub.emit(byParent ? CueEvent.PARENT_STOP : CueEvent.TIME_UP);
            }
        }
    }

    /**
     * Builds a point-in-time view. The session part is null when nothing is running, and the
     * ledger maps are copied into new LinkedHashMaps, so later changes to the live maps do not
     * show in the snapshot.
     */
    public static RuntimeSnapshot snapshot() {
        SessionSnapshot sessionSnapshot;
        LocalActiveSession localActiveSession = session;
        if (localActiveSession == null) {
            sessionSnapshot = null;
        } else {
            PolicyExecutionPlan policyExecutionPlan = localActiveSession.plan;
            String sessionId = policyExecutionPlan.sessionId;
            // Uses the same id fallback as endSession, so a recovered snapshot settles under the
            // id its usage was recorded with.
            if (sessionId == null) {
                sessionId = policyExecutionPlan.planId;
            }
            SessionPhase sessionPhase = localActiveSession.isPaused() ? SessionPhase.PAUSED : SessionPhase.ACTIVE;
            long budget = policyExecutionPlan.budgetSeconds;
            long remaining = localActiveSession.remainingSeconds;
            EndReason3 endReason = localActiveSession.endReason();
            String usageDate = localActiveSession.usageDate;
            long startedAt = localActiveSession.startedAtEpochMs;
            Long deadline = policyExecutionPlan.deadlineEpochMs;
            sessionSnapshot = new SessionSnapshot(sessionId, sessionPhase, budget, remaining, endReason, usageDate, startedAt, deadline != null ? deadline.longValue() : 0L, localActiveSession.wallDeadlineEpochMs, localActiveSession.pausedAtEpochMs, localActiveSession.isPaused() ? localActiveSession.pauseReason : null, checkpointWallMs, checkpointElapsedMs, checkpointAsleepMs, bootStamp, policyExecutionPlan.activation, policyExecutionPlan.accessMode, policyExecutionPlan.allowedPackages, unlockSource, remoteRecordId, reportUsage, policyExecutionPlan.templateVersion, policyExecutionPlan.restAfterSeconds, policyExecutionPlan.outsidePlan, localActiveSession.route, localActiveSession.usageMemberId);
        }
        LinkedHashMap cachedCopy = new LinkedHashMap(dayUsage);
        LinkedHashMap countsCopy = new LinkedHashMap(studyDays);
        long until = restUntil;
        long since = restStart;
        LinkedHashMap pendingCopy = new LinkedHashMap(pendingUsage);
        PendingRemoteStart pendingRemoteStart = pendingGrant;
        PendingGrantSnapshot pendingGrantSnapshot;
        if (pendingRemoteStart == null) {
            pendingGrantSnapshot = null;
        } else {
            // Source ordinal 0 maps to MQTT and 1 maps to GRANT; any other ordinal throws.
            int ordinal = pendingRemoteStart.source.ordinal();
            RequestKind requestKind;
            if (ordinal == 0) {
                requestKind = RequestKind.MQTT;
            } else if (ordinal == 1) {
                requestKind = RequestKind.GRANT;
            } else {
                throw new F0.e_2(0);
            }
            // The current time is captured next to the request and expiry times, so a reader can
            // judge how old the pending grant is.
            pendingGrantSnapshot = new PendingGrantSnapshot(pendingRemoteStart.recordId, requestKind, pendingRemoteStart.durationSeconds, pendingRemoteStart.expectedEpoch, pendingRemoteStart.requestedScope, pendingRemoteStart.accessMode, pendingRemoteStart.allowedPackages, pendingRemoteStart.restAfterSeconds, System.currentTimeMillis(), pendingRemoteStart.deadlineEpochMs, pendingRemoteStart.validUntilLabel, pendingRemoteStart.userName, pendingRemoteStart.userIconUrl);
        }
        return new RuntimeSnapshot(sessionSnapshot, new RuntimeLedger(cachedCopy, countsCopy, until, since, pendingCopy, pendingGrantSnapshot, routeUsage));
    }

    /**
     * Replaces the phase and both leases but keeps forceLock and screenOff from the current state,
     * which must already be non-null. The result is then persisted under the hosted flag and the
     * member key.
     */
    public static void updateConfig(GuardPhase phase, OverrideLease overrideLease, StudyLease studyLease) {
        guardSnapshot = new GuardSnapshot(phase, overrideLease, studyLease, guardSnapshot.forceLock, guardSnapshot.screenOff);
        PolicyStore.saveGuard(guardSnapshot, isHosted(), memberKey());
    }

    public static LocalRules getConfig() {
        return rules;
    }

    /**
     * For example, 13:05:09 gives 9 + 5×60 + 13×3600 = 47109.
     */
    public static int secondsOfDay(LocalDateTime localDateTime) {
        return localDateTime.getSecond() + (localDateTime.getMinute() * 60) + (localDateTime.getHour() * 3600);
    }

    /**
     * Returns null for any non-positive member id, otherwise a tag such as "member:42". That tag
     * also scopes stored guard state and fruit facts.
     */
    public static String memberKey() {
        if (memberId <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("member:");
        sb.append(memberId);
        return sb.toString();
    }

    /**
     * Joins the rule packages that are installed, the core packages, the extra packages only when
     * extras are enabled, and the fixed utility set.
     */
    public static LinkedHashSet allowedPackages(LocalRules localRules, Set installedApps) {
        return new LinkedHashSet(CollectionUtils2.union(CollectionUtils2.union(CollectionUtils2.union(localRules.resolveAllowedPackages(installedApps), (Iterable) localRules.unlimitedOnlyPackages()), (Iterable) (localRules.studyEarnEnabled ? localRules.studyEarnPackages : I3.y_2.i)), (Iterable) extraAllowed));
    }

    public static boolean isHosted() {
        return sessionMode == RouteMode.HOSTED;
    }

    /**
     * When the rules cover all apps, this checks allowedApps for any package that is not an extra,
     * exempt or fixed utility package; an empty allowedApps gives false. Otherwise it reports
     * whether any ruled package remains after removing those three groups.
     */
    public static boolean hasUnlistedApps(LocalRules localRules) {
        if (localRules.allowsAllApps()) {
            Iterable iterable = (Iterable) allowedApps;
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                return false;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String packageName = (String) it.next();
                if (!(localRules.studyEarnPackages.contains(packageName) || localRules.unlimitedPackages.contains(packageName) || ((Set) extraAllowed).contains(packageName))) {
                    return true;
                }
            }
            return false;
        }
        return !((Collection) CollectionUtils2.subtract(CollectionUtils2.subtract(CollectionUtils2.subtract(localRules.allowedPackages, (Iterable) localRules.studyEarnPackages), (Iterable) localRules.unlimitedPackages), (Iterable) extraAllowed)).isEmpty();
    }

    /**
     * Returns facts only in hosted mode with a positive member id. Storage is read only when the
     * member key differs from cachedMemberTag.
     */
    public static HostedFruitFacts loadFruitFacts() {
        if (sessionMode != RouteMode.HOSTED) {
            return null;
        }
        String key = memberKey();
        if (key == null) {
            return null;
        }
        // The tag is updated before loading. A missing, invalid or unreadable record, or a store
        // that is not ready, therefore caches null and is not read again until the member key
        // changes.
        if (!key.equals(cachedMemberTag)) {
            cachedMemberTag = key;
            HostedFruitFacts loadedFacts = null;
            if (KeyValueStore.ready) {
                // The store key is suffixed with the member tag, for example
                // hosted_fruit_facts_v1@member:42. MMKV is tried first, then SharedPreferences.
                String storeKey = StringUtils.isBlank(key) ? "hosted_fruit_facts_v1" : "hosted_fruit_facts_v1@".concat(key);
                MMKV mmkv = KeyValueStore.mmkv;
                String stored = mmkv != null ? mmkv.decodeString(storeKey, null) : null;
                if (stored == null) {
                    SharedPreferences sharedPreferences = KeyValueStore.prefs;
                    stored = sharedPreferences != null ? sharedPreferences.getString(storeKey, null) : null;
                }
                if (stored != null && !StringUtils.isBlank(stored)) {
                    Object parsed;
                    try {
                        JSONObject object = new JSONObject(stored);
                        // Only schema version 1 is accepted; a missing version reads as -1 and is
                        // rejected.
                        if (object.optInt("schemaVersion", -1) != 1) {
                            parsed = null;
                        } else {
                            long factsMemberId = object.optLong("memberId", 0L);
                            int minutesPerFruit = object.optInt("exchangeRateMinutesPerFruit", 0);
                            // The defaults for availableFruitHundredths, maxFruits and
                            // dailyRemaining fall outside the accepted ranges, so a record missing
                            // any of them is rejected.
                            long availableHundredths = object.optLong("availableFruitHundredths", -1L);
                            int maxFruits = object.optInt("maxFruits", -1);
                            int dailyRemaining = object.optInt("dailyRemaining", -2);
                            long fetchedAt = object.optLong("fetchedAtEpochMs", 0L);
                            boolean featureEnabled = object.optBoolean("featureEnabled", false);
                            boolean routeEnabled = object.optBoolean("routeEnabled", false);
                            String balanceType = StringUtils.trim(object.optString("balanceType", "")).toString();
                            String balanceLabel = StringUtils.take(40, StringUtils.trim(object.optString("balanceTypeLabel", "")).toString());
                            ArrayList blockers = new ArrayList<>();
                            JSONArray array = object.optJSONArray("blockers");
                            if (array != null) {
                                int length = array.length();
                                for (int index = 0; index < length; index++) {
                                    // At most 8 blockers are kept. Each is trimmed, blanks are
                                    // skipped, and each is cut to 120 characters.
                                    if (blockers.size() >= 8) {
                                        break;
                                    }
                                    String blocker = StringUtils.trim(array.optString(index, "")).toString();
                                    String nonEmpty = blocker.length() > 0 ? blocker : null;
                                    if (nonEmpty != null) {
                                        blockers.add(StringUtils.take(120, nonEmpty));
                                    }
                                }
                            }
                            // Accepted ranges: member id above 0, minutes per fruit 0–60,
                            // hundredths 0–1,000,000, max fruits 0–10,000, daily remaining
                            // -1–10,000, and a positive fetch time. When the route is enabled,
                            // minutes per fruit must be at least 1 and max fruits at least 1.
                            if (factsMemberId > 0L && minutesPerFruit >= 0 && minutesPerFruit < 61 && 0L <= availableHundredths
                                    && availableHundredths < 1000001L && maxFruits >= 0 && maxFruits < 10001 && -1 <= dailyRemaining
                                    && dailyRemaining < 10001 && fetchedAt > 0L
                                    && (!routeEnabled || 1 <= minutesPerFruit && minutesPerFruit < 61 && maxFruits >= 1)) {
                                parsed = new HostedFruitFacts(factsMemberId, featureEnabled, routeEnabled, minutesPerFruit, StringUtils.take(40, balanceType),
                                        StringUtils.take(40, balanceLabel), availableHundredths, maxFruits, dailyRemaining, blockers, fetchedAt);
                            } else {
                                parsed = null;
                            }
                        }
                    } catch (Throwable th) {
                        // Any parse exception is wrapped as a Failure and turned into null below,
                        // so bad JSON never escapes this method.
                        parsed = new H3.i_2(th);
                    }
                    loadedFacts = (HostedFruitFacts) (parsed instanceof H3.i_2 ? null : parsed);
                }
            }
            // Facts stored for a different member than the current one are discarded.
            cachedFacts = loadedFacts == null || loadedFacts.memberId != memberId ? null : loadedFacts;
        }
        HostedFruitFacts facts = cachedFacts;
        // Checked again on every call, since memberId can change without changing the cached tag's
        // outcome.
        if (facts == null || facts.memberId != memberId) {
            return null;
        }
        return facts;
    }

    public static boolean isLocalActive(LocalPolicy policy) {
        long now = System.currentTimeMillis();
        // Active only when the policy is ready and enabled and some rule matches a session state
        // built for the current time.
        return initialized && enabled && findMatchingRule(newSessionState(now)) != null;
    }

    /**
     * Settles a snapshot's session without touching the live session field. Ids already in
     * pendingUsage and sessions with no consumption are skipped, and outside-plan time is dropped
     * with only a log line.
     */
    public static void recoverSession(SessionSnapshot recovered, EndReason3 endReason3, long nowMillis) {
        String sessionId = recovered.sessionId;
        if (pendingUsage.containsKey(sessionId)) {
            return;
        }
        long consumed = recovered.totalSeconds - recovered.remainingSeconds;
        if (consumed < 0) {
            consumed = 0;
        }
        if (consumed <= 0) {
            return;
        }
        if (recovered.outsidePlan) {
            Log.i("LocalPolicy", "recovered outside-plan session dropped id=" + sessionId + " consumed=" + consumed);
            return;
        }
        long startedAtMillis = recovered.startedAtEpochMs;
        Long startedAt = startedAtMillis;
        if (startedAtMillis <= 0) {
            startedAt = null;
        }
        long restLength = 1L;
        long startMillis;
        if (startedAt != null) {
            startMillis = startedAt;
        } else {
            // With no valid start time, the start is inferred back from the consumption and
            // floored at 1. For example, now 1,000,000 ms with 300 s consumed gives 700,000.
            startMillis = nowMillis - consumed * 1000L;
            if (startMillis < 1) {
                startMillis = 1;
            }
        }
        String recordedDate = recovered.usageDate;
        // A usage date that is not in yyyy-mm-dd form falls back to today.
        if (!datePattern.e(recordedDate)) {
            recordedDate = null;
        }
        String usageDate = recordedDate == null ? today : recordedDate;
        long usedSecondsToday = recordUsage(recovered.sessionId, usageDate, consumed, nowMillis, endReason3, recovered.remoteRecordId);
        // Always computed with applyRest false. Unlike endSession, any positive deadline here sets
        // RESTING whatever the reason.
        long usageDeadline = cooldownEndsAt(nowMillis, endReason3, false);
        restStart = usageDeadline > 0 ? nowMillis : 0L;
        restUntil = usageDeadline;
        if (usageDeadline > 0) {
            timerStopReason = TimerStopReason.RESTING;
            long now = System.currentTimeMillis();
            // Remaining rest rounds up to whole seconds. A deadline already passed stores 0; one
            // still ahead stores at least 1.
            if (usageDeadline > now) {
                long rounded = (usageDeadline - now + 999) / 1000;
                if (rounded >= 1) {
                    restLength = rounded;
                }
            } else {
                restLength = 0L;
            }
            restSeconds = restLength;
        }
        // Only dirty snapshots queue an END event. The rebuilt plan reuses the snapshot id in both
        // id positions.
        if (recovered.reportUsage) {
            PolicyExecutionPlan policyExecutionPlan = new PolicyExecutionPlan(recovered.sessionId, recovered.activation, recovered.endReason, recovered.totalSeconds, recovered.planDeadlineEpochMs > 0 ? Long.valueOf(recovered.planDeadlineEpochMs) : null, recovered.accessMode, recovered.allowedPackages, 0L, recovered.templateVersion, recovered.sessionId, false, 5120);
            Object result;
            try {
                long routeMemberId = recovered.usageMemberId;
                // The route is kept only when the snapshot has a positive usage member id.
                Route route = routeMemberId <= 0 ? null : recovered.route;
                RuleUsageEvent ruleUsageEvent = PolicyStore.buildRulePlan(policyExecutionPlan, UsageEventType.END, usageDate, startMillis, consumed, usedSecondsToday, endReason3, nowMillis, route, routeMemberId);
                UsageJournal usageJournal = TelemetrySink.loadUsageQueue();
                usageJournal.recordSession(ruleUsageEvent);
                if (KeyValueStore.ready) {
                    List events = usageJournal.sortedEntries();
                    // The whole queue is rewritten. An empty queue removes the key instead of
                    // storing an empty array, and the store is flushed in both cases.
                    if (events.isEmpty()) {
                        KeyValueStore.remove("rule_usage_queue_v1");
                    } else {
                        String json = UsageJson.toJsonArray(events).toString();
                        KeyValueStore.putString("rule_usage_queue_v1", json);
                    }
                    KeyValueStore.sync();
                }
                result = H3.n_2.a;
            } catch (Throwable th) {
                result = new H3.i_2(th);
            }
            // Failures while queueing are logged and swallowed, so settlement and the rest window
            // above still stand.
            Throwable error = H3.j_2.a(result);
            if (error != null) {
                Log.w("LocalPolicy", "recovered END enqueue failed", error);
            }
        }
        Log.i("LocalPolicy", "recovered session settled id=" + sessionId + " reason=" + endReason3 + " end=" + nowMillis + " consumed=" + consumed);
    }

    /**
     * Treats the screen as on when there is no context or no PowerManager is returned; "power" is
     * the Android power service name.
     */
    public static boolean isScreenOn() {
        Context context = appContext;
        Object systemService = context != null ? context.getSystemService("power") : null;
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        return powerManager != null ? powerManager.isInteractive() : true;
    }

    /**
     * Mask bit 16 drops the route and bit 32 forces quiet to false. The request is then evaluated
     * as a local session with empty fruit facts.
     */
    public static RecordMarker requestSession(LocalPolicy policy, long nowMillis, Route route, boolean quiet, int mask) {
        Route chosenRoute = (mask & 16) != 0 ? null : route;
        boolean chosenQuiet = (mask & 32) != 0 ? false : quiet;
        FruitFacts fruitFacts = FruitFacts.DEFAULT;
        AccessOutcome outcome = requestAccess(policy, SessionKind.LOCAL, nowMillis, null, null, null, false, chosenRoute, chosenQuiet, fruitFacts, 512);
        // A refusal is passed back as a policy rejection carrying the refusal reason. A ready
        // outcome starts the session at once, and any other outcome throws.
        if (outcome instanceof RefusedOutcome) {
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        if (outcome instanceof ReadyOutcome) {
            startSession(policy, (ReadyOutcome) outcome, SessionKind.LOCAL, 0, chosenRoute, chosenQuiet, null, 36);
            return SucceededResult.INSTANCE;
        }
        throw new F0.e_2(0);
    }

    public static boolean isActive2() {
        // A disabled guard is never active. With a local PIN set, it is also inactive when a
        // non-default user is active in a ready family state, or when the rules have complete day
        // groups.
        if (!enabled) {
            return false;
        }
        if (PolicyStore.hasLocalPin()) {
            UiState current = (UiState) FamilyManager.state.getValue();
            if (current.ready && !current.activeUserId.equals(current.defaultUserId)) {
                return false;
            }
            LocalRules localRules = rules;
            if (localRules != null && localRules.hasCompleteDayGroups()) {
                return false;
            }
        }
        return true;
    }

    // Keeps at most 31 well-formed, non-negative day entries of each ledger map.
    public static void loadUsage(RuntimeLedger ledger) {
        LinkedHashMap usageByDay = dayUsage;
        // Both maps are cleared before refilling, so a ledger with no accepted entries leaves them
        // empty and currentUsage at 0.
        usageByDay.clear();
        ArrayList destination = new ArrayList<>();
        for (Object element : (Iterable) ledger.days.entrySet()) {
            Map.Entry it = (Map.Entry) element;
            String key = (String) it.getKey();
            long value = ((Number) it.getValue()).longValue();
            // An entry is kept only when datePattern.e accepts the key and the value is
            // non-negative; a value of -5, for example, is dropped whatever its key.
            if (datePattern.e(key) && value >= 0L) {
                destination.add(element);
            }
        }
        for (Map.Entry entry : (List<Map.Entry>) I3.p_2.b1(31, destination)) {
            usageByDay.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
        }
        // If today is null or has no entry, the lookup yields null and currentUsage becomes 0.
        Long l = (Long) usageByDay.get(today);
        todayUsedSeconds = l != null ? l.longValue() : 0L;
        LinkedHashMap studyByDay = studyDays;
        studyByDay.clear();
        ArrayList destination2 = new ArrayList<>();
        for (Object element : (Iterable) ledger.studyDays.entrySet()) {
            Map.Entry it = (Map.Entry) element;
            String key = (String) it.getKey();
            long value = ((Number) it.getValue()).longValue();
            if (datePattern.e(key) && value >= 0L) {
                destination2.add(element);
            }
        }
        for (Map.Entry entry : (List<Map.Entry>) I3.p_2.b1(31, destination2)) {
            studyByDay.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
        }
    }

    public static final RejectedByPolicy rejectCommand(long memberId, long startedElapsed, GuardReason reason) {
        // Seven diagnostic pairs: the reason, the member, the time elapsed since startedElapsed on
        // the elapsed-realtime clock (so startedElapsed must come from that clock), and whether a
        // session, study mode, a study round or a pending grant is present. They don't affect the
        // returned RejectedByPolicy, which carries only the reason.
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("memberId", memberId),
                new H3.g_2("elapsedMs", SystemClock.elapsedRealtime() - startedElapsed),
                new H3.g_2("session", session != null),
                new H3.g_2("studyMode", studyMode),
                new H3.g_2("studyRound", studyRound != null),
                new H3.g_2("pending", pendingGrant != null)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 7));
        return new RejectedByPolicy(reason);
    }

    public static PendingRemoteStart matchingGrant(PolicyConfig query) {
        RouteMode currentMode = sessionMode;
        // The hosted grant is considered only in LOCAL or HOSTED route mode, and only when
        // ParentalControl.matches accepts it for the query; otherwise null.
        if (currentMode == RouteMode.LOCAL || currentMode == RouteMode.HOSTED) {
            PendingRemoteStart grant = pendingGrant;
            if (grant != null && rules != null && matchesUsage(grant, rules, query.remainingSeconds(), query.allowedPackages)) {
                return grant;
            }
        }
        return null;
    }

    public static void applyRuleSets(SubjectConfigDocument document, boolean loadStored) {
        // Order of precedence: a valid document wins; if the document is null or invalid and
        // loadStored is set, the stored sets are used and written back; failing that, the rules
        // are cleared.
        if (document != null) {
            LocalRuleSets sets = document.ruleSets;
            if (sets.enabled) {
                ruleSets = sets;
                rules = sets.toPolicy();
                return;
            }
        }
        if (!loadStored) {
            ruleSets = null;
            rules = null;
            return;
        }
        PageRecord state = PolicyStore.loadRuleSets();
        if (state instanceof LoadedRuleSets) {
            LocalRuleSets loaded = ((LoadedRuleSets) state).ruleSets;
            ruleSets = loaded;
            rules = loaded.toPolicy();
            saveRules(loaded);
            return;
        }
        // A missing store clears the rules silently. A Corrupt state clears them and logs its
        // reason. Any other state type throws F0.e_2.
        if (state.equals(PolicyStore.EMPTY)) {
            ruleSets = null;
            rules = null;
            return;
        }
        if (!(state instanceof Corrupt)) {
            throw new F0.e_2(0);
        }
        ruleSets = null;
        rules = null;
        String reason = ((Corrupt) state).reason;
        H3.g_2[] fields = {new H3.g_2("reason", reason)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 1));
    }

    public static long getUsage(String day) {
        // Reads the study map dailyCounts, not the usage map, and gives 0 for a day with no entry.
        Long l = (Long) studyDays.get(day);
        if (l != null) {
            return l;
        }
        return 0L;
    }

    public static AccessOutcome requestAccess(LocalPolicy policy, SessionKind kind, long allowanceSeconds,
            Long expectedEpoch, Set extraApps, Long requestDeadline, boolean allowPendingGrant, Route route,
            boolean bypassSchedule, FruitFacts hostedFacts, int defaults) {
        // Bits of defaults override arguments: 0x40 drops the route, 0x80 forces bypassSchedule
        // off, 0x100 uses FruitFacts.DEFAULT, and 0x200 turns off the grant-candidate path for
        // remote requests.
        Route requestedRoute = (defaults & 0x40) != 0 ? null : route;
        if ((defaults & 0x80) != 0) {
            bypassSchedule = false;
        }
        FruitFacts currentFacts = (defaults & 0x100) != 0 ? FruitFacts.DEFAULT : hostedFacts;
        boolean useGrantCandidate = (defaults & 0x200) == 0;
        // Checks run in a fixed order and the first failure decides the reason, so a stale epoch
        // is reported before BUSY, and BUSY before RESTING.
        if (!initialized || !monitoring) {
            return new RefusedOutcome(GuardReason.GUARD_DISABLED);
        }
        if (isLocalActive(policy)) {
            return new RefusedOutcome(GuardReason.FORCE_LOCKED);
        }
        if (allowanceSeconds <= 0L) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        // A schedule bypass is only accepted for a LOCAL request with no route.
        if (bypassSchedule && (kind != SessionKind.LOCAL || requestedRoute != null)) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        LocalRules rules2 = rules;
        if (rules2 == null) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        LocalRules local = rules2.normalized();
        if (!local.hasCompleteDayGroups()) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        // LOCAL needs LOCAL or HOSTED route mode, while REMOTE needs HOSTED.
        if (kind == SessionKind.LOCAL && sessionMode != RouteMode.LOCAL && sessionMode != RouteMode.HOSTED) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        if (kind == SessionKind.REMOTE && sessionMode != RouteMode.HOSTED) {
            return new RefusedOutcome(GuardReason.INVALID_COMMAND);
        }
        if (expectedEpoch != null && expectedEpoch.longValue() != epoch) {
            return new RefusedOutcome(GuardReason.STALE_EPOCH);
        }
        if (phase == GuardPhase.PARENT_OVERRIDE) {
            return new RefusedOutcome(GuardReason.PARENT_OVERRIDE);
        }
        if (session != null) {
            return new RefusedOutcome(GuardReason.BUSY);
        }
        if (studyRound != null) {
            return new RefusedOutcome(GuardReason.BUSY);
        }
        if (!allowPendingGrant && pendingGrant != null) {
            return new RefusedOutcome(GuardReason.BUSY);
        }
        long now = System.currentTimeMillis();
        if (!bypassSchedule && restUntil > now) {
            return new RefusedOutcome(GuardReason.RESTING);
        }
        if (!isScreenOn()) {
            return new RefusedOutcome(GuardReason.SCREEN_OFF);
        }
        LocalDateTime time = LocalDateTime.now();
        Allowance allowance = null;
        if (!bypassSchedule) {
            allowance = findWindowAt(local, time);
            if (allowance == null) {
                return new RefusedOutcome(GuardReason.OUTSIDE_WINDOW);
            }
        }
        if (requestDeadline != null && now > requestDeadline.longValue()) {
            return new RefusedOutcome(GuardReason.EXPIRED);
        }
        // Outside a bypass, hasUnlistedApps must find apps to time. Under a bypass, the request is
        // refused only when there are neither resolved allowed packages nor, if study earning is
        // enabled, study packages.
        if (!bypassSchedule && !hasUnlistedApps(local)) {
            return new RefusedOutcome(GuardReason.NO_TIMED_APPS);
        }
        if (bypassSchedule) {
            Set installedApps = allowedApps;
            if (((Collection) local.resolveAllowedPackages(installedApps)).isEmpty()
                    && ((Collection) (local.studyEarnEnabled ? local.studyPackages : I3.y_2.i)).isEmpty()) {
                return new RefusedOutcome(GuardReason.NO_TIMED_APPS);
            }
        }
        ResolvedScope grantScope;
        // LOCAL requests select a candidate without extra apps. Remote ones use extraApps with the
        // candidate, or else the set from collectBlockedApps combined with extraApps through J0.
        // An empty set gives null and INVALID_SCOPE.
        if (kind == SessionKind.LOCAL) {
            grantScope = resolveAllowance(local, null);
        } else if (useGrantCandidate) {
            grantScope = resolveAllowance(local, extraApps);
        } else {
            Set apps = collectBlockedApps(local);
            if (extraApps != null) {
                apps = I3.p_2.J0((Iterable) extraApps, (Iterable) apps);
            }
            grantScope = apps.isEmpty() ? null : new ResolvedScope(apps);
        }
        if (grantScope == null) {
            return new RefusedOutcome(GuardReason.INVALID_SCOPE);
        }
        int windowRemaining = 0;
        if (allowance != null) {
            // Seconds left in the current window, at least 1. A window ending at 64800 s with now
            // at 64770 s gives 30; at or past the end it gives 1.
            windowRemaining = allowance.endSecond() - secondsOfDay(time);
            if (windowRemaining < 1) {
                windowRemaining = 1;
            }
        }
        long limit = allowanceSeconds;
        if (bypassSchedule) {
            // Sessions outside the schedule are capped at two hours.
            limit = allowanceSeconds <= 7200L ? allowanceSeconds : 7200L;
        } else if (kind == SessionKind.LOCAL && requestedRoute != null) {
            // Only the QUIZ route passes the requested seconds to the plan; other routes pass null
            // and take grantSeconds from the plan.
            Long quizSeconds = requestedRoute == Route.QUIZ ? Long.valueOf(allowanceSeconds) : null;
            UnlockRouteDecision planFacts = createSessionPlan(local, requestedRoute, time, quizSeconds, currentFacts);
            if (!planFacts.available) {
                GuardReason reason = GuardReason.INVALID_COMMAND;
                // The plan's reason ordinal maps 4 to OUTSIDE_WINDOW, 5 to RESTING, 6 to BUSY, 7
                // and 8 to ROUTE_LIMIT and 9 to DAILY_LIMIT. The other ordinals up to 17 stay
                // INVALID_COMMAND, and anything above throws.
                switch (planFacts.reason.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        break;
                    case 4:
                        reason = GuardReason.OUTSIDE_WINDOW;
                        break;
                    case 5:
                        reason = GuardReason.RESTING;
                        break;
                    case 6:
                        reason = GuardReason.BUSY;
                        break;
                    case 7:
                    case 8:
                        reason = GuardReason.ROUTE_LIMIT;
                        break;
                    case 9:
                        reason = GuardReason.DAILY_LIMIT;
                        break;
                    default:
                        throw new F0.e_2(0);
                }
                return new RefusedOutcome(reason);
            }
            limit = planFacts.grantSeconds;
        } else if (kind == SessionKind.LOCAL) {
            // A 60-minute limit with currentUsage 3000 s leaves 600 s, so a 900 s request gets
            // 600. With no limit the request is granted in full, and with nothing left it is
            // refused as DAILY_LIMIT. A remote request without a route keeps allowanceSeconds
            // unchanged.
            Number rewardLimit = local.rewardLimitFor(time.getDayOfWeek().getValue());
            long remaining;
            if (rewardLimit != null) {
                remaining = rewardLimit.intValue() * 60L - todayUsedSeconds;
                if (remaining < 0L) {
                    remaining = 0L;
                }
            } else {
                remaining = Long.MAX_VALUE;
            }
            if (remaining <= 0L) {
                return new RefusedOutcome(GuardReason.DAILY_LIMIT);
            }
            limit = Math.min(allowanceSeconds, remaining);
        }
        long restLength;
        if (bypassSchedule) {
            restLength = 0L;
        } else {
            time.getDayOfWeek().getValue();
            // Rest after the session is the rule's rest in minutes converted to seconds, and 0
            // under a bypass.
            restLength = local.restMinutes * 60L;
        }
        // With a window the deadline is now plus the window's remaining seconds (30 s gives now +
        // 30000 ms); a bypass has no window and gets 0.
        long deadlineMillis = allowance != null ? windowRemaining * 1000L + now : 0L;
        return new ReadyOutcome(local, grantScope, limit, restLength, now, deadlineMillis);
    }

    public static void updateStatusText(LocalRules localRules) {
        LocalDateTime now = LocalDateTime.now();
        long current = System.currentTimeMillis();
        long target = restUntil;
        long restLength;
        if (target > current) {
            // The remaining time is rounded up to whole seconds: 1500 ms gives (1500 + 999) / 1000
            // = 2 s.
            restLength = (target - current + 999L) / 1000L;
            if (restLength < 1L) {
                restLength = 1L;
            }
        } else {
            restLength = 0L;
        }
        restSeconds = restLength;
        timerStopReason = restLength > 0L ? TimerStopReason.RESTING : TimerStopReason.MANUAL_WAITING;
        H3.g_2 next = findNextWindow(localRules, now);
        // The label stays empty when no window starts within the search range or appContext is
        // null. host must be set whenever appContext is, or the call fails.
        String label = "";
        if (next != null) {
            int plusDays = ((Number) next.i).intValue();
            int startMinutes = ((Number) next.j).intValue();
            if (appContext != null) {
                HostCallbacks hostRef = host;
                if (hostRef == null) {
                    X3.j_2.j("host");
                    throw null;
                }
                Context context = hostRef.appContext;
                if (plusDays >= 0 && startMinutes >= 0) {
                    // The day is shown as one resource string for an offset of 0, another for 1,
                    // and as a medium localized date after that.
                    String dayText = plusDays != 0
                            ? plusDays != 1
                            ? LocalDate.now().plusDays(plusDays)
                            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                            .withLocale(Locale.getDefault())) : context.getString(2131493929)
                            : context.getString(2131493928);
                    // Start minutes become hours and minutes, so 545 gives "09:05".
                    String params = String.format(Locale.getDefault(), "%02d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(startMinutes / 60),
                                    Integer.valueOf(startMinutes % 60)}, 2));
                    label = context.getString(2131493332, dayText, params);
                }
            }
        }
        statusText = label;
    }

    public static void startOverride(long durationMs) {
        long now = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        // A non-positive duration gives an override with no end time, stored as 0.
        long until = durationMs > 0L ? now + durationMs : 0L;
        String leaseId = "ovr-".concat(f4.h_2.V0(20, f4.o_2.k0(UUID.randomUUID().toString(), "-", "")));
        // Elapsed realtime minus uptime is the time spent in deep sleep since boot, recorded so
        // the lease can be checked against either clock.
        long bootOffset = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();
        // The lease expires after 12 hours, on both clocks.
        long wallExpiry = now > 0L ? now + 43200000L : 0L;
        long elapsedExpiry = 43200000L + elapsed;
        BootStamp clock = captureClock();
        long revision = guardSnapshot.screenOff.elapsedMs;
        OverrideLease lease = new OverrideLease(leaseId, now, elapsed, bootOffset, until, wallExpiry, elapsedExpiry,
                clock, revision);
        // The phase is set before updateConfig so the config is written with PARENT_OVERRIDE and
        // the lease. The persisted flag is only written when KeyValueStore is ready.
        GuardPhase newPhase = phase = GuardPhase.PARENT_OVERRIDE;
        parentOverrideUntil = until;
        updateConfig(newPhase, lease, null);
        if (KeyValueStore.ready) {
            KeyValueStore.putBoolean("local_parent_override_v1", true);
            KeyValueStore.sync();
        }
        timerStopReason = TimerStopReason.NONE;
        publishState();
    }

    public static void setBootTimes(long millis) {
        // Takes the given wall time together with the elapsed-realtime reading, the sleep offset
        // and a clock snapshot, all captured in the same call so they belong together.
        checkpointWallMs = millis;
        checkpointElapsedMs = SystemClock.elapsedRealtime();
        checkpointAsleepMs = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();
        bootStamp = captureClock();
    }

    public static void startSession(LocalPolicy policy, ReadyOutcome outcome, long durationSeconds,
            long expectedEpoch, Set extraApps, int recordId, RemoteStartSource source, long deadlineMillis,
            String requestId, String userName, String iconUri, boolean announce, int defaults) {
        // Bits of defaults override arguments: 0x100 empties the user, 0x200 empties the icon, and
        // 0x400 forces notify on.
        String user = (defaults & 0x100) != 0 ? "" : userName;
        String icon = (defaults & 0x200) != 0 ? "" : iconUri;
        boolean notify = (defaults & 0x400) != 0 ? true : announce;
        // Leaving study mode switches the phase back to ENFORCING before the grant is queued.
        if (studyMode) {
            studyMode = false;
            updateConfig(phase = GuardPhase.ENFORCING, null, null);
        }
        Set packages = outcome.scope.allowedPackages;
        long restAfter = outcome.restAfterSeconds;
        AccessMode access = AccessMode.APPS;
        // Only the scope packages and restSeconds come from the outcome; the duration is the
        // caller's durationSeconds. The session is stored as pendingGrant, not as activeSession.
        pendingGrant = new PendingRemoteStart(durationSeconds, expectedEpoch, extraApps, access, packages, restAfter,
                recordId, source, deadlineMillis, requestId, user, icon);
        timerStopReason = TimerStopReason.NONE;
        restSeconds = 0L;
        Long deadlineIn;
        // Whole seconds to the deadline, rounded down and never negative (4500 ms gives 4), or
        // null when there is no deadline.
        if (deadlineMillis > 0L) {
            long left = deadlineMillis - System.currentTimeMillis();
            deadlineIn = (left >= 0L ? left : 0L) / 1000L;
        } else {
            deadlineIn = null;
        }
        H3.g_2[] fields = {
                new H3.g_2("recordId", recordId),
                new H3.g_2("source", source),
                new H3.g_2("duration", durationSeconds),
                new H3.g_2("deadlineIn", deadlineIn),
                new H3.g_2("access", access),
                new H3.g_2("pkgs", packages.size()),
                new H3.g_2("user", user.length() > 0),
                new H3.g_2("icon", icon.length() > 0),
                new H3.g_2("epoch", epoch)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 9));
        // State is saved before the notify check, so a grant queued without notification is still
        // persisted.
        saveState(true, true);
        if (!notify) {
            return;
        }
        publishState();
        k4.x_2 events = CueHub.cues;
        CueHub.emit(CueEvent.GRANT_READY);
    }

    /**
     * Opens the timed session that a ready outcome allows: a plan over the outcome's budget, scope
     * and rest that ends on the session limit, or on the window end when the window closes first.
     * The route, if any, is counted for today. Set bits of mask give recordId 0 (4), no route (8),
     * quiet false (16) and the origin that the kind implies (32).
     */
    public static void startSession(LocalPolicy policy, ReadyOutcome outcome, SessionKind kind, int recordId, Route route,
            boolean quiet, UnlockSource origin, int mask) {
        int record = (mask & 4) != 0 ? 0 : recordId;
        Route chosenRoute = (mask & 8) != 0 ? null : route;
        boolean silent = (mask & 16) != 0 ? false : quiet;
        UnlockSource source = (mask & 32) != 0 ? (kind == SessionKind.REMOTE ? UnlockSource.REMOTE : UnlockSource.LOCAL) : origin;
        synchronized (policy) {
            long now = System.currentTimeMillis();
            long budget = outcome.budgetSeconds;
            long windowEnd = outcome.windowEndEpochMs;
            EndReason3 end = windowEnd > 0L && windowEnd < now + budget * 1000L ? EndReason3.WINDOW_END : EndReason3.SESSION_LIMIT;
            String id = newRuleId();
            Set packages = outcome.scope.allowedPackages;
            PolicyExecutionPlan plan = new PolicyExecutionPlan(id, Activation.MANUAL, end, budget, windowEnd > 0L ? windowEnd : null,
                    packages.isEmpty() ? AccessMode.SCREEN : AccessMode.APPS, packages,
                    end == EndReason3.SESSION_LIMIT ? outcome.restAfterSeconds : 0L, epoch, id, false, 4096);
            // A route is kept on the session only with a member to report it for.
            session = new LocalActiveSession(plan, budget, now, today, windowEnd, 0L, null, memberId > 0L ? chosenRoute : null,
                    memberId > 0L ? memberId : 0L);
            unlockSource = source;
            remoteRecordId = record;
            reportUsage = true;
            tickCount = 0L;
            lastProgressSeconds = 0L;
            firedCues.clear();
            timerStopReason = TimerStopReason.NONE;
            restUntil = 0L;
            restStart = 0L;
            restSeconds = 0L;
            if (chosenRoute != null) {
                RouteUsage day = loadDayState();
                int keep = chosenRoute == Route.QUIZ ? 28 : chosenRoute == Route.STUDY_REWARD ? 26 : chosenRoute == Route.DIRECT ? 22 : 14;
                routeUsage = RouteUsage.copy(day, day.quizGranted + 1, day.studyRewardGranted + 1, day.directGranted + 1,
                        day.fruitGranted + 1, keep);
            }
            setBootTimes(now);
            saveState(true, true);
            emitUsage(session, UsageEventType.START, 0L, todayUsedSeconds, null, null);
            publishState();
            if (!silent) {
                CueHub.emit(CueEvent.START);
            }
        }
    }

    public static String newRuleId() {
        String s = UUID.randomUUID().toString();
        // Prefixes "rule-" to the UUID text with its dashes taken out by k0 and passed through V0
        // with 24.
        return "rule-".concat(f4.h_2.V0(24, f4.o_2.k0(s, "-", "")));
    }

    public static Set collectBlockedApps(LocalRules localRules) {
        // The base set is allowedApps when the rules allow all apps, or the rules' allowed
        // packages otherwise. G_2.S is then applied with the study packages, the unlimited
        // packages and lock in turn.
        boolean allApps = localRules.allowsAllApps();
        Set unlimited = localRules.unlimitedPackages;
        Set study = localRules.studyPackages;
        if (allApps) {
            return G_2.S(G_2.S(G_2.S(allowedApps, (Iterable) study), (Iterable) unlimited), (Iterable) extraAllowed);
        }
        return G_2.S(G_2.S(G_2.S(localRules.allowedPackages, (Iterable) study), (Iterable) unlimited), (Iterable) extraAllowed);
    }

    // Returns (days from today, start minute) of the next window within a week, or null.
    public static H3.g_2 findNextWindow(LocalRules localRules, LocalDateTime now) {
        int nowSeconds = secondsOfDay(now);
        int currentDay = now.getDayOfWeek().getValue();
        int offset = 0;
        Allowance allowance;
        while (true) {
            // Offsets 0 to 7 are searched. Offset 7 is the same weekday next week, so a window
            // earlier today can still be found there.
            if (offset >= 8) {
                return null;
            }
            // Maps the weekday forward within 1..7: Sunday (7) with offset 1 gives (7 - 1 + 1) % 7
            // + 1 = 1.
            List windows = I3.p_2.Z0(localRules.windowsFor((currentDay - 1 + offset) % 7 + 1), new OrderingComparator(1));
            if (offset == 0) {
                Object found = null;
                for (Object candidate : windows) {
                    // Today only windows starting strictly after now count; a window at 540
                    // minutes (32400 s) does not count when now is 32400 s.
                    if (((Allowance) candidate).startMinute * 60 > nowSeconds) {
                        found = candidate;
                        break;
                    }
                }
                allowance = (Allowance) found;
            } else {
                allowance = (Allowance) I3.p_2.H0(windows);
            }
            if (allowance != null) {
                break;
            }
            offset++;
        }
        return new H3.g_2(offset, allowance.startMinute);
    }

    /**
     * Only runs while sessionMode is LOCAL, and only reconciles members whose status is ACTIVE.
     */
    public static void reportMemberBalances() {
        if (sessionMode == RouteMode.LOCAL) {
            UiState uiState = (UiState) FamilyManager.state.getValue();
            long now = System.currentTimeMillis();
            LocalActiveSession currentSession = session;
            String sessionId = currentSession != null ? currentSession.plan.planId : null;
            ArrayList activeMembers = new ArrayList<>();
            for (Object item : uiState.members) {
                if (((FamilyMember) item).status == AccountStatus.ACTIVE) {
                    activeMembers.add(item);
                }
            }
            int size = activeMembers.size();
            int index = 0;
            while (index < size) {
                FamilyMember member = (FamilyMember) activeMembers.get(index);
                index++;
                // The active user's entry gets a SessionFunction bound to the current session id
                // (null when there is no session); every other member gets RequestHandler(8).
                W3.c_2 policyEngine = X3.j_2.a(member.userId, uiState.activeUserId)
                        ? new SessionFunction(sessionId, 0)
                        : new RequestHandler(8);
                Object lock = AccountCache.lock;
                String memberId = member.userId;
                FruitReconcileResult result = null;
                // Without a valid id or a ready store, result stays null and the member is skipped
                // below.
                if (IdValidator.isValidMemberId(memberId) && KeyValueStore.ready) {
                    boolean saved = false;
                    // Load, reconcile and save run under AccountCache.lock so two reconcilers can't
                    // interleave on one account.
                    synchronized (lock) {
                        FruitAccountSnapshot account = AccountCache.readAccount(memberId);
                        if (account != null) {
                            result = AccountCache.reconcile(account, now, policyEngine);
                            // An account is written only when at least one entry was committed or
                            // voided; otherwise the store is left alone.
                            if (!result.committedEntryIds.isEmpty() || !result.voidedEntryIds.isEmpty()) {
                                if (AccountCache.save(result.account)) {
                                    saved = true;
                                } else {
                                    // Saving failed: put the loaded account back and skip this member.
                                    AccountCache.cache.put(memberId, account);
                                    result = null;
                                }
                            }
                        }
                    }
                    // Publishing happens after the lock is released, and only for accounts that
                    // were actually saved.
                    if (saved && result != null) {
                        AccountCache.notifyListeners(memberId, result.account);
                    }
                }
                // Members with no failed save and nothing committed or voided stop here.
                if (result == null || result.committedEntryIds.isEmpty() && result.voidedEntryIds.isEmpty()) {
                    continue;
                }
                // Diagnostic fields; nothing emits them here.
                H3.g_2[] fields = {
                        new H3.g_2("member", member.userId),
                        new H3.g_2("committed", Integer.valueOf(result.committedEntryIds.size())),
                        new H3.g_2("voided", Integer.valueOf(result.voidedEntryIds.size())),
                        new H3.g_2("balance", result.account.availableFruitHundredths)
                };
                int logLevel = z3.a_2.a;
            }
        }
    }

    /**
     * Adds seconds to the day's total and returns the new total; for example, a prior total of 300
     * plus 120 returns 420 and records the key.
     */
    public static long recordUsage(String key, String day, long seconds, long endAt,
                                   EndReason3 reason, int fruits) {
        // If the day string fails the pattern check, the usage is booked against today instead.
        if (!datePattern.e(day)) {
            day = null;
        }
        String date = day == null ? today : day;
        LinkedHashMap usageByKey = pendingUsage;
        // A replayed key burns no budget.
        SettledSessionSnapshot seen = (SettledSessionSnapshot) usageByKey.get(key);
        LinkedHashMap usageByDay = dayUsage;
        // For a replayed key the stored day total is returned; if that day has been pruned, the
        // snapshot's own consumedSeconds is returned instead.
        if (seen != null) {
            Long counted = (Long) usageByDay.get(date);
            if (counted != null) {
                return counted;
            }
            return seen.consumedSeconds;
        }
        // Negative input counts as zero, so a report can never lower the day's total.
        if (seconds < 0L) {
            seconds = 0L;
        }
        Long prior = (Long) usageByDay.get(date);
        long total = (prior != null ? prior.longValue() : 0L) + seconds;
        // The sum is clamped at zero in case a loaded prior value makes it negative.
        if (total < 0L) {
            total = 0L;
        }
        usageByDay.put(date, total);
        if (X3.j_2.a(date, today)) {
            todayUsedSeconds = total;
        }
        // The snapshot keeps the clamped seconds and the resolved date, not the raw arguments.
        usageByKey.put(key, new SettledSessionSnapshot(seconds, endAt, reason, date, fruits));
        // Bound the replay cache by size, not by time.
        while (usageByKey.size() > 64) {
            Set keys = usageByKey.keySet();
            usageByKey.remove(I3.p_2.E0((Iterable) keys));
        }
        // Drop day totals older than two days ago, except the day just written.
        if (usageByDay.size() > 3) {
            String floor = LocalDate.now().minusDays(2L).toString();
            Iterator iterator = usageByDay.keySet().iterator();
            while (iterator.hasNext()) {
                String dayKey = (String) iterator.next();
                // The day just written is kept even when it is older than the floor, so a
                // back-dated report is not lost at once.
                if (!dayKey.equals(date) && dayKey.compareTo(floor) < 0) {
                    iterator.remove();
                }
            }
        }
        return total;
    }

    /**
     * Ends a study round: reports it as completed, clears it with reset2, then starts a rest if
     * computeUsageDeadline returns a positive deadline.
     */
    public static void finishStudyRound(LocalStudyRound round) {
        emitStudyFocus$default(round, FocusAction.END, "COMPLETED", 4);
        clearStudyRound();
        long now = System.currentTimeMillis();
        long restDeadline = cooldownEndsAt(now, EndReason3.SESSION_LIMIT, false);
        long rest = 0L;
        // restStart is set to now only when a rest begins; a zero deadline leaves both rest fields
        // at 0.
        restStart = restDeadline > 0L ? now : 0L;
        restUntil = restDeadline;
        if (restDeadline > 0L) {
            timerStopReason = TimerStopReason.RESTING;
            if (restDeadline > now) {
                // Rounds up to whole seconds, for example 1500 ms left gives (1500 + 999) / 1000 =
                // 2; a deadline already past leaves remainingSeconds at 0 while restState is still
                // RESTING.
                rest = (restDeadline - now + 999L) / 1000L;
                if (rest < 1L) {
                    rest = 1L;
                }
            }
            restSeconds = rest;
        }
        H3.g_2[] fields = {
                new H3.g_2("study", round.studyPackage),
                new H3.g_2("studied", round.studiedSeconds),
                new H3.g_2("reward", Boolean.valueOf(round.rewardGranted || round.rewardAttempted)),
                new H3.g_2("rest", Boolean.valueOf(restDeadline > 0L))
        };
        int logLevel = z3.a_2.a;
        // State is saved before refreshState2 and the change notification run.
        saveState(true, true);
        publishState();
        publishState();
    }

    /**
     * Captures the current time in several clocks for later recovery checks.
     */
    public static RecoveryNow newSessionState(long wallMillis) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts deep sleep and uptimeMillis does not, so this difference is the
        // time the device has slept since boot; it uses a second read of elapsedRealtime, not the
        // one stored above.
        long diff = SystemClock.elapsedRealtime()
                - SystemClock.uptimeMillis();

        RecoveryNow recoveryNow = new RecoveryNow(wallMillis,
                elapsedRealtime,
                diff,
                captureClock());
        return recoveryNow;
    }

    /**
     * Despite the name, this fills allowedApps with the package names of launchable apps that host
     * allows.
     */
    public static void loadMemberIds() {
        // Nothing changes while appContext is unset, though the context actually used comes from
        // host.
        if (appContext == null) return;
        Object result;
        try {
            HostCallbacks appHost = host;
            Context context = appHost.appContext;

            ArrayList installedApps = LaunchableApps.getLaunchableApps(context, appHost.allowedPackages());

            LinkedHashSet packages = new LinkedHashSet<>();
            result = packages;
            for (Object app : installedApps) {
                packages.add(((InstalledApp) app).packageName);
            }
        } catch (Throwable th) {
            result = r0.c_2.r(th);
        }
        // If building the set threw, allowedApps gets the fallback I3.y_2.i instead of a partial
        // set.
        allowedApps = (Set) (result instanceof H3.i_2 ? I3.y_2.i : result);
    }

    /**
     * Returns the first of the day's windows whose range holds the time (start inclusive, end
     * exclusive), or null if none does.
     */
    public static Allowance findWindowAt(LocalRules rules, LocalDateTime time) {
        // java.time numbers days of the week 1 for Monday through 7 for Sunday, which is the key
        // rules.windowsFor takes.
        int day = time.getDayOfWeek().getValue();

        for (Object item : rules.windowsFor(day)) {
            Allowance window = (Allowance) item;
            int currentSecondsOfDay = secondsOfDay(time);
            int windowStartSeconds = window.startMinute * 60;
            int windowEndSeconds = window.endSecond();

            if (currentSecondsOfDay >= windowStartSeconds && currentSecondsOfDay < windowEndSeconds) {
                return window;
            }
        }
        return null;
    }

    /**
     * Recomputes a running rest from restStart and the rules' current restMinutes, so a rule
     * change also changes a rest already in progress.
     */
    public static void updateRestCountdown(LocalPolicy policy) {
        long now = System.currentTimeMillis();

        // Nothing to do when no rest is running or it has already ended.
        if (restUntil <= now || restStart <= 0L) {
            return;
        }

        LocalRules localRules = rules;
        if (localRules == null) {
            return;
        }

        int restMinutes = localRules.normalized().restMinutes;
        int todayDayOfWeek = LocalDate.now().getDayOfWeek().getValue();
        long restLength = ParentalControl.minutesToSeconds(restMinutes);

        long calculatedRestUntil = 0;
        if (restStart > 0 && restLength > 0) {
            calculatedRestUntil = restStart + (restLength * 1000L);
        }

        // Example: rest began 4 minutes ago with restMinutes 10, so restUntil moves to 6 minutes
        // from now and remainingSeconds becomes 360.
        if (calculatedRestUntil > now) {
            restUntil = calculatedRestUntil;

            if (restUntil > now) {
                long seconds = (restUntil - now + 999) / 1000;
                restSeconds = (seconds < 1) ? 1L : seconds;
            } else {
                restSeconds = 0;
            }
        } else {
            // If the new length has already run out, or the rule's rest length is zero, the rest
            // ends at once and all rest fields are cleared.
            restUntil = 0;
            restStart = 0;
            restSeconds = 0;
        }

        saveState(true, true);

        H3.g_2[] fields = {
                new H3.g_2("minutes", Integer.valueOf(restMinutes)),
                new H3.g_2("remaining", Long.valueOf(restSeconds))
        };
        int logLevel = z3.a_2.a;
    }

    /**
     * Gathers the current source, activation, guard, study and session context for diagnostics;
     * the returned rejection carries only the reason.
     */
    public static RejectedByPolicy reject(GuardReason reason) {
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("detail", "-"),
                new H3.g_2("source", sessionMode),
                new H3.g_2("activation", activation),
                new H3.g_2("guard", phase),
                new H3.g_2("studyMode", Boolean.valueOf(studyMode)),
                new H3.g_2("session", Boolean.valueOf(session != null))
        };
        int logLevel = z3.a_2.a;
        return new RejectedByPolicy(reason);
    }

    /**
     * Same as reject, but the diagnostic fields also hold the fruit count and a caller-supplied
     * detail.
     */
    public static RejectedByPolicy rejectForFruits(GuardReason reason, int fruits, String detail) {
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("detail", detail),
                new H3.g_2("fruits", Integer.valueOf(fruits)),
                new H3.g_2("source", sessionMode),
                new H3.g_2("guard", phase),
                new H3.g_2("studyMode", Boolean.valueOf(studyMode)),
                new H3.g_2("session", Boolean.valueOf(session != null))
        };
        int logLevel = z3.a_2.a;
        return new RejectedByPolicy(reason);
    }

    /**
     * Rebuilds all policy state for the currently selected member from storage; does nothing
     * before initialization.
     */
    public final synchronized void reloadState() {
        if (!initialized) {
            return;
        }

        FamilyManager familyManager = FamilyManager.instance;
        UiState uiState = (UiState) FamilyManager.state.getValue();
        boolean defaultSelectedMember;
        // Counts as the default member unless the family state is ready and the active user
        // differs from the default user.
        if (uiState.ready && !uiState.activeUserId.equals(uiState.defaultUserId)) {
            defaultSelectedMember = false;
        } else {
            defaultSelectedMember = true;
        }
        SubjectConfigDocument config = familyManager.getConfig();

        activation = ActivationMode.MANUAL;
        applyRuleSets(config, defaultSelectedMember);
        epoch = PolicyStore.readPolicyEpoch(null, false);

        LinkedHashSet localKeys = settledGrantIds;
        localKeys.clear();
        localKeys.addAll((Collection) PolicyStore.readSettledGrantRecords(null, false));

        long now = System.currentTimeMillis();
        SubjectRuntimeDocument activeMember = familyManager.getRecord();
        RuntimeSnapshot restored;
        // Runtime comes from the member's family record; without one, only the default member
        // falls back to the stored runtime, and any other member starts from an empty snapshot
        // instead of taking the default's.
        if (activeMember != null) {
            restored = activeMember.runtime;
        } else if (defaultSelectedMember) {
            restored = PolicyStore.loadRuntime(null, false).snapshot;
        } else {
            restored = new RuntimeSnapshot();
        }

        // today is refreshed before the ledger is loaded and before the day's route usage is
        // picked.
        today = LocalDate.now().toString();
        loadUsage(restored.ledger);

        RouteUsage storedRouteUsage = restored.ledger.routeUsage;
        routeUsage = storedRouteUsage != null ? storedRouteUsage.forDay(today) : null;

        // A rest deadline that has already passed is dropped; restStart is restored as stored.
        long reportUntil = restored.ledger.breakUntilEpochMs > now
                ? restored.ledger.breakUntilEpochMs
                : 0L;

        restUntil = reportUntil;
        restStart = restored.ledger.lastEndedAtEpochMs;

        LinkedHashMap usageByKey = pendingUsage;

        usageByKey.clear();
        usageByKey.putAll(restored.ledger.settled);

        while (usageByKey.size() > 64) {
            Set keys = usageByKey.keySet();
            usageByKey.remove(I3.p_2.E0((Iterable) keys));
        }

        // The pending grant is applied only after the usage caches are rebuilt.
        applyPendingGrant(restored.ledger.pendingGrant, now);

        // Clears in-memory session, timer and study tracking, since none of it belongs to the
        // reloaded runtime.
        session = null;
        unlockSource = null;
        remoteRecordId = 0;
        reportUsage = false;
        sessionUsedSeconds = 0L;

        bootStamp = new BootStamp();

        checkpointWallMs = 0L;
        checkpointElapsedMs = 0L;
        checkpointAsleepMs = 0L;
        retryCount = 0;

        serviceStarted = false;
        tickCount = 0L;

        firedCues.clear();
        studyRound = null;
        studyTickCount = 0L;
        PolicyStore.clearStudyRound(null, false);
        FamilySupportKt.activeFamilyId = null;

        // Any lease is ended before the guard is forced back to ENFORCING with no parent override
        // and no study mode.
        INSTANCE.releaseForceLock(StopReason.MODE_SWITCH, System.currentTimeMillis());

        phase = GuardPhase.ENFORCING;
        parentOverrideUntil = 0L;
        studyMode = false;

        updateConfig(GuardPhase.ENFORCING, null, null);

        timerStopReason = TimerStopReason.NONE;
        statusText = "";
        restSeconds = 0L;

        enabled = true;

        // The rebuilt state is saved, member balances are reconciled, and then derived state is
        // refreshed.
        saveState(true, true);
        reportMemberBalances();
        publishState();
    }

    /**
     * Only acts while the guard is PARENT_OVERRIDE; in any other phase this returns without
     * changes.
     */
    public final synchronized void clearParentOverride() {
        GuardPhase guardPhase = phase;

        if (guardPhase != GuardPhase.PARENT_OVERRIDE) {
            return;
        }

        phase = GuardPhase.ENFORCING;
        parentOverrideUntil = 0L;

        updateConfig(GuardPhase.ENFORCING, null, null);

        // The stored override is removed only when the store is ready; otherwise it stays on disk.
        if (KeyValueStore.ready) {
            KeyValueStore.commitRemove("local_parent_override_v1");
            KeyValueStore.sync();
        }

        // With a pending grant waiting, state is only refreshed; enforce() runs only when there is
        // none.
        if (pendingGrant != null) {
            timerStopReason = TimerStopReason.NONE;
            publishState();
        } else {
            enforce();
        }
    }

    /**
     * endSession, pauseSession, abandonSession and exitSession differ only in the flags, the end
     * reason and the last number they pass to finishSession.
     */
    public final synchronized void endSession() {
        LocalActiveSession activeSession = session;

        if (activeSession == null) return;
        endSession(this, true, true, null, null, 124);
    }

    /**
     * Sets when the rest after a session ends; 0 ends it now (the parent took over). The rest
     * countdown is saved and published.
     */
    public final synchronized void endRest(long untilMs) {
        restUntil = untilMs;
        if (untilMs <= 0L) {
            restStart = 0L;
            restSeconds = 0L;
        }
        saveState(true, false);
        publishState();
    }

    /**
     * Returns false, changing nothing, when there is no session or isLocalActive reports true;
     * otherwise ends it as USER_EXIT.
     */
    public final synchronized boolean exitSession() {
        LocalActiveSession currentSession = session;

        if (currentSession == null) return false;

        if (isLocalActive(this)) return false;

        endSession(this, false, false, EndReason3.USER_EXIT, null, 108);
        return true;
    }

    /**
     * The new PIN must be exactly six ASCII digits, and the recovery code must verify as OK before
     * anything changes.
     */
    public final synchronized boolean resetPin(String recoveryCode, String newPin) {
        if (newPin.length() != 6) return false;

        for (int i = 0; i < newPin.length(); i++) {
            char c = newPin.charAt(i);

            // ':' is the character right after '9', so this accepts only '0' through '9'; for
            // example "12a456" is rejected.
            if (c < '0' || c >= ':') {
                return false;
            }
        }

        PasscodeState passcodeState = PolicyStore.verifyRecoveryCode(recoveryCode);

        if (passcodeState != PasscodeState.OK) {
            return false;
        }

        GuardPhase guardPhase = GuardPhase.ENFORCING;

        PolicyStore.setLocalPin(newPin);
        // Once the PIN is set, any lease is ended and the guard returns to plain ENFORCING with
        // study mode, the override and the pending grant cleared.
        INSTANCE.releaseForceLock(StopReason.RESET, System.currentTimeMillis());

        phase = guardPhase;
        parentOverrideUntil = 0L;
        studyMode = false;

        updateConfig(guardPhase, null, null);

        // Clear the stored parent override as well.
        if (KeyValueStore.ready) {
            KeyValueStore.commitRemove("local_parent_override_v1");
            KeyValueStore.sync();
        }

        pendingGrant = null;
        saveState(true, true);

        publishState();
        return true;
    }

    public final synchronized void pauseSession() {
        LocalActiveSession activeSession = session;

        if (activeSession == null) return;
        endSession(this, true, false, null, null, 60);
    }

    public final synchronized void abandonSession() {
        LocalActiveSession activeSession = session;

        if (activeSession == null) return;

        endSession(this, false, false, null, null, 120);
    }

    /**
     * Switches the active member only after the old member's local session has
     * been settled.
     */
    public final synchronized boolean switchMember(long newMemberId) {
        // Switching is refused before initialization, while inactive, for ids of zero or below,
        // and for the member already selected.
        boolean guard = initialized && hostedActive;

        if (!guard) return false;
        if (newMemberId <= 0L) return false;

        long oldId = memberId;
        if (oldId == newMemberId) return false;

        // With no previous member there is nothing to settle, so the new id is adopted at once and
        // legacy keys are moved under it.
        if (oldId <= 0L) {
            memberId = newMemberId;
            PolicyStore.addSubjectToIndex(newMemberId);
            boolean persisted = PolicyStore.adoptLegacyHosted(newMemberId);

            H3.g_2[] fields = {
                    new H3.g_2("member", Long.valueOf(newMemberId)),
                    new H3.g_2("adopted", Boolean.valueOf(persisted))
            };
            int logLevel = z3.a_2.a;

            // State is reset before refresh(false) loads the adopted member's data.
            clearSession();
            refresh(false);

            saveState(true, true);

            boolean hasSession = session != null;
            long remainingRest = restUntil;

            long now = System.currentTimeMillis();
            long rest = 0L;

            if (remainingRest > now) {
                long diff = remainingRest - now;
                // Rounded up to whole seconds with a floor of 1, the same way as in
                // finishStudyRound.
                rest = (diff + 999) / 1000;

                if (rest < 1) rest = 1;
            }

            H3.g_2[] fields1 = {
                    new H3.g_2("member", Long.valueOf(newMemberId)),
                    new H3.g_2("session", Boolean.valueOf(hasSession)),
                    new H3.g_2("rest", Long.valueOf(rest))
            };

            // enforce() runs only in plain ENFORCING with no session, no study mode and no pending
            // grant; any of those keeps the current state and just refreshes.
            if (phase == GuardPhase.ENFORCING && session == null && !studyMode &&
                    pendingGrant == null) {
                enforce();
            } else {
                publishState();
            }

            return true;
        }

        // The old member's session is abandoned and saved while lastMemberId still names the old
        // member, so its usage lands in that member's record.
        abandonSession();
        saveState(true, true);

        LocalStudyRound currentStudy = studyRound;

        if (currentStudy != null) {
            emitStudyFocus(currentStudy, FocusAction.END, oldId, "MEMBER_SWITCH");
        }

        clearSession();
        // The id changes only after the old member's state is saved and reset.
        memberId = newMemberId;

        PolicyStore.addSubjectToIndex(newMemberId);
        refresh(false);

        LocalActiveSession currentSession = session;

        // A session loaded for the new member is settled at once instead of being carried on.
        if (currentSession != null) {
            Log.w("LocalPolicy", "settling stale hosted session on member switch member=" + newMemberId +
                    " id=" + currentSession.plan.planId);

            endSession(this, false, false, null, null, 120);
        }

        // Likewise, a study round loaded for the new member is discarded with reset2.
        if (studyRound != null) {
            Log.w("LocalPolicy", "dropping stale hosted study round on member switch member=" + newMemberId);

            clearStudyRound();
        }

        saveState(true, true);

        long remainingRest = restUntil;

        long now = System.currentTimeMillis();
        long rest = 0L;

        if (remainingRest > now) {
            long diff = remainingRest - now;
            rest = (diff + 999) / 1000;

            if (rest < 1) rest = 1;
        }

        H3.g_2[] fields = {
                new H3.g_2("from", Long.valueOf(oldId)),
                new H3.g_2("member", Long.valueOf(newMemberId)),
                new H3.g_2("rest", Long.valueOf(rest))
        };
        int logLevel = z3.a_2.a;

        if (phase == GuardPhase.ENFORCING && session == null && !studyMode &&
                pendingGrant == null) {
            enforce();
        } else {
            publishState();
        }

        return true;
    }

    /**
     * Study mode starts only when initialized, not already studying, not locally active, enforcing
     * with no session or study round, and when the normalised rules are valid and allow study
     * earning.
     */
    public final synchronized boolean startStudyMode() {
        if (!initialized) return false;
        if (studyMode) return false;

        if (isLocalActive(this)) return false;

        if (phase != GuardPhase.ENFORCING || session != null) return false;
        if (studyRound != null) return false;

        LocalRules currentRules = rules;

        if (currentRules == null) return false;

        LocalRules normalized = currentRules.normalized();

        if (normalized.validate() != ValidationError.NONE || !normalized.isStudyEarnAvailable()) return false;

        // 86,400,000 ms, so the study lock expires 24 hours later on both the wall clock and the
        // elapsed-realtime clock.
        long dayLengthMs = 1000L * 60 * 60 * 24;

        long now = System.currentTimeMillis();
        long saveAt = SystemClock.elapsedRealtime();

        // Sleep time since boot, recorded so later checks can compare the two clocks.
        long offset = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();

        long expireReal = now + dayLengthMs;
        long expireElapsed = saveAt + dayLengthMs;

        StudyLease studyLock = new StudyLease(
                now, saveAt, offset,
                expireReal,
                expireElapsed,
                captureClock());

        // The flag and guard phase are set before updateConfig receives the lock, and any rest
        // state shown is cleared.
        studyMode = true;

        phase = GuardPhase.STUDY_MODE;
        updateConfig(GuardPhase.STUDY_MODE, null, studyLock);

        timerStopReason = TimerStopReason.NONE;
        publishState();

        return true;
    }

    /**
     * First expires a force-lock lease that has no time left, then, only while enforcing outside
     * study mode, picks the rest reason. Missing or incomplete rules, or no local PIN, give
     * SETUP_REQUIRED, and rules without unlisted apps give NO_TIMED_APPS. Both of these clear the
     * label and countdown so no stale value is shown. Any other case sets the status text from the
     * normalized rules.
     */
    public final synchronized void enforce() {
        ForceLockLease time = guardSnapshot.forceLock;

        // The lease is measured against a session state built for the current time, and
        // releaseLease records EXPIRED at that same time.
        if (time != null && (sessionMode == RouteMode.LOCAL || sessionMode == RouteMode.HOSTED) && !ParentalControl.isLeaseActive(time, newSessionState(System.currentTimeMillis()))) {
            INSTANCE.releaseForceLock(StopReason.EXPIRED, System.currentTimeMillis());
        }

        if (phase != GuardPhase.ENFORCING || studyMode) {
            return;
        }

        LocalRules r = rules;

        LocalRules rules2 = r != null ? r.normalized() : null;

        if (rules2 == null || !rules2.hasCompleteDayGroups() || !PolicyStore.hasLocalPin()) {
            timerStopReason = TimerStopReason.SETUP_REQUIRED;

            statusText = "";

            restSeconds = 0L;

            publishState();

            return;
        }

        if (!hasUnlistedApps(rules2)) {
            timerStopReason = TimerStopReason.NO_TIMED_APPS;

            statusText = "";

            restSeconds = 0L;

            publishState();

            return;
        }

        updateStatusText(rules2);

        publishState();
    }

    /**
     * Acts only on a paused session. When the wall deadline has passed, the session ends at the
     * deadline instead of at nowMs, so a deadline of 10_000 and a nowMs of 25_000 end it at
     * 10_000. Otherwise the session is replaced, its timing is re-anchored to nowMs and the state
     * is saved.
     */
    public final void resume(long nowMs, boolean notifyResumed) {
        LocalActiveSession snapshot = session;

        if (snapshot == null) {
            return;
        }

        long expiresAt = snapshot.wallDeadlineEpochMs;

        if (!snapshot.isPaused()) {
            return;
        }

        // A deadline of zero means the session has no wall deadline, so it can always resume.
        if (expiresAt > 0L && nowMs >= expiresAt) {
            endSession(this, false, false, snapshot.endReason(), expiresAt, 76);
            return;
        }
        session = LocalActiveSession.copy(snapshot, 0L, 0L, null, 415);
        // setBootTimes re-anchors timing to nowMs before the resumed state is persisted.
        setBootTimes(nowMs);
        saveState(true, true);

        if (notifyResumed) {
            CueHub.emit(CueEvent.RESUMED);
        }
        publishState();
    }

    /**
     * Does nothing outside study mode. It leaves study mode and returns to ENFORCING; with a
     * remote grant pending it only clears the rest reason instead of enforcing, so the pending
     * grant is not shown as blocked.
     */
    public final synchronized void endStudyMode() {
        if (!studyMode) {
            return;
        }
        studyMode = false;

        // The assignment sets mode to ENFORCING before updateConfig receives the value.
        updateConfig(phase = GuardPhase.ENFORCING, null, null);
        if (pendingGrant != null) {
            timerStopReason = TimerStopReason.NONE;

            publishState();
            return;
        }

        enforce();

        publishState();
    }

    /**
     * Formats the lease as leaseId:startedWallMs:untilWallMs, for example "7:1000:61000", or gives
     * "none" when there is no lease.
     */
    public final synchronized String describeState() {
        ForceLockLease time = guardSnapshot.forceLock;
        if (time != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(time.leaseId);
            sb.append(':');
            sb.append(time.startedWallMs);
            sb.append(':');
            sb.append(time.untilWallMs);
            return sb.toString();
        }
        return "none";
    }

    /**
     * Compares nine entitlement fields and returns false when all of them match. With nothing
     * cached, the boxed active flag is compared with null, so any first entitlement counts as a
     * change and is cached, persisted and published.
     */
    public final synchronized boolean updateSettings(HostedEntitlement fruit) {
        HostedEntitlement current = cachedEntitlement;
        if (Objects.equals(current != null ? Boolean.valueOf(current.active) : null, fruit.active)
                && Objects.equals(current != null ? current.tier : null, fruit.tier)
                && Objects.equals(current != null ? current.tierLabel : null, fruit.tierLabel)
                && Objects.equals(current != null ? Boolean.valueOf(current.lifetime) : null, fruit.lifetime)
                && Objects.equals(current != null ? Boolean.valueOf(current.deviceControl) : null, fruit.deviceControl)
                && Objects.equals(current != null ? Long.valueOf(current.remainingMinutes) : null, fruit.remainingMinutes)
                && Objects.equals(current != null ? Long.valueOf(current.endDateMillis) : null, fruit.endDateMillis)
                && Objects.equals(current != null ? current.remainingText : null, fruit.remainingText)
                && Objects.equals(current != null ? current.message : null, fruit.message)) {
            return false;
        }
        cachedEntitlement = fruit;
        PolicyStore.saveEntitlement(fruit);
        publishState();
        return true;
    }

    public final synchronized long currentEpoch() {
        return epoch;
    }

    /**
     * Works only after init and only for rule sets whose policy has complete day groups. Unchanged
     * rules are still stored and persisted but skip the countdown, the study end and the epoch
     * bump. Changed rules end any study round, bump the epoch, drop a pending grant issued under
     * the old epoch, and re-enforce when nothing else holds the screen.
     */
    public final synchronized boolean setRuleSet(LocalRuleSets updated, long nowMs) {
        if (!initialized) {
            return false;
        }

        LocalRules policy = updated.toPolicy();

        if (!policy.hasCompleteDayGroups()) {
            return false;
        }

        // Member ids are reloaded before memberKey is used for the epoch bump below.
        loadMemberIds();

        boolean unchanged = Objects.equals(rules, policy);

        ruleSets = updated;
        rules = policy;

        // A negative nowMs is stored as 0.
        rulesUpdatedAt = nowMs < 0L ? 0L : nowMs;
        saveRules(updated);

        if (unchanged) {
            publishState();
            return true;
        }

        updateRestCountdown(this);
        endStudy("RULES_CHANGED", true, false);

        boolean hosted = isHosted();
        // The epoch is keyed by member and by hosted mode; pending grants carry expectedEpoch, so
        // this bump makes older ones stale.
        epoch = PolicyStore.bumpPolicyEpoch(memberKey(), hosted);

        if (pendingGrant != null) {
            pendingGrant = null;

            timerStopReason = TimerStopReason.NONE;
        }

        // enforce runs only when no session, study round or pending grant holds the screen.
        if (phase == GuardPhase.ENFORCING && session == null && !studyMode && pendingGrant == null) {
            enforce();
        }

        publishState();

        return true;
    }

    public final synchronized boolean setRules(LocalRules newRules) {
        return setRules(newRules, rulesUpdatedAt);
    }

    /**
     * Unlike setRuleSet, this does not require init. It always ends study mode and bumps the
     * epoch, even for unchanged rules; only the rest-countdown update is skipped in that case.
     */
    public final synchronized boolean setRules(LocalRules newRules, long nowMs) {
        LocalRules update = newRules.normalized();

        if (!update.hasCompleteDayGroups()) {
            return false;
        }

        loadMemberIds();

        boolean unchanged = Objects.equals(rules, update);

        LocalRuleSets currentRules = ruleSets;

        // With no rule set stored yet, one is built from the policy by PolicyHelpers.toRules
        // before fromPolicy applies the update.
        LocalRuleSets updatedRules = ruleSets = (currentRules == null ? LocalRuleSets.fromRules(update) : currentRules).fromPolicy(update);
        rules = update;
        rulesUpdatedAt = nowMs < 0L ? 0L : nowMs;
        saveRules(updatedRules);
        if (!unchanged) {
            updateRestCountdown(this);
        }
        endStudy("RULES_CHANGED", true, false);
        boolean hosted = isHosted();
        epoch = PolicyStore.bumpPolicyEpoch(memberKey(), hosted);
        if (pendingGrant != null) {
            pendingGrant = null;
            timerStopReason = TimerStopReason.NONE;
        }

        if (phase == GuardPhase.ENFORCING && session == null && !studyMode && pendingGrant == null) {
            enforce();
        }

        publishState();

        return true;
    }

    /**
     * Always stores the application context and callbacks, even when already active or when the
     * permission check fails, so a later call can finish the setup. enabled stays false while
     * state is restored, so isActive reports false in the meantime.
     */
    public final synchronized void init(Context context, HostCallbacks callbacks) {
        appContext = context.getApplicationContext();
        host = callbacks;
        if (initialized) {
            return;
        }
        PermissionGate gate = PermissionGate.INSTANCE;
        // The cached granted flag skips the live permission check.
        if (!PermissionGate.granted && !gate.check(context)) {
            return;
        }
        enabled = false;
        loadMemberIds();
        FamilyManager familyManager = FamilyManager.instance;
        familyManager.initialize(context);
        UiState uiState = (UiState) FamilyManager.state.getValue();
        // A linked account whose child changed must not reuse the restored state.
        boolean fresh;
        if (uiState.ready && !uiState.activeUserId.equals(uiState.defaultUserId)) {
            fresh = false;
        } else {
            fresh = true;
        }
        SubjectConfigDocument config = familyManager.getConfig();
        activation = ActivationMode.MANUAL;
        applyRuleSets(config, fresh);
        // addIfAbsent keeps repeated init calls from registering the listener twice.
        AccountCache.listeners.addIfAbsent(changeListener);
        refresh(fresh);
        enabled = true;
        initialized = true;
        // A force lock requested before init is applied now: the device locks, any study round
        // ends, and study mode is left.
        if (forceLocked) {
            lockNow();
            endStudy("FORCE_LOCK", false, false);
            if (studyMode) {
                endStudyMode();
            }
        }
        saveState(true, true);
        publishState();
    }

    /**
     * Switching away from LOCAL or HOSTED ends the lease with MODE_SWITCH. Any route other than
     * HOSTED clears the pending-switch flag and drops a pending grant, and the state is persisted
     * only when a grant was really dropped after init.
     */
    public final synchronized void setPolicyType(RouteMode type) {
        boolean hadPending;

        if (sessionMode == type) {
            return;
        }

        if (sessionMode != type && (sessionMode == RouteMode.LOCAL || sessionMode == RouteMode.HOSTED)) {
            INSTANCE.releaseForceLock(StopReason.MODE_SWITCH, System.currentTimeMillis());
        }

        sessionMode = type;

        if (type != RouteMode.HOSTED) {
            hostedActive = false;
        }

        hadPending = pendingGrant != null;

        if (type != RouteMode.HOSTED) {
            pendingGrant = null;
        }

        if (initialized && hadPending && pendingGrant == null) {
            saveState(true, true);
        }

        publishState();
    }

    /**
     * When a listener is attached during a study round, the current progress is pushed at once
     * instead of at the next 30-second mark.
     */
    public final synchronized void setProgressListener(TelemetrySink sink) {
        studyFocusSink = sink;

        if (sink == null) {
            return;
        }
        LocalStudyRound currentStudy = studyRound;

        if (currentStudy == null) {
            return;
        }
        emitStudyFocus$default(currentStudy, FocusAction.PROGRESS, null, 12);
    }

    public final synchronized boolean isPendingSwitch() {
        return hostedActive;
    }

    public final synchronized void setSessionListener(TelemetrySink listener) {
        usageSink = listener;

        if (listener != null && session != null && !reportUsage) {
            reportUsage = true;
            publishSessionEvent(2);
        }
    }

    /**
     * False until init has finished. Otherwise true when local activity holds, or when enforcing
     * with no session and no study round.
     */
    public final boolean isActive() {
        if (!enabled || !initialized) return false;

        if (!isLocalActive(this) && (phase != GuardPhase.ENFORCING || session != null || studyMode)) {
            return false;
        }

        return true;
    }

    /**
     * Study mode blocks any grant with BUSY; otherwise requestSession runs with no session origin.
     */
    public final synchronized RecordMarker requestGrant(long nowMs, boolean interactive) {
        if (studyMode) {
            return new RejectedByPolicy(GuardReason.BUSY);
        }
        return requestSession(this, nowMs, null, interactive, 80);
    }

    /**
     * The PolicyLoopTask is started in scope only when no handle is stored, so repeated calls only
     * refresh the state.
     */
    public final synchronized void startMonitor() {
        if (!initialized) {
            return;
        }
        monitoring = true;

        if (tickerJob == null) {
            tickerJob = h4.z_2.t(scope, null, new PolicyLoopTask(2, null, 1), 3);
        }

        publishState();
    }

    /**
     * A correct PIN starts a parent override with an argument of 0L; any other PasscodeState is
     * only returned.
     */
    public final synchronized PasscodeState verifyPin(String pin) {
        PasscodeState passcodeStatus = PolicyStore.verifyPin(pin);

        if (passcodeStatus == PasscodeState.OK) {
            startOverride(0L);
        }

        return passcodeStatus;
    }

    /**
     * Each call counts one second of a study round. The round runs only with complete rules,
     * inside an active window, for a listed study app and on today's day key. Otherwise it ends
     * with DAY_ROLLOVER when the day differs, or WINDOW_CLOSED for the rest. The daily limit is in
     * minutes, so a limit of 30 stops the round once 1800 seconds are used.
     */
    public final void tickStudy(LocalStudyRound round) {
        FocusAction progress = FocusAction.PROGRESS;
        LocalRules current = rules;
        LocalRules normalized = current != null ? current.normalized() : null;
        LocalDateTime time = LocalDateTime.now();
        if (normalized != null && normalized.hasCompleteDayGroups()) {
            if (findWindowAt(normalized, time) != null && normalized.studyPackages.contains(round.studyPackage) && Objects.equals(round.usageDate, today)) {
                if (round.remainingSeconds <= 0L) {
                    return;
                }
                // getDayOfWeek values run from 1 for Monday to 7 for Sunday.
                Integer dailyLimit = normalized.sessionLimitFor(time.getDayOfWeek().getValue());
                long usedSeconds = getUsage(round.usageDate);
                if (dailyLimit != null && usedSeconds >= dailyLimit.intValue() * 60L) {
                    finishStudyRound(round);
                    return;
                }
                // Each tick spends one second of the round.
                long decremented = round.remainingSeconds - 1L;
                // The remaining time is clamped at zero, so a round with 0 seconds left does not
                // go negative.
                long remaining = decremented < 0L ? 0L : decremented;
                long elapsed = round.studiedSeconds + 1L;
                String dayKey = round.usageDate;
                LinkedHashMap counts = studyDays;
                Long previous = (Long) counts.get(dayKey);
                counts.put(dayKey, (previous != null ? previous.longValue() : 0L) + 1L);
                LocalStudyRound updated = LocalStudyRound.copy(round, remaining, elapsed, 0L, 8167);
                if (updated.rewardEnabled && !updated.rewardAttempted) {
                    // The reward threshold is in seconds: a rewardAfterMinutes of 20 gives 1200
                    // elapsed seconds.
                    long threshold = normalized.studyEarnStudyMinutes * 60L;
                    if (updated.studiedSeconds >= threshold) {
                        LocalRules latest = rules;
                        if (latest != null) {
                            LocalRules latestRules = latest.normalized();
                            LocalDateTime rewardTime = LocalDateTime.now();
                            long now = System.currentTimeMillis();
                            if (restUntil <= now && canGrantReward() && updated.rewardSeconds > 0L && Objects.equals(updated.usageDate, today)) {
                                // The reward is capped by the rules: a request of 900 seconds with
                                // a 10-minute maximum gives 600, and a zero cap is raised to the
                                // floor of 1 second.
                                long reward = Math.min(updated.rewardSeconds, latestRules.effectiveStudyEarnRewardMinutes() * 60L);
                                if (reward < 1L) {
                                    reward = 1L;
                                }
                                if (findWindowAt(latestRules, rewardTime) != null) {
                                    String target = updated.targetPackage;
                                    // A requested launch target is kept only when it is one of the
                                    // reward targets.
                                    if (target == null || !rewardTargets(latestRules).contains(target)) {
                                        target = null;
                                    }
                                    if (!rewardTargets(latestRules).isEmpty()) {
                                        emitStudyFocus$default(updated, progress, null, 12);
                                        // The study timer is stopped before the reward session is
                                        // requested.
                                        clearStudyRound();
                                        RecordMarker result = requestSession(this, reward, Route.STUDY_REWARD, false, 96);
                                        // On success the target is launched and the method returns
                                        // without storing the round as the active study.
                                        if (result.equals(SucceededResult.INSTANCE)) {
                                            if (target != null) {
                                                AppLauncher.INSTANCE.launch(target);
                                            }
                                            LocalActiveSession granted = session;
                                            H3.g_2[] fields = {
                                                    new H3.g_2("study", updated.studyPackage),
                                                    new H3.g_2("target", target),
                                                    new H3.g_2("requested", reward),
                                                    new H3.g_2("granted", granted != null ? granted.plan.budgetSeconds : reward)};
                                            PolicyEvents.onRewardGranted();
                                            publishState();
                                            return;
                                        }
                                        if (result instanceof RejectedByPolicy) {
                                            RejectedByPolicy rejected = (RejectedByPolicy) result;
                                            H3.g_2[] fields = {
                                                    new H3.g_2("reason", rejected.reason),
                                                    new H3.g_2("reward", reward)};
                                            Log.w("LocalPolicy", "study reward rejected: " + rejected.reason);
                                        } else if (!result.equals(GrantAccepted.INSTANCE)) {
                                            throw new F0.e_2(0);
                                        }
                                        // After a rejection or an accepted-but-waiting grant, the
                                        // round is replaced by a copy and persisted as the active
                                        // study.
                                        LocalStudyRound claimed = LocalStudyRound.copy(updated, 0L, 0L, 0L, 8063);
                                        studyRound = claimed;
                                        ForegroundState.currentPackage = claimed.studyPackage;
                                        saveStudyRound(claimed);
                                        publishState();
                                    }
                                }
                            }
                        }
                        // Once the threshold is reached, the working round takes the same copy
                        // form as a claimed reward, even when no reward could be granted.
                        updated = LocalStudyRound.copy(updated, 0L, 0L, 0L, 8063);
                    }
                }
                // The limit is checked again after this tick's second has been counted.
                boolean limitReached = dailyLimit != null && getUsage(round.usageDate) >= dailyLimit.intValue() * 60L;
                if (updated.remainingSeconds > 0L && !limitReached) {
                    studyRound = updated;
                    // Persist the round every fifth tick.
                    if ((studyTickCount += 1L) >= 5L) {
                        studyTickCount = 0L;
                        saveStudyRound(updated);
                    }
                    // Progress is sent on multiples of 30 elapsed seconds, for example at 30 and
                    // at 60.
                    if (updated.studiedSeconds % 30L == 0L) {
                        emitStudyFocus$default(updated, progress, null, 12);
                    }
                    publishState();
                    return;
                }
                // The round finishes when it has no time left or when the daily limit is reached.
                finishStudyRound(updated);
                return;
            }
        }
        endStudy(!Objects.equals(round.usageDate, today) ? "DAY_ROLLOVER" : "WINDOW_CLOSED", true, false);
    }

    /**
     * Logs each remote record, then rejects it when it is malformed, already settled, or meets a
     * running session. It next reconciles any pending grant and finally asks requestAccess for a
     * REMOTE session. A ready outcome starts the session with the record's remaining seconds as
     * its budget.
     */
    public final synchronized RecordMarker grantRest(PolicyConfig orderNumber) {
        ParentalControl.logEvent("grant.rest.seen",
                new H3.g_2("recordId", orderNumber.recordId),
                new H3.g_2("cost", orderNumber.costSeconds),
                new H3.g_2("remaining", orderNumber.remainingSeconds()),
                new H3.g_2("usable", orderNumber.isUsable()),
                new H3.g_2("window", orderNumber.validWindowSeconds),
                new H3.g_2("access", orderNumber.accessMode),
                new H3.g_2("pkgs", orderNumber.allowedPackages.size()),
                new H3.g_2("user", orderNumber.userName.length() > 0),
                new H3.g_2("icon", orderNumber.userIconUrl.length() > 0));

        // Only records with a positive id, no cost and usable status are accepted.
        if (orderNumber.recordId <= 0 || orderNumber.costSeconds > 0L || !orderNumber.isUsable()) {
            ParentalControl.logEvent("grant.rest.skip",
                    new H3.g_2("reason", "INVALID"));

            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }

        if (settledGrantIds.contains(orderNumber.recordId)) {
            ParentalControl.logEvent("grant.rest.skip",
                    new H3.g_2("reason", "SETTLED"));

            return new RejectedByPolicy(GuardReason.EXPIRED);
        }

        if (session != null) {
            boolean isLocal = unlockSource == UnlockSource.LOCAL;

            ParentalControl.logEvent("grant.rest.skip",
                    new H3.g_2("reason", "SESSION_RUNNING"),
                    new H3.g_2("localStart", isLocal));

            // When the running session was not started locally, the record is marked settled so it
            // is not tried again.
            if (!isLocal) {
                recordSettledGrant(orderNumber.recordId);
            }
            return new RejectedByPolicy(GuardReason.BUSY);
        }

        LocalRules r = rules;

        LocalRules normalized = r != null ? r.normalized() : null;

        if (normalized == null || !normalized.hasCompleteDayGroups()) {
            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }

        // Packages are restricted only in the APPS access mode; null leaves access unrestricted.
        LinkedHashSet allowedPackages = orderNumber.accessMode == AccessMode.APPS ? orderNumber.allowedPackages : null;

        long now = System.currentTimeMillis();
        // Zero means the grant has no deadline.
        long windowEnd = 0L;

        Long jsonValidWindow = orderNumber.validWindowSeconds;

        if (jsonValidWindow != null && jsonValidWindow.longValue() > 0L) {
            // The valid window is in seconds: 300 with now at 1_000_000 gives a window end of
            // 1_300_000.
            windowEnd = jsonValidWindow.longValue() * 1000L + now;
        }

        PendingRemoteStart existingRemote = pendingGrant;

        if (existingRemote != null) {
            // A pending grant with the same usage and the current epoch is merged instead of
            // replaced. A different grant in the same epoch is rejected as a conflict, and one
            // from a stale epoch is dropped.
            if (matchesUsage(existingRemote, normalized, orderNumber.remainingSeconds(), allowedPackages) && existingRemote.expectedEpoch == epoch) {
                ParentalControl.logEvent("grant.rest.reuse",
                        new H3.g_2("recordId", orderNumber.recordId),
                        new H3.g_2("pendingRecordId", existingRemote.recordId),
                        new H3.g_2("source", existingRemote.source));

                // A pending grant whose record id is 0 takes the new record id and the GRANT
                // owner.
                boolean reuse = existingRemote.recordId != 0;
                RemoteStartSource owner = reuse ? existingRemote.source : RemoteStartSource.GRANT;
                long deadline = existingRemote.deadlineEpochMs;
                // The earlier of two deadlines wins, and zero counts as no deadline: 1_300_000
                // against 1_200_000 keeps 1_200_000.
                if (deadline > 0L && windowEnd > 0L) {
                    windowEnd = Math.min(deadline, windowEnd);
                } else if (deadline > 0L) {
                    windowEnd = deadline;
                }

                // New labels replace the pending ones only when they are non-empty.
                String validUntil = !orderNumber.validUntilLabel.isEmpty() ? orderNumber.validUntilLabel : existingRemote.validUntilLabel;
                String userName = !orderNumber.userName.isEmpty() ? orderNumber.userName : existingRemote.userName;
                String avatar = !orderNumber.userIconUrl.isEmpty() ? orderNumber.userIconUrl : existingRemote.userIconUrl;
                PendingRemoteStart replacement = PendingRemoteStart.copy(existingRemote, reuse ? existingRemote.recordId : orderNumber.recordId,
                        owner, windowEnd,
                        validUntil, userName, avatar, 63);

                // State is republished only when the merge changed the pending grant.
                if (!replacement.equals(existingRemote)) {
                    pendingGrant = replacement;
                    publishState();
                }

                return GrantAccepted.INSTANCE;
            }
            if (existingRemote.expectedEpoch == epoch) {
                ParentalControl.logEvent("grant.rest.skip",
                        new H3.g_2("reason", "PENDING_CONFLICT"),
                        new H3.g_2("recordId", orderNumber.recordId),
                        new H3.g_2("pendingRecordId", existingRemote.recordId));

                return new RejectedByPolicy(GuardReason.BUSY);
            }
            pendingGrant = null;
            timerStopReason = TimerStopReason.NONE;
        }

        AccessOutcome access = requestAccess(this, SessionKind.REMOTE, orderNumber.remainingSeconds(), epoch, allowedPackages, null, false, null, false, null, 960);

        if (access instanceof RefusedOutcome) {
            ParentalControl.logEvent("grant.rest.skip",
                    new H3.g_2("reason", ((RefusedOutcome) access).reason),
                    new H3.g_2("recordId", orderNumber.recordId));

            return new RejectedByPolicy(((RefusedOutcome) access).reason);
        }
        if (access instanceof ReadyOutcome) {
            ReadyOutcome monitoring = (ReadyOutcome) access;

            long budget = orderNumber.remainingSeconds();

            long expectedEpoch = epoch;

            int recordId = orderNumber.recordId;

            RemoteStartSource owner = RemoteStartSource.GRANT;

            long windowEndMs = monitoring.windowEndEpochMs;
            // The access window and the record window combine the same way, keeping the earlier
            // non-zero end.
            if (windowEndMs > 0L && windowEnd > 0L) {
                windowEnd = Math.min(windowEndMs, windowEnd);
            } else if (windowEndMs > 0L) {
                windowEnd = windowEndMs;
            }

            startSession(this, monitoring, budget, expectedEpoch, allowedPackages, recordId, owner, windowEnd,
                    orderNumber.validUntilLabel, orderNumber.userName, orderNumber.userIconUrl, false, 1024);

            return GrantAccepted.INSTANCE;
        }

        // Any other access outcome is unexpected and throws.
        throw new F0.e_2(0);
    }

    /**
     * Does nothing while local access is active. It ends any study round without poking the ticker
     * or starting a rest, then ends a running session. Only when there is no session does it clear
     * guardPaused. It starts the override last, so nothing from the earlier state is left running
     * under it.
     */
    public final synchronized void beginParentOverride(long untilMs) {
        if (isLocalActive(this)) {
            return;
        }
        endStudy("PARENT_OVERRIDE", false, false);
        if (session != null) {
            endSession(this, true, false, /* reason */ null,
                    /* untilMs */ null, /* $mask */ 60);
        } else if (studyMode) {
            studyMode = false;
        }
        startOverride(untilMs);
    }
    
    /**
     * Passes 0 as the override end; tick never expires an override by overrideUntilMs when that
     * value is 0.
     */
    public final synchronized boolean tryStartOverride() {
        if (!canOverride()) {
            return false;
        }
        startOverride(0L);
        return true;
    }
    
    /**
     * Ignored while disabled or when f4.h_2.C0 accepts the package name. Otherwise it records the
     * package and the elapsed-realtime moment it came to the front.
     */
    public final synchronized void onForegroundApp(String pkg) {
        X3.j_2.e("pkg", pkg);
        if (!enabled) {
            return;
        }
        if (f4.h_2.C0(pkg)) {
            return;
        }
        foregroundPackage = pkg;
        foregroundAtElapsed = SystemClock.elapsedRealtime();
        LocalRules current = rules;
        // The allowed set is the normalized rules' unlimited packages plus unlimitedExtras; with
        // no rules the fallback I3.y_2.i is checked instead.
        Set allowed = current != null
                ? I3.G_2.T(current.normalized().unlimitedOnlyPackages(), (Iterable) extraAllowed)
                : null;
        // Opening an unlimited app pauses the study round. endStudyPhase returns false when there
        // is no round or it is already paused.
        if ((allowed == null ? I3.y_2.i : allowed).contains(pkg)) {
            endStudyPhase("UNLIMITED_APP");
        }
    }
    
    public final synchronized PasscodeState verifyCode(String code) {
        X3.j_2.e("code", code);
        return PolicyStore.verifyRecoveryCode(code);
    }
    
    /**
     * Override is offered only from plain enforcement: enabled, no local access, no session, not
     * paused, not suspended, and the screen on.
     */
    public final synchronized boolean canOverride() {
        return enabled
                && !isLocalActive(this)
                && phase == GuardPhase.ENFORCING
                && session == null
                && !studyMode
                && !isSuspended()
                && isScreenOn();
    }
    
    /**
     * startUp runs before the phase switch, so the per-phase handling below works on a started
     * guard.
     */
    public final synchronized void handleScreenOff() {
        if (!enabled) {
            return;
        }
        startUp();
        // Branches on the phase ordinal: ordinal 0 records the screen-off and pauses study,
        // ordinal 1 ends study mode, and ordinal 2 clears the parent override. Any other ordinal
        // throws.
        switch (phase.ordinal()) {
            case 0:
                onScreenOff(System.currentTimeMillis());
                endStudyPhase("SCREEN_OFF");
                break;
            case 1:
                endStudyMode();
                break;
            case 2:
                clearParentOverride();
                break;
            default:
                throw new F0.e_2(0);
        }
    }
    
    /**
     * Stricter than canOverride about activity, since it also needs no study round and no pending
     * grant. It does not check the screen or suspension, though.
     */
    public final synchronized boolean isIdle() {
        return enabled
                && !isLocalActive(this)
                && session == null
                && studyRound == null
                && pendingGrant == null
                && phase == GuardPhase.ENFORCING
                && !studyMode;
    }
    
    public final synchronized void onScreenOn() {
        if (!enabled) {
            return;
        }
        // Resetting this flag makes the next screen-off tick call startUp again.
        serviceStarted = false;
        LocalActiveSession current = session;
        if (current == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A deadline of 0 or below means none. A past deadline ends the session, passing the
        // deadline as the end time.
        if (!(current.wallDeadlineEpochMs <= 0 || now < current.wallDeadlineEpochMs)) {
            endSession(this, false, false, current.endReason(),
                    /* untilMs */ Long.valueOf(current.wallDeadlineEpochMs), /* $mask */ 76);
        } else if (current.isPaused()) {
            // The second argument is false only when the pause came from an unlimited app.
            resume(now, current.pauseReason != PauseReason.UNLIMITED_APP);
        } else {
            tick();
        }
    }
    
    /**
     * Returns false when no force-lock lease is held. Otherwise it replaces the snapshot with a
     * copy built from null values, saves it under the hosted flag and member key, logs, and
     * publishes.
     */
    public final synchronized boolean releaseForceLock(StopReason reason, long nowMs) {
        GuardSnapshot current = guardSnapshot;
        ForceLockLease lease = current.forceLock;
        if (lease == null) {
            return false;
        }
        guardSnapshot = GuardSnapshot.copy(current, null, null, /* $mask */ 23);
        PolicyStore.saveGuard(guardSnapshot, isHosted(), memberKey());
        // The remaining time is computed from the lease read before the snapshot was replaced,
        // measured against a session state at nowMs.
        H3.g_2[] fields = {new H3.g_2("lease", lease.leaseId),
                new H3.g_2("reason", reason.name()),
                new H3.g_2("remaining", ParentalControl.remainingSeconds(lease, newSessionState(nowMs)))};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
        publishState();
        return true;
    }
    
    /**
     * The order of the checks matters. Each check that ends, settles or enforces returns at once,
     * so one call never both settles a grant and counts a session down.
     */
    public final synchronized void tick() {
        long remaining;
        if (!enabled || !initialized) {
            return;
        }
        long now = System.currentTimeMillis();
        ForceLockLease lease = guardSnapshot.forceLock;
        if (lease != null) {
            RouteMode mode = sessionMode;
            // An expired force-lock lease is released only in LOCAL or HOSTED policy mode; other
            // modes keep it.
            if ((mode == RouteMode.LOCAL || mode == RouteMode.HOSTED)
                    && !ParentalControl.isLeaseActive(lease,
                    newSessionState(now))) {
                INSTANCE.releaseForceLock(StopReason.EXPIRED, now);
            }
        }
        LocalDate date = LocalDate.now();
        // On the first tick of a new day it ends any session and study round (poking the ticker,
        // no rest), reloads today's total, moves route usage to the new day, and settles the
        // pending grant.
        if (!X3.j_2.a(date.toString(), today)) {
            if (session != null) {
                endSession(this, false, false, /* reason */ null,
                        /* untilMs */ null, /* $mask */ 116);
            }
            endStudy("DAY_ROLLOVER", true, false);
            String todayText = date.toString();
            X3.j_2.d("toString(...)", todayText);
            today = todayText;
            Long cachedTotal = (Long) dayUsage.get(todayText);
            todayUsedSeconds = cachedTotal != null ? cachedTotal.longValue() : 0L;
            RouteUsage usage = routeUsage;
            routeUsage = usage != null ? usage.forDay(today) : null;
            if (pendingGrant != null) {
                recordSettledGrant(pendingGrant.recordId);
            }
            pendingGrant = null;
            saveState(true, true);
        }
        // Rest ends once the wall clock reaches restUntilMs; enforcement resumes right away only
        // in plain enforcing state with the screen on.
        if (!(restUntil <= 0 || now < restUntil)) {
            restUntil = 0L;
            restStart = 0L;
            saveFromFlags(2);
            if (phase == GuardPhase.ENFORCING && session == null && !studyMode && isScreenOn()) {
                enforce();
                publishState();
            }
        }
        // A pending grant survives only while some rule window covers the current local time and
        // its deadline (when above 0) has not passed. Either failure settles it and re-enforces.
        PendingRemoteStart grant = pendingGrant;
        if (grant != null) {
            LocalRules rulesNow = rules;
            LocalRules normalizedRules = rulesNow != null ? rulesNow.normalized() : null;
            boolean windowNow = false;
            if (normalizedRules != null) {
                LocalDateTime now2 = LocalDateTime.now();
                X3.j_2.d("now(...)", now2);
                if (findWindowAt(normalizedRules, now2) != null) {
                    windowNow = true;
                }
            }
            boolean windowNow2 = windowNow;
            boolean deadlineReached = grant.deadlineEpochMs > 0 && now >= grant.deadlineEpochMs;
            if (!windowNow2 || deadlineReached) {
                H3.g_2[] fields = {new H3.g_2("recordId", grant.recordId),
                        new H3.g_2("windowOpen", Boolean.valueOf(windowNow2)),
                        new H3.g_2("deadlinePassed", Boolean.valueOf(deadlineReached))};
                int logLevel = z3.a_2.a;
                X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
                LocalPolicy policy = INSTANCE;
                recordSettledGrant(grant.recordId);
                pendingGrant = null;
                timerStopReason = TimerStopReason.NONE;
                saveState(true, true);
                if (phase == GuardPhase.ENFORCING && !studyMode) {
                    policy.enforce();
                } else {
                    publishState();
                }
                return;
            }
        }
        LocalActiveSession current = session;
        // Same deadline rule as onScreenOn: a deadline above 0 that has been reached ends the
        // session with that deadline.
        if (current != null
                ? !(current.wallDeadlineEpochMs <= 0 || now < current.wallDeadlineEpochMs)
                : false) {
            endSession(INSTANCE, false, false, current.endReason(),
                    /* untilMs */ Long.valueOf(current.wallDeadlineEpochMs), /* $mask */ 76);
            return;
        }
        // With the screen off nothing counts down. The guard is started once, session use is
        // recorded as screen-off, a running study round is paused, and the phase is wound back as
        // in handleScreenOff.
        if (!isScreenOn()) {
            if (!serviceStarted) {
                startUp();
            }
            if (phase == GuardPhase.ENFORCING && session != null) {
                onScreenOff(now);
            }
            LocalStudyRound round = studyRound;
            // True only for a study round that exists and is not already paused.
            if ((round != null && (!round.isPaused() ? round : null) != null)) {
                INSTANCE.endStudyPhase("SCREEN_OFF");
            }
            int ordinal = phase.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F0.e_2(0);
                    }
                    clearParentOverride();
                    return;
                }
                endStudyMode();
                return;
            }
            return;
        }
        // A RESTING stop reason with no rest time left means the rest ended, so enforcement
        // resumes.
        if (phase == GuardPhase.ENFORCING
                && session == null
                && !studyMode
                && timerStopReason == TimerStopReason.RESTING
                && restUntil == 0) {
            enforce();
            publishState();
            return;
        }
        // The override ends at its wall-clock cap or its elapsed-realtime cap, whichever comes
        // first; the elapsed clock is not moved by changes to the wall clock.
        if (phase == GuardPhase.PARENT_OVERRIDE) {
            OverrideLease override = guardSnapshot.override;
            if (override != null) {
                boolean capReached = override.hardCapWallMs > 0 && now >= override.hardCapWallMs;
                boolean elapsedReached = override.hardCapElapsedMs > 0
                        && SystemClock.elapsedRealtime() >= override.hardCapElapsedMs;
                if (capReached || elapsedReached) {
                    clearParentOverride();
                    return;
                }
            }
            if (!(parentOverrideUntil > 0 && now >= parentOverrideUntil)) {
                publishState();
                return;
            } else {
                clearParentOverride();
                return;
            }
        }
        // Study mode uses the same two caps as the override, taken from the study lease.
        if (phase == GuardPhase.STUDY_MODE) {
            StudyLease studyLease = guardSnapshot.study;
            if (studyLease != null) {
                boolean capReached2 = studyLease.hardCapWallMs > 0 && now >= studyLease.hardCapWallMs;
                boolean elapsedReached2 = studyLease.hardCapElapsedMs > 0
                        && SystemClock.elapsedRealtime() >= studyLease.hardCapElapsedMs;
                if (capReached2 || elapsedReached2) {
                    endStudyMode();
                    return;
                }
            }
            publishState();
            return;
        }
        // A study round takes the tick ahead of any route session.
        LocalStudyRound activeStudy = studyRound;
        if (activeStudy != null) {
            INSTANCE.tickStudy(activeStudy);
            return;
        }
        LocalActiveSession routeSession = session;
        if (routeSession != null) {
            if (routeSession.isPaused()) {
                resume(now, routeSession.pauseReason != PauseReason.UNLIMITED_APP);
                return;
            }
            // Counts down one second per tick, clamped at 0; reaching 0 ends the session with the
            // flag that marks a natural timeout.
            long next = routeSession.remainingSeconds - 1;
            if (next < 0) {
                next = 0;
            }
            session = LocalActiveSession.copy(routeSession, next, 0L, null,
                    /* $mask */ 509);
            if (next <= 0) {
                endSession(this, false, true, /* reason */ null,
                        /* untilMs */ null, /* $mask */ 124);
                return;
            }
            // Boot times and state are saved only on every fifth tick: ticks one to four only
            // count, the fifth resets to 0 and saves.
            long ticks = tickCount + 1;
            tickCount = ticks;
            if (ticks >= 5) {
                tickCount = 0;
                setBootTimes(now);
                saveFromFlags(3);
            }
            // For example, a 600-second request with 569 seconds left gives 31 watched. If the
            // last record was at 0 that is a 31-second step, so it is recorded, and the next
            // record waits until watched reaches 61.
            long watched = routeSession.plan.budgetSeconds - next;
            if (watched < 0) {
                watched = 0;
            }
            // Usage progress is recorded in steps of at least 30 seconds.
            if (watched - lastProgressSeconds >= 30) {
                lastProgressSeconds = watched;
                UsageEventType kind = UsageEventType.PROGRESS;
                // Today's stored total is added only when the session's usage day is today, so a
                // session from another day reports only its own seconds.
                long total = X3.j_2.a(routeSession.usageDate, today)
                        ? todayUsedSeconds + watched
                        : watched;
                if (total < 0) {
                    total = 0;
                }
                emitUsage(routeSession, kind, watched, total, null, null);
            }
            // With no deadline the wall-clock limit is unbounded; otherwise the milliseconds are
            // rounded up, so 1500 ms left counts as 2 seconds.
            if (routeSession.wallDeadlineEpochMs <= 0) {
                remaining = Long.MAX_VALUE;
            } else {
                long remainingMs = routeSession.wallDeadlineEpochMs - now;
                remaining = remainingMs > 0 ? ((remainingMs + 999) / 1000) : 0L;
            }
            // The cue follows whichever limit is nearer. Each mark of 60, 30, 20 or 10 seconds
            // fires once, because adding to firedCues returns false for a mark already fired.
            long warningSeconds = Math.min(next, remaining);
            CueEvent cue = warningSeconds == 60 ? CueEvent.ONE_MINUTE :
                    warningSeconds == 30 ? CueEvent.THIRTY_SECONDS :
                            warningSeconds == 20 ? CueEvent.TWENTY_SECONDS :
                                    warningSeconds != 10 ? null : CueEvent.TEN_SECONDS;
            if (cue != null) {
                if (firedCues.add(warningSeconds)) {
                    CueHub.emit(cue);
                }
            }
            publishState();
            return;
        }
        // A waiting grant keeps the guard from enforcing until it is confirmed or settled.
        if (pendingGrant != null) {
            timerStopReason = TimerStopReason.NONE;
            publishState();
            return;
        }
        // Nothing is active, so the guard enforces.
        enforce();

    }
    
    /**
     * Returns false when there is no study round. With startRest, a rest is computed from the
     * usage deadline for a user exit and saved. pokeTicker nudges the TV ticker after publishing.
     */
    public final synchronized boolean endStudy(String reason, boolean pokeTicker, boolean startRest) {
        LocalStudyRound round = studyRound;
        if (round == null) {
            return false;
        }
        emitStudyFocus$default(round, FocusAction.END, reason, 4);
        clearStudyRound();
        if (startRest) {
            long now = System.currentTimeMillis();
            long until = cooldownEndsAt(now, EndReason3.USER_EXIT, false);
            long seconds = 0L;
            // An until of 0 or below means no rest: restUntilMs is 0 and restStartedMs stays 0.
            restStart = until > 0 ? now : 0L;
            restUntil = until;
            if (until > 0) {
                timerStopReason = TimerStopReason.RESTING;
                if (until > now) {
                    // Rounds up to whole seconds, so 1001 ms becomes 2. It stays 0 when until is
                    // not after now.
                    seconds = (until - now + 999) / 1000;
                    if (seconds < 1) {
                        seconds = 1;
                    }
                }
                restSeconds = seconds;
            }
        }
        H3.g_2[] fields = {new H3.g_2("reason", reason),
                new H3.g_2("study", round.studyPackage),
                new H3.g_2("remaining", round.remainingSeconds),
                new H3.g_2("rest", Boolean.valueOf(startRest))};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 4));
        if (startRest) {
            saveState(true, true);
        }
        publishState();
        if (pokeTicker) {
            TvPolicy tv = TvPolicy.INSTANCE;
            TvPolicy.pokeTicker();
        }
        return true;
    }
    
    public final synchronized boolean changePin(String passcode, String pin) {
        // The current passcode must check OK, and the new PIN must be exactly six characters, each
        // between '0' and '9' (':' is the character after '9').
        if (PolicyStore.verifyPin(passcode) != PasscodeState.OK) {
            return false;
        }
        if (pin.length() != 6) {
            return false;
        }
        int i2 = 0;
        do {
            int i3 = i2;
            if (i3 < pin.length()) {
                char c2 = pin.charAt(i3);
                if ('0' <= c2 && c2 < ':') {
                    i2++;
                } else {
                    return false;
                }
            } else {
                // Reached only after every character passed the digit check.
                PolicyStore.setLocalPin(pin);
                publishState();
                return true;
            }
        } while (true);
    }
    
    /**
     * Pauses the running study round instead of ending it. Returns false when there is none or it
     * is already paused, so repeated screen-off or unlimited-app events are no-ops.
     */
    public final synchronized boolean endStudyPhase(String reason) {
        LocalStudyRound round = studyRound;
        if (round == null) {
            return false;
        }
        if (round.isPaused()) {
            return false;
        }
        // The copy stamps the pause with the current wall-clock time. It is saved and reported as
        // PROGRESS before publishing.
        LocalStudyRound paused = LocalStudyRound.copy(round, 0L, 0L,
                System.currentTimeMillis(), /* $mask */ 4095);
        studyRound = paused;
        studyTickCount = 0L;
        saveStudyRound(paused);
        emitStudyFocus$default(paused, FocusAction.PROGRESS, null, /* $mask */ 12);
        H3.g_2[] fields = {new H3.g_2("reason", reason),
                new H3.g_2("remaining", paused.remainingSeconds)};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 2));
        publishState();
        return true;
    }
    
    public final synchronized void clearHostedState() {
        PolicyStore.clearHostedState();
        memberId = 0L;
        hostedActive = false;
        cachedFacts = null;
        cachedMemberTag = null;
        cachedEntitlement = null;
    }
    
    /**
     * Saves only while the guard is idle in the sense of isIdle; the return value tells the caller
     * whether it saved.
     */
    public final synchronized boolean saveIfIdle() {
        if (!isIdle()) {
            return false;
        }
        saveState(true, true);
        return true;
    }
    
    /**
     * Returns null when the PIN is not six digits or the normalized rules are invalid, before
     * anything is saved. On success it returns the recovery code that was actually stored.
     */
    public final synchronized String setUp(String pin, LocalRules newRules, String recoveryCode) {
        X3.j_2.e("pin", pin);
        X3.j_2.e("newRules", newRules);
        if (pin.length() != 6) {
            return null;
        }
        int i2 = 0;
        do {
            int i4 = i2;
            if (i4 < pin.length()) {
                char c2 = pin.charAt(i4);
                if ('0' <= c2 && c2 < ':') {
                    i2++;
                } else {
                    return null;
                }
            } else {
                LocalRules normalized = newRules.normalized();
                if (normalized.validate() != ValidationError.NONE) {
                    return null;
                }
                // Member ids are loaded before the PIN, rules and epoch are saved; enforcement
                // runs only after the new state is published.
                loadMemberIds();
                PolicyStore.setLocalPin(pin);
                LocalRuleSets sets = ruleSets = LocalRuleSets.fromRules(normalized);
                rules = normalized;
                saveRules(sets);
                epoch = PolicyStore.bumpPolicyEpoch(null, false);
                String recovery = recoveryCode;
                // A missing or unparsable recovery code is replaced by a new one.
                String recovery2 = recovery == null || FamilySupportKt.normalizeCode(recovery) == null
                        ? FamilySupportKt.generateGroupedCode()
                        : recovery;

                PolicyStore.setRecoveryCode(recovery2);
                timerStopReason = TimerStopReason.NONE;
                publishState();
                enforce();
                return recovery2;
            }
        } while (true);
    }
    
    /**
     * Turns the pending remote grant into a session. With no grant the command is invalid, and a
     * grant past its deadline is closed and remembered as settled.
     */
    public final synchronized RecordMarker confirmGrant() {
        PendingRemoteStart grant = pendingGrant;
        if (grant == null) {
            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }
        ParentalControl.logEvent("grant.confirm",
                new H3.g_2("recordId", grant.recordId),
                new H3.g_2("source", grant.source),
                new H3.g_2("duration", grant.durationSeconds), new H3.g_2("epoch", epoch));
        long now = System.currentTimeMillis();
        if (grant.deadlineEpochMs > 0 && now >= grant.deadlineEpochMs) {
            ParentalControl.logEvent("grant.confirm.reject",
                    new H3.g_2("reason", "EXPIRED"));
            closeGrant(grant, /* remember */ true);
            return new RejectedByPolicy(GuardReason.EXPIRED);
        }
        SessionKind kind = SessionKind.REMOTE;
        // Access is requested as a REMOTE session with the grant's duration, mode and packages.
        AccessOutcome outcome = requestAccess(this, kind, grant.durationSeconds, grant.expectedEpoch,
                grant.requestedScope, null, true, null, false, null, /* $mask */ 960);
        // RESTING and SCREEN_OFF refusals leave the grant pending so it can be confirmed later.
        // Other refusals close it, but it is remembered as settled only for the listed reasons.
        if (outcome instanceof RefusedOutcome) {
            ParentalControl.logEvent("grant.confirm.reject",
                    new H3.g_2("recordId", grant.recordId),
                    new H3.g_2("reason", ((RefusedOutcome) outcome).reason));
            // Refusals other than resting or screen-off close the grant; final ones are remembered.
            if ((((RefusedOutcome) outcome).reason != GuardReason.RESTING
                    && ((RefusedOutcome) outcome).reason != GuardReason.SCREEN_OFF)) {
                closeGrant(grant,
                        I3.G_2.V(new GuardReason[]{
                                GuardReason.EXPIRED,
                                GuardReason.OUTSIDE_WINDOW,
                                GuardReason.NO_TIMED_APPS,
                                GuardReason.INVALID_SCOPE,
                                GuardReason.INVALID_COMMAND}).contains(((RefusedOutcome) outcome).reason));
            }
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        // Any outcome that is not a refusal is handled as ready here.
        ReadyOutcome ready = (ReadyOutcome) outcome;
        ParentalControl.logEvent("grant.confirm.started",
                new H3.g_2("recordId", grant.recordId),
                new H3.g_2("duration", grant.durationSeconds),
                new H3.g_2("access", AccessMode.APPS),
                new H3.g_2("pkgs", ready.scope.allowedPackages.size()));
        // The grant is settled and cleared before the session starts, so tick will not see it as
        // pending.
        recordSettledGrant(grant.recordId);
        pendingGrant = null;
        startSession(this, ready, kind, grant.recordId, null, false, null, /* $mask */ 56);
        return SucceededResult.INSTANCE;
    }
    
    /**
     * Tears down in order: study round, lease, the guardActive flag, foreground data, the ticker
     * job and the pending grant. State is saved only when enabled and a grant was actually
     * dropped.
     */
    public final synchronized void deactivate() {
        boolean canceled;
        endStudy("GUARD_INACTIVE", false, false);
        INSTANCE.releaseForceLock(StopReason.MODE_SWITCH, System.currentTimeMillis());
        initialized = false;
        foregroundPackage = null;
        foregroundAtElapsed = 0L;
        h4.k0_2 jobToCancel = tickerJob;
        if (jobToCancel != null) {
            jobToCancel.a(null);
        }
        tickerJob = null;
        canceled = pendingGrant != null ? true : false;
        pendingGrant = null;

        if (enabled && canceled) {
            saveState(true, true);
        }
        publishState();
    }
    
    /**
     * Not synchronized itself; in this class it is called from the synchronized confirmGrant. It
     * does nothing when the given grant is no longer the pending one (an identity check), so a
     * stale grant cannot clear a newer one.
     */
    public final void closeGrant(PendingRemoteStart grant, boolean remember) {
        int recordId = grant.recordId;
        if (pendingGrant != grant) {
            return;
        }
        H3.g_2[] fields = {new H3.g_2("recordId", recordId),
                new H3.g_2("source", grant.source),
                new H3.g_2("remember", Boolean.valueOf(remember)),
                new H3.g_2("session", session != null ? "ACTIVE" : "IDLE")};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 4));
        pendingGrant = null;
        // Remembering saves the record id as settled; without it only the pending slot is cleared.
        if (remember) {
            recordSettledGrant(recordId);
        }
        timerStopReason = TimerStopReason.NONE;
        saveState(true, true);
        // Enforcement resumes only in plain enforcing state; otherwise the change is just
        // published.
        if (phase == GuardPhase.ENFORCING && !studyMode) {
            enforce();
        } else {
            publishState();
        }
    }

    // The shared steps that the entry points above end with.

    /**
     * Publishes the current state as one PolicyUiState on uiStateFlow and bumps tickFlow, so
     * every collector sees a consistent snapshot.
     */
    public static void publishState() {
        // Callers need not hold the engine's lock (PolicyManager publishes from any thread): each field is read once.
        LocalRules rules = LocalPolicy.rules;
        HostedFruitFacts cachedFacts = LocalPolicy.cachedFacts;
        LocalRules current = rules != null ? rules.normalized() : null;
        LocalActiveSession running = session;
        LocalStudyRound round = studyRound;
        PendingRemoteStart grant = pendingGrant;
        ForceLockLease lease = guardSnapshot.forceLock;
        long now = System.currentTimeMillis();
        Set none = I3.y_2.i;
        ActiveState active = running != null ? ActiveState.ACTIVE : grant != null ? ActiveState.PENDING : ActiveState.IDLE;
        int day = LocalDate.now().getDayOfWeek().getValue();
        Integer dailyLimit = current != null ? current.rewardLimitFor(day) : null;
        Integer studyLimit = current != null ? current.sessionLimitFor(day) : null;
        Long studiedToday = (Long) studyDays.get(today);
        long studied = studiedToday != null ? studiedToday : 0L;
        StudyRoundUi roundUi = round == null ? null : new StudyRoundUi(round.studyPackage, round.targetPackage,
                round.totalSeconds, round.remainingSeconds, round.studiedSeconds,
                studyLimit != null ? studyLimit * 60L : 0L, studyLimit == null, round.rewardSeconds, round.rewardEnabled,
                current != null ? current.studyEarnStudyMinutes * 60L : 0L, round.rewardAttempted, round.rewardGranted,
                round.isPaused());
        UnlockRoutePlan plan = current != null && current.hasCompleteDayGroups()
                ? PolicyStore.evaluateDay(current, loadDayState(), todayUsedSeconds, today, day,
                        secondsOfDay(LocalDateTime.now()), new ModeFlags(restUntil > now, session != null || studyMode),
                        null, FruitFacts.DEFAULT)
                : null;
        HostedEntitlement entitlement = cachedEntitlement;
        long total = running != null ? running.plan.budgetSeconds : 0L;
        long remaining = running != null ? running.remainingSeconds : 0L;
        long wallLeft = running != null && running.wallDeadlineEpochMs > 0L
                ? Math.max(0L, (running.wallDeadlineEpochMs - now + 999L) / 1000L) : remaining;
        uiStateFlow.k(null, new PolicyUiState(initialized, sessionMode == RouteMode.HOSTED ? DataSource.CLOUD : DataSource.LOCAL,
                null, active, phase, activation, sessionMode, epoch, current != null && current.isStudyEarnAvailable(), studyMode,
                current != null ? current.studyPackages : none, current != null ? current.studyEarnPackages : none,
                current != null ? current.studyEarnStudyMinutes : 0, current != null ? current.studyEarnRewardMinutes : 0,
                true, true, null, current != null && current.quizGateEnabled, current != null && current.studyEarnEnabled,
                current != null && current.directStartEnabled, cachedFacts != null ? cachedFacts.availableFruitHundredths : 0L,
                cachedFacts != null ? cachedFacts.exchangeRateMinutesPerFruit : 0,
                cachedFacts != null ? cachedFacts.balanceType : "", cachedFacts != null ? cachedFacts.balanceTypeLabel : "",
                cachedFacts != null ? (List) cachedFacts.blockers : (List) I3.w_2.i,
                entitlement != null ? Boolean.valueOf(entitlement.deviceControl) : null,
                entitlement != null ? entitlement.tierLabel : "", entitlement != null ? entitlement.remainingText : "",
                entitlement != null ? entitlement.message : "", plan, roundUi,
                timerStopReason == TimerStopReason.NO_TIMED_APPS, total, remaining, Math.min(remaining, wallLeft),
                running != null && running.plan.outsidePlan, grant != null ? grant.userName : "", PolicyStore.hasLocalPin(),
                false, false, "", false, running != null ? running.plan.accessMode : AccessMode.SCREEN,
                running != null ? running.plan.allowedPackages : current != null ? current.unlimitedOnlyPackages() : none,
                current != null ? current.unlimitedOnlyPackages() : none,
                grant != null ? grant.validUntilLabel : "", grant != null ? grant.userIconUrl : "", null, "", "",
                (List) I3.w_2.i, timerStopReason, current != null && current.hasCompleteDayGroups(),
                timerStopReason == TimerStopReason.SETUP_REQUIRED, todayUsedSeconds,
                dailyLimit != null ? dailyLimit * 60L : 0L, studied, studyLimit != null ? studyLimit * 60L : 0L,
                studyLeftToday(current, studyLimit, studied), studyLimit == null, "",
                current != null ? current.sessionLimitMinutes * 60L : 0L, current != null ? current.effectiveSessionCap() * 60L : 0L,
                current != null ? current.restMinutes : 0, current != null ? current.sessionScreenOffBufferMinutes : 0,
                statusText, "", 0L, 0L, restUntil > now ? (restUntil - now + 999L) / 1000L : 0L,
                parentOverrideUntil > now ? (parentOverrideUntil - now + 999L) / 1000L : 0L, lease != null,
                lease != null ? lease.untilWallMs : 0L,
                lease != null && lease.untilWallMs > now ? (lease.untilWallMs - now + 999L) / 1000L : 0L,
                lease != null ? (int) (lease.durationMs / 60000L) : 0));
        tickFlow.k(null, now);
    }

    /**
     * The study seconds left today, which the study start screen shows: the day's study limit less
     * what was studied, or with no limit the rest of the window that holds now (a round ends when
     * its window closes) in whole minutes, so the state published every second stays the same
     * while nothing is studied; 0 outside the windows.
     */
    static long studyLeftToday(LocalRules current, Integer studyLimit, long studied) {
        if (studyLimit != null) {
            return Math.max(0L, studyLimit * 60L - studied);
        }
        LocalDateTime time = LocalDateTime.now();
        Allowance window = current != null ? findWindowAt(current, time) : null;
        return window != null ? (window.endSecond() - secondsOfDay(time)) / 60 * 60L : 0L;
    }

    /**
     * Persists the runtime document (session, usage ledger, rest, settled sessions, pending grant)
     * and, with guard set, the guard snapshot, both under the hosted member's keys when hosted.
     */
    public static void saveState(boolean runtime, boolean guard) {
        boolean hosted = isHosted();
        String member = memberKey();
        if (runtime && KeyValueStore.ready) {
            String key = !hosted ? "local_runtime_v2" : member != null ? "hosted_runtime_v2@".concat(member) : "hosted_runtime_v2";
            PolicyStore.putString(key, ParentalControl.encodeRuntime(snapshot()));
        }
        if (guard) {
            PolicyStore.saveGuard(guardSnapshot, hosted, member);
        }
    }

    /** saveState with bit 2 of flags for the runtime document and bit 1 for the guard snapshot. */
    public static void saveFromFlags(int flags) {
        saveState((flags & 2) != 0, (flags & 1) != 0);
    }

    /** Drops the study round from memory and from the store. */
    public static void clearStudyRound() {
        studyRound = null;
        studyTickCount = 0L;
        PolicyStore.clearStudyRound(memberKey(), isHosted());
    }

    /** Stores the round in the schema read back by PolicyStore.readStudyRound. */
    public static void saveStudyRound(LocalStudyRound round) {
        boolean hosted = isHosted();
        String member = memberKey();
        String key = !hosted ? "local_study_round_v1" : member != null ? "hosted_study_round_v1@".concat(member) : "hosted_study_round_v1";
        SavedStudyRound saved = new SavedStudyRound(round.studyPackage, round.targetPackage, round.totalSeconds,
                round.remainingSeconds, round.studiedSeconds, round.rewardSeconds, round.rewardEnabled, round.rewardAttempted,
                round.rewardGranted, round.usageDate, round.startedAtEpochMs, round.boot);
        PolicyStore.putString(key, PolicyStore.encodeStudyRound(saved).toString());
    }

    /** Stores the local rule sets (not the cloud's hosted here) in the schemaVersion 3 layout that PolicyStore.loadRuleSets reads. */
    public static void saveRules(LocalRuleSets sets) {
        if (sets != null && !isHosted()) {
            PolicyStore.putString("local_rules_v3", PolicyStore.encodeRuleSets(sets).toString());
        }
    }

    /** This boot, identified by the kernel's boot id and the wall time the boot started at. */
    public static BootStamp captureClock() {
        String bootId = "";
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = reader.readLine();
            bootId = line != null ? line.trim() : "";
        } catch (java.io.IOException e) {
            // no boot id on this system: the boot stamp alone identifies the boot
        }
        return new BootStamp(System.currentTimeMillis() - SystemClock.elapsedRealtime(), bootId);
    }

    /** Marks the screen going off once: the screen-off evidence goes into the guard snapshot. */
    public static void startUp() {
        serviceStarted = true;
        GuardSnapshot current = guardSnapshot;
        guardSnapshot = new GuardSnapshot(current.phase, current.override, current.study, current.forceLock,
                new ScreenOffEvidence(SystemClock.elapsedRealtime(), System.currentTimeMillis(), captureClock()));
        PolicyStore.saveGuard(guardSnapshot, isHosted(), memberKey());
    }

    /** Pauses the running session for the screen being off; resume re-anchors it later. */
    public static void onScreenOff(long now) {
        LocalActiveSession current = session;
        if (current == null || current.isPaused()) {
            return;
        }
        session = LocalActiveSession.copy(current, 0L, now < 1L ? 1L : now, PauseReason.SCREEN_OFF, 2);
        setBootTimes(now);
        saveState(true, false);
        publishState();
    }

    /** Anchors a restored session at now; the ticker that startMonitor runs counts it from here. */
    public static void scheduleTick(long now) {
        setBootTimes(now);
        if (monitoring && tickerJob == null) {
            tickerJob = h4.z_2.t(scope, null, new PolicyLoopTask(2, null, 1), 3);
        }
    }

    /** The guard counts as suspended while no policy mode is selected. */
    public static boolean isSuspended() {
        return sessionMode == RouteMode.NONE;
    }

    /** A study reward is allowed while today's study-reward count is below the rule's limit. */
    public static boolean canGrantReward() {
        LocalRules current = rules;
        if (current == null) {
            return false;
        }
        int limit = current.normalized().limitFor(Route.STUDY_REWARD);
        return limit < 0 || loadDayState().countFor(Route.STUDY_REWARD) < limit;
    }

    /**
     * The parent's force lock of the given minutes (1 to 120): a lease from now, kept on both
     * clocks, that the guard enforces at once. A lock already held is left as it is (SessionNoop).
     */
    public static RecordMarker startForceLock(int minutes, int mask) {
        synchronized (INSTANCE) {
            if (!initialized) {
                return new app.policy.RejectedBySession(app.policy.BlockReason2.NOT_READY);
            }
            if (!enabled || sessionMode == RouteMode.NONE) {
                return new app.policy.RejectedBySession(app.policy.BlockReason2.NOT_CHILD_MODE);
            }
            if (rules == null || !rules.normalized().hasCompleteDayGroups()) {
                return new app.policy.RejectedBySession(app.policy.BlockReason2.SETUP_REQUIRED);
            }
            if (!(isHosted() ? app.policy.PinStore.hasPin() : PolicyStore.hasLocalPin())) {
                return new app.policy.RejectedBySession(app.policy.BlockReason2.PIN_NOT_SET);
            }
            if (minutes < 1 || minutes > 120) {
                return new app.policy.RejectedBySession(app.policy.BlockReason2.INVALID_DURATION);
            }
            long now = System.currentTimeMillis();
            if (findMatchingRule(newSessionState(now)) != null) {
                return app.policy.SessionNoop.INSTANCE;
            }
            long durationMs = minutes * 60000L;
            ForceLockLease lease = new ForceLockLease("lock-" + UUID.randomUUID(), now, SystemClock.elapsedRealtime(),
                    durationMs, now + durationMs, captureClock());
            GuardSnapshot current = guardSnapshot;
            guardSnapshot = new GuardSnapshot(current.phase, current.override, current.study, lease, current.screenOff);
            forceLocked = true;
            PolicyStore.saveGuard(guardSnapshot, isHosted(), memberKey());
            lockNow();
            publishState();
            return app.policy.SessionApplied.INSTANCE;
        }
    }

    /** Applies a held force lock: a running session ends without rest and the guard enforces. */
    public static void lockNow() {
        if (session != null) {
            endSession(INSTANCE, true, false, null, null, 60);
        }
        phase = GuardPhase.ENFORCING;
        INSTANCE.enforce();
    }

    /** Sends the running session's progress to a listener that was attached mid-session. */
    public static void publishSessionEvent(int kind) {
        LocalActiveSession current = session;
        if (current != null) {
            long watched = Math.max(0L, current.plan.budgetSeconds - current.remainingSeconds);
            emitUsage(current, UsageEventType.PROGRESS, watched, todayUsedSeconds + watched, null, null);
        }
    }

    /** The force-lock lease that holds at now, or null. */
    public static ForceLockLease findMatchingRule(RecoveryNow now) {
        ForceLockLease lease = guardSnapshot.forceLock;
        return lease != null && ParentalControl.isLeaseActive(lease, now) ? lease : null;
    }

    /** True when a pending grant asks for the same length and the same packages. */
    public static boolean matchesUsage(PendingRemoteStart grant, LocalRules localRules, long seconds, Set packages) {
        return grant.durationSeconds == seconds && Objects.equals(grant.requestedScope, packages);
    }

    /** The packages a study reward may launch: the timed apps of the rules. */
    public static Set rewardTargets(LocalRules localRules) {
        return allowedPackages(localRules, allowedApps);
    }

    /** Today's route usage, a fresh all-zero record when none is kept for today. */
    public static RouteUsage loadDayState() {
        RouteUsage usage = routeUsage;
        return usage != null ? usage.forDay(today) : new RouteUsage(today, 0, 0, 0, 0);
    }

    /** Writes the local guard snapshot. */
    public static void persistLocalGuard() {
        PolicyStore.saveGuard(guardSnapshot, false, null);
    }
}
