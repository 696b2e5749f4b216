/*
 * Turns the launchable activities that loadLauncherApps gathered into tiles, one job per package
 * on the IO dispatcher. A package the filter does not accept is skipped; leanback activities get
 * their banner; a home activity that the loader added is marked hidden in its version key; a
 * package of a known category (settings, store...) without a banner or a custom icon gets the
 * category's tile; this app's own package name (own_package_name) is never listed.
 */
package app.launcher

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.buildShortcuts(
    candidates: Map<String, Pair<ActivityInfo, Boolean>>,
    homeAdded: Set<String>,
    acceptedPkgs: Set<String>?,
    pm: PackageManager,
    sectionExtras: Map<String, AppCategory>,
    ourPkg: String,
    context: Context,
): Collection<AppEntry> = candidates.entries
    .filter { (pkg, _) -> pkg != ourPkg && (acceptedPkgs == null || pkg in acceptedPkgs) }
    .map { (pkg, found) ->
        async(Dispatchers.IO) {
            val (info, tv) = found
            runCatching {
                // No colour preview: nothing loads the real art after one, so a kept tile would stay a colour block.
                val entry = TileLoader.createEntry(pm, info, tv, pkg in homeAdded, false)
                val kind = sectionExtras[pkg]
                if (kind != null && !tv && IconCache.loadIcon(pkg) == null) {
                    AppEntry(entry.packageName, entry.label, entry.component, entry.leanback, entry.removable,
                        IconFactory.placeholder(kind, entry.label), null, null, null, true)
                } else {
                    entry
                }
            }.getOrNull()
        }
    }
    .awaitAll()
    .filterNotNull()
