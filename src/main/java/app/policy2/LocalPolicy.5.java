/*
 * Holds the device's local screen-time policy in static fields and changes it through synchronized
 * instance methods and static helpers. Usage is tallied per day and per session key, with a replay
 * cache so a repeated key adds nothing. Rest periods are stored as wall-clock deadlines and shown
 * as whole seconds rounded up. Reloads and member switches first settle or clear the old member's
 * session, study round and overrides, then load the new state. Most changing paths end with
 * saveState(true, true) and then either enforce() or refreshState2().
 */
package app.policy2;

import app.diag.LogFormatting;
import app.device.DeviceFacade;
import app.family.FamilySupportKt;
import app.host.AppHost;
import app.parental.ParentalControl;
import app.policy.ActivationMode;
import app.policy.Allowance;
import app.policy.BootStamp;
import app.policy.EndReason2;
import app.policy.EndReason3;
import app.policy.FocusAction;
import app.policy.FruitAccountSnapshot;
import app.policy.FruitLock;
import app.policy.FruitReconcileResult;
import app.policy.GuardPhase;
import app.policy.IdValidator;
import app.policy.KeyRequest;
import app.policy.KeyValueStore;
import app.policy.LocalRules;
import app.policy.MemberStatus;
import app.policy.PasscodeState;
import app.policy.PolicyNotifier;
import app.policy.PolicyStore;
import app.policy.PolicyTimer;
import app.policy.RecoveryNow;
import app.policy.RejectedByPolicy;
import app.policy.RejectionReason;
import app.policy.RouteMode;
import app.policy.RouteUsage;
import app.policy.RuntimeSnapshot;
import app.policy.SettledSessionSnapshot;
import app.policy.StudyLock;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRuntimeDocument;
import app.policy.TimerStopReason;
import app.policy.UnlockSource;
import app.quiz.RequestHandler;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import h4.J_2;
import j$.time.LocalDate;
import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LocalPolicy {
    /**
     * Today's total usage in seconds; recordUsage updates it only when the written day equals
     * today.
     */
    public static long currentUsage;
    public static RouteUsage todayRouteUsage;
    public static String scheduleLabel;
    public static volatile long nextCheckIn;
    /**
     * Wall-clock millis when the current rest ends; 0 means no rest is running.
     */
    public static long restUntil;
    /**
     * Wall-clock millis when the current rest began; updateRestCountdown measures the rest length
     * from here.
     */
    public static long restStart;
    public static long parentOverrideUntil;
    public static boolean protectionReady;
    public static boolean enabled;
    public static boolean active;
    public static long lastMemberId;
    public static PolicyTimer timer;
    public static long epoch;
    public static boolean studyMode;
    public static long remainingSeconds;
    public static long baseline;
    public static Context appContext;
    public static DeviceFacade deviceFacade;
    public static AppHost host;
    public static long accruedMillis;
    public static h4.r0_2 checkInJob;
    public static boolean initialized;
    public static boolean initializing;
    public static LocalRules rules;
    public static LocalActiveSession session;
    public static int sessionCount;
    public static UnlockSource mode2;
    public static boolean dirty;
    public static long lastCheckMillis;
    public static long dailyLimit;
    public static long graceStart;
    public static int retryCount;
    public static boolean checked;
    public static PendingRemoteStart pendingGrant;
    public static LocalStudyRound activeStudy;
    public static long clockOffset;
    public static final LocalPolicy INSTANCE = new LocalPolicy();
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));
    public static BootStamp clock;
    /**
     * Lock toggle states; reloadState clears this set and refills it from PolicyStore each time it
     * runs.
     */
    public static final LinkedHashSet activeKeys;
    public static String today;
    /**
     * Although the name says key, this maps a day string to that day's total seconds; recordUsage
     * reads and writes it as the per-day ledger.
     */
    public static final LinkedHashMap cachedByKey;
    public static final LinkedHashMap dailyCounts;
    /**
     * Maps a session key to its SettledSessionSnapshot, so a replayed key is recognised; both
     * recordUsage and reloadState trim it to 64 entries.
     */
    public static final LinkedHashMap pendingUsage;
    public static GuardPhase mode;
    public static ActivationMode activation;
    public static RouteMode sessionMode;
    public static Set allowedApps;
    public static TimerStopReason restState;
    public static String grantLabel;
    public static final LinkedHashSet allowedPackageSet;

    /**
     * Only runs while sessionMode is LOCAL, and only reconciles members whose status is ACTIVE.
     */
    public static void reportMemberBalances() {
        if (sessionMode == RouteMode.LOCAL) {
            UiState uiState = (UiState) FamilyManager.holder.state.getValue();
            long now = System.currentTimeMillis();
            LocalActiveSession currentSession = session;
            String sessionId = currentSession != null ? currentSession.plan.id : null;
            ArrayList activeMembers = new ArrayList<>();
            for (Object item : uiState.members) {
                if (((KeyRequest) item).status == MemberStatus.ACTIVE) {
                    activeMembers.add(item);
                }
            }
            int size = activeMembers.size();
            int index = 0;
            while (index < size) {
                KeyRequest member = (KeyRequest) activeMembers.get(index);
                index++;
                // The active user's entry gets a SessionFunction bound to the current session id
                // (null when there is no session); every other member gets RequestHandler(8).
                W3.c_2 policyEngine = X3.j_2.a(member.memberId, uiState.activeUserId)
                        ? new SessionFunction(sessionId, 0)
                        : new RequestHandler(8);
                Object lock = FruitLock.LOCK;
                String memberId = member.memberId;
                FruitReconcileResult result = null;
                // Without a valid id or a ready store, result stays null and the member is skipped
                // below.
                if (IdValidator.isValid(memberId) && KeyValueStore.ready) {
                    boolean saved = false;
                    // Load, reconcile and save run under FruitLock.LOCK so two reconcilers can't
                    // interleave on one account.
                    synchronized (lock) {
                        FruitAccountSnapshot account = FruitLock.load(memberId);
                        if (account != null) {
                            result = r0.c_2.T(account, now, policyEngine);
                            // An account is written only when at least one entry was committed or
                            // voided; otherwise the store is left alone.
                            if (!result.committedEntryIds.isEmpty() || !result.voidedEntryIds.isEmpty()) {
                                if (FruitLock.save(result.account)) {
                                    saved = true;
                                } else {
                                    // Saving failed: put the loaded account back and skip this member.
                                    FruitLock.cache.put(memberId, account);
                                    result = null;
                                }
                            }
                        }
                    }
                    // Publishing happens after the lock is released, and only for accounts that
                    // were actually saved.
                    if (saved && result != null) {
                        FruitLock.publish(memberId, result.account);
                    }
                }
                // Members with no failed save and nothing committed or voided stop here.
                if (result == null || result.committedEntryIds.isEmpty() && result.voidedEntryIds.isEmpty()) {
                    continue;
                }
                // Diagnostic fields; nothing emits them here.
                H3.g_2[] fields = {
                        new H3.g_2("member", member.memberId),
                        new H3.g_2("committed", Integer.valueOf(result.committedEntryIds.size())),
                        new H3.g_2("voided", Integer.valueOf(result.voidedEntryIds.size())),
                        new H3.g_2("balance", result.account.availableFruitHundredths)
                };
                int logLevel = LogFormatting.level;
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
        LinkedHashMap usageByDay = cachedByKey;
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
            currentUsage = total;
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
        reportStudyFocus(round, FocusAction.END, "COMPLETED", 4);
        reset2();
        long now = System.currentTimeMillis();
        long restDeadline = computeUsageDeadline(now, EndReason3.SESSION_LIMIT, false);
        long rest = 0L;
        // restStart is set to now only when a rest begins; a zero deadline leaves both rest fields
        // at 0.
        restStart = restDeadline > 0L ? now : 0L;
        restUntil = restDeadline;
        if (restDeadline > 0L) {
            restState = TimerStopReason.RESTING;
            if (restDeadline > now) {
                // Rounds up to whole seconds, for example 1500 ms left gives (1500 + 999) / 1000 =
                // 2; a deadline already past leaves remainingSeconds at 0 while restState is still
                // RESTING.
                rest = (restDeadline - now + 999L) / 1000L;
                if (rest < 1L) {
                    rest = 1L;
                }
            }
            remainingSeconds = rest;
        }
        H3.g_2[] fields = {
                new H3.g_2("study", round.studyId),
                new H3.g_2("studied", round.studied),
                new H3.g_2("reward", Boolean.valueOf(round.rewardEarned || round.bonusEarned)),
                new H3.g_2("rest", Boolean.valueOf(restDeadline > 0L))
        };
        int logLevel = LogFormatting.level;
        // State is saved before refreshState2 and the change notification run.
        saveState(true, true);
        refreshState2();
        PolicyNotifier.notifyChanged();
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
            AppHost appHost = host;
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
            int windowStartSeconds = window.startHour * 60;
            int windowEndSeconds = window.endMinute();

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
        long restSeconds = ParentalControl.minutesToSeconds(restMinutes);

        long calculatedRestUntil = 0;
        if (restStart > 0 && restSeconds > 0) {
            calculatedRestUntil = restStart + (restSeconds * 1000L);
        }

        // Example: rest began 4 minutes ago with restMinutes 10, so restUntil moves to 6 minutes
        // from now and remainingSeconds becomes 360.
        if (calculatedRestUntil > now) {
            restUntil = calculatedRestUntil;

            if (restUntil > now) {
                long seconds = (restUntil - now + 999) / 1000;
                remainingSeconds = (seconds < 1) ? 1L : seconds;
            } else {
                remainingSeconds = 0;
            }
        } else {
            // If the new length has already run out, or the rule's rest length is zero, the rest
            // ends at once and all rest fields are cleared.
            restUntil = 0;
            restStart = 0;
            remainingSeconds = 0;
        }

        saveState(true, true);

        H3.g_2[] fields = {
                new H3.g_2("minutes", Integer.valueOf(restMinutes)),
                new H3.g_2("remaining", Long.valueOf(remainingSeconds))
        };
        int logLevel = LogFormatting.level;
    }

    /**
     * Gathers the current source, activation, guard, study and session context for diagnostics;
     * the returned rejection carries only the reason.
     */
    public static RejectedByPolicy reject(RejectionReason reason) {
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("detail", "-"),
                new H3.g_2("source", sessionMode),
                new H3.g_2("activation", activation),
                new H3.g_2("guard", mode),
                new H3.g_2("studyMode", Boolean.valueOf(studyMode)),
                new H3.g_2("session", Boolean.valueOf(session != null))
        };
        int logLevel = LogFormatting.level;
        return new RejectedByPolicy(reason);
    }

    /**
     * Same as reject, but the diagnostic fields also hold the fruit count and a caller-supplied
     * detail.
     */
    public static RejectedByPolicy rejectForFruits(RejectionReason reason, int fruits, String detail) {
        H3.g_2[] fields = {
                new H3.g_2("reason", reason),
                new H3.g_2("detail", detail),
                new H3.g_2("fruits", Integer.valueOf(fruits)),
                new H3.g_2("source", sessionMode),
                new H3.g_2("guard", mode),
                new H3.g_2("studyMode", Boolean.valueOf(studyMode)),
                new H3.g_2("session", Boolean.valueOf(session != null))
        };
        int logLevel = LogFormatting.level;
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

        FamilyManager familyManager = FamilyManager.INSTANCE;
        UiState uiState = (UiState) FamilyManager.holder.state.getValue();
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
        restoreRule(config, defaultSelectedMember);
        epoch = PolicyStore.fetchLockOutMillis(null, false);

        LinkedHashSet localKeys = activeKeys;
        localKeys.clear();
        localKeys.addAll((Collection) PolicyStore.loadLockToggleStates(null, false));

        long now = System.currentTimeMillis();
        SubjectRuntimeDocument activeMember = familyManager.getRecord();
        RuntimeSnapshot restored;
        // Runtime comes from the member's family record; without one, only the default member
        // falls back to the stored runtime, and any other member starts from an empty snapshot
        // instead of taking the default's.
        if (activeMember != null) {
            restored = activeMember.runtime;
        } else if (defaultSelectedMember) {
            restored = PolicyStore.loadRuntime(null, false).session;
        } else {
            restored = new RuntimeSnapshot();
        }

        // today is refreshed before the ledger is loaded and before the day's route usage is
        // picked.
        today = LocalDate.now().toString();
        loadUsage(restored.ledger);

        RouteUsage routeUsage = restored.ledger.route;
        todayRouteUsage = routeUsage != null ? routeUsage.forDay(today) : null;

        // A rest deadline that has already passed is dropped; restStart is restored as stored.
        long reportUntil = restored.ledger.restUntilMs > now
                ? restored.ledger.restUntilMs
                : 0L;

        restUntil = reportUntil;
        restStart = restored.ledger.restStartMs;

        LinkedHashMap usageByKey = pendingUsage;

        usageByKey.clear();
        usageByKey.putAll(restored.ledger.pendingUsage);

        while (usageByKey.size() > 64) {
            Set keys = usageByKey.keySet();
            usageByKey.remove(I3.p_2.E0((Iterable) keys));
        }

        // The pending grant is applied only after the usage caches are rebuilt.
        applyPendingGrant(restored.ledger.pendingGrant, now);

        // Clears in-memory session, timer and study tracking, since none of it belongs to the
        // reloaded runtime.
        session = null;
        mode2 = null;
        sessionCount = 0;
        dirty = false;
        accruedMillis = 0L;

        clock = new BootStamp();

        lastCheckMillis = 0L;
        dailyLimit = 0L;
        graceStart = 0L;
        retryCount = 0;

        checked = false;
        baseline = 0L;

        allowedPackageSet.clear();
        activeStudy = null;
        clockOffset = 0L;
        PolicyStore.clearStudyRound(null, false);
        FamilySupportKt.activeFamilyId = null;

        // Any lease is ended before the guard is forced back to ENFORCING with no parent override
        // and no study mode.
        endLease(EndReason2.MODE_SWITCH);

        mode = GuardPhase.ENFORCING;
        parentOverrideUntil = 0L;
        studyMode = false;

        updateConfig(GuardPhase.ENFORCING, null, null);

        restState = TimerStopReason.NONE;
        grantLabel = "";
        remainingSeconds = 0L;

        enabled = true;

        // The rebuilt state is saved, member balances are reconciled, and then derived state is
        // refreshed.
        saveState(true, true);
        reportMemberBalances();
        refreshState2();
    }

    /**
     * Only acts while the guard is PARENT_OVERRIDE; in any other phase this returns without
     * changes.
     */
    public final synchronized void clearParentOverride() {
        GuardPhase guardPhase = mode;

        if (guardPhase != GuardPhase.PARENT_OVERRIDE) {
            return;
        }

        mode = GuardPhase.ENFORCING;
        parentOverrideUntil = 0L;

        updateConfig(GuardPhase.ENFORCING, null, null);

        // The stored override is removed only when the store is ready; otherwise it stays on disk.
        if (KeyValueStore.ready) {
            KeyValueStore.removeLockToggleRules("local_parent_override_v1");
            KeyValueStore.syncToDisk();
        }

        // With a pending grant waiting, state is only refreshed; enforce() runs only when there is
        // none.
        if (pendingGrant != null) {
            restState = TimerStopReason.NONE;
            refreshState2();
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
        finishSession(this, true, true, null, null, 124);
    }

    /**
     * Returns false, changing nothing, when there is no session or isLocalActive reports true;
     * otherwise ends it as USER_EXIT.
     */
    public final synchronized boolean exitSession() {
        LocalActiveSession currentSession = session;

        if (currentSession == null) return false;

        if (isLocalActive(this)) return false;

        finishSession(this, false, false, EndReason3.USER_EXIT, null, 108);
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
        endLease(EndReason2.RESET);

        mode = guardPhase;
        parentOverrideUntil = 0L;
        studyMode = false;

        updateConfig(guardPhase, null, null);

        // Clear the stored parent override as well.
        if (KeyValueStore.ready) {
            KeyValueStore.removeLockToggleRules("local_parent_override_v1");
            KeyValueStore.syncToDisk();
        }

        pendingGrant = null;
        saveState(true, true);

        refreshState2();
        return true;
    }

    public final synchronized void pauseSession() {
        LocalActiveSession activeSession = session;

        if (activeSession == null) return;
        finishSession(this, true, false, null, null, 60);
    }

    public final synchronized void abandonSession() {
        LocalActiveSession activeSession = session;

        if (activeSession == null) return;

        finishSession(this, false, false, null, null, 120);
    }

    /**
     * Switches the active member only after the old member's local session has
     * been settled.
     */
    public final synchronized boolean switchMember(long memberId) {
        // Switching is refused before initialization, while inactive, for ids of zero or below,
        // and for the member already selected.
        boolean guard = initialized && active;

        if (!guard) return false;
        if (memberId <= 0L) return false;

        long oldId = lastMemberId;
        if (oldId == memberId) return false;

        // With no previous member there is nothing to settle, so the new id is adopted at once and
        // legacy keys are moved under it.
        if (oldId <= 0L) {
            lastMemberId = memberId;
            PolicyStore.addSubjectToIndex(memberId);
            boolean persisted = PolicyStore.migrateLegacyKeys(memberId);

            H3.g_2[] fields = {
                    new H3.g_2("member", Long.valueOf(memberId)),
                    new H3.g_2("adopted", Boolean.valueOf(persisted))
            };
            int logLevel = LogFormatting.level;

            // State is reset before refresh(false) loads the adopted member's data.
            resetState();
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
                    new H3.g_2("member", Long.valueOf(memberId)),
                    new H3.g_2("session", Boolean.valueOf(hasSession)),
                    new H3.g_2("rest", Long.valueOf(rest))
            };

            // enforce() runs only in plain ENFORCING with no session, no study mode and no pending
            // grant; any of those keeps the current state and just refreshes.
            if (mode == GuardPhase.ENFORCING && session == null && !studyMode &&
                    pendingGrant == null) {
                enforce();
            } else {
                refreshState2();
            }

            return true;
        }

        // The old member's session is abandoned and saved while lastMemberId still names the old
        // member, so its usage lands in that member's record.
        abandonSession();
        saveState(true, true);

        LocalStudyRound currentStudy = activeStudy;

        if (currentStudy != null) {
            emitStudyFocus(currentStudy, FocusAction.END, oldId, "MEMBER_SWITCH");
        }

        resetState();
        // The id changes only after the old member's state is saved and reset.
        lastMemberId = memberId;

        PolicyStore.addSubjectToIndex(memberId);
        refresh(false);

        LocalActiveSession currentSession = session;

        // A session loaded for the new member is settled at once instead of being carried on.
        if (currentSession != null) {
            Log.w("LocalPolicy", "settling stale hosted session on member switch member=" + memberId +
                    " id=" + currentSession.plan.id);

            finishSession(this, false, false, null, null, 120);
        }

        // Likewise, a study round loaded for the new member is discarded with reset2.
        if (activeStudy != null) {
            Log.w("LocalPolicy", "dropping stale hosted study round on member switch member=" + memberId);

            reset2();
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
                new H3.g_2("member", Long.valueOf(memberId)),
                new H3.g_2("rest", Long.valueOf(rest))
        };
        int logLevel = LogFormatting.level;

        if (mode == GuardPhase.ENFORCING && session == null && !studyMode &&
                pendingGrant == null) {
            enforce();
        } else {
            refreshState2();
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

        if (mode != GuardPhase.ENFORCING || session != null) return false;
        if (activeStudy != null) return false;

        LocalRules currentRules = rules;

        if (currentRules == null) return false;

        LocalRules normalized = currentRules.normalized();

        if (!normalized.isValid() || !normalized.isStudyEarnAvailable()) return false;

        // 86,400,000 ms, so the study lock expires 24 hours later on both the wall clock and the
        // elapsed-realtime clock.
        long dayLengthMs = 1000L * 60 * 60 * 24;

        long now = System.currentTimeMillis();
        long saveAt = SystemClock.elapsedRealtime();

        // Sleep time since boot, recorded so later checks can compare the two clocks.
        long offset = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();

        long expireReal = now + dayLengthMs;
        long expireElapsed = saveAt + dayLengthMs;

        StudyLock studyLock = new StudyLock(
                now, saveAt, offset,
                expireReal,
                expireElapsed,
                captureClock());

        // The flag and guard phase are set before updateConfig receives the lock, and any rest
        // state shown is cleared.
        studyMode = true;

        mode = GuardPhase.STUDY_MODE;
        updateConfig(GuardPhase.STUDY_MODE, null, studyLock);

        restState = TimerStopReason.NONE;
        refreshState2();

        return true;
    }
}
