package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.policy.GuardReason;
import app.policy.RejectedByPolicy;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.policy4.PolicyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parent centre's rules store in front of the local guard (its end-session, job G5). */
@RunWith(RobolectricTestRunner.class)
public class RulesStoreTest {
    /** The parent centre's end is the parent's stop: the session ends into the rules' rest, as the web admin's end. */
    @Test
    public void endSessionIsTheParentsStopWithTheRulesRest() {
        LocalPolicyTest.start();
        LocalPolicy.INSTANCE.setRules(LocalPolicyTest.rules());
        PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
        RulesStore.INSTANCE.endSession();
        assertNull(LocalPolicy.session);
        assertTrue(LocalPolicyTest.ui().restRemainingSeconds > 0);
        assertEquals(GuardReason.RESTING, ((RejectedByPolicy) PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0)).reason);
    }
}
