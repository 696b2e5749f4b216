package app.store;

import static org.junit.Assert.assertEquals;

import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.PolicyStore;
import app.policy.RemotePolicy;
import app.policy2.LocalPolicyTest;
import app.policy4.ProtectionRepository;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The last cloud policy as app.store keeps it for TvPolicy. */
@RunWith(RobolectricTestRunner.class)
public class RulesStoreTest {
    /** The last cloud policy comes back in a fresh process (nothing held in memory) from what the store keeps. */
    @Test
    public void lastRemotePolicyComesBackFromTheStore() throws Exception {
        LocalPolicyTest.start();
        // Values other than parseRemotePolicy's defaults, so a field the store drops comes back different.
        JSONObject cloud = new JSONObject().put("mode", "REDEEM").put("handoffState", "PENDING").put("configVersion", 7).put("appliedVersion", 6)
                .put("appliedMode", "RULE").put("supportsUnifiedPolicy", false)
                .put("supportsQuizConfig", true).put("supportsCloudQuiz", true).put("memberScopedFields", new JSONArray().put("restMinutes"))
                .put("quizEntryVisible", false).put("sourceEntryVisible", true)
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
