/*
 * Keeps the last remote policy TvPolicy applied, under remote_policy_v1, in the form a config reply
 * carries it (ProtectionRepository.parseRemotePolicy reads both), so at start TvPolicy finds it
 * again until the next cloud fetch.
 */
package app.store

import app.policy.KeyValueStore
import app.policy.PolicyStore
import app.policy.RemotePolicy
import app.policy4.ProtectionRepository
import org.json.JSONArray
import org.json.JSONObject

object RemotePolicyCache {
    fun save(policy: RemotePolicy) {
        if (!KeyValueStore.ready) return
        val json = JSONObject().put("mode", policy.mode.name).put("handoffState", policy.handoffState.name)
            .put("configVersion", policy.configVersion).put("appliedVersion", policy.appliedVersion)
            .put("appliedMode", policy.appliedMode?.name).put("supportsUnifiedPolicy", policy.supportsUnifiedPolicy)
            .put("supportsQuizConfig", policy.supportsQuizConfig).put("supportsCloudQuiz", policy.supportsCloudQuiz)
            .put("ruleSets", policy.ruleSets?.let { PolicyStore.encodeRuleSets(it) })
            .put("memberScopedFields", JSONArray(policy.memberScopedFields ?: emptySet<String>()))
            .put("sourceEntryVisible", policy.sourceEntryVisible as Any?).put("quizEntryVisible", policy.quizEntryVisible as Any?)
        KeyValueStore.putString("remote_policy_v1", json.toString())
        KeyValueStore.sync()
    }

    /** The stored policy, or null when the JSON doesn't parse or carries no rule sets. */
    fun parse(json: String): RemotePolicy? =
        runCatching { ProtectionRepository.parseRemotePolicy(JSONObject(json)) }.getOrNull()
}
