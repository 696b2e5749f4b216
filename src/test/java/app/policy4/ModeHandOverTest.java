package app.policy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.policy.DataSource;
import app.policy.SucceededResult;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;

/**
 * The hand-overs between the policy engines (PolicyManager's modes): what the engine that stops
 * ruling leaves behind when the TV is bound (LOCAL to CLOUD) or unbound (CLOUD to LOCAL).
 */
@RunWith(RobolectricTestRunner.class)
public class ModeHandOverTest {
    @Before
    public void newProcess() {
        PolicyManager.dataSource = DataSource.NONE;
        PolicyManager.hostedRule = false;
    }

    /** A case that fails with the cloud in charge (startHostedSession's check) hands it back, as the cases that pass do. */
    @After
    public void standDown() {
        PolicyManager.standDown();
    }

    /**
     * A restart while the cloud's rules are hosted here and the parent's force lock holds: the
     * start puts the cloud back in charge (as ProtectionRepository.start does for a bound TV) and
     * the lock is still held.
     */
    @Test
    public void restartInHostedModeKeepsTheForceLock() {
        LocalPolicyTest.start();
        app.policy.KeyValueStore.putString("pin_salt", "00112233445566778899aabbccddeeff");
        app.policy.KeyValueStore.putString("pin_hash", "cloud");
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        try {
            LocalPolicy.INSTANCE.setRules(LocalPolicyTest.rules());
            assertEquals(app.policy.SessionApplied.INSTANCE, LocalPolicy.startForceLock(30, 0));
            // A new process: the engines' static state is gone, the stores hold what was saved.
            PolicyManager.dataSource = DataSource.NONE;
            PolicyManager.hostedRule = false;
            LocalPolicy.sessionMode = app.policy.RouteMode.LOCAL;
            LocalPolicy.guardSnapshot = new app.policy.GuardSnapshot();
            LocalPolicyTest.start();
            PolicyManager.switchToCloud();
            PolicyManager.hostedRule = true;
            assertTrue(PolicyManager.isForceLocked());
        } finally {
            LocalPolicy.INSTANCE.releaseForceLock(app.policy.StopReason.USER_CANCEL, System.currentTimeMillis());
            PolicyManager.standDown();
        }
    }

    /**
     * A local session cut short by binding does not come back when a later start finds the TV
     * unbound again; nor do the cloud's rules hosted meanwhile: once unbound (PolicyBindingCoroutine's
     * unbind and stand-down), and after the next start, the parent's own rules are in force.
     */
    @Test
    public void aSessionEndedByBindingStaysEndedAfterUnbinding() {
        LocalPolicyTest.startWithRules();
        assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        PolicyManager.switchToCloud();
        try {
            app.policy.TvPolicy.INSTANCE.applyRemotePolicy(new app.policy.RemotePolicy(app.policy.GrantSource.RULE,
                    app.policy.HandoffState.DONE, 1, 1, app.policy.GrantSource.RULE, false, CLOUD_RULES,
                    app.policy.ActivationMode.MANUAL, false, false, null, null, null, null, null));
            assertTrue(PolicyManager.isAllowed(GAMES));
        } finally {
            app.policy.TvPolicy.INSTANCE.unbind();
            PolicyManager.standDown();
        }
        assertFalse(PolicyManager.isAllowed(GAMES));
        PolicyManager.dataSource = DataSource.NONE;
        LocalPolicy.session = null;
        LocalPolicyTest.start();
        assertNull(LocalPolicy.session);
        assertTrue(PolicyManager.isAllowed(CARTOONS));
        assertFalse(PolicyManager.isAllowed(GAMES));
    }

    static final String GAMES = "com.example.games";
    /** The cloud's rules: LocalPolicyTest.rules() with another timed app. */
    static final app.policy.LocalRules CLOUD_RULES = new app.policy.LocalRules(app.policy.LocalRules.defaultDayGroups, 10, 0, 30,
            60, true, false, true, 5, 0, 5, false, 0, 3, new java.util.HashSet<>(java.util.Collections.singleton(GAMES)),
            new java.util.HashSet<>(), new java.util.HashSet<>(), new java.util.HashSet<>(), 10, 5);

    /** The same for the parent's local override (no end). */
    @Test
    public void anOverrideEndedByBindingStaysEndedAfterUnbinding() {
        LocalPolicyTest.startWithRules();
        assertTrue(PolicyManager.grantUnlock(0L, true));
        PolicyManager.switchToCloud();
        PolicyManager.standDown();
        PolicyManager.dataSource = DataSource.NONE;
        LocalPolicyTest.start();
        assertFalse(PolicyManager.isRelaxed());
    }

    static final String CARTOONS = "com.example.cartoons";

    /** The cloud's rules hosted here and the cloud's grant for record 7 (ten minutes of the timed app), confirmed by the TV. */
    static void startHostedSession() {
        LocalPolicyTest.startWithRules();
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        PolicyManager.startSessionRecord(600, Long.MIN_VALUE, java.util.Collections.singleton(CARTOONS), null, 7, false);
        LocalPolicy.INSTANCE.confirmGrant();
        assertTrue(PolicyManager.checkLaunch(CARTOONS));
    }

    /**
     * The cloud standing down ends what it opened (as TvPolicy.unbind settles its own grant), here
     * through the parent centre's local switch (ConnectTask), which starts the local engine while the
     * cloud is in charge: the timed app no longer opens.
     */
    @Test
    public void theLocalSwitchEndsTheHostedSession() {
        startHostedSession();
        PolicyManager.startLocal(LocalPolicy.appContext);
        assertFalse(PolicyManager.checkLaunch(CARTOONS));
        assertFalse(PolicyManager.statusCheckEnabled);
    }

    /**
     * The parent's config_changed (PolicyMqttHandler) under the cloud's rules leaves the parent's
     * force lock held; force_unlock lifts it, and sent again it is answered as lifted (the handler's
     * only other answer says the TV is not under the cloud's rules).
     */
    @Test
    public void aConfigChangeKeepsTheHostedForceLockAndASecondUnlockIsNoRefusal() {
        LocalPolicyTest.startWithRules();
        app.policy.KeyValueStore.putString("pin_salt", "00112233445566778899aabbccddeeff");
        app.policy.KeyValueStore.putString("pin_hash", "cloud");
        PolicyManager.switchToCloud();
        PolicyManager.hostedRule = true;
        try {
            assertEquals(app.policy.SessionApplied.INSTANCE, PolicyManager.INSTANCE.forceLock(30));
            PolicyManager.refreshConfig();
            assertTrue(PolicyManager.isForceLocked());
            assertTrue(PolicyManager.INSTANCE.forceUnlock());
            assertTrue(PolicyManager.INSTANCE.forceUnlock());
            assertFalse(PolicyManager.isForceLocked());
        } finally {
            LocalPolicy.INSTANCE.releaseForceLock(app.policy.StopReason.USER_CANCEL, System.currentTimeMillis());
            PolicyManager.standDown();
        }
    }

    /** The lock screen's direct start (ClockPanelKt.startCommand, which refreshes the policy front after it) keeps its session. */
    @Test
    public void aDirectStartFromTheLockScreenKeepsItsSession() {
        LocalPolicyTest.startWithRules();
        assertEquals(SucceededResult.INSTANCE, app.quiz3.ClockPanelKt.startCommand(LocalPolicyTest.ui(), O.b_2.x(null),
                O.b_2.x(null), null, app -> null));
        assertTrue(PolicyManager.checkLaunch(CARTOONS));
    }
}
