package app.policy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Part C: the local screen-time guard as MainActivity's start sets it going (PolicyManager.startLocal). */
@RunWith(RobolectricTestRunner.class)
public class LocalPolicyTest {
    static final String CARTOONS = "com.example.cartoons";

    /**
     * The program's start as in a new process: static state outlives a test in the same JVM, so
     * the store is opened again and the guard restored from it.
     */
    static void start() {
        KeyValueStore.ready = false;
        KeyValueStore.mmkv = null;
        LocalPolicy.initialized = false;
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** All-day windows, 30-minute sessions, 10 minutes' rest, direct starts, one timed app. */
    static LocalRules rules() {
        return new LocalRules(LocalRules.defaultDayGroups, 10, 0, 30, 60, true, false, true, 5, 0, 5, false, 0, 3,
                new HashSet<>(Collections.singleton(CARTOONS)), new HashSet<>(), new HashSet<>(), new HashSet<>(), 10, 5);
    }

    static PolicyUiState ui() {
        return (PolicyUiState) PolicyManager.uiState.getValue();
    }

    /** Job 7: the parent's rules are taken, saved and published. */
    @Test
    public void parentsRulesArePublished() {
        start();
        assertTrue(LocalPolicy.INSTANCE.setRules(rules()));
        assertTrue(ui().localRulesConfigured);
        assertTrue(ui().directStartEnabled);
        assertEquals(1800L, ui().sessionLimitSeconds);
        assertEquals(10, ui().configuredRestMinutes);
    }

    /** Job 3: a direct start opens one session over the timed app; a second request is refused BUSY. */
    @Test
    public void directStartOpensOneSession() {
        start();
        assertEquals(GuardReason.INVALID_COMMAND, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
        LocalPolicy.INSTANCE.setRules(rules());
        assertEquals(SucceededResult.INSTANCE, PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0));
        assertTrue(PolicyManager.checkLaunch(CARTOONS));
        assertFalse(PolicyManager.checkLaunch("com.example.games"));
        assertEquals(GuardReason.BUSY, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
    }

    /** Job 5: the parent's stop ends the session into the rules' rest; a new start is refused RESTING. */
    @Test
    public void parentStopEndsTheSessionIntoRest() {
        start();
        LocalPolicy.INSTANCE.setRules(rules());
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        LocalPolicy.INSTANCE.endSession();
        assertNull(LocalPolicy.session);
        assertFalse(PolicyManager.checkLaunch(CARTOONS));
        assertTrue(ui().restRemainingSeconds > 0);
        assertEquals(GuardReason.RESTING, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
    }

    /** Job 1: a restart restores the rules and the running session from the store. */
    @Test
    public void restartRestoresRulesAndSession() {
        start();
        LocalPolicy.INSTANCE.setRules(rules());
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        String planId = LocalPolicy.session.plan.planId;
        start();
        assertEquals(rules().normalized(), LocalPolicy.rules);
        assertNotNull(LocalPolicy.session);
        assertEquals(planId, LocalPolicy.session.plan.planId);
    }

    /**
     * Job 6: setting the parent's PIN hashes it with PBKDF2, whose algorithm name is blank in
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
}
