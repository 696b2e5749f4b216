/*
 * Restores this device's policy enforcement state and keeps all of it in static fields of one
 * holder class. refresh chooses a runtime document: a hosted member's stored runtime, or, for
 * local use, the newer of the stored runtime and the timeline record. It reloads usage, rest and
 * cache data from that document's ledger, then loads the guard snapshot from the key-value store.
 * From these it rebuilds or ends the saved timed session, checks whether a parent override or
 * study lease still holds, revives a saved study round and any pending rest, and publishes and
 * persists the guard result. Later steps read fields that earlier steps set, so the order of the
 * steps matters.
 */
package app.policy2;

import app.boot.BootTracker;
import app.common.PolicyUtils;
import app.device.DeviceFacade;
import app.host.Host;
import app.log.DebugLog;
import app.policy.AccessMode;
import app.policy.Activation;
import app.policy.ActivationMode;
import app.policy.BootStamp;
import app.model.CorruptPayload;
import app.model.DecodeResult;
import app.model.DecodeSuccess;
import app.policy.EndReason;
import app.policy.ForceLockLease;
import app.policy.GuardPhase;
import app.policy.GuardSnapshot;
import app.policy.GuardStateLoad;
import app.policy.KeyValueStore;
import app.model.LimitType;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.OverrideLease;
import app.model.PauseReason;
import app.policy.PayloadDecoder;
import app.policy.PolicyExecutionPlan;
import app.model.PolicyState;
import app.policy.PolicyStore;
import app.model.PolicySummary;
import app.policy.RecoveryNow;
import app.policy.Route;
import app.policy.RouteUsage;
import app.policy.SavedStudyRound;
import app.policy.ScreenOffEvidence;
import app.policy.SessionPhase;
import app.model.SessionSnapshot;
import app.policy.SnapshotSource;
import app.policy.StudyLease;
import app.policy.SubjectRuntimeDocument;
import app.policy.TimerStopReason;
import app.policy.UnlockSource;
import app.model.UnsupportedSchema;
import app.session.Sessions;

import P.M_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import h4.J_2;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Static holder that every refresh overwrites. Other code reads these fields directly, so a
 * refresh that is only partly done leaves a mix of old and new values visible to that code.
 */
