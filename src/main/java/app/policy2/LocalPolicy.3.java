/*
 * Runs a device-wide session and usage policy whose state lives entirely in static fields, so
 * every method reads and writes the same shared values. A session plan is evaluated from the day's
 * rules, a session runs, and endSession settles it: consumed seconds are recorded, a rest window
 * is set, state is saved, an END usage event is queued, and the guard phase returns to enforcing.
 * snapshot copies the live session and ledger into immutable records, and recoverSession later
 * settles a snapshot whose session never ended cleanly. Hosted fruit facts are read from the
 * key-value store once per member key and cached.
 */
package app.policy2;

import app.policy.ActivationMode;
import app.policy.BootStamp;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.EndReason;
import app.policy.EndReason3;
import app.policy.FruitFacts;
import app.policy.GuardPhase;
import app.policy.GuardSnapshot;
import app.policy.HostedFruitFacts;
import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.ModeFlags;
import app.policy.OverrideLease;
import app.policy.PendingGrantSnapshot;
import app.policy.PolicyExecutionPlan;
import app.policy.PolicyStore;
import app.policy.RecordMarker;
import policy.RefreshRuntimeResult;
import app.policy.RejectedByPolicy;
import app.policy.RequestKind;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy.RouteUsage;
import app.policy.RuleUsageEvent;
import app.policy.RuntimeLedger;
import app.policy.RuntimeSnapshot;
import app.policy.SessionPhase;
import policy.SessionSnapshot;
import app.policy.StudyLease;
import app.policy.SucceededResult;
import app.policy.TimerStopReason;
import app.policy.UnlockSource;
import app.policy.UsageEventType;
import app.policy.UsageJournal;

