/*
 * Keeps the state of a local screen-time guard in static fields and decides whether an unlock
 * session may start. applyRuleSets installs the rules, loadUsage fills the per-day usage and study
 * maps from a ledger, and requestAccess checks guard state, schedule, rest and scope before
 * returning a ReadyOutcome. startSession turns that outcome into a pending grant and persists it.
 * startOverride moves the guard into parent-override phase under a lease, and updateStatusText
 * derives the rest countdown and the label for the next window. None of these methods lock, and
 * requestAccess refuses every request while rules is still null.
 */
package app.policy2;

import app.policy.AccessMode;
import app.policy.Allowance;
import app.policy.ClockSnapshot;
import app.policy.CommandRejected;
import app.policy.Corrupt;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.FruitFacts;
import app.policy.GrantQuery;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.GuardSnapshot;
import app.policy.HostedGrant;
import app.policy.HostedState;
import app.policy.KeyValueStore;
import app.policy.LoadedRuleSets;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.OverrideLease;
import app.policy.PolicyStore;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy.RuleSetsState;
import app.policy.RuntimeLedger;
import app.policy.SubjectConfigDocument;
import app.policy.TimerStopReason;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockSource;

import I3.G_2;

import parental.ParentalControl;

import android.content.Context;
import android.os.SystemClock;

