/*
 * Keeps the last remote policy TvPolicy applied. The policy object stays in memory; storage keeps
 * a marker of its config version under remote_policy_v1, so at start TvPolicy finds the cached
 * policy only while this process still holds it, and otherwise waits for the next cloud fetch.
 */
package app.store

import app.policy.KeyValueStore
import app.policy.RemotePolicy
import org.json.JSONObject

object RemotePolicyCache {
    @Volatile private var policy: RemotePolicy? = null

    fun save(policy: RemotePolicy) {
        this.policy = policy
        if (!KeyValueStore.ready) return
        KeyValueStore.putString("remote_policy_v1", JSONObject().put("configVersion", policy.configVersion).toString())
        KeyValueStore.sync()
    }

    /** The cached policy when the stored marker names its config version, else null. */
    fun parse(json: String): RemotePolicy? {
        val cached = policy ?: return null
        val version = runCatching { JSONObject(json).optLong("configVersion", -1L) }.getOrDefault(-1L)
        return cached.takeIf { it.configVersion == version }
    }
}
