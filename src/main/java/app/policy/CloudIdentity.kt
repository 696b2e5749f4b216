/*
 * The cached cloud identity: the active member's id, name and icon and the member roster, as
 * TvPolicy saves it under cloud_identity_v1 and restores it at start; save writes it.
 */
package app.policy

import org.json.JSONArray
import org.json.JSONObject

data class CloudIdentity(
    val activeMemberId: Long?,
    val activeName: String,
    val activeIcon: String,
    val members: List<CloudMember>,
) {
    /** Writes this identity as the JSON that TvPolicy.loadCloudIdentity reads back. */
    fun save() {
        if (!KeyValueStore.ready) return
        val roster = JSONArray()
        for (member in members) {
            roster.put(
                JSONObject().put("memberId", member.memberId).put("name", member.name).put("avatarUrl", member.avatarUrl)
                    .put("isChild", member.isChild ?: JSONObject.NULL),
            )
        }
        val json = JSONObject().put("activeMemberId", activeMemberId ?: JSONObject.NULL).put("activeMemberName", activeName)
            .put("activeMemberIcon", activeIcon).put("members", roster)
        KeyValueStore.putString("cloud_identity_v1", json.toString())
        KeyValueStore.sync()
    }
}