public final class LocalPolicy {
    public static RouteUsage clock;
    /**
     * Wall-clock end of the current rest in epoch milliseconds. refresh sets it to 0 when the
     * ledger value is already in the past.
     */
    public static long restUntil;
    public static long restStart;
    public static long parentOverrideUntil;
    public static boolean active;
    public static boolean checked;
    /**
     * Set by code outside refresh.
     */
    public static PolicySummary summary;
    public static long epoch;
    public static boolean studyMode;
    public static long restRemainingSeconds;
    public static long defaultTemplateVersion;
    public static Context appContext;
    public static DeviceFacade deviceFacade;
    public static Host host;
    public static long usedSeconds;
    public static h4.r0_2 job;
    public static boolean initialized;
    public static boolean ready;
    public static LocalRules rules;
    public static LocalRuleSets ruleSet;
    /**
     * Running timed session rebuilt from the saved snapshot. It is null whenever no session
     * survived recovery.
     */
    public static LocalActiveSession session;
    public static int routeIndex;
    public static Route route;
    public static boolean routeLocked;
    public static long lastCheckMillis;
    public static long graceStart;
    public static int retryCount;
    public static boolean dirty;
    public static PendingRemoteStart pendingGrant;
    /**
     * Study round revived by refresh. refresh always resets it to null first and assigns it only
     * when every check on the saved round passes.
     */
    public static StudyRound activeStudy;
    public static long activeStudySince;
    public static final LocalPolicy INSTANCE = new LocalPolicy();
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));
    public static Object lock;
    public static BootStamp clockInfo;
    /**
     * Replaced as a whole on each refresh with the settled grant records of the current member or
     * local store.
     */
    public static final LinkedHashSet activeKeys;
    public static String today;
    public static final LinkedHashMap pendingUsage;
    public static final LinkedHashMap dailyCounts;
    /**
     * Copy of the ledger cache, trimmed to at most 64 entries on load.
     */
    public static final LinkedHashMap cachedByKey;
    /**
     * Guard phase in force: ENFORCING unless a still-valid parent override or study lease was
     * found and no timed session is running.
     */
    public static GuardPhase mode;
    /**
     * Loaded guard snapshot. If its force lock has stopped being active, this holds a copy made by
     * GuardSnapshot.copy instead of the loaded snapshot.
     */
    public static GuardSnapshot state;
    public static ActivationMode activation;
    public static TimerStopReason restState;

    /**
     * Rebuilds the in-memory policy state from the persisted runtime, the guard snapshot
     * and the saved study round.
     */
    public static void refresh(boolean z) {
        GuardPhase enforcing = GuardPhase.ENFORCING;
        GuardPhase studyPhase = GuardPhase.STUDY_MODE;
        EndReason endReason = EndReason.WINDOW_END;
        SnapshotSource safeSource = SnapshotSource.SAFE;
        GuardPhase parentOverride = GuardPhase.PARENT_OVERRIDE;
        // hosted picks the member-scoped stores and keys; non-hosted uses the local ones. It is
        // computed once here and reused for storage decisions through the rest of the method.
        boolean hosted = isHosted();
        epoch = PolicyStore.readPolicyEpoch(memberKey(), hosted);
        AbstractCollection keys = activeKeys;
        keys.clear();
        // Cleared before refilling, so records that are no longer stored do not linger from an
        // earlier refresh.
        keys.addAll((Collection) PolicyStore.readSettledGrantRecords(memberKey(), hosted));
        // This single timestamp serves the rest-expiry check, pending grants, tick scheduling and
        // rest recovery, so all of them judge against the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        PolicyState runtime;
        if (hosted) {
            runtime = PolicyStore.loadRuntime(memberKey(), true).runtime;
        } else {
            // When z is false the locally stored runtime is skipped, and only the timeline record,
            // or an empty PolicyState, is used.
            if (z) {
                runtime = PolicyStore.loadRuntime(null, false).runtime;
            } else {
                runtime = null;
            }
            SubjectRuntimeDocument record = PolicyTimeline.INSTANCE.currentRecord();
            PolicyState recordRuntime;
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
                runtime = new PolicyState();
            }
        }
        // ISO date such as 2024-05-01. It is compared to saved usage dates and used to look up
        // today's route usage.
        String date = LocalDate.now().toString();
        LocalPolicy.today = date;
        loadUsage(runtime.ledger);
        RouteUsage routeUsage = runtime.ledger.routeUsage;
        // clock is null when the ledger holds no route usage at all.
        clock = routeUsage != null ? routeUsage.forDay(LocalPolicy.today) : null;
        long ledgerRestUntil = runtime.ledger.restUntil;
        Long restUntilValue = ledgerRestUntil;
        // A rest end that is not strictly in the future is dropped. Ledger 1000 at now 2000 gives
        // restUntil 0, which lets the rest-recovery step near the end recompute it from restStart.
        if (ledgerRestUntil <= currentTimeMillis) {
            restUntilValue = null;
        }
        restUntil = restUntilValue != null ? restUntilValue.longValue() : 0L;
        restStart = runtime.ledger.restStart;
        cachedByKey.clear();
        cachedByKey.putAll(runtime.ledger.cache);
        // Removes keys chosen by I3.p_2.E0 from the key set until at most 64 remain, so the cache
        // cannot grow without bound across refreshes.
        while (cachedByKey.size() > 64) {
            Set setKeySet = cachedByKey.keySet();
            cachedByKey.remove(I3.p_2.E0((Iterable) setKeySet));
        }
        applyPendingGrant(runtime.ledger.pendingGrants, currentTimeMillis);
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
        if (KeyValueStore.initialized) {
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
        DecodeResult result = PolicyUtils.decode(stored, new PayloadDecoder(10));
        GuardStateLoad load;
        // Only a successful decode keeps the stored snapshot, tagged V2. Every failure below uses
        // an empty GuardSnapshot tagged SAFE.
        if (result instanceof DecodeSuccess) {
            load = new GuardStateLoad((GuardSnapshot) ((DecodeSuccess) result).value, SnapshotSource.V2);
        } else if (result instanceof UnsupportedSchema) {
            Log.w("PolicyStateRepository", "unsupported guard schema " + ((UnsupportedSchema) result).version + "; locking safely");
            load = new GuardStateLoad(new GuardSnapshot(), safeSource);
        } else {
            // Any other result type throws, so a new DecodeResult variant must be handled here.
            if (!(result instanceof CorruptPayload)) {
                throw new F0.e_2(0);
            }
            // A null input also decodes as corrupt. Logging only non-null input keeps a missing
            // entry from being reported as corruption.
            if (stored != null) {
                Log.w("PolicyStateRepository", "corrupt guard snapshot (" + ((CorruptPayload) result).reason + ")");
            }
            load = new GuardStateLoad(new GuardSnapshot(), safeSource);
        }
        GuardSnapshot snapshot = load.snapshot;
        // now bundles the wall clock, the elapsed and asleep times and the boot evidence used by
        // all the lease and session checks below.
        RecoveryNow now = getNow(currentTimeMillis);
        ForceLockLease forceLock = snapshot.forceLock;
        // active reflects only that a force-lock lease exists, even when the next line finds it no
        // longer active.
        active = forceLock != null;
        state = forceLock != null && !PolicyUtils.isLeaseActive(forceLock, now) ? GuardSnapshot.copy(snapshot, null, null, 23) : snapshot;
        boolean screenOn = isScreenOn();
        SessionSnapshot saved = runtime.session;
        ScreenOffEvidence screenOff = state.screenOff;
        X3.t_2 pattern = datePattern;
        LocalActiveSession activeSession;
        // A session is rebuilt only when a snapshot was saved and the rules have complete day
        // groups. Otherwise activeSession stays null, and a local snapshot may be cleared further
        // down.
        if (saved != null) {
            PauseReason pauseReason = saved.pauseReason;
            long remaining = saved.remainingSeconds;
            SessionPhase phase = saved.phase;
            long checkpointElapsed = saved.checkpointElapsedMs;
            String usageDate = saved.usageDate;
            LimitType limitType = saved.limitType;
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
                        EndReason limitReason = endReasonOf(limitType);
                        endReason = EndReason.DAILY_LIMIT;
                        if (limitReason != endReason) {
                            endReason = EndReason.SCREEN_OFF_TIMEOUT;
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
                    Host currentHost = host;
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
                    if (phase != paused && !rebooted) {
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
                        boolean unlimitedPause = phase == paused && pauseReason == PauseReason.UNLIMITED_APP;
                        // Screen off always pauses, with reason SCREEN_OFF. With the screen on, a
                        // running session continues, a session paused for UNLIMITED_APP resumes
                        // with its reason cleared, and any other pause keeps its saved reason.
                        boolean isPaused = !(screenOn && (phase != paused || unlimitedPause));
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
                        EndReason limitReason = endReasonOf(limitType);
                        LocalDate.now().getDayOfWeek().getValue();
                        long restAfter;
                        // A rest after the session applies only to an in-plan session that ends on
                        // SESSION_LIMIT. It uses the saved positive value, otherwise restMinutes
                        // times 60 (10 minutes gives 600 s), or 0 without rules.
                        if (!saved.outsidePlan && limitReason == EndReason.SESSION_LIMIT) {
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
                            int sessionMinutes = r != null ? r.sessionMinutes : 20;
                            Long deadlineValue = planDeadline;
                            Long planOrNull = planDeadline > 0L ? deadlineValue : null;
                            LocalDateTime time = LocalDateTime.now();
                            deadline = Sessions.computeDeadlineMillis(startedAt, totalSeconds, sessionMinutes, planOrNull,
                                    time.toLocalDate().plusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant()
                                    .toEpochMilli());
                        }
                        long remainingOut = sign < 0 ? 0L : left;
                        // A positive pausedAt marks the session as paused: wallNow floored at 1
                        // when paused, 0 when running.
                        long pausedAt = isPaused ? wallNow < 1L ? 1L : wallNow : 0L;
                        PauseReason reasonOut = isPaused ? pauseReason : null;
                        UnlockSource unlockSource = saved.unlockSource;
                        long usageMemberId = saved.usageMemberId;
                        activeSession = new LocalActiveSession(plan, remainingOut, startedAt, usageDate, deadline, pausedAt, reasonOut, unlockSource, usageMemberId);
                    } else {
                        recoverSession(saved, endReasonOf(limitType), wallNow);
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
            route = saved.route;
            routeIndex = saved.routeIndex;
            routeLocked = saved.routeLocked;
            // usedSeconds comes from the rebuilt plan, so time charged during recovery is already
            // counted. A negative difference is floored at 0.
            long used = activeSession.plan.totalSeconds - activeSession.remainingSeconds;
            usedSeconds = used < 0L ? 0L : used;
            scheduleTick(currentTimeMillis);
        } else {
            route = null;
            routeIndex = 0;
            routeLocked = false;
            usedSeconds = 0L;
            // A saved session that was not revived is cleared only on local installs whose rules
            // lack complete day groups. Sessions ended by recoverSession are not cleared here.
            if (saved != null) {
                LocalRules r = rules;
                if ((r == null || !r.hasCompleteDayGroups()) && !hosted) {
                    PolicyStore.clearLocalSession();
                }
            }
        }
        GuardSnapshot guard = state;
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
                    OverrideLease overrideLease = guard.parentOverride;
                    if (overrideLease == null) {
                        applied = false;
                    } else {
                        long until = overrideLease.untilWallMs;
                        long startElapsed = overrideLease.startElapsedMs;
                        boolean rebooted;
                        // Without appContext no reboot check is possible, and the lease is treated
                        // as not rebooted.
                        if (LocalPolicy.appContext == null) {
                            rebooted = false;
                        } else {
                            Host leaseHost = host;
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
                                long leaseWallDeadline = overrideLease.wallDeadlineMs;
                                if (leaseWallDeadline <= 0L || wallNow < leaseWallDeadline) {
                                    long elapsedDeadline = overrideLease.elapsedDeadlineMs;
                                    if ((elapsedDeadline <= 0L || elapsedNow < elapsedDeadline) && leaseBoot.matches(now.boot) && elapsedNow >= startElapsed
                                            && now.asleepMs - overrideLease.startAsleepMs <= 30000L) {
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
                                mode = parentOverride;
                                parentOverrideUntil = until;
                                applied = true;
                            }
                        }
                    }
                } else {
                    StudyLease studyLease = guard.studyLease;
                    if (studyLease != null) {
                        long startElapsed = studyLease.startElapsedMs;
                        boolean rebooted;
                        if (LocalPolicy.appContext == null) {
                            rebooted = false;
                        } else {
                            Host leaseHost = host;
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
                                long until = studyLease.untilWallMs;
                                // Same checks as the override, except the study lease has no
                                // separate wall deadline.
                                if (until <= 0L || now.wallMs < until) {
                                    long elapsedDeadline = studyLease.elapsedDeadlineMs;
                                    if ((elapsedDeadline <= 0L || elapsedNow < elapsedDeadline) && leaseBoot.matches(now.boot) && elapsedNow >= startElapsed
                                            && now.asleepMs - studyLease.startAsleepMs <= 30000L) {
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
                                mode = studyPhase;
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
            mode = enforcing;
            parentOverrideUntil = 0L;
            studyMode = false;
        }
        // Any study round from an earlier refresh is dropped before the saved one is checked
        // again.
        activeStudy = null;
        activeStudySince = 0L;
        boolean hostedNow = isHosted();
        PolicyTimeline timeline = PolicyTimeline.INSTANCE;
        TimelineStatus status = (TimelineStatus) PolicyTimeline.controller.status.getValue();
        boolean localAuthority;
        // A remote timeline whose revision differs from the synced revision takes away local
        // authority, so the locally stored study round is then neither read nor cleared on a
        // document-less path.
        if (status.remote && !status.revision.equals(status.syncedRevision)) {
            localAuthority = false;
        } else {
            localAuthority = true;
        }
        SubjectRuntimeDocument document;
        if (hostedNow) {
            document = null;
        } else {
            document = timeline.currentRecord();
        }
        SavedStudyRound round;
        if (hostedNow) {
            round = PolicyStore.loadStudyRound(memberKey(), true);
        } else if (document != null) {
            // Local use prefers the timeline document's round. It falls back to the store only
            // with local authority and no document.
            round = document.studyRound;
        } else if (localAuthority) {
            round = PolicyStore.loadStudyRound(null, false);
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
                todayRules = r.resolved();
            } else {
                todayRules = null;
            }
            boolean isToday = Intrinsics.areEqual(round.usageDate, LocalDate.now().toString());
            Integer limitMinutes;
            if (todayRules != null) {
                limitMinutes = todayRules.studyLimitMinutesFor(LocalDate.now().getDayOfWeek().getValue());
            } else {
                limitMinutes = null;
            }
            Long usedToday = (Long) dailyCounts.get(round.usageDate);
            long usedTodaySeconds = usedToday != null ? usedToday.longValue() : 0L;
            // The saved round is revived only when it is from today and the current boot, has time
            // left and used no more than its total, its package is an enabled study package,
            // today's study limit is not yet used up, and no session, pending grant, lease or
            // automatic activation competes. A 30-minute limit with 1800 s already counted fails.
            if (todayRules != null && todayRules.hasCompleteDayGroups() && round.boot.matches(currentBoot()) && isToday && round.remainingSeconds > 0L
                    && round.usedSeconds <= round.totalSeconds && todayRules.studyEnabled()
                    && todayRules.studyPackages.contains(round.packageName) && (limitMinutes == null || usedTodaySeconds < limitMinutes.intValue() * 60L)
                    && session == null && LocalPolicy.pendingGrant == null && mode == enforcing && activation == ActivationMode.MANUAL && !studyMode) {
                Set targets = rewardTargets(todayRules);
                boolean rewarded;
                // The package check repeats one that already passed above, so rewarded follows
                // rewardEnabled.
                if (round.rewardEnabled && todayRules.studyPackages.contains(round.packageName)) {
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
                long rewardSeconds = rewarded ? M_2.x(round.rewardSeconds, 0L, todayRules.rewardCapMinutes() * 60L) : 0L;
                activeStudy = new StudyRound(round.packageName, target, round.totalSeconds, round.remainingSeconds, round.usedSeconds, rewardSeconds,
                        rewarded, round.checkpointWallMs, round.checkpointElapsedMs, round.usageDate, round.checkpointAsleepMs, round.boot,
                        System.currentTimeMillis());
                String pkg = round.packageName;
                Sessions.studyPackage = pkg;
                // fields for the debug log
                Pair[] fields = {new Pair("study", round.packageName), new Pair("remaining", Long.valueOf(round.remainingSeconds)),
                        new Pair("reward", Boolean.valueOf(rewarded)), new Pair("target", target), new Pair("paused", Boolean.TRUE)};
                int logLevel = DebugLog.level;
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
                    LocalRules todayRules = r.resolved();
                    LocalDate.now().getDayOfWeek().getValue();
                    long restSeconds = PolicyUtils.restSecondsFor(todayRules.restMinutes);
                    long startedRest = restStart;
                    long restEnd;
                    if (startedRest > 0L && restSeconds > 0L) {
                        // Example: restStart 120000 ms ago and a 600 s rest give restEnd 480000 ms
                        // ahead, so resting resumes with 480 s left.
                        restEnd = restSeconds * 1000L + startedRest;
                    } else {
                        restEnd = 0L;
                    }
                    if (restEnd > currentTimeMillis) {
                        restUntil = restEnd;
                        restState = TimerStopReason.RESTING;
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
                        restRemainingSeconds = secondsLeft;
                    }
                }
            }
        }
        // Local installs mirror whether a parent override is in force into the key-value store,
        // and flush it so the flag is stored at once.
        if (!hosted) {
            boolean overriding = mode == parentOverride;
            if (KeyValueStore.initialized) {
                if (overriding) {
                    KeyValueStore.putBoolean("local_parent_override_v1", true);
                } else {
                    KeyValueStore.remove("local_parent_override_v1");
                }
                KeyValueStore.flush();
            }
        }
        GuardPhase currentMode = mode;
        GuardSnapshot currentState = state;
        OverrideLease overrideLease = currentState.parentOverride;
        // Leases are published only for the phase actually in force. A stored but rejected lease
        // is passed as null.
        OverrideLease activeOverride = currentMode != parentOverride ? null : overrideLease;
        StudyLease studyLease = currentState.studyLease;
        publishGuardState(currentMode, activeOverride, currentMode == studyPhase ? studyLease : null);
        if (!hosted) {
            // Only the local guard is written back here. Hosted guard state is left as it was
            // read.
            persistLocalGuard();
        }
    }
}