import h4.J_2;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class LocalPolicy {
    /**
     * Today's entry of cachedByKey, set by loadUsage and 0 when absent; requestAccess compares it
     * with a per-day limit given in minutes, so it is held in seconds.
     */
    public static long currentUsage;
    /**
     * Wall-clock millis when the rest period ends; requestAccess refuses with RESTING while it is
     * in the future, unless the schedule is bypassed.
     */
    public static long restUntil;
    /**
     * Wall-clock end of the parent override, or 0 when startOverride got no positive duration.
     */
    public static long parentOverrideUntil;
    public static boolean enabled;
    public static GuardSnapshot guardSnapshot;
    /**
     * Compared with the expectedEpoch a request may carry, so that a request built against an
     * older epoch is refused as STALE_EPOCH.
     */
    public static long epoch;
    public static boolean studyMode;
    /**
     * Rest countdown in whole seconds, rounded up by updateStatusText and reset to 0 by
     * startSession.
     */
    public static long remainingSeconds;
    public static long accruedMillis;
    public static long lastTickMillis;
    public static Context appContext;
    public static I1.e_2 deviceFacade;
    public static L1.b_2 host;
    public static long bootTime;
    public static I1.e_2 focusSinkRef;
    public static boolean active2;
    public static boolean ready;
    public static LocalRules rules;
    public static LocalRuleSets ruleSet;
    public static LocalActiveSession activeSession;
    public static int grantCount;
    public static UnlockSource activeKind;
    public static boolean dirty;
    public static long lastCheckMillis;
    public static long dailyLimit;
    public static long startErrLastLogAt;
    /**
     * Set by startSession; while non-null, requestAccess answers BUSY unless the caller passes
     * allowPendingGrant.
     */
    public static PendingRemoteStart pendingGrant;
    public static LocalStudyRound activeStudy;
    public static long activeStartElapsed;
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));
    public static Object lock;
    public static ClockSnapshot clockInfo;
    public static String today;
    /**
     * Usage per day key, rebuilt from the ledger's days by loadUsage.
     */
    public static final LinkedHashMap cachedByKey;
    /**
     * Study totals per day key, rebuilt from the ledger's studyDays by loadUsage and read by
     * getUsage.
     */
    public static final LinkedHashMap dailyCounts;
    public static GuardPhase mode;
    public static HostedState hostedState;
    public static RouteMode sessionMode;
    public static Set allowedApps;
    public static TimerStopReason restState;
    public static String grantLabel;

    public static boolean isActive2() {
        // A disabled guard is never active. With a local PIN set, it is also inactive when a
        // non-default user is active in a ready family state, or when the rules have complete day
        // groups.
        if (!enabled) {
            return false;
        }
        if (PolicyStore.hasLocalPin()) {
            UiState current = (UiState) FamilyManager.stateFlow.state.getValue();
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
        LinkedHashMap usageByDay = cachedByKey;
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
        currentUsage = l != null ? l.longValue() : 0L;
        LinkedHashMap studyByDay = dailyCounts;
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

    public static final CommandRejected rejectCommand(long memberId, long startedElapsed, GuardReason reason) {
        // Seven diagnostic pairs: the reason, the member, the time elapsed since startedElapsed on
        // the elapsed-realtime clock (so startedElapsed must come from that clock), and whether a
        // session, study mode, a study round or a pending grant is present. They don't affect the
        // returned CommandRejected, which carries only the reason.
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("memberId", memberId),
                new H3.g_2("elapsedMs", SystemClock.elapsedRealtime() - startedElapsed),
                new H3.g_2("session", activeSession != null),
                new H3.g_2("studyMode", studyMode),
                new H3.g_2("studyRound", activeStudy != null),
                new H3.g_2("pending", pendingGrant != null)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 7));
        return new CommandRejected(reason);
    }

    public static HostedGrant matchingGrant(GrantQuery query) {
        RouteMode currentMode = sessionMode;
        // The hosted grant is considered only in LOCAL or HOSTED route mode, and only when
        // ParentalControl.matches accepts it for the query; otherwise null.
        if (currentMode == RouteMode.LOCAL || currentMode == RouteMode.HOSTED) {
            HostedGrant grant = hostedState.grant;
            if (grant != null && ParentalControl.matches(grant, query)) {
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
            if (sets.valid) {
                ruleSet = sets;
                rules = sets.currentRules();
                return;
            }
        }
        if (!loadStored) {
            ruleSet = null;
            rules = null;
            return;
        }
        RuleSetsState state = PolicyStore.loadRuleSets();
        if (state instanceof LoadedRuleSets) {
            LocalRuleSets loaded = ((LoadedRuleSets) state).ruleSets;
            ruleSet = loaded;
            rules = loaded.currentRules();
            saveRuleSets(loaded);
            return;
        }
        // A missing store clears the rules silently. A Corrupt state clears them and logs its
        // reason. Any other state type throws F0.e_2.
        if (state.equals(PolicyStore.MISSING)) {
            ruleSet = null;
            rules = null;
            return;
        }
        if (!(state instanceof Corrupt)) {
            throw new F0.e_2(0);
        }
        ruleSet = null;
        rules = null;
        String reason = ((Corrupt) state).reason;
        H3.g_2[] fields = {new H3.g_2("reason", reason)};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 1));
    }

    public static long getUsage(String day) {
        // Reads the study map dailyCounts, not the usage map, and gives 0 for a day with no entry.
        Long l = (Long) dailyCounts.get(day);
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
        if (!active2 || !ready) {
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
        if (mode == GuardPhase.PARENT_OVERRIDE) {
            return new RefusedOutcome(GuardReason.PARENT_OVERRIDE);
        }
        if (activeSession != null) {
            return new RefusedOutcome(GuardReason.BUSY);
        }
        if (activeStudy != null) {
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
        Scope grantScope;
        // LOCAL requests select a candidate without extra apps. Remote ones use extraApps with the
        // candidate, or else the set from collectBlockedApps combined with extraApps through J0.
        // An empty set gives null and INVALID_SCOPE.
        if (kind == SessionKind.LOCAL) {
            grantScope = selectGrantCandidate(local, null);
        } else if (useGrantCandidate) {
            grantScope = selectGrantCandidate(local, extraApps);
        } else {
            Set apps = collectBlockedApps(local);
            if (extraApps != null) {
                apps = I3.p_2.J0((Iterable) extraApps, (Iterable) apps);
            }
            grantScope = apps.isEmpty() ? null : new Scope(apps);
        }
        if (grantScope == null) {
            return new RefusedOutcome(GuardReason.INVALID_SCOPE);
        }
        int windowRemaining = 0;
        if (allowance != null) {
            // Seconds left in the current window, at least 1. A window ending at 64800 s with now
            // at 64770 s gives 30; at or past the end it gives 1.
            windowRemaining = allowance.endSeconds() - secondsOfDay(time);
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
                remaining = rewardLimit.intValue() * 60L - currentUsage;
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
        long restSeconds;
        if (bypassSchedule) {
            restSeconds = 0L;
        } else {
            time.getDayOfWeek().getValue();
            // Rest after the session is the rule's rest in minutes converted to seconds, and 0
            // under a bypass.
            restSeconds = local.rest * 60L;
        }
        // With a window the deadline is now plus the window's remaining seconds (30 s gives now +
        // 30000 ms); a bypass has no window and gets 0.
        long deadlineMillis = allowance != null ? windowRemaining * 1000L + now : 0L;
        return new ReadyOutcome(local, grantScope, limit, restSeconds, now, deadlineMillis);
    }

    public static void updateStatusText(LocalRules localRules) {
        LocalDateTime now = LocalDateTime.now();
        long current = System.currentTimeMillis();
        long target = restUntil;
        long restSeconds;
        if (target > current) {
            // The remaining time is rounded up to whole seconds: 1500 ms gives (1500 + 999) / 1000
            // = 2 s.
            restSeconds = (target - current + 999L) / 1000L;
            if (restSeconds < 1L) {
                restSeconds = 1L;
            }
        } else {
            restSeconds = 0L;
        }
        remainingSeconds = restSeconds;
        restState = restSeconds > 0L ? TimerStopReason.RESTING : TimerStopReason.MANUAL_WAITING;
        H3.g_2 next = findNextWindow(localRules, now);
        // The label stays empty when no window starts within the search range or appContext is
        // null. host must be set whenever appContext is, or the call fails.
        String label = "";
        if (next != null) {
            int plusDays = ((Number) next.i).intValue();
            int startMinutes = ((Number) next.j).intValue();
            if (appContext != null) {
                L1.b_2 hostRef = host;
                if (hostRef == null) {
                    X3.j_2.j("host");
                    throw null;
                }
                Context context = hostRef.i;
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
        grantLabel = label;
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
        ClockSnapshot clock = captureClock();
        long revision = hostedState.sync.revision;
        OverrideLease lease = new OverrideLease(leaseId, now, elapsed, bootOffset, until, wallExpiry, elapsedExpiry,
                clock, revision);
        // The phase is set before updateConfig so the config is written with PARENT_OVERRIDE and
        // the lease. The persisted flag is only written when KeyValueStore is ready.
        GuardPhase phase = mode = GuardPhase.PARENT_OVERRIDE;
        parentOverrideUntil = until;
        updateConfig(phase, lease, null);
        if (KeyValueStore.ready) {
            KeyValueStore.putBoolean("local_parent_override_v1", true);
            KeyValueStore.flush();
        }
        restState = TimerStopReason.NONE;
        refreshState2();
    }

    public static void setBootTimes(long millis) {
        // Takes the given wall time together with the elapsed-realtime reading, the sleep offset
        // and a clock snapshot, all captured in the same call so they belong together.
        lastCheckMillis = millis;
        dailyLimit = SystemClock.elapsedRealtime();
        startErrLastLogAt = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();
        clockInfo = captureClock();
    }

    public static void startSession(LocalPolicy policy, ReadyOutcome outcome, long durationSeconds,
            long requestedAt, Set extraApps, int recordId, RemoteStartSource source, long deadlineMillis,
            String requestId, String userName, String iconUri, boolean announce, int defaults) {
        // Bits of defaults override arguments: 0x100 empties the user, 0x200 empties the icon, and
        // 0x400 forces notify on.
        String user = (defaults & 0x100) != 0 ? "" : userName;
        String icon = (defaults & 0x200) != 0 ? "" : iconUri;
        boolean notify = (defaults & 0x400) != 0 ? true : announce;
        // Leaving study mode switches the phase back to ENFORCING before the grant is queued.
        if (studyMode) {
            studyMode = false;
            updateConfig(mode = GuardPhase.ENFORCING, null, null);
        }
        Set packages = outcome.scope.packages;
        long restSeconds = outcome.restSeconds;
        AccessMode access = AccessMode.APPS;
        // Only the scope packages and restSeconds come from the outcome; the duration is the
        // caller's durationSeconds. The session is stored as pendingGrant, not as activeSession.
        pendingGrant = new PendingRemoteStart(durationSeconds, requestedAt, extraApps, access, packages, restSeconds,
                recordId, source, deadlineMillis, requestId, user, icon);
        restState = TimerStopReason.NONE;
        remainingSeconds = 0L;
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
        refreshState2();
        k4.x_2 events = CueHub.events;
        CueHub.emit(CueEvent.GRANT_READY);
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
            return G_2.S(G_2.S(G_2.S(allowedApps, (Iterable) study), (Iterable) unlimited), (Iterable) lock);
        }
        return G_2.S(G_2.S(G_2.S(localRules.allowedPackages, (Iterable) study), (Iterable) unlimited), (Iterable) lock);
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
                    if (((Allowance) candidate).startMinutes * 60 > nowSeconds) {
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
        return new H3.g_2(offset, allowance.startMinutes);
    }
}
