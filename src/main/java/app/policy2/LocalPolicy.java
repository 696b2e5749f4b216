/*
 * Holds the app's screen-time policy state as mutable static fields on a final class, together
 * with static helpers that read that state to build events, decisions and stored records.
 * Study-focus and usage events are built from the current round or session and handed to
 * TelemetrySink; any failure while building or sending is caught and only logged. Settled grant
 * ids are kept in a bounded in-memory set and mirrored to MMKV, or to SharedPreferences when MMKV
 * is missing, under a key that depends on hosted or local mode. Pending grant snapshots are
 * accepted only when they are unexpired, belong to the current policy epoch and arrive in manual
 * activation. clearSession resets every per-session field at once.
 */
package app.policy2;

import app.policy.ActivationMode;
import app.policy.DataSource;
import model.EndReason;
import app.policy.FocusAction;
import model.GrantScope;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.GuardSnapshot;
import app.policy.HostedEntitlement;
import model.HostedFacts;
import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.PendingGrantSnapshot;
import model.PolicySource;
import app.policy.PolicyUiState;
import app.policy.RejectedByPolicy;
import app.policy.Route;
import app.policy.RouteUsage;
import app.policy.RuleUsageEvent;
import model.SessionStats;
import app.policy.StudyFocusEvent;
import app.policy.TimerStopReason;
import app.policy.UnlockSource;
import app.policy.UsageEventType;
import model.UsageEvents;
import model.UsageSubject;

import C.S0_2;

import I3.G_2;

import P.M_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import data.AppDatabase;

import h4.J_2;
import j$.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import k4.H_2;

import session.SessionHolder;

import telemetry.TelemetrySink;

