/*
 * What the uninstall protection page shows: the owner level, how many accounts of this app exist
 * (and whether they could be read), the other apps' accounts and device admins that stand in the
 * way of becoming owner, whether uninstalling is blocked, whether this launcher is the default
 * home and whether the account was suspended.
 */
package protection

import android.content.ComponentName

data class OwnerSnapshot(
    val level: OwnerLevel,
    val ownAccountCount: Int,
    val canReadAccounts: Boolean,
    val otherAccounts: List<LabelEntry>,
    val canReadOtherAccounts: Boolean,
    val canEnumerateAllAccounts: Boolean,
    val otherActiveAdmins: List<ComponentName>,
    val uninstallBlocked: Boolean,
    val isDefaultHome: Boolean,
    val accountSuspended: Boolean,
)