import collections.CollectionUtils2;
import collections.EmptyValues;
import coroutines.Coroutines;
import coroutines.Job2;
import coroutines.Pools;
import data.Store;
import errors.IllegalBranchException;
import app.drag.child.PolicyHelpers;
import json.UsageJson;
import outcome.Done;
import outcome.Failure;
import outcome.Outcomes;
import scopes.WorkScope;
import support.Failures;
import text.regex.StringUtils;
import util.PatternMatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import j$.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalPolicy {
    public static long outsideUsedSeconds;
    public static RouteUsage routeUsage;
    public static long restUntil;
    public static long restStart;
    public static boolean started;
    public static boolean enabled;
    public static boolean restored;
    public static long memberId;
    public static HostedFruitFacts cachedFacts;
    public static String cachedMemberTag;
    public static long syncAnchor;
    public static long endedUsage;
    public static Context appContext;
    public static Store settingsStore;
    public static long accruedMillis;
    public static Job2 dataStore;
    public static boolean ready;
    public static boolean loaded;
    public static LocalRules rules;
    public static ActivationMode activation;
    public static LocalActiveSession session;
    public static int sessionCount;
    public static UnlockSource mode2;
    public static boolean dirty;
    public static long lastCheckMillis;
    public static long dailyLimit;
    public static long graceStart;
    public static int retryCount;
    public static boolean pendingSync;
    public static PendingRemoteStart pendingGrant;
    public static LocalStudyRound activeStudy;
    public static long offSinceMillis;
    public static final PatternMatcher datePattern = new PatternMatcher("\\d{4}-\\d{2}-\\d{2}");
    /**
     * Uses a supervisor job on the background pool, so by the usual coroutine rule one failed
     * child job does not cancel the others started in this scope.
     */
    public static final WorkScope scope = Coroutines.scopeOf(PolicyHelpers.combine(Coroutines.supervisorJob(), Pools.BACKGROUND));
    public static Object fixedUtility;
    public static BootStamp clockInfo;
    /**
     * Cleared together with the active session in endSession.
     */
    public static final LinkedHashSet knownPackages;
    public static String today;
    public static final LinkedHashMap cachedByKey;
    public static final LinkedHashMap dailyCounts;
    /**
     * Keyed by session id; recoverSession returns early for any id already present here, so a
     * session is never settled twice.
     */
    public static final LinkedHashMap pendingUsage;
    public static GuardPhase mode;
    public static GuardSnapshot state;
    public static LocalRuleSets ruleSets;
    public static RouteMode sessionMode;
    public static Set allowedApps;
    public static TimerStopReason restState;
    public static final LinkedHashSet activeKeys;

    /**
     * Evaluates the day from the persisted day state, today's outside-plan seconds, the ISO
     * weekday (Monday 1 to Sunday 7) and the seconds since midnight, then attaches the route. The
     * first ModeFlags value is true while the rest window in restUntil has not yet passed.
     */
    public static RefreshRuntimeResult createSessionPlan(
            LocalRules localRules,
            Route route,
            LocalDateTime localDateTime,
            Long budgetOverride,
            FruitFacts fruitFacts) {
        return PolicyStore.evaluateDay(localRules, loadDayState(), outsideUsedSeconds, today, localDateTime.getDayOfWeek().getValue(), secondsOfDay(localDateTime), new ModeFlags(restUntil > System.currentTimeMillis(), false), budgetOverride, fruitFacts).withRoute(route);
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
            EndReason endReason = localActiveSession.endReason();
            boolean outside = localActiveSession.plan.outsidePlan;
            boolean switched = modeSwitch || windowEnd;
            // No rest deadline is set for outside-plan or switched sessions. When the session was
            // not stopped by a parent, a deadline is computed only for USER_EXIT,
            // SCREEN_OFF_TIMEOUT, or a SESSION_LIMIT end whose reason is not WINDOW_END.
            long usageDeadline = (outside || switched || (byParent ? applyRest : !(finalReason == EndReason3.USER_EXIT || finalReason == EndReason3.SCREEN_OFF_TIMEOUT || finalReason != EndReason3.WINDOW_END && endReason == EndReason.SESSION_LIMIT))) ? 0L : computeUsageDeadline(endMillis, finalReason, applyRest);
            // Outside-plan time is not recorded again; the day total is taken from
            // outsideUsedSeconds as it stands.
            if (outside) {
                usedSecondsToday = outsideUsedSeconds;
            } else {
                PolicyExecutionPlan policyExecutionPlan = localActiveSession.plan;
                // Usage is keyed by the session id, or by the plan id when the session id is null.
                // The return value is the member's total for the day after this session is added.
                usedSecondsToday = recordUsage(policyExecutionPlan.sessionId == null ? policyExecutionPlan.planId : policyExecutionPlan.sessionId, localActiveSession.usageDate, consumed, endMillis, finalReason, sessionCount);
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
            mode2 = null;
            sessionCount = 0;
            dirty = false;
            activeKeys.clear();
            accruedMillis = 0L;
            saveState(true, true);
            if (!outside) {
                // The END event carries the session's consumed seconds and the day total returned
                // by recordUsage.
                enqueueUsage(localActiveSession, UsageEventType.END, consumed, usedSecondsToday, finalReason, endMillis);
            }
            // A mode switch or window end leaves no rest state. It returns right after refreshing,
            // with no log line and no cue.
            if (switched) {
                restState = TimerStopReason.NONE;
                endedUsage = 0L;
                mode = GuardPhase.ENFORCING;
                refreshState2();
                return;
            }
            Log.i("LocalPolicy", "session end reason=" + finalReason + " end=" + endMillis + " consumed=" + consumed + " outside=" + outside);
            // Outside-plan sessions re-enforce at once and play the time-up cue only when
            // announcing without an explicit reason.
            if (outside) {
                endedUsage = 0L;
                mode = GuardPhase.ENFORCING;
                policy.enforce();
                refreshState2();
                if (announce && givenReason == null) {
                    CueHub.emit(CueEvent.TIME_UP);
                }
                return;
            }
            // In these branches, a parent stop, user exit, screen-off timeout or session limit
            // becomes RESTING when a deadline exists and MANUAL_WAITING otherwise. Window ends and
            // all other reasons always become MANUAL_WAITING.
            if (byParent) {
                endedUsage = 0L;
                if (usageDeadline > 0) {
                    restState = TimerStopReason.RESTING;
                } else {
                    restState = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.USER_EXIT) {
                endedUsage = 0L;
                if (usageDeadline > 0) {
                    restState = TimerStopReason.RESTING;
                } else {
                    restState = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.SCREEN_OFF_TIMEOUT) {
                endedUsage = 0L;
                if (usageDeadline > 0) {
                    restState = TimerStopReason.RESTING;
                } else {
                    restState = TimerStopReason.MANUAL_WAITING;
                }
            } else if (finalReason == EndReason3.WINDOW_END) {
                endedUsage = 0L;
                restState = TimerStopReason.MANUAL_WAITING;
            } else if (endReason == EndReason.SESSION_LIMIT) {
                endedUsage = 0L;
                if (usageDeadline > 0) {
                    restState = TimerStopReason.RESTING;
                } else {
                    restState = TimerStopReason.MANUAL_WAITING;
                }
            } else {
                endedUsage = 0L;
                restState = TimerStopReason.MANUAL_WAITING;
            }
            if (usageDeadline > 0) {
                long now = System.currentTimeMillis();
                long restSeconds = 0L;
                // Rounds the remaining rest time up to whole seconds, at least one while it lasts.
                if (usageDeadline > now) {
                    // For example, a deadline 2500 ms away gives (2500 + 999) / 1000 = 3 seconds.
                    // A deadline already passed leaves 0.
                    restSeconds = (usageDeadline - now + 999) / 1000;
                    if (restSeconds < 1) {
                        restSeconds = 1;
                    }
                }
                endedUsage = restSeconds;
            }
            mode = GuardPhase.ENFORCING;
            refreshState2();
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
            EndReason endReason = localActiveSession.endReason();
            String usageDate = localActiveSession.usageDate;
            long startedAt = localActiveSession.startedAtEpochMs;
            Long deadline = policyExecutionPlan.deadlineEpochMs;
            sessionSnapshot = new SessionSnapshot(sessionId, sessionPhase, budget, remaining, endReason, usageDate, startedAt, deadline != null ? deadline.longValue() : 0L, localActiveSession.wallDeadlineEpochMs, localActiveSession.pausedAtEpochMs, localActiveSession.isPaused() ? localActiveSession.pauseReason : null, lastCheckMillis, dailyLimit, graceStart, clockInfo, policyExecutionPlan.activation, policyExecutionPlan.accessMode, policyExecutionPlan.allowedPackages, mode2, sessionCount, dirty, policyExecutionPlan.templateVersion, policyExecutionPlan.restAfterSeconds, policyExecutionPlan.outsidePlan, localActiveSession.route, localActiveSession.usageMemberId);
        }
        LinkedHashMap cachedCopy = new LinkedHashMap(cachedByKey);
        LinkedHashMap countsCopy = new LinkedHashMap(dailyCounts);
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
                throw new IllegalBranchException(0);
            }
            // The current time is captured next to the request and expiry times, so a reader can
            // judge how old the pending grant is.
            pendingGrantSnapshot = new PendingGrantSnapshot(pendingRemoteStart.code, requestKind, pendingRemoteStart.budgetSeconds, pendingRemoteStart.deadlineMs, pendingRemoteStart.packages, pendingRemoteStart.accessMode, pendingRemoteStart.extraPackages, pendingRemoteStart.requestedAtMs, System.currentTimeMillis(), pendingRemoteStart.expiresAtMs, pendingRemoteStart.requestId, pendingRemoteStart.requester, pendingRemoteStart.note);
        }
        return new RuntimeSnapshot(sessionSnapshot, new RuntimeLedger(cachedCopy, countsCopy, until, since, pendingCopy, pendingGrantSnapshot, routeUsage));
    }

    /**
     * Replaces the phase and both leases but keeps forceLock and screenOff from the current state,
     * which must already be non-null. The result is then persisted under the hosted flag and the
     * member key.
     */
    public static void updateConfig(GuardPhase phase, OverrideLease overrideLease, StudyLease studyLease) {
        state = new GuardSnapshot(phase, overrideLease, studyLease, state.forceLock, state.screenOff);
        PolicyStore.saveGuard(state, isHosted(), memberKey());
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
        return CollectionUtils2.union(CollectionUtils2.union(CollectionUtils2.union(localRules.packagesAmong(installedApps), (Iterable) localRules.corePackages()), (Iterable) (localRules.extrasEnabled ? localRules.extraPackages : EmptyValues.SET)), (Iterable) fixedUtility);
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
        if (localRules.coversAllApps()) {
            Iterable iterable = (Iterable) allowedApps;
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                return false;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String packageName = (String) it.next();
                if (!(localRules.extraPackages.contains(packageName) || localRules.exemptPackages.contains(packageName) || ((Set) fixedUtility).contains(packageName))) {
                    return true;
                }
            }
            return false;
        }
        return !((Collection) CollectionUtils2.subtract(CollectionUtils2.subtract(CollectionUtils2.subtract(localRules.ruledPackages, (Iterable) localRules.extraPackages), (Iterable) localRules.exemptPackages), (Iterable) fixedUtility)).isEmpty();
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
                    SharedPreferences sharedPreferences = KeyValueStore.preferences;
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
                        parsed = Failures.wrap(th);
                    }
                    loadedFacts = (HostedFruitFacts) (parsed instanceof Failure ? null : parsed);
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
        return ready && enabled && findMatchingRule(newSessionState(now)) != null;
    }

    /**
     * Settles a snapshot's session without touching the live session field. Ids already in
     * pendingUsage and sessions with no consumption are skipped, and outside-plan time is dropped
     * with only a log line.
     */
    public static void recoverSession(SessionSnapshot recovered, EndReason3 endReason3, long nowMillis) {
        String sessionId = recovered.id;
        if (pendingUsage.containsKey(sessionId)) {
            return;
        }
        long consumed = recovered.budgetSeconds - recovered.remainingSeconds;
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
        long restSeconds = 1L;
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
        if (!datePattern.matches(recordedDate)) {
            recordedDate = null;
        }
        String usageDate = recordedDate == null ? today : recordedDate;
        long usedSecondsToday = recordUsage(recovered.id, usageDate, consumed, nowMillis, endReason3, recovered.sessionCount);
        // Always computed with applyRest false. Unlike endSession, any positive deadline here sets
        // RESTING whatever the reason.
        long usageDeadline = computeUsageDeadline(nowMillis, endReason3, false);
        restStart = usageDeadline > 0 ? nowMillis : 0L;
        restUntil = usageDeadline;
        if (usageDeadline > 0) {
            restState = TimerStopReason.RESTING;
            long now = System.currentTimeMillis();
            // Remaining rest rounds up to whole seconds. A deadline already passed stores 0; one
            // still ahead stores at least 1.
            if (usageDeadline > now) {
                long rounded = (usageDeadline - now + 999) / 1000;
                if (rounded >= 1) {
                    restSeconds = rounded;
                }
            } else {
                restSeconds = 0L;
            }
            endedUsage = restSeconds;
        }
        // Only dirty snapshots queue an END event. The rebuilt plan reuses the snapshot id in both
        // id positions.
        if (recovered.dirty) {
            PolicyExecutionPlan policyExecutionPlan = new PolicyExecutionPlan(recovered.id, recovered.activation, toLimitType(recovered.endReason), recovered.budgetSeconds, recovered.deadlineEpochMs > 0 ? Long.valueOf(recovered.deadlineEpochMs) : null, recovered.accessMode, recovered.allowedPackages, 0L, recovered.templateVersion, recovered.id, false, 5120);
            Object result;
            try {
                long routeMemberId = recovered.usageMemberId;
                // The route is kept only when the snapshot has a positive usage member id.
                Route route = routeMemberId <= 0 ? null : recovered.route;
                RuleUsageEvent ruleUsageEvent = PolicyStore.buildRulePlan(policyExecutionPlan, UsageEventType.END, usageDate, startMillis, consumed, usedSecondsToday, endReason3, nowMillis, route, routeMemberId);
                UsageJournal usageJournal = PolicyHelpers.loadRuleUsageQueue();
                usageJournal.recordSession(ruleUsageEvent);
                if (KeyValueStore.ready) {
                    List events = usageJournal.snapshot();
                    // The whole queue is rewritten. An empty queue removes the key instead of
                    // storing an empty array, and the store is flushed in both cases.
                    if (events.isEmpty()) {
                        KeyValueStore.remove("rule_usage_queue_v1");
                    } else {
                        String json = UsageJson.toJsonArray(events).toString();
                        KeyValueStore.putString("rule_usage_queue_v1", json);
                    }
                    KeyValueStore.flush();
                }
                result = Done.INSTANCE;
            } catch (Throwable th) {
                result = Failures.wrap(th);
            }
            // Failures while queueing are logged and swallowed, so settlement and the rest window
            // above still stand.
            Throwable error = Outcomes.errorOf(result);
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
        FruitFacts fruitFacts = FruitFacts.EMPTY;
        SessionOutcome outcome = requestAccess(policy, SessionKind.LOCAL, nowMillis, null, null, null, false, chosenRoute, chosenQuiet, fruitFacts, 512);
        // A refusal is passed back as a policy rejection carrying the refusal reason. A ready
        // outcome starts the session at once, and any other outcome throws.
        if (outcome instanceof RefusedOutcome) {
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        if (outcome instanceof ReadyOutcome) {
            startSession(policy, (ReadyOutcome) outcome, SessionKind.LOCAL, 0, chosenRoute, chosenQuiet, null, 36);
            return SucceededResult.INSTANCE;
        }
        throw new IllegalBranchException(0);
    }
}
