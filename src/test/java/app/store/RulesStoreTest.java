package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.policy.GuardReason;
import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.PolicyStore;
import app.policy.RejectedByPolicy;
import app.policy.RemotePolicy;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.policy4.PolicyManager;
import app.policy4.ProtectionRepository;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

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

    /** The last cloud policy comes back in a fresh process (nothing held in memory) from what the store keeps. */
    @Test
    public void lastRemotePolicyComesBackFromTheStore() throws Exception {
        LocalPolicyTest.start();
        JSONObject cloud = new JSONObject().put("mode", "RULE").put("configVersion", 7).put("appliedVersion", 6)
                .put("supportsQuizConfig", true).put("memberScopedFields", new JSONArray().put("restMinutes"))
                .put("quizEntryVisible", false)
                .put("ruleSets", PolicyStore.encodeRuleSets(LocalRuleSets.fromRules(LocalPolicyTest.rules("app.study"))));
        RemotePolicy policy = ProtectionRepository.INSTANCE.parseRemotePolicy(cloud);
        RemotePolicyCache.INSTANCE.save(policy);
        // A fresh process: every policy the cache held in memory is gone, the store's file is kept.
        for (Field field : RemotePolicyCache.class.getDeclaredFields()) {
            if (field.getType() == RemotePolicy.class) {
                field.setAccessible(true);
                field.set(RemotePolicyCache.INSTANCE, null);
            }
        }
        assertEquals(policy, RemotePolicyCache.INSTANCE.parse(KeyValueStore.getString("remote_policy_v1", null)));
    }
}
