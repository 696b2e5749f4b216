/*
 * Builds the launcher's app list by gathering one launchable activity per package from leanback,
 * regular and app-store launcher queries, from TileLoader's vendor components and from home activities.
 * It then turns these into AppEntry tiles. Candidates sit in an insertion-ordered map keyed by
 * package, so the first source that finds a package decides its activity and TV flag. A kids-mode
 * shortcut may be appended. TvPolicy then filters the entries, timings and the result go to
 * TileLoader, and trimming of the tile cache runs in the background.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.Settings
import app.brightness.BrightnessControls
import app.policy.AllowlistPolicy
import app.policy.TvPolicy
import app.policy2.ChainedComparator
import app.policy3.GuardState
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun loadLauncherApps(context: Context, packageFilter: ((Set<String>) -> Set<String>?)?): List<AppEntry> {
    val t0 = SystemClock.uptimeMillis()
    // The tile cache directory is created only on the first call, and later calls reuse it.
    if (TileStorage.dir == null) {
        TileStorage.dir = File(context.cacheDir, "tiles").apply { mkdirs() }
    }
    val pm = context.packageManager
    val ourPkg = context.getString(2131494251)
    // Because offer uses putIfAbsent, leanback results win over plain launcher results, so a
    // package found by both queries keeps tv = true.
    val candidates = LinkedHashMap<String, Pair<ActivityInfo, Boolean>>()
    fun offer(info: ActivityInfo, tv: Boolean) {
        candidates.putIfAbsent(info.packageName, info to tv)
    }
    for (r in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), 0))
        offer(r.activityInfo, true)
    for (r in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0))
        offer(r.activityInfo, false)
    for (r in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.APPSTORE_LAUNCHER"), 0))
        offer(r.activityInfo, false)

    // Extra components count only if they resolve and both the activity and its application are
    // exported and enabled; lookup failures are skipped.
    for (cn in TileLoader.vendorComponents as List<ComponentName>) {
        val ai = runCatching { pm.getActivityInfo(cn, 0) }.getOrNull() ?: continue
        if (!ai.exported || !ai.isEnabled || !ai.applicationInfo.enabled) continue
        offer(ai, false)
    }

    // When a vendor homepage app is installed, only one home activity is offered.
    val vendorHomeInstalled = listOf("com.skyworth.officehomepage", "com.tianci.movieplatform").any {
        runCatching { pm.getPackageInfo(it, 0) }.isSuccess
    }
    val realHome = BrightnessControls.findHomepageComponent(context)
    val PRIORITY_HOME = listOfNotNull(realHome?.packageName) + (TileLoader.skippedPackages as List<String>)

    val FINAL_FALLBACK = "com.example.android.home"
    // Home candidates come from GuardState when it returns a map, taking each package's first
    // usable activity. Otherwise they come from CATEGORY_HOME resolutions that are exported and
    // have non-negative priority. FINAL_FALLBACK is dropped when a vendor homepage is installed,
    // and the rest are sorted with PRIORITY_HOME.
    val heuristicHome = (
        (GuardState.getHomeApps() as Map<String, Collection<String>>?)?.mapNotNull { (pkg, activities) ->
            // First usable activity of each package.
            activities.firstNotNullOfOrNull { a ->
                runCatching { pm.getActivityInfo(ComponentName(pkg, a), 0) }.getOrNull()
                    ?.takeIf { it.exported && it.isEnabled && it.applicationInfo.enabled }
            }
        } ?: run {
            pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)
              .filter { it.priority >= 0 && it.activityInfo.exported }
              .map { it.activityInfo }
        }
    ).filterNot { vendorHomeInstalled && it.packageName == FINAL_FALLBACK }
     .sortedWith(ChainedComparator(ArrayList(PRIORITY_HOME), 3))

    // homeAdded records only packages this loop inserts. With a vendor homepage installed, adding
    // stops after the first new package: for sorted [A, B, C] where A is already a candidate, B is
    // added and C is skipped.
    val homeAdded = HashSet<String>()
    for (ai in heuristicHome) {
        if (vendorHomeInstalled && homeAdded.isNotEmpty()) continue
        if (candidates.putIfAbsent(ai.packageName, ai to false) == null) homeAdded.add(ai.packageName)
    }
    if (vendorHomeInstalled) candidates.remove(FINAL_FALLBACK)
    // Removes this app's own package so it never lists itself.
    candidates.remove(context.packageName)

    // putIfAbsent keeps the first kind found, so a folder category from TileLoader.categoryKinds
    // wins over the Settings match.
    val sectionExtras = HashMap<String, AppCategory>().apply {
        (TileLoader.categoryKinds as List<H3.g_2>).forEach { pair ->
            val cat = pair.i as String
            val kind = pair.j as AppCategory
            for (r in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(cat), 0))
                putIfAbsent(r.activityInfo.packageName, kind)
        }
        val settings = pm.resolveActivity(Intent(Settings.ACTION_SETTINGS), 0)
        if (settings != null) putIfAbsent(settings.activityInfo.packageName, AppCategory.Settings)
    }

    val t1 = SystemClock.uptimeMillis()
    // An empty filter result is treated like no filter, not as rejecting every package.
    val acceptedPkgs = packageFilter?.invoke(candidates.keys)?.takeIf { it.isNotEmpty() }

    val built: Collection<AppEntry> = coroutineScope {
        buildShortcuts(candidates, homeAdded, acceptedPkgs, pm, sectionExtras, ourPkg, context)
    }

    val mitvKids = Intent("android.intent.action.ENTER_KIDS_MODE")
        .setPackage("com.mitv.tvhome")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The kids shortcut is added only when the intent resolves to an exported activity. It uses
    // the cached icon when that converts, otherwise an AppCategory.Kids placeholder.
    val kidsShortcut = runCatching { pm.resolveActivity(mitvKids, 0)?.activityInfo }.getOrNull()
        ?.takeIf { it.exported }
        ?.let {
            val lab = context.getString(2131494250)
            val cn = ComponentName(it.packageName, it.name)
            val icon = IconCache.loadIcon("shortcut:kids")
            val prepared = icon?.let { bitmap -> runCatching { IconFactory.fromDrawable(BitmapDrawable(Resources.getSystem(), bitmap)) }.getOrNull() }
                ?: AppCategory.Kids.let { kind -> IconFactory.placeholder(kind, lab) }
            listOf(AppEntry("shortcut:kids", lab, cn, false, false, prepared, null, null, mitvKids, true))
        } ?: emptyList()
    val entries = built + kidsShortcut

    // Entries with neither source nor shortcut are always kept. Others are dropped while a study
    // is active, or when enforcement applies and the filter is not an allow-all AllowlistPolicy.
    val filterNow = entries.filterNot {
        val hasSource = it.source != null
        val hasShortcut = it.shortcut != null
        if (TvPolicy.isStudyActive()) {
            hasSource || hasShortcut
        } else if (TvPolicy.canEnforce() && (hasShortcut || hasSource)) {
            val active = TvPolicy.packageFilter
            !(active is AllowlistPolicy && active.allValidApp)
        } else false
    }
    val finished = SystemClock.uptimeMillis()
    TileLoader.lastRefresh = longArrayOf(t0, t1, finished)
    TileLoader.apps = filterNow

    // The trim runs on TileStorage.scope, so returning does not wait for it.
    val keptKeys = filterNow.mapTo(hashSetOf()) { it.packageName }
    val dir = TileStorage.dir
    if (dir != null) TileStorage.scope.launch { TileStorage.trim(keptKeys) }
    return filterNow
}