public final class LocalPolicy {
    public static long lastRefreshAt;
    public static RouteUsage routeUsage;
    public static String lastDetail;
    /**
     * The only volatile field here; all other statics are plain fields with no locking in the
     * shown code.
     */
    public static volatile long learnerId;
    public static long restUntil;
    public static long restStart;
    public static long parentOverrideUntil;
    public static boolean initialized;
    public static boolean enabled;
    public static boolean hostedChecked;
    /**
     * emitStudyFocus$default always passes this value as the earned amount, and emitStudyFocus
     * sends nothing unless it is above zero.
     */
    public static long earnedSeconds;
    public static HostedFacts cachedFacts;
    public static String today;
    public static HostedEntitlement cachedEntitlement;
    /**
     * applyPendingGrant compares a snapshot's epoch with this value and drops any grant from a
     * different epoch, so changing it invalidates grants that are still pending.
     */
    public static long policyEpoch;
    public static boolean studyMode;
    public static long studyModeSince;
    public static long lastProgressAt;
    public static long clockOffset;
    public static Context appContext;
    public static TelemetrySink usageSink;
    public static AppDatabase database;
    public static long sessionStartedAt;
    public static h4.r0_2 refreshJob;
    public static TelemetrySink studyFocusSink;
    public static boolean started;
    public static boolean bound;
    public static LocalRules rules;
    public static LocalRuleSets ruleSets;
    public static LocalActiveSession session;
    public static int sessionTicks;
    public static UnlockSource unlockSource;
    public static boolean sessionWarned;
    public static long sessionUsedSeconds;
    public static long sessionLastTickAt;
    public static long sessionReportedSeconds;
    public static int progressCount;
    public static boolean sessionEnding;
    /**
     * Set only by applyPendingGrant and cleared by both applyPendingGrant and clearSession.
     */
    public static PendingGrant pendingGrant;
    public static LocalStudyRound studyRound;
    public static long studyRoundStartedAt;
    public static final LocalPolicy INSTANCE = new LocalPolicy();
    /**
     * Matches the digit shape of an ISO-style date, four digits, dash, two digits, dash, two
     * digits, for example 2000-01-01.
     */
    public static final X3.t_2 DATE_PATTERN = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    public static final m4.c_2 SCOPE = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));
    public static Object extraAllowed;
    public static SessionStats sessionStats;
    /**
     * recordSettledGrant bounds this set to at most 32 positive ids and persists it after every
     * change.
     */
    public static final LinkedHashSet settledGrantIds;
    public static String rulesSignature;
    public static final LinkedHashMap cachedByKey;
    public static final LinkedHashMap dailyCounts;
    public static final LinkedHashMap pendingUsage;
    public static GuardPhase guardPhase;
    public static GuardSnapshot guardSnapshot;
    /**
     * Starts as MANUAL, which is the only activation mode in which applyPendingGrant keeps a
     * grant.
     */
    public static ActivationMode activation;
    public static PolicySource source;
    public static Set allowedApps;
    public static TimerStopReason timerStopReason;
    public static String stopDetail;
    public static final LinkedHashSet activeKeys;
    public static final S0_2 refreshGate;
    public static final H_2 uiStateFlow;
    public static final k4.t_2 uiState;
    public static final H_2 tickFlow;

    static {
        // extraAllowed and allowedApps both start as this same I3.y_2.i instance.
        I3.y_2 empty = I3.y_2.i;
        extraAllowed = empty;
        sessionStats = new SessionStats();
        settledGrantIds = new LinkedHashSet<>();
        rulesSignature = "";
        cachedByKey = new LinkedHashMap<>();
        dailyCounts = new LinkedHashMap<>();
        pendingUsage = new LinkedHashMap<>();
        guardPhase = GuardPhase.ENFORCING;
        guardSnapshot = new GuardSnapshot();
        activation = ActivationMode.MANUAL;
        // Starting as LOCAL means emitStudyFocus sends nothing until source is switched to HOSTED.
        source = PolicySource.LOCAL;
        allowedApps = empty;
        timerStopReason = TimerStopReason.NONE;
        stopDetail = "";
        activeKeys = new LinkedHashSet<>();
        refreshGate = new S0_2(1);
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
        if (source == PolicySource.HOSTED && earned > 0L && studyFocusSink != null) {
            boolean capped = round.cappedByRules;
            long planned = round.plannedSeconds;
            // A capped round reports the smaller of its plan and the rules' study cap. For
            // example, a 3600 s plan with a 30-minute cap gives min(3600, 1800) = 1800. Without
            // rules the plan is kept as it is.
            if (capped) {
                LocalRules current = rules;
                Long capSeconds;
                if (current != null) {
                    capSeconds = current.normalized().studyCapMinutes * 60L;
                } else {
                    capSeconds = null;
                }
                planned = Math.min(planned, capSeconds != null ? capSeconds.longValue() : planned);
            }
            Object result;
            try {
                String profile = round.profileId;
                long startedAt = round.startedAt;
                // The title is reduced to the hex form of its hashCode before it becomes part of
                // the event id.
                String titleHash = Integer.toHexString(round.title.hashCode());
                String eventId = e1.b_2.C(B1.f_2.q("tvstudy-", profile, "-", startedAt), "-", titleHash);
                String title = round.title;
                // Planned and elapsed seconds both pass through M_2.x with the bounds 0 and 86400
                // before the event is built.
                long plannedClamped = M_2.x(planned, 0L, 86400L);
                long elapsedClamped = M_2.x(round.elapsedSeconds, 0L, 86400L);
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
        PolicySource currentSource = source;
        H3.g_2 sourceField = new H3.g_2("source", currentSource);
        ActivationMode currentActivation = activation;
        H3.g_2 activationField = new H3.g_2("activation", currentActivation);
        GuardPhase currentGuard = guardPhase;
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
        emitStudyFocus(round, action, earnedSeconds, (mask & 8) != 0 ? null : detail);
    }

    /**
     * Like rejectWithEarned, but its snapshot records whether a study round exists and the screen
     * state instead of earned seconds and study mode. Only the reason is carried in the result.
     */
    public static RejectedByPolicy reject(GuardReason reason, String detail) {
        H3.g_2 reasonField = new H3.g_2("reason", reason);
        H3.g_2 detailField = new H3.g_2("detail", detail);
        PolicySource currentSource = source;
        H3.g_2 sourceField = new H3.g_2("source", currentSource);
        GuardPhase currentGuard = guardPhase;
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
    public static void emitUsage(LocalActiveSession activeSession, UsageEventType type, long playedSeconds, long totalSeconds, EndReason endReason, Long endedAt) {
        UsageSubject subject = activeSession.subject;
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
            long routeSince = activeSession.routeSince;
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
                        long startedAt = activeSession.startedAt;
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
                        result = UsageEvents.create(subject, UsageEventType.END, usageDate, startedAt, playedSeconds, totalSeconds, endReason, endedAtValue, route, routeSince);
                    } else {
                        long startedAt = activeSession.startedAt;
                        X3.j_2.e("usageDate", usageDate);
                        result = UsageEvents.create(subject, UsageEventType.PROGRESS, usageDate, startedAt, playedSeconds, totalSeconds, null, null, route, routeSince);
                    }
                } else {
                    long startedAt = activeSession.startedAt;
                    X3.j_2.e("usageDate", usageDate);
                    // START always reports zero played seconds, whatever playedSeconds was passed.
                    result = UsageEvents.create(subject, UsageEventType.START, usageDate, startedAt, 0L, totalSeconds, null, null, route, routeSince);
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
            String accountKey = hostedAccountKey();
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
     * grant and SessionHolder.current. It leaves rules, earnedSeconds, daily counts and settled
     * grant ids untouched, so any new per-session field must also be reset here.
     */
    public static void clearSession() {
        session = null;
        unlockSource = null;
        sessionTicks = 0;
        sessionWarned = false;
        sessionStartedAt = 0L;
        sessionStats = new SessionStats();
        sessionUsedSeconds = 0L;
        sessionLastTickAt = 0L;
        sessionReportedSeconds = 0L;
        progressCount = 0;
        sessionEnding = false;
        lastProgressAt = 0L;
        activeKeys.clear();
        studyRound = null;
        studyRoundStartedAt = 0L;
        SessionHolder.current = null;
        studyMode = false;
        timerStopReason = TimerStopReason.NONE;
        stopDetail = "";
        studyModeSince = 0L;
        pendingGrant = null;
    }

    /**
     * Decides which packages a request may open. It returns null when nothing is permitted or when
     * nothing requested survives the filtering.
     */
    public static PackageAllowance resolveAllowance(LocalRules policyRules, Set requested) {
        Set permitted = filterAllowed(policyRules, allowedApps);
        if (!permitted.isEmpty()) {
            // A null request is treated as asking for everything permitted.
            if (requested == null) {
                return new PackageAllowance(permitted);
            }
            // The requested packages are combined with the permitted set by J0, and an empty
            // result means null.
            Set granted = I3.p_2.J0((Iterable) requested, permitted);
            if (!granted.isEmpty()) {
                // The granted set is joined with the rules' base apps, extraAllowed, and the
                // rules' extra apps when extraAppsEnabled is set, and the whole result is checked
                // against permitted again.
                Set widened = I3.p_2.J0(G_2.T(G_2.T(granted, G_2.T(policyRules.baseAllowedApps(), (Iterable) extraAllowed)),
                        (Iterable) (policyRules.extraAppsEnabled ? policyRules.extraApps : I3.y_2.i)), permitted);
                if (!widened.isEmpty()) {
                    return new PackageAllowance(widened);
                }
            }
        }
        return null;
    }

    /**
     * Returns the wall-clock time in epoch milliseconds at which the cooldown after a session
     * ends, or 0 when there are no rules, no cooldown applies, or the cooldown has already passed.
     */
    public static long cooldownEndsAt(long endedAt, EndReason endReason, boolean skipCooldown) {
        LocalRules current = rules;
        if (current != null) {
            LocalRules normalized = current.normalized();
            LocalDate.now().getDayOfWeek().getValue();
            int cooldownMinutes = normalized.cooldownMinutes;
            X3.j_2.e("endReason", endReason);
            long cooldownSeconds;
            // A skip request, or an end caused by DAILY_LIMIT or WINDOW_END, never starts a
            // cooldown.
            if (skipCooldown || endReason == EndReason.DAILY_LIMIT || endReason == EndReason.WINDOW_END) {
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
            long expiresAt = snapshot.expiresAt;
            // An expiresAt of 0 or below means the grant never expires. For example, expiresAt =
            // 5000 with now = 5000 counts as expired.
            boolean expired = expiresAt > 0L && now >= expiresAt;
            if (!expired) {
                long epoch = snapshot.epoch;
                // A grant from a stale epoch or outside MANUAL activation is dropped without being
                // recorded as settled.
                if (epoch == policyEpoch && activation == ActivationMode.MANUAL) {
                    long startedAt = snapshot.startedAt;
                    Set packages = snapshot.packages;
                    GrantScope scope = snapshot.scope;
                    Set extraPackages = snapshot.extraPackages;
                    long durationSeconds = snapshot.durationSeconds;
                    int grantId = snapshot.grantId;
                    // Ordinal 0 maps to MQTT and 1 to GRANT; any other ordinal throws out of this
                    // method.
                    int ordinal = snapshot.channel.ordinal();
                    GrantChannel channel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new F0.e_2(0);
                        }
                        channel = GrantChannel.GRANT;
                    } else {
                        channel = GrantChannel.MQTT;
                    }
                    long grantExpiresAt = snapshot.expiresAt;
                    String requestId = snapshot.requestId;
                    String label = snapshot.label;
                    String message = snapshot.message;
                    pendingGrant = new PendingGrant(startedAt, epoch, packages, scope, extraPackages, durationSeconds, grantId, channel, grantExpiresAt, requestId, label, message);
                    // Accepting a grant clears any earlier timer stop reason.
                    timerStopReason = TimerStopReason.NONE;
                    return;
                }
            }
            // Only expired grants are recorded as settled; epoch or activation mismatches are not.
            if (expired) {
                int grantId = snapshot.grantId;
                if (grantId > 0) {
                    recordSettledGrant(grantId);
                }
            }
        }
    }
}
