/*
 * The home view model's policy start-up job. Kind 3 (run on the IO dispatcher when the view model
 * starts) fills PackageAllowlist.allowlist from its groups: the settings, TV manager, app store
 * and guard apps that the home hides while the device is locked down and shows while it is
 * relaxed.
 */
package app.policy

import app.policy4.PackageAllowlist
import kotlinx.coroutines.CoroutineScope

class PolicyTask(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            PackageAllowlist.allowlist = (PackageAllowlist.settingsPackages as Set<String>) +
                (PackageAllowlist.tvManagerPackages as Set<String>) +
                (PackageAllowlist.appStorePackages as Set<String>) +
                (PackageAllowlist.guardPackages as Set<String>)
        }
    }
}
