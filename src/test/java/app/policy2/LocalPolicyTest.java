package app.policy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import app.orchard.tv.MainActivity;
import app.policy.GuardReason;
import app.policy.KeyValueStore;
import app.policy.LocalRules;
import app.policy.PasscodeState;
import app.policy.PolicyUiState;
import app.policy.RejectedByPolicy;
import app.policy.SucceededResult;
import app.policy4.PolicyManager;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local screen-time guard as MainActivity's start sets it going (PolicyManager.startLocal). */
@RunWith(RobolectricTestRunner.class)
public class LocalPolicyTest {
    static final String CARTOONS = "com.example.cartoons";

    @Rule
    public final TestRule noon = atNoon();

    /**
     * Runs each test in a zone where it is about noon now, on UTC's date: the all-day window ends at
     * midnight, so a session started in its last half hour would end there without a rest, and the
     * day change ends a running session and starts the day's counts again. The zone found is put
     * back after the test.
     */
    public static TestRule atNoon() {
        return new ExternalResource() {
            java.util.TimeZone zone;

            @Override
            protected void before() {
                zone = java.util.TimeZone.getDefault();
                int offset = 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
                java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
            }

            @Override
            protected void after() {
                java.util.TimeZone.setDefault(zone);
            }
        };
    }

    /**
     * The program's start as in a new process: static state outlives a test in the same JVM, so
     * the store is opened again and the guard restored from it. The guard clock of the test before
     * stops, as it would with its process, so the start has to set one going; the store and the
     * guard are taken down under the guard's lock, so no tick is halfway through then, and a tick
     * still waiting for the lock does nothing until the guard is up again.
     */
    public static void start() {
        synchronized (LocalPolicy.INSTANCE) {
            KeyValueStore.ready = false;
            KeyValueStore.mmkv = null;
            LocalPolicy.initialized = false;
            if (LocalPolicy.tickerJob != null) {
                LocalPolicy.tickerJob.cancel(null);
                LocalPolicy.tickerJob = null;
            }
        }
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** All-day windows, 30-minute sessions, 10 minutes' rest, direct starts, one timed app; study apps earn time. */
    public static LocalRules rules(String... studyApps) {
        HashSet<String> study = new HashSet<>(java.util.Arrays.asList(studyApps));
        return new LocalRules(LocalRules.defaultDayGroups, 10, 0, 30, 60, true, !study.isEmpty(), true, 5, 0, 5, false, 0, 3,
                new HashSet<>(Collections.singleton(CARTOONS)), study, new HashSet<>(), study, 10, 5);
    }

    /** The start, then the parent's rules(). */
    public static void startWithRules() {
        start();
        LocalPolicy.INSTANCE.setRules(rules());
    }

    /** The cloud's grant for record 7 (ten minutes of the timed app), confirmed by the TV. */
    static void startConfirmedGrant() {
        PolicyManager.startSessionRecord(600, Long.MIN_VALUE, Collections.singleton(CARTOONS), null, 7, false);
        LocalPolicy.INSTANCE.confirmGrant();
    }

    public static PolicyUiState ui() {
        return (PolicyUiState) PolicyManager.uiState.getValue();
    }

    /** The parent's rules are taken, saved and published; without a parent PIN the guard still asks for the setup. */
    @Test
    public void parentsRulesArePublished() {
        start();
        assertTrue(LocalPolicy.INSTANCE.setRules(rules()));
        assertTrue(ui().localRulesConfigured);
        assertTrue(ui().setupRequired); // no parent PIN yet
        assertTrue(ui().directStartEnabled);
        assertEquals(1800L, ui().sessionLimitSeconds);
        assertEquals(10, ui().configuredRestMinutes);
    }

    /** A direct start opens one session over the timed app (not with the screen off); a second request is refused BUSY. */
    @Test
    public void directStartOpensOneSession() {
        start();
        assertEquals(GuardReason.INVALID_COMMAND, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        LocalPolicy.INSTANCE.setRules(rules());
        android.os.PowerManager power = RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class);
        shadowOf(power).setIsInteractive(false);
        assertEquals(GuardReason.SCREEN_OFF, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        shadowOf(power).setIsInteractive(true);
        assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        // The all-day window closes at midnight: the session's wall-clock deadline.
        long midnight = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue("deadline " + LocalPolicy.session.wallDeadlineEpochMs, Math.abs(LocalPolicy.session.wallDeadlineEpochMs - midnight) <= 2000L);
        assertTrue(PolicyManager.checkLaunch(CARTOONS));
        assertFalse(PolicyManager.checkLaunch("com.example.games"));
        assertEquals(GuardReason.BUSY, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
    }

    /**
     * The parent's stop, here through the parent centre's rules store, ends the session into the
     * rules' rest; a new start is refused RESTING. New rules with a shorter rest shorten the rest
     * already running.
     */
    @Test
    public void parentStopEndsTheSessionIntoRest() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        app.store.RulesStore.INSTANCE.endSession();
        assertNull(LocalPolicy.session);
        assertFalse(PolicyManager.checkLaunch(CARTOONS));
        assertTrue("rest " + ui().restRemainingSeconds, ui().restRemainingSeconds > 590 && ui().restRemainingSeconds <= 600);
        assertEquals(GuardReason.RESTING, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        // Rules with five minutes' rest shorten the rest already running.
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 5, 0, 30, 60, true, false, true, 5, 0, 5, false, 0, 3,
                new HashSet<>(Collections.singleton(CARTOONS)), new HashSet<>(), new HashSet<>(), new HashSet<>(), 10, 5));
        assertTrue("rest " + ui().restRemainingSeconds, ui().restRemainingSeconds > 290 && ui().restRemainingSeconds <= 300);
    }

    /** A restart restores the rules and the running session from the store, as its fifth second of counting saved it. */
    @Test
    public void restartRestoresRulesAndSession() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        String planId = LocalPolicy.session.plan.planId;
        long left;
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.tickCount = 0L; // as the start left it, whatever the guard clock counted since
            for (int i = 0; i < 5; i++) {
                LocalPolicy.INSTANCE.tick();
            }
            left = LocalPolicy.session.remainingSeconds;
        }
        start();
        assertEquals(rules().normalized(), LocalPolicy.rules);
        assertNotNull(LocalPolicy.session);
        assertEquals(planId, LocalPolicy.session.plan.planId);
        // Counted on from there: the new guard clock may have ticked since.
        assertTrue("left " + LocalPolicy.session.remainingSeconds, LocalPolicy.session.remainingSeconds <= left);
    }

    /** The running session with these seconds left and its window's wall deadline at deadlineMs. */
    private static LocalActiveSession runningWith(long remainingSeconds, long deadlineMs) {
        LocalActiveSession running = LocalPolicy.session;
        return new LocalActiveSession(running.plan, remainingSeconds, running.startedAtEpochMs, running.usageDate, deadlineMs, 0L, null,
                running.route, running.usageMemberId);
    }

    /**
     * The process was killed during a session, and its time ran out before the next start (its wall
     * deadline a minute ago): the start settles the saved session, counts its minute for today and
     * puts the TV into the rest that began at the deadline.
     */
    @Test
    public void restartAfterTheSessionsDeadlineSettlesItIntoRest() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.session = runningWith(LocalPolicy.session.plan.budgetSeconds - 60L, System.currentTimeMillis() - 60_000L);
            LocalPolicy.saveState(true, false);
            // The process dies here: its guard clock with it.
            LocalPolicy.initialized = false;
        }
        start();
        assertNull(LocalPolicy.session);
        assertTrue("used " + ui().dailyUsedSeconds, ui().dailyUsedSeconds >= 60L);
        assertTrue("rest " + ui().restRemainingSeconds, ui().restRemainingSeconds > 530 && ui().restRemainingSeconds <= 540);
        assertEquals(GuardReason.RESTING, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        // Killed again during the rest: the next start reads the rest back from the store, and the
        // web page's start status (past its PIN check) names the rest.
        KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            start();
            assertTrue("rest " + ui().restRemainingSeconds, ui().restRemainingSeconds > 520 && ui().restRemainingSeconds <= 540);
            assertEquals(app.policy.UnlockOutcome.RESTING, PolicyManager.INSTANCE.manualStartStatus().reason);
        } finally {
            KeyValueStore.remove("local_pin_hash");
        }
    }

    /**
     * Setting the parent's PIN hashes it with PBKDF2, whose algorithm name is blank in
     * FamilySupportKt.derivePinHash, so setUp ends in NoSuchAlgorithmException and no PIN is stored.
     */
    @Test
    public void pinSetUpEndsAtTheBlankPbkdf2Name() {
        start();
        try {
            LocalPolicy.INSTANCE.setUp("246810", rules(), null);
            fail("setUp hashed the PIN");
        } catch (Exception e) {
            assertTrue(e instanceof NoSuchAlgorithmException);
        }
        assertEquals(PasscodeState.NOT_SET, PolicyManager.verifyPin("246810"));
    }

    /** The guard clock that the start sets going counts the running session down once a second and publishes it. */
    @Test
    public void guardClockCountsTheSessionDown() throws InterruptedException {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        // The guard clock ticks on its own thread: wait for two of its seconds.
        long until = System.currentTimeMillis() + 60_000L;
        while (System.currentTimeMillis() < until) {
            synchronized (LocalPolicy.INSTANCE) {
                if (LocalPolicy.session == null || LocalPolicy.session.remainingSeconds <= 1798) {
                    break;
                }
            }
            Thread.sleep(50L);
        }
        synchronized (LocalPolicy.INSTANCE) {
            assertNotNull(LocalPolicy.session);
            assertTrue(LocalPolicy.session.remainingSeconds <= 1798);
            assertEquals(LocalPolicy.session.remainingSeconds, ui().remainingSeconds);
        }
    }

    /** The session's last second ticking away ends it into the rules' ten minutes' rest. */
    @Test
    public void lastSecondEndsTheSessionIntoRest() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.session = LocalActiveSession.copy(LocalPolicy.session, 1L, 0L, null, 509);
            LocalPolicy.INSTANCE.tick();
            assertNull(LocalPolicy.session);
            assertTrue("rest " + ui().restRemainingSeconds, ui().restRemainingSeconds > 590);
        }
    }

    /** A session whose window closes on the wall clock (its deadline) is ended by the guard clock, whatever time it had left. */
    @Test
    public void windowEndEndsTheSession() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.session = runningWith(LocalPolicy.session.remainingSeconds, System.currentTimeMillis() - 1L);
            LocalPolicy.INSTANCE.tick();
            assertNull(LocalPolicy.session);
        }
    }

    /** The first tick of a new day ends the session still running from the day before and counts the new day's use. */
    @Test
    public void dayRolloverEndsTheSession() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.today = java.time.LocalDate.now().minusDays(1).toString();
            LocalPolicy.todayUsedSeconds = 1200L; // used the day before
            LocalPolicy.INSTANCE.tick();
            assertNull(LocalPolicy.session);
            assertTrue("used " + ui().dailyUsedSeconds, ui().dailyUsedSeconds < 1200L);
        }
    }

    /**
     * Picking a study app of the rules starts a study round for it (not during a session; the
     * running round answers for its app again), not study mode; study mode (the lock screen's
     * button) opens a study app at once, and the guard clock ends it after its day.
     */
    @Test
    public void studyAppStartsAStudyRound() {
        start();
        LocalPolicy.INSTANCE.setRules(rules("com.example.maths"));
        // Not while a session runs.
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        assertEquals(new RejectedByPolicy(GuardReason.BUSY), PolicyManager.checkLaunch("com.example.maths", null, false));
        LocalPolicy.INSTANCE.abandonSession();
        assertEquals(SucceededResult.INSTANCE, PolicyManager.checkLaunch("com.example.maths", null, false));
        assertFalse(ui().studyModeActive);
        assertEquals("com.example.maths", ui().studyRound.studyPackage);
        assertEquals(600L, ui().studyRound.remainingSeconds);
        assertEquals(SucceededResult.INSTANCE, PolicyManager.checkLaunch("com.example.maths", null, false));
        assertFalse(LocalPolicy.INSTANCE.startStudyMode());
        LocalPolicy.clearStudyRound();
        assertTrue(LocalPolicy.INSTANCE.startStudyMode());
        // Study mode on, the study app opens at once and no round starts.
        assertEquals(SucceededResult.INSTANCE, PolicyManager.checkLaunch("com.example.maths", null, false));
        assertNull(LocalPolicy.studyRound);
        synchronized (LocalPolicy.INSTANCE) {
            // A day of study mode is over: the guard clock ends it.
            long now = System.currentTimeMillis();
            LocalPolicy.guardSnapshot = new app.policy.GuardSnapshot(app.policy.GuardPhase.STUDY_MODE, null,
                    new app.policy.StudyLease(now - 90_000_000L, 0L, 0L, now - 3_600_000L, 0L, new app.policy.BootStamp()), null,
                    LocalPolicy.guardSnapshot.screenOff);
            LocalPolicy.INSTANCE.tick();
            assertFalse(LocalPolicy.studyMode);
        }
        // Study mode again, then the parent's remote grant: study mode ends before the grant is queued.
        // (The cloud's rules hosted here, as ModeHandOverTest.startHostedSession has them.)
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        try {
            assertTrue(LocalPolicy.INSTANCE.startStudyMode());
            assertEquals(app.policy.GrantAccepted.INSTANCE, PolicyManager.startSessionRecord(600, Long.MIN_VALUE, Collections.singleton(CARTOONS), null, 7, false));
            assertEquals(app.policy.GuardPhase.ENFORCING, LocalPolicy.phase);
        } finally {
            PolicyManager.standDown();
        }
    }

    /**
     * A study round keeps to the day's study limit (one minute here, no rest after it), which the
     * start screen's figure counts down; another study app waits while a round runs.
     */
    @Test
    public void aStudyRoundKeepsToTheDaysStudyLimit() {
        start();
        HashSet<String> study = new HashSet<>(java.util.Arrays.asList("com.example.maths", "com.example.words"));
        LocalPolicy.INSTANCE.setRules(new LocalRules(Collections.singletonList(new app.policy.DayGroup(1, null,
                java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7), Collections.singletonList(new app.policy.Allowance(0, 1440)))),
                0, 0, 30, 60, true, true, true, 5, 0, 5, false, 0, 3, new HashSet<>(Collections.singleton(CARTOONS)), study,
                new HashSet<>(), study, 10, 5));
        assertEquals(60L, ui().studyRemainingSeconds);
        assertEquals(SucceededResult.INSTANCE, PolicyManager.checkLaunch("com.example.maths", null, false));
        assertEquals(new RejectedByPolicy(GuardReason.STUDY_ACTIVE), PolicyManager.checkLaunch("com.example.words", null, false));
        synchronized (LocalPolicy.INSTANCE) {
            for (int second = 0; second < 30; second++) {
                LocalPolicy.INSTANCE.tick();
            }
            assertEquals(30L, ui().studyRemainingSeconds);
            for (int second = 0; second < 30; second++) {
                LocalPolicy.INSTANCE.tick();
            }
        }
        assertNull(LocalPolicy.studyRound);
        assertEquals(0L, ui().studyRemainingSeconds);
        assertEquals(new RejectedByPolicy(GuardReason.DAILY_LIMIT), PolicyManager.checkLaunch("com.example.words", null, false));
    }

    /** A stored force lock that ran out while the TV was off is not held after the restart. */
    @Test
    public void expiredForceLockIsNotHeldAfterRestart() {
        start();
        long now = System.currentTimeMillis();
        app.policy.BootStamp boot = new app.policy.BootStamp();
        app.policy.PolicyStore.saveGuard(new app.policy.GuardSnapshot(app.policy.GuardPhase.ENFORCING, null, null,
                new app.policy.ForceLockLease("lock-old", now - 120_000L, 0L, 60_000L, now - 60_000L, boot),
                new app.policy.ScreenOffEvidence(0L, 0L, boot)), false, null);
        start();
        assertFalse(PolicyManager.isForceLocked());
    }

    /** A force lock whose lease runs out while the TV is on is lifted by the guard clock. */
    @Test
    public void guardClockLiftsAForceLockThatRanOut() {
        startWithRules();
        long now = System.currentTimeMillis();
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.guardSnapshot = new app.policy.GuardSnapshot(app.policy.GuardPhase.ENFORCING, null, null,
                    new app.policy.ForceLockLease("lock-ran-out", now - 120_000L, 0L, 60_000L, now - 60_000L, new app.policy.BootStamp()),
                    LocalPolicy.guardSnapshot.screenOff);
            LocalPolicy.INSTANCE.tick();
            assertFalse(PolicyManager.isForceLocked());
        }
    }

    /**
     * A force lock held at the restart ends the restored session without a rest, so lifting the
     * lock leaves the child free to start again.
     */
    @Test
    public void heldForceLockEndsTheSessionWithoutRest() {
        startWithRules();
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        long now = System.currentTimeMillis();
        app.policy.BootStamp boot = LocalPolicy.captureClock();
        app.policy.PolicyStore.saveGuard(new app.policy.GuardSnapshot(app.policy.GuardPhase.ENFORCING, null, null,
                new app.policy.ForceLockLease("lock-held", now, android.os.SystemClock.elapsedRealtime(), 300_000L,
                        now + 300_000L, boot),
                new app.policy.ScreenOffEvidence(0L, 0L, boot)), false, null);
        start();
        assertTrue(PolicyManager.isForceLocked());
        assertNull(LocalPolicy.session);
        assertEquals(0L, ui().restRemainingSeconds);
    }

    /** Today's unlock options follow the rules: five direct starts, one used by a session; no fruit exchange. */
    @Test
    public void todaysUnlockOptionsCountTheDirectStarts() {
        startWithRules();
        assertTrue(ui().unlockRoutePlan.direct.available);
        assertEquals(5, ui().unlockRoutePlan.direct.remaining);
        assertFalse(ui().unlockRoutePlan.fruit.available);
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        LocalPolicy.INSTANCE.endSession();
        assertEquals(1, ui().unlockRoutePlan.direct.used);
        assertEquals(0, ui().unlockRoutePlan.quiz.used);
        assertEquals(4, ui().unlockRoutePlan.direct.remaining);
        assertFalse(ui().unlockRoutePlan.direct.available);
    }

    /** The direct starts counted yesterday do not use up today's: all five are there again. */
    @Test
    public void yesterdaysDirectStartsAreNotCountedToday() {
        startWithRules();
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.routeUsage = new app.policy.RouteUsage(java.time.LocalDate.parse(LocalPolicy.today).minusDays(1).toString(), 0, 0, 5, 0);
        }
        assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        assertEquals(1, ui().unlockRoutePlan.direct.used);
    }

    /** Five wrong PINs in a row lock the PIN for 30 seconds; a locked PIN is not checked. */
    @Test
    public void fiveWrongPinsLockThePinOut() {
        start();
        KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            for (int i = 0; i < 4; i++) {
                assertEquals(PasscodeState.WRONG, PolicyManager.verifyPin("111111"));
            }
            long before = System.currentTimeMillis();
            assertEquals(PasscodeState.LOCKED_OUT, PolicyManager.verifyPin("111111"));
            long after = System.currentTimeMillis();
            long until = KeyValueStore.getLong("local_pin_lockout_until");
            // Measured from the fifth try, however long the checks after it take.
            assertTrue(until > before + 25_000L && until <= after + 30_000L);
            assertEquals(PasscodeState.LOCKED_OUT, PolicyManager.verifyPin("111111"));
        } finally {
            KeyValueStore.remove("local_pin_hash");
            KeyValueStore.remove("local_pin_lockout_until");
            KeyValueStore.remove("local_pin_failed");
        }
    }

    /**
     * With a PIN set, the parent's force lock ends the running session and holds; lifting it
     * releases the lease. A lock is at most two hours, the longest that the saved guard state takes
     * back at the next start.
     */
    @Test
    public void forceLockEndsTheSessionAndIsLifted() {
        startWithRules();
        KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
            assertEquals(app.policy.BlockReason2.INVALID_DURATION,
                    ((app.policy.RejectedBySession) LocalPolicy.startForceLock(121, 0)).reason);
            assertEquals(app.policy.SessionApplied.INSTANCE, LocalPolicy.startForceLock(5, 0));
            assertTrue(PolicyManager.isForceLocked());
            // The web's lock status reads the lease as id:start:until, five minutes apart.
            String[] lease = LocalPolicy.INSTANCE.describeState().split(":");
            assertEquals(300_000L, Long.parseLong(lease[2]) - Long.parseLong(lease[1]));
            assertNull(LocalPolicy.session);
            assertFalse(PolicyManager.checkLaunch(CARTOONS));
            assertTrue(LocalPolicy.INSTANCE.releaseForceLock(app.policy.StopReason.USER_CANCEL, System.currentTimeMillis()));
            assertFalse(PolicyManager.isForceLocked());
            assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        } finally {
            KeyValueStore.remove("local_pin_hash");
        }
    }

    /** With rules that allow every app, the launchable apps installed are what a session times. */
    @Test
    public void allAppsRulesTimeTheLaunchableApps() {
        installApp("com.example.games", ".Main", android.content.Intent.CATEGORY_LAUNCHER);
        start();
        LocalPolicy.INSTANCE.setRules(allAppsRules());
        assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        assertTrue(LocalPolicy.session.plan.allowedPackages.contains("com.example.games"));
        assertTrue(PolicyManager.isAllowed("com.example.games")); // its tile shows on the home
    }

    /**
     * An app that the rules list twice counts once, a study app before an unlimited one before a
     * timed one: the unlimited app opens without a session, the study app and the timed app wait,
     * all three keep their home tiles, and the manual timer counts one timed and one unlimited app.
     */
    @Test
    public void theRulesKeepTimedUnlimitedAndStudyAppsApart() {
        start();
        String radio = "com.example.radio";
        String letters = "com.example.letters";
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 10, 0, 30, 60, true, true, true, 5, 0, 5, false, 0, 3,
                new HashSet<>(java.util.Arrays.asList(CARTOONS, radio, letters)), Collections.singleton(letters),
                new HashSet<>(java.util.Arrays.asList(radio, letters)), Collections.singleton(letters), 10, 5));
        assertEquals(Collections.singleton(radio), ui().unlimitedPackages);
        assertEquals(Collections.singleton(radio), ui().allowedPackages);
        assertTrue(PolicyManager.checkLaunch(radio));
        assertFalse(PolicyManager.checkLaunch(letters));
        assertFalse(PolicyManager.checkLaunch(CARTOONS));
        for (String app : new String[] {CARTOONS, radio, letters}) {
            assertTrue(app, PolicyManager.isAllowed(app));
        }
        assertFalse(PolicyManager.isAllowed("com.example.games"));
        assertEquals(1, PolicyManager.currentScope().entertainmentCount);
        assertEquals(1, PolicyManager.currentScope().unlimitedCount);
    }

    /** At the PolicyManager end (TaskContinuation is parked): quiz-earned seconds become a session of that length. */
    @Test
    public void quizEarnedTimeBecomesASession() {
        startWithRules();
        assertEquals(SucceededResult.INSTANCE, PolicyManager.INSTANCE.startFor(600));
        assertEquals(600L, LocalPolicy.session.plan.budgetSeconds);
    }

    /** With the rules hosted for the cloud, the parent's start_session waits as a grant until the TV confirms it. */
    @Test
    public void remoteGrantStartsWhenTheTvConfirmsIt() {
        startWithRules();
        PolicyManager.switchToCloud();
        try {
            assertEquals(app.policy.GrantAccepted.INSTANCE, PolicyManager.startSessionRecord(600, Long.MIN_VALUE,
                    Collections.singleton(CARTOONS), null, 7, false));
            assertEquals(app.policy.ActiveState.PENDING, ui().sessionState);
            LocalPolicy.INSTANCE.tick(); // the guard clock keeps a grant waiting inside a rule window
            assertEquals(new RejectedByPolicy(GuardReason.BUSY), PolicyManager.startSessionRecord(600, Long.MIN_VALUE,
                    Collections.singleton(CARTOONS), null, 8, false));
            assertEquals(SucceededResult.INSTANCE, LocalPolicy.INSTANCE.confirmGrant());
            assertEquals(600L, LocalPolicy.session.plan.budgetSeconds);
            assertEquals(7, LocalPolicy.remoteRecordId);
        } finally {
            PolicyManager.standDown();
        }
    }

    /**
     * The parent's cancel of a waiting grant (MQTT cancel_session, on the MQTT thread) and the TV's
     * confirm of it (on the main thread) meet: exactly one of them takes the grant, so a cancel the
     * parent is told was done never leaves the session running.
     */
    @Test
    public void aGrantCancelledWhileTheTvConfirmsItIsEitherCancelledOrStarted() throws Exception {
        startWithRules();
        PolicyManager.switchToCloud();
        try {
            for (int record = 100; record < 110; record++) {
                assertEquals(app.policy.GrantAccepted.INSTANCE, PolicyManager.startSessionRecord(600, Long.MIN_VALUE,
                        Collections.singleton(CARTOONS), null, record, false));
                final int id = record;
                final boolean[] cancelled = new boolean[1];
                java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
                Thread parent = new Thread(() -> {
                    try {
                        go.await();
                    } catch (InterruptedException e) {
                        return;
                    }
                    cancelled[0] = PolicyManager.cancelFruitSession(id);
                });
                parent.start();
                go.countDown();
                boolean confirmed = LocalPolicy.INSTANCE.confirmGrant().equals(SucceededResult.INSTANCE);
                parent.join();
                assertTrue("record " + id + ": cancelled " + cancelled[0] + ", confirmed " + confirmed, cancelled[0] != confirmed);
                assertEquals(confirmed, LocalPolicy.session != null);
                LocalPolicy.INSTANCE.abandonSession();
                LocalPolicy.INSTANCE.endRest(0L);
            }
        } finally {
            PolicyManager.standDown();
        }
    }

    /** A grant the TV does not confirm before its deadline, or by the day change, is withdrawn by the guard clock. */
    @Test
    public void anUnconfirmedGrantLapsesAtItsDeadline() throws InterruptedException {
        startWithRules();
        PolicyManager.switchToCloud();
        try {
            PolicyManager.startSessionRecord(600, Long.MIN_VALUE, Collections.singleton(CARTOONS), System.currentTimeMillis() + 1500L, 7, false);
            assertNotNull(LocalPolicy.pendingGrant);
            long until = System.currentTimeMillis() + 30_000L;
            while (LocalPolicy.pendingGrant != null && System.currentTimeMillis() < until) {
                Thread.sleep(50L);
            }
            assertNull(LocalPolicy.pendingGrant);
            // One with no deadline still waiting at the day change lapses then.
            assertEquals(app.policy.GrantAccepted.INSTANCE, PolicyManager.startSessionRecord(600, Long.MIN_VALUE,
                    Collections.singleton(CARTOONS), null, 8, false));
            synchronized (LocalPolicy.INSTANCE) {
                LocalPolicy.today = java.time.LocalDate.now().minusDays(1).toString();
                LocalPolicy.INSTANCE.tick();
                assertNull(LocalPolicy.pendingGrant);
            }
        } finally {
            PolicyManager.standDown();
        }
    }

    /** A restart keeps the confirmed grant's record id, so the parent's stop for that record still ends the session. */
    @Test
    public void restartKeepsTheGrantsRecordId() {
        startWithRules();
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        try {
            startConfirmedGrant();
            // A new process: nothing of the running engine is left but what the store holds.
            PolicyManager.dataSource = app.policy.DataSource.NONE;
            PolicyManager.hostedRule = false;
            LocalPolicy.session = null;
            LocalPolicy.remoteRecordId = 0;
            start();
            assertNotNull(LocalPolicy.session);
            assertEquals(7, LocalPolicy.remoteRecordId);
            assertFalse(PolicyManager.stopFruitSession(8));
            assertTrue(PolicyManager.stopFruitSession(7));
            assertNull(LocalPolicy.session);
        } finally {
            PolicyManager.standDown();
        }
    }

    /** A grant still waiting for the TV's confirm comes back at a restart, once the start puts the cloud back in charge. */
    @Test
    public void restartKeepsAGrantWaitingForTheConfirm() {
        startWithRules();
        PolicyManager.switchToCloud();
        try {
            PolicyManager.startSessionRecord(600, Long.MIN_VALUE, Collections.singleton(CARTOONS), null, 7, false);
            // A new process: nothing of the running engine is left but what the store holds.
            PolicyManager.dataSource = app.policy.DataSource.NONE;
            LocalPolicy.pendingGrant = null;
            start();
            PolicyManager.switchToCloud();
            assertEquals(app.policy.ActiveState.PENDING, ui().sessionState);
            assertEquals(7, LocalPolicy.pendingGrant.recordId);
        } finally {
            PolicyManager.standDown();
        }
    }

    /** During the parent's override the guard's launch check lets a timed app open without a session, until the guard clock ends the override at its time (or, with none, its lease's cap). */
    @Test
    public void parentOverrideLetsTimedAppsOpen() {
        startWithRules();
        assertFalse(PolicyManager.checkLaunch(CARTOONS));
        assertTrue(PolicyManager.grantUnlock(60_000L, true));
        assertTrue(PolicyManager.checkLaunch(CARTOONS));
        assertEquals(GuardReason.PARENT_OVERRIDE, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.parentOverrideUntil = System.currentTimeMillis() - 1L; // its minute is over
            LocalPolicy.INSTANCE.tick();
            assertFalse(PolicyManager.checkLaunch(CARTOONS));
        }
        // An override with no end lasts until its lease's twelve-hour cap.
        assertTrue(PolicyManager.grantUnlock(0L, true));
        synchronized (LocalPolicy.INSTANCE) {
            long now = System.currentTimeMillis();
            LocalPolicy.guardSnapshot = new app.policy.GuardSnapshot(app.policy.GuardPhase.PARENT_OVERRIDE,
                    new app.policy.OverrideLease("ovr-capped", now - 43_260_000L, 0L, 0L, 0L, now - 60_000L, 0L, new app.policy.BootStamp(), 0L),
                    null, null, LocalPolicy.guardSnapshot.screenOff);
            LocalPolicy.INSTANCE.tick();
            assertFalse(PolicyManager.checkLaunch(CARTOONS));
        }
    }

    /** With the cloud's rules hosted here, the screen going off pauses the running session as in local mode. */
    @Test
    public void hostedSessionPausesWhenTheScreenGoesOff() {
        startWithRules();
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        try {
            startConfirmedGrant();
            // Held against the guard clock: Robolectric's screen stays on, so its next tick resumes the session.
            synchronized (LocalPolicy.INSTANCE) {
                PolicyManager.onScreenOff();
                assertTrue(LocalPolicy.session.isPaused());
                assertFalse(PolicyManager.checkLaunch(CARTOONS));
            }
        } finally {
            PolicyManager.standDown();
        }
    }

    /** With a usage listener attached, a hosted session's start, progress and end are queued for the cloud. */
    @Test
    public void hostedSessionUsageIsQueued() throws org.json.JSONException {
        startWithRules();
        PolicyManager.switchToCloud();
        java.util.List<Object> events = new java.util.ArrayList<>();
        LocalPolicy.INSTANCE.setSessionListener(events::add);
        try {
            // Still queued from before: an entry of another shape, then a whole one that must not be lost with it.
            KeyValueStore.putString("rule_usage_queue_v1", "[{\"sessionId\":\"older-shape\"}," + json.UsageJson.toJsonArray(Collections.singletonList(
                    new app.policy.RuleUsageEvent("queued-0", app.policy.UsageEventType.START, "2026-12-16", 1000L, null, 600L, 0L, 0L, null,
                            0L, app.policy.AppScope.ALL_VALID_APP, "", null, 0L, 1L))).get(0) + "]");
            startConfirmedGrant();
            synchronized (LocalPolicy.INSTANCE) {
                // Half a minute counted: the guard clock's tick queues the session's progress.
                LocalPolicy.session = LocalActiveSession.copy(LocalPolicy.session, LocalPolicy.session.plan.budgetSeconds - 29L, 0L, null, 509);
                LocalPolicy.INSTANCE.tick();
            }
            LocalPolicy.INSTANCE.endSession();
            assertEquals(3, events.size());
            assertEquals(app.policy.UsageEventType.PROGRESS, ((app.policy.RuleUsageEvent) events.get(1)).type);
            app.policy.RuleUsageEvent end = (app.policy.RuleUsageEvent) events.get(2);
            assertEquals(app.policy.EndReason3.PARENT_STOP, end.endReason);
            String queue = KeyValueStore.getString("rule_usage_queue_v1", null);
            assertTrue(queue.contains(end.sessionId));
            assertTrue(queue.contains("queued-0"));
            assertFalse(queue.contains("older-shape"));
        } finally {
            LocalPolicy.INSTANCE.setSessionListener(null);
            PolicyManager.standDown();
        }
    }

    /** Outside today's windows the web's manual-start status says so, as the start itself refuses, and the lock names the next window. */
    @Test
    public void manualStartStatusIsRefusedOutsideTheWindows() {
        start();
        KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            java.time.LocalTime time = java.time.LocalTime.now();
            int now = time.getHour() * 60 + time.getMinute();
            int from = (now + 120) % 1380;
            java.util.List<app.policy.DayGroup> later = java.util.Arrays.asList(new app.policy.DayGroup(null, 30,
                    java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7), java.util.Arrays.asList(new app.policy.Allowance(from, from + 30))));
            LocalPolicy.INSTANCE.setRules(new LocalRules(later, 10, 0, 30, 60, true, false, true, 5, 0, 5, false, 0, 3,
                    new HashSet<>(Collections.singleton(CARTOONS)), new HashSet<>(), new HashSet<>(), new HashSet<>(), 10, 5));
            assertEquals(app.policy.UnlockOutcome.OUTSIDE_WINDOW, PolicyManager.INSTANCE.manualStartStatus().reason);
            // The lock's status line names the window's start today.
            android.content.Context context = RuntimeEnvironment.getApplication();
            assertEquals(context.getString(app.orchard.tv.R.string.next_unlock_at, context.getString(app.orchard.tv.R.string.day_today),
                    String.format(java.util.Locale.getDefault(), "%02d:%02d", from / 60, from % 60)), ui().nextWindowLabel);
            // With today's 30 minutes used up, the status names the day's limit first.
            synchronized (LocalPolicy.INSTANCE) {
                LocalPolicy.todayUsedSeconds = 1800L;
                LocalPolicy.publishState();
            }
            assertEquals(app.policy.UnlockOutcome.DAILY_LIMIT, PolicyManager.INSTANCE.manualStartStatus().reason);
        } finally {
            LocalPolicy.todayUsedSeconds = 0L;
            KeyValueStore.remove("local_pin_hash");
        }
    }

    /** A stock launcher that is also a leanback app is no timed app (the host leaves the home launchers out), so with nothing else installed no session starts, as the web's start status says. */
    @Test
    public void aStockLauncherIsNoTimedApp() {
        installApp("com.example.stocklauncher", ".Home", android.content.Intent.CATEGORY_HOME,
                android.content.Intent.CATEGORY_DEFAULT, android.content.Intent.CATEGORY_LEANBACK_LAUNCHER);
        start();
        KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        LocalPolicy.INSTANCE.setRules(allAppsRules());
        try {
            assertEquals(app.policy.UnlockOutcome.NO_TIMED_APPS, PolicyManager.INSTANCE.manualStartStatus().reason);
            assertEquals(new RejectedByPolicy(GuardReason.NO_TIMED_APPS), PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        } finally {
            KeyValueStore.remove("local_pin_hash");
            LocalPolicy.INSTANCE.endSession();
        }
    }

    /** Installs pkg with one activity (pkg + activity) under ACTION_MAIN in the given categories. */
    static void installApp(String pkg, String activity, String... categories) {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(pm).installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + activity);
        shadowOf(pm).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        for (String category : categories) filter.addCategory(category);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /** Rules that allow every launchable app (all_valid_app). */
    static LocalRules allAppsRules() {
        return new LocalRules(LocalRules.defaultDayGroups, 10, 0, 30, 60, true, false, true, 5, 0, 5, false, 0, 3,
                new HashSet<>(Collections.singleton("all_valid_app")), new HashSet<>(), new HashSet<>(), new HashSet<>(), 10, 5);
    }
}
