/*
 * One reply of the device-config endpoint as TvPolicy applies it: the member roster with the
 * active member's id, name and icon, the remote policy when the reply carries one, and the
 * current grant (null when there is none).
 */
package app.policy

data class CloudSnapshot(
    val members: List<CloudMember>,
    val activeMemberId: Long?,
    val activeName: String,
    val activeIcon: String,
    val policy: RemotePolicy?,
    val config: PolicyConfig?,
)
