/*
 * The accounts that belong to this app (account type = package name), read through
 * AccountManager, which may refuse; and the label another app gives its account type, or the type
 * itself when no authenticator names it.
 */
package protection

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

object OwnerAccounts {
    fun getAccounts(context: Context): Result<List<Account>> = runCatching {
        AccountManager.get(context).getAccountsByType(context.packageName).toList()
    }

    fun accountTypeLabel(context: Context, type: String): String {
        val authenticator = runCatching { AccountManager.get(context).authenticatorTypes }.getOrNull()
            ?.firstOrNull { it.type == type } ?: return type
        return runCatching {
            context.packageManager.getResourcesForApplication(authenticator.packageName).getString(authenticator.labelId)
        }.getOrDefault(type)
    }
}
