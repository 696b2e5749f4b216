/*
 * The cached cloud identity: the active member's id, name and icon and the member roster, as
 * TvPolicy saves it under cloud_identity_v1 and restores it at start.
 */
package app.policy

data class CloudIdentity(
    val activeMemberId: Long?,
    val activeName: String,
    val activeIcon: String,
    val members: List<CloudMember>,
)
