/*
 * Holds the launcher home screen state: installed apps, TV input sources and folders are merged
 * with the content policy and the persisted layout into home-row tiles, folder contents and a
 * hidden list. The data flows in one direction. Package loads, input updates and user edits (move,
 * hide, pin, fold, unfold) change `allPackages`, `Settings` or the active `LayoutStore`, and each
 * path ends in `refreshUi`, which rebuilds every observable list and republishes it to
 * `TileLoader`. Background work runs as jobs in `viewModelScope`. Single-instance jobs are
 * cancelled before they are relaunched. Callbacks registered on shared objects in `init` are
 * removed in `onCleared`.
 */
package app.sync

import app.policy.DataSource
import app.policy.ManagedPolicy
import app.policy.HomeCallbacks
import app.policy3.TaskDispatcher
import app.policy.PolicyTask
import app.policy4.PolicyManager
import app.policy4.AppStartup
import app.policy4.PrefixedContext
import app.policy4.PackageAllowlist
import app.control.PolicyFingerprint
import app.control.HomeLayoutStores
import app.policy4.NoCacheKey
import app.policy4.ChildCacheKey
import app.policy4.PolicyInventory
import app.launcher.AppEntry
import app.launcher.AppFolder
import app.launcher.LayoutStore
import app.launcher.TileLoader
import app.launcher.PackageEvents
import app.launcher.EntryFactory
import app.launcher.LocalizedStrings
import app.launcher.KnownApps
import app.settings.Settings
import app.kids.KidsModeState
import app.diagnostics.TileItem as InputSource
import app.diagnostics.InputType
import app.model.DefaultLauncherState
import app.model.LayoutConfig
import app.model.DisplaySettings
import app.pin.PinPurpose
import app.theme.StatusIcon
import app.hdmi.HdmiInputs
import app.power.PowerDevice
import app.startup.StartupTask
import app.cache.ResetTask

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.os.Build
import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    // State
    @JvmField var refreshJob: Job? = null
    /**
     * Replaced on every `restartReload` call, so only one reload task is alive at a time.
     */
    @JvmField var reloadJob: Job? = null
    /**
     * Package-manager change sequence number captured at the last load. `checkPackageChanges` asks
     * only for changes made after it.
     */
    @JvmField var changedPackagesSequence = 0
    /**
     * The preload task started by `preloadEntries`. A new call cancels the previous one.
     */
    @JvmField var listJob: Job? = null
    /**
     * The task launched by `updateViewMessage`. A newer message cancels it, so only the latest
     * message's task keeps running.
     */
    @JvmField var messageJob: Job? = null
    @JvmField var lastStatusIconSeenAt = 0L
    /**
     * Every loaded app entry, before labels, policy and layout are applied. `refreshUi` and
     * `findAppsByPackages` read it.
     */
    @JvmField var allPackages = emptyList<AppEntry>()

    /**
     * Home-row tiles after policy, layout, hiding and the row limit. This is the list that
     * index-based moves such as `moveAppTo` and `moveOutOfFolder` refer to.
     */
    @JvmField val sources = mutableStateOf(emptyList<AppEntry>())

    @JvmField val pinnedItems = mutableStateOf(emptyList<AppEntry>())

    /**
     * Expanded tile list: folders are flattened, hidden apps and unpinned inputs are appended.
     * `refreshUi` fills it only when inputs are being picked, kids mode is active or all inputs
     * are shown. Otherwise it is set to an empty list.
     */
    @JvmField val visibleItems = mutableStateOf(emptyList<AppEntry>())
    /**
     * Folder id mapped to that folder's visible, non-hidden entries.
     */
    @JvmField val groupedItems = mutableStateOf(emptyMap<String, List<AppEntry>>())
    /**
     * `unpinFolder` drops a folder's id from this map once the folder has been dissolved.
     */
    @JvmField val pendingRemovals = HashMap<String, String>()
    @JvmField val isRefreshing = mutableStateOf(false)
    /**
     * Set once the first app load has been turned into tiles; the flow collectors refresh only
     * after it.
     */
    @JvmField val loaded = mutableStateOf(false)

    @JvmField val unlockPrompt = mutableStateOf<HomeDialog>(NoDialog)

    @JvmField val selectedKey = mutableStateOf<String?>(null)

    @JvmField val selectedFolder = mutableStateOf<String?>(null)
    @JvmField val layoutConfig = mutableStateOf(LayoutConfig(15, false))

    @JvmField val displaySettings = mutableStateOf(DisplaySettings())

    /** The network the TV is on, as the main activity's watch last read it; the clock shows it. */
    @JvmField val networkState = mutableStateOf<app.diagnostics.NetworkState?>(null)

    @JvmField val inputs = mutableStateOf<List<InputSource>>(emptyList())

    @JvmField val sortMode = mutableStateOf(DefaultLauncherState.NotDefault)

    @JvmField val scale = mutableStateOf<Float?>(null)
    /** Set while the brightness is dimmed by the home's overlay instead of the panel. */
    @JvmField val overlayMode = mutableStateOf(false)
    /** Set while the overlay is lifted to full brightness; a step down leaves it. */
    @JvmField val boosted = mutableStateOf<Boolean?>(null)
    /** elapsedRealtime of the last brightness step. */
    @JvmField var lastAdjustTime = 0L
    /** Each brightness step's level in tenths, for the level indicator. */
    @JvmField val levelEvents = j4.w_2(Channel<Int>(Channel.CONFLATED))
    /** The music volume as last set from the home. */
    @JvmField val counterState = mutableStateOf<app.display.CounterState?>(null)

    @JvmField val pendingSource = mutableStateOf<String?>(null)
    /**
     * Conflated channel: an event that has not been received yet is replaced by the next one, so
     * only the latest one is kept.
     */
    @JvmField val events = Channel<AppEvent>(Channel.CONFLATED)
    @JvmField val lazyValue = lazy(TaskDispatcher(15))

    @JvmField val isBusy = mutableStateOf(false)
    /** Set while an app this screen launched has not come to the front yet. */
    @JvmField val launchPending = mutableStateOf(false)
    /** Set while the home waits to come back from a bounce through the system's Home. */
    @JvmField val awaitingReturn = mutableStateOf(false)
    @JvmField val refreshCounter = mutableLongStateOf(0L)

    @JvmField val isAvailable = mutableStateOf(false)
    @JvmField val hasPendingChanges = mutableStateOf(false)
    @JvmField val isEditing = mutableStateOf(false)

    @JvmField val activeDevice = mutableStateOf<PowerDevice?>(null)
    @JvmField val isDisplayOn = mutableStateOf(false)
    @JvmField val isLocked = mutableStateOf(false)
    @JvmField val isChecked = mutableStateOf(false)
    @JvmField val isFavorite = mutableStateOf(false)

    @JvmField val packageFilter = HomeCallbacks(29)
    @JvmField val packageUpdater = HomeCallbacks(this)
    @JvmField val packageListener = HomeListener(this, 2)

    /**
     * The order matters. Startup initialisation comes first. The shared callbacks are set before
     * the first package load, so later code can reach this instance through `TileLoader`.
     */
    init {
        AppStartup.initialize(getApplication<Application>())
        viewModelScope.launch(Dispatchers.IO, block = PolicyTask(3))
        // Bound method references compare equal for the same receiver and function. `onCleared`
        // relies on this to remove only the callbacks this instance installed.
        TileLoader.renameCallback = ::renameFolder
        TileLoader.loaderCallback = ::pinSourceById
        TileLoader.packageUpdater = packageUpdater
        TileLoader.tileOwner = this
        reloadPackages()
        viewModelScope.launch(block = HomeTask(this, 5))
        viewModelScope.launch(Dispatchers.Default, block = StartupTask(this, 8))
        PackageEvents.listeners.add(packageListener)
        viewModelScope.launch(block = HomeTask(this, 6))
        restartReload()
        // The status prompt task is launched only when the `status_prompt_seen` flag is unset and
        // the app has never been updated. If the package info lookup fails, `getOrDefault(false)`
        // skips the prompt.
        val sharedPreferences = getApplication<Application>().getSharedPreferences("settings", 0)
        if (!sharedPreferences.getBoolean("status_prompt_seen", false)) {
            // Only on a fresh install (never updated since first install)
            val freshInstall = runCatching {
                val packageInfo = getApplication<Application>().packageManager
                    .getPackageInfo(getApplication<Application>().packageName, 0)
                packageInfo.firstInstallTime == packageInfo.lastUpdateTime
            }.getOrDefault(false)
            if (freshInstall) {
                viewModelScope.launch(block = StartupTask(this, sharedPreferences, 9))
            }
        }
        viewModelScope.launch(block = HomeTask(this, 7))
        viewModelScope.launch(block = HomeTask(this, 8))
        viewModelScope.launch(block = HomeTask(this, 9))
        viewModelScope.launch(block = HomeTask(this, 0))
        viewModelScope.launch(block = HomeTask(this, 1))
        viewModelScope.launch(block = HomeTask(this, 2))
        viewModelScope.launch(block = HomeTask(this, 3))
        viewModelScope.launch(block = HomeTask(this, 4))
    }

    @JvmField val packageNameCache = HashMap<String, String?>()
    @JvmField val message = mutableStateOf<String?>(null)
    @JvmField val messageType = mutableStateOf(StatusIcon.Power)

    /**
     * Called through `TileLoader.loaderCallback`. An id that matches no current input is silently
     * ignored.
     */
    private fun pinSourceById(id: String, pinned: Boolean) {
        val source = getInputs().firstOrNull { it.id == id }
        if (source != null) {
            pinSource(source, pinned)
        }
    }

    /**
     * Sends all tiles to the preload task, meaning the home row plus every folder's contents. Only
     * the first `Settings.preloadCount()` home-row tiles are passed as the priority set.
     */
    internal fun preloadEntries() {
        val all = getSources() + getGroupedItems().values.flatten()
        val first = getSources().take(Settings.preloadCount())
        listJob?.cancel()
        listJob = viewModelScope.launch(block = PreloadTask(this, all, first))
    }

    /**
     * Stores either an app or an input as the boot target. The two are exclusive: setting one
     * clears the other, both in state and in the `settings` preferences. When `appKey` is null the
     * source id is used, even if it is null too.
     */
    fun setBootTarget(appKey: String? = null, sourceId: String? = null) {
        val previous = getBootLabel()
        if (appKey != null) {
            Settings.bootAppState.value = appKey
            Settings.bootSourceState.value = null
            val editor = Settings.app.getSharedPreferences("settings", 0).edit()
            editor.putString("boot_app", appKey).remove("boot_source")
            editor.apply()
        } else {
            Settings.bootSourceState.value = sourceId
            Settings.bootAppState.value = null
            val editor = Settings.app.getSharedPreferences("settings", 0).edit()
            editor.putString("boot_source", sourceId).remove("boot_app")
            editor.apply()
        }
        // The message is chosen by comparing labels before and after the change. Example: "A" then
        // "B" shows the two-label message with current and previous. "A" then null shows the
        // previous-only message. Null then "B", or "A" then "A", shows the current-only message.
        // Null then null shows nothing.
        val current = getBootLabel()
        if (current == null) {
            if (previous != null) {
                updateViewMessage(StatusIcon.Power, getApplication<Application>().getString(2131493160, previous))
            }
        } else if (previous != null && previous != current) {
            updateViewMessage(StatusIcon.Power, getApplication<Application>().getString(2131493162, current, previous))
        } else {
            updateViewMessage(StatusIcon.Power, getApplication<Application>().getString(2131493161, current))
        }
    }

    fun getMessageType(): StatusIcon = messageType.value

    fun getUnlockPrompt(): HomeDialog = unlockPrompt.value

    fun isAvailable(): Boolean = isAvailable.value

    fun isEditing(): Boolean = isEditing.value

    fun getPackageFilter(): HomeCallbacks = packageFilter

    fun isFavorite(): Boolean = isFavorite.value

    /**
     * Inputs whose id is in the hidden-input setting are left out. `refreshUi` uses this list for
     * every input tile it builds.
     */
    fun getVisibleInputs(): List<InputSource> = getInputs().filter { it.id !in Settings.hiddenInputs() }

    fun getInputs(): List<InputSource> = inputs.value

    // Picks the layout store of the active partition: the shared default one or a per-child one.
    fun getLayoutStore(): LayoutStore {
        // Initialises `HomeLayoutStores` on first use, so callers need no separate setup step.
        val context = getApplication<Application>()
        if (HomeLayoutStores.appContext == null) {
            HomeLayoutStores.init(context.applicationContext)
        }
        val applicationContext = context.applicationContext
        return when (val partition = HomeLayoutStores.selection?.active ?: NoCacheKey) {
            is ChildCacheKey -> {
                val key = partition.key
                // Child stores are created once per partition key and then reused. The warning is
                // logged at most once per key, because `warnedPartitions.add` returns false on
                // repeats.
                HomeLayoutStores.childStores.getOrPut(key) {
                    if (key.contains(':') && HomeLayoutStores.warnedPartitions.add(key)) {
                        Log.w("HomeLayoutStores",
                            "child layout has no member identity yet; using explicit partition ".plus(key))
                    }
                    // The cleaned key is cut to 64 characters, and two different keys could clean
                    // to the same text. Appending the hex hash of the raw key keeps their
                    // preference prefixes apart.
                    val prefix = "child_" + HomeLayoutStores.unsafeChars.replace(key, "_").take(64) + "_" +
                            Integer.toHexString(key.hashCode()) + "_"
                    LayoutStore(PrefixedContext(applicationContext, prefix))
                }
            }
            else -> HomeLayoutStores.defaultStore
                ?: LayoutStore(applicationContext).also { HomeLayoutStores.defaultStore = it }
        }
    }

    /**
     * Hiding only adds the key to the hidden set, and the key stays in the layout order.
     * `refreshUi` then lists the app under hidden items instead of the home row.
     */
    fun hideApp(key: String) {
        val store = getLayoutStore()
        store.hidden = store.hidden + key
        store.save()
        refreshUi()
    }

    /** Takes the key out of the hidden set, so the app is back on the home row. */
    fun unhideApp(key: String) {
        val store = getLayoutStore()
        store.hidden = store.hidden - key
        store.save()
        refreshUi()
    }

    fun moveApp(direction: Int) {
        // Works within the selected folder when one is open, and otherwise on the home row.
        // Nothing happens if nothing is selected.
        val sKey = selectedKey.value ?: return
        val top = selectedFolder.value
        val list = if (top != null) getGroupedItems()[top] ?: emptyList() else getSources()
        val idx = list.indexOfFirst { it.packageName == sKey }
        if (idx < 0) return
        // Clamped to the list bounds. Example: at index 3 of 5 items with direction +1 the target
        // is 4. At index 0 with direction -1 the target clamps to 0, which equals the current
        // index, so nothing moves.
        val target = (direction + idx).coerceIn(0, list.lastIndex)
        if (target == idx) return

        if (top != null) {
            getLayoutStore().reorderInFolder(sKey, list[target].packageName)
        } else {
            getLayoutStore().moveItem(sKey, list[target].packageName)
        }
        refreshUi()
    }

    /**
     * Returns true and shows the shield message when the restricted setting is on. Callers are
     * expected to stop their action in that case.
     */
    fun checkRestricted(): Boolean {
        if (!Settings.restrictedState.value) return false
        updateViewMessage(StatusIcon.Shield, getApplication<Application>().getString(2131493082))
        return true
    }

    /**
     * The text and the icon are set together before the task starts, so the task sees the new
     * message.
     */
    fun updateViewMessage(icon: StatusIcon, text: String) {
        message.value = text
        messageType.value = icon

        messageJob?.cancel()
        messageJob = viewModelScope.launch(block = HomeTask(this, 10))
    }

    // Package that handles the source's intent, cached by intent URI.
    fun resolveSourcePackage(source: InputSource): String? {
        val intent = source.intent
        val uri = intent.toUri(0)
        // The cache key is the intent's URI string. `getOrPut` treats a stored null like a missing
        // key, so unresolved intents are looked up again on the next call. An exception from
        // `resolveActivity` becomes null.
        return packageNameCache.getOrPut(uri) {
            intent.component?.packageName ?: runCatching {
                getApplication<Application>().packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName
            }.getOrNull()
        }
    }

    /**
     * `folderId` null lets the store create a folder named by `defaultFolderName`. The returned
     * string is the key of that folder's tile.
     */
    fun moveToFolder(key: String, folderId: String?): String {
        val id = getLayoutStore().addToFolder(key, folderId, defaultFolderName(key))
        refreshUi()
        return "folder:$id"
    }

    fun scheduleRefresh() {
        viewModelScope.launch(block = HomeTask(this, 11))
    }

    fun restartReload() {
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch(block = HomeTask(this, 12))
    }

    /**
     * The current change sequence number is recorded before the load is launched, so later change
     * checks compare against this load. Any load already running is cancelled first.
     */
    fun reloadPackages() {
        if (Build.VERSION.SDK_INT >= 26) {
            // `getChangedPackages` exists only from API 26. Below that the stored sequence stays
            // unchanged.
            val changedPackages = getApplication<Application>().packageManager.getChangedPackages(0)
            changedPackagesSequence = changedPackages?.sequenceNumber ?: changedPackagesSequence
        }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(block = LoadAppsTask(this))
    }

    /**
     * Reloads only while `isRefreshing` is true. On API 26 and above, a null result for changes
     * since the stored sequence also means nothing changed, so the method returns without
     * reloading. After a reload it requests a sync under the `home-packages` trigger.
     */
    fun checkPackageChanges() {
        if (!getRefreshingValue() || Build.VERSION.SDK_INT >= 26 &&
            getApplication<Application>().packageManager.getChangedPackages(changedPackagesSequence) == null
        ) {
            return
        }
        reloadPackages()
        PolicyInventory.scheduleSync("home-packages", false)
    }

    fun renameFolder(id: String, name: String) {
        val store = getLayoutStore()
        val folder = store.folders[id] as AppFolder?
        if (folder != null) {
            // The folder map is replaced with a copy instead of being changed in place. An unknown
            // id leaves the store untouched, but the UI is still refreshed.
            store.folders = store.folders + (id to AppFolder.copy(folder, name, null, 4))
            store.save()
        }
        refreshUi()
    }

    fun setScale(value: Float?) {
        scale.value = value
    }

    fun pinSource(source: InputSource, pinned: Boolean) {
        val inputId = source.id
        val current = Settings.pinnedSources()
        // The state is updated before the preference write, because the write reads the set back
        // through `Settings.pinnedSources()`.
        Settings.pinnedSourcesState.value = if (pinned) current + inputId else current - inputId
        val editor = Settings.app.getSharedPreferences("settings", 0).edit()
        editor.putStringSet("pinned_sources", Settings.pinnedSources())
        editor.apply()
        // This refresh has to come first so that the newly pinned input has a tile in
        // `getSources()` before it is moved.
        refreshUi()
        if (pinned) {
            // Move the newly pinned source tile to the front of the home row
            val entryKey = getSources().firstOrNull { it.source?.id == inputId }?.packageName
            val firstKey = getSources().firstOrNull()?.packageName
            if (entryKey != null && firstKey != null && entryKey != firstKey) {
                // `move` takes the key of the current first tile as its destination. The layout
                // then changes again, so a second refresh is needed.
                getLayoutStore().moveItem(entryKey, firstKey)
                refreshUi()
            }
        }
    }

    /**
     * Searches every loaded app, including hidden and policy-blocked ones. An empty set returns
     * quickly.
     */
    fun findAppsByPackages(packages: Set<String>): List<String> {
        if (packages.isEmpty()) return emptyList()
        return allPackages.asSequence()
            .filter { it.component.packageName in packages }
            .map { it.packageName }
            .toList()
    }

    fun removeAppFromFolder(key: String) {
        val store = getLayoutStore()
        val folder = store.findFolderContaining(key)
        if (folder != null) {
            val folderId = folder.folderId
            val order = ArrayList<String>(store.order as List<String>)
            // The app is removed from the home-row order first, so it cannot appear twice once it
            // is reinserted.
            order.remove(key)
            var index = order.indexOf(folder.storageKey())
            val remaining = folder.apps - key
            // Example with order [a, F, b], where F is the folder's tile. Folder [x, y], removing
            // x: y replaces F and x goes after it, giving [a, y, x, b]. Folder [x, y, z]: x goes
            // right after F, giving [a, F, x, b]. A folder emptied entirely has its tile replaced
            // by x.
            if (remaining.isEmpty()) {
                if (index >= 0) {
                    order.removeAt(index)
                }
                if (index < 0) {
                    index = order.size
                }
            } else if (remaining.size == 1) {
                // A folder with a single app left is replaced by that app
                val last = remaining.single()
                if (index >= 0) {
                    order[index] = last
                } else {
                    order.add(last)
                }
                if (index < 0) {
                    index = order.size
                } else {
                    index++
                }
            } else if (index < 0) {
                index = order.size
            } else {
                index++
            }
            order.add(index.coerceIn(0, order.size), key)
            // A folder left with zero or one app is deleted. Its remaining app, if any, already
            // sits in the order.
            store.folders = if (remaining.size <= 1) {
                store.folders - folderId
            } else {
                store.folders + (folderId to AppFolder.copy(folder, null, ArrayList(remaining), 2))
            }
            store.removeEmptyFolders(order)
            store.order = order
            store.save()
        }
        refreshUi()
    }

    /**
     * Unlike `findAppsByPackages`, this looks only at displayed tiles and folder contents. Keys
     * are deduplicated.
     */
    fun findEntriesByPackages(packages: Set<String>): List<String> {
        if (packages.isEmpty()) return emptyList()
        return (getSources() + getGroupedItems().values.flatten()).asSequence()
            .filter { it.component.packageName in packages }
            .distinctBy { it.packageName }
            .map { it.packageName }
            .toList()
    }

    fun unpinFolder(id: String) {
        val store = getLayoutStore()
        val folder = store.folders[id] as AppFolder?
        if (folder != null) {
            val order = ArrayList<String>(store.order as List<String>)
            // The position is taken before the folder tile is removed, so the folder's apps land
            // where the folder was. If the tile is missing, they are appended at the end.
            var index = order.indexOf(folder.storageKey())
            order.remove(folder.storageKey())
            if (index < 0) {
                index = order.size
            }
            // Apps already in the order are skipped, so the dissolve creates no duplicates.
            // Example: [a, F, b] with F holding [x, a] becomes [a, x, b].
            order.addAll(index, folder.apps.filter { it !in order })
            store.folders = store.folders - id
            store.order = order
            store.save()
        }
        pendingRemovals.remove(id)
        refreshUi()
    }

    /**
     * Runs the action at once when no PIN is required. Otherwise it only opens the unlock dialog,
     * and the handler runs the action later.
     */
    fun runUnlocked(action: () -> Unit) {
        if (!Settings.isPinRequired()) {
            action()
            return
        }
        unlockPrompt.value = PinDialog(PinPurpose.Unlock, PinResultHandler(this, action, 0))
    }

    override fun onCleared() {
        // Each shared callback is cleared only if it still points at this instance, so a newer
        // view model's registration is left alone.
        PackageEvents.listeners.remove(packageListener)
        if (TileLoader.renameCallback == ::renameFolder) {
            TileLoader.renameCallback = null
        }
        if (TileLoader.loaderCallback == ::pinSourceById) {
            TileLoader.loaderCallback = null
        }
        if (TileLoader.packageUpdater === packageUpdater) {
            TileLoader.packageUpdater = null
        }
        if (TileLoader.tileOwner === this) {
            TileLoader.tileOwner = null
        }
    }

    fun refreshUi() {
        var tiles = emptyList<AppEntry>()

        // Apply a pending layout partition switch
        val selection = HomeLayoutStores.selection
        // The pending partition switch is applied before `getLayoutStore` is called below, so this
        // refresh builds from the new partition's layout.
        if (selection != null && selection.pending != selection.active) {
            val partition = selection.pending
            selection.active = partition
            HomeLayoutStores.partitionChanges.notifyChanged(partition)
        }

        // Pinned inputs become home tiles only if policy allows the source. Unpinned inputs are
        // added later, and only to the expanded list.
        val activeInputTargets = getVisibleInputs()
            .filter { source -> source.id in Settings.pinnedSources() && PolicyManager.isSourceAllowed(source.id) }
            .map { source -> EntryFactory.createInputEntry(getApplication<Application>(), source) }

        TileLoader.sources = activeInputTargets
        TileLoader.inputs = getVisibleInputs()

        // Only HDMI or DisplayPort inputs whose id contains '/' are collected, labelled "name ·
        // detail" when a detail exists. Listeners are notified only when the list changes.
        val externalInputs = getVisibleInputs()
            .filter { source ->
                (source.type == InputType.Hdmi || source.type == InputType.DisplayPort) && source.id.contains('/')
            }
            .map { source ->
                val detail = source.portName
                source.id to (if (detail != null) source.label + " \u00b7 " + detail else source.label)
            }
        if (externalInputs != HdmiInputs.entries) {
            HdmiInputs.entries = externalInputs
            HdmiInputs.notifyChanged()
        }

        val isLauncher = PolicyManager.isLockedDown()

        // Label overrides are applied per key. When the device is locked down, icons are dropped
        // from every entry.
        val labelled = allPackages.map { entry ->
            val label = LocalizedStrings.lookupLabel(entry.packageName)
            if (label != null) AppEntry.copy(entry, label, 0x200) else entry
        }

        val freeLabels = labelled.map { pkg ->
            if (isLauncher) AppEntry(pkg.packageName, pkg.label, pkg.component, pkg.leanback, pkg.removable, null, pkg.source, pkg.folder, pkg.shortcut, pkg.manageable) else pkg
        }

        val policyData = freeLabels.filter { pkg ->
            val packageName = pkg.packageName
            // In local mode, allowlisted packages are excluded when locked down and included when
            // relaxed. In neither state they fall through to the normal mode check.
            if (PolicyManager.dataSource == DataSource.LOCAL && PackageAllowlist.isAllowlisted(packageName)) {
                if (PolicyManager.isLockedDown()) return@filter false
                if (PolicyManager.isRelaxed()) return@filter true
            }
            when (PolicyManager.dataSource) {
                DataSource.NONE -> true
                DataSource.LOCAL -> PolicyManager.isAllowed(packageName)
                DataSource.CLOUD -> {
                    if (PolicyManager.hostedRule) {
                        PolicyManager.isAllowed(packageName)
                    } else {
                        // For system policy without local management, the blocklist always wins.
                        // After it, an allowlist is used if one exists, then rules, and otherwise
                        // the package is allowed.
                        packageName !in ManagedPolicy.blockedPackages &&
                                when {
                                    ManagedPolicy.hasAllowlist() -> packageName in ManagedPolicy.allowlist()
                                    ManagedPolicy.hasRules() -> ManagedPolicy.rules.allows(packageName)
                                    else -> true
                                }
                    }
                }
            }
        }

        val layoutStore = getLayoutStore()

        // Policy-filtered apps and pinned input tiles share one key space from here on, so layout
        // operations treat them the same way.
        val filteredList = policyData + activeInputTargets
        val folderTile = FolderMerger(this)

        val filteredAppsMap = filteredList.associateBy { pkg -> pkg.packageName }

        // Runs once per store. The first order comes from the known-apps sort. The default hidden
        // set holds one specific key only when another specific package key is installed.
        if (!layoutStore.initialized) {
            layoutStore.order = filteredList.sortedWith(KnownApps.folderSources as Comparator<AppEntry>).map { pkg -> pkg.packageName }

            val installed = filteredAppsMap.keys

            layoutStore.hidden = buildSet {
                if ("com.xiaomi.mitv.settings" in installed) {
                    add("com.android.tv.settings")
                }
            }
            layoutStore.initialized = true
        }

        // Append apps that are neither on the home row nor in a folder
        val placed = layoutStore.order.toHashSet()
        for (folder in layoutStore.folders.values) {
            placed.addAll(folder.apps)
        }
        // Apps not yet in the order or in any folder are appended at the end, sorted. The layout
        // is saved on every refresh.
        val newApps = filteredList.filter { pkg -> pkg.packageName !in placed }.sortedWith(KnownApps.folderSources as Comparator<AppEntry>)
        layoutStore.order = layoutStore.order + newApps.map { pkg -> pkg.packageName }
        layoutStore.save()

        // Keys no longer present after filtering, such as uninstalled or blocked apps, and hidden
        // keys are dropped from each folder's visible contents.
        val newEntriesByFolder = layoutStore.folders.mapValues { entry ->
            entry.value.apps.mapNotNull { key -> filteredAppsMap[key] }
                .filter { pkg -> pkg.packageName !in layoutStore.hidden }
        }

        // A folder tile is built only when the folder still has visible apps, so empty folders
        // vanish from the row but stay in the store.
        val folderResolvedApps = layoutStore.order.mapNotNull { key ->
            val folder = layoutStore.folderByKey(key)
            if (folder != null) {
                newEntriesByFolder[folder.folderId]?.takeIf { it.isNotEmpty() }?.let { folderApps ->
                    folderTile(folder, folderApps) as AppEntry
                }
            } else {
                filteredAppsMap[key]?.takeIf { key !in layoutStore.hidden }
            }
        }

        val allApps = layoutStore.order + layoutStore.folders.values.flatMap { folder -> folder.apps }

        val allMappedApps = allApps.mapNotNull { key -> filteredAppsMap[key] }

        // Hidden entries still placed in the order or in a folder. Hidden keys that no longer
        // match a filtered app are left out.
        val foundApps = allMappedApps.filter { pkg -> pkg.packageName in layoutStore.hidden }

        val inputTargets = KidsModeState.isActive() || getUnlockPrompt() == SourcePickerDialog || Settings.showAllInputs()

        if (inputTargets) {
            val otherInputs = getVisibleInputs()
                .filter { source ->
                    source.id !in Settings.pinnedSources() && PolicyManager.isSourceAllowed(source.id)
                }
                .map { source -> EntryFactory.createInputEntry(getApplication<Application>(), source) }

            // Folder tiles are expanded into their apps. The result is followed by hidden apps and
            // then by unpinned allowed inputs.
            val expanded = folderResolvedApps.flatMap { entry ->
                val folder = entry.folder
                if (folder != null) {
                    newEntriesByFolder[folder.folderId] ?: tiles
                } else {
                    listOf(entry)
                }
            }
            tiles = expanded + foundApps + otherInputs
        }

        visibleItems.value = tiles
        TileLoader.kidsCandidates = visibleItems.value

        if (inputTargets) {
            // Recomputes the packages that kids mode may launch. For input tiles the resolved
            // player package is used instead of the tile's own component.
            val pinnedSrcs = visibleItems.value.filter { it.packageName in KidsModeState.allowedKeys() }
            val pkgSet = HashSet<String>()
            pinnedSrcs.forEach { pkg ->
                val input = pkg.source
                val portalPkg = if (input != null) resolveSourcePackage(input) else null
                val actual = portalPkg ?: pkg.component.packageName
                pkgSet.add(actual)
            }
            val inputPkgSet = HashSet<String>()

            for (source in getInputs()) {
                val pkgName = resolveSourcePackage(source)
                if (pkgName != null) {
                    inputPkgSet.add(pkgName)
                }
            }

            // Persists only when either set changed, which avoids a preference write on every
            // refresh.
            if (pkgSet != KidsModeState.allowedPackages || inputPkgSet != KidsModeState.sourcePlayers) {
                KidsModeState.allowedPackages = pkgSet
                KidsModeState.sourcePlayers = inputPkgSet

                val sp = KidsModeState.prefs()
                val editor = sp.edit()
                editor.putStringSet("allowed_packages", pkgSet)
                editor.putStringSet("source_players", inputPkgSet)
                editor.apply()
            }
        }

        // In allowlist mode (kids mode on, others blocked) the row follows the allowlist order,
        // and keys missing from `visibleItems` are skipped. Otherwise a row limit of zero or less
        // means no cap.
        val appsToShow = if (KidsModeState.isActive() && KidsModeState.usesAllowlist()) {
            KidsModeState.allowedKeys().mapNotNull { key ->
                visibleItems.value.firstOrNull { it.packageName == key }
            }
        } else {
            val limit = Settings.homeRowLimit.intValue
            if (limit > 0) folderResolvedApps.take(limit) else folderResolvedApps
        }

        sources.value = appsToShow
        TileLoader.home = folderResolvedApps
        TileLoader.folderContents = newEntriesByFolder
        TileLoader.hidden = foundApps
        TileLoader.folders = folderResolvedApps.filter { it.folder != null }
        groupedItems.value = newEntriesByFolder
        pinnedItems.value = foundApps

        // The fingerprint is computed last, from the same policy snapshot this refresh used.
        PolicyFingerprint.state.value = PolicyManager.fingerprint(PolicyManager.uiState.value)
    }

    /**
     * App target lookup goes to the displayed label first, then the hidden-list label, then the
     * raw key. Input target lookup goes to the tile label, then the input name. With no target the
     * result is null.
     */
    fun getBootLabel(): String? {
        val appId = Settings.bootApp()
        if (appId != null) {
            val entry = findEntry(appId)
            if (entry?.label != null) {
                return entry.label
            }
            val app = getPinnedItems().firstOrNull { it.packageName == appId }
            return if (app != null) app.label else appId
        }
        val sourceId = Settings.bootSource()
        if (sourceId != null) {
            val sourceLabel = findEntry("input:$sourceId")?.label
            if (sourceLabel != null) {
                return sourceLabel
            }
            return getInputs().firstOrNull { it.id == sourceId }?.label
        }
        return null
    }

    /**
     * Suspends until the reset has finished on the IO dispatcher. Only then is a refresh queued.
     */
    suspend fun resetAndReload() {
        val application = getApplication<Application>()
        withContext(Dispatchers.IO, ResetTask(application))
        scheduleRefresh()
    }

    /**
     * `position` is an index into the current home row. An unknown key, an out-of-range position
     * or no change leaves the layout untouched.
     */
    fun moveAppTo(position: Int, key: String) {
        val list = getSources()
        val idx = list.indexOfFirst { it.packageName == key }

        if (idx < 0) return
        if (position < 0) return
        if (position >= list.size) return
        if (idx == position) return

        val nomove = getLayoutStore()
        nomove.moveItem(key, list[position].packageName)
        refreshUi()
    }

    /**
     * Only a home-row app that is not a folder tile and is not inside a folder can be merged.
     * Dropped on a folder tile it joins that folder. Dropped on another plain app it forms a new
     * two-app folder. Any other case returns null without refreshing.
     */
    fun mergeFolders(key: String, target: String): String? {
        val store = getLayoutStore()
        val name = defaultFolderName(target)
        val folderId = if (key != target && store.folderByKey(key) == null && store.findFolderContaining(key) == null) {
            val targetFolder = store.folderByKey(target)
            if (targetFolder != null) {
                store.addToFolder(key, targetFolder.folderId, name)
            } else if (!target.startsWith("folder:") && target in store.order && key in store.order) {
                // Dropping an app onto another app creates a new folder in the target's place
                val order = ArrayList<String>(store.order as List<String>)
                // The dragged app is detached before the target's index is read, because removing
                // it can shift that index.
                store.removeFromFolder(key, order)
                val index = order.indexOf(target)
                if (index >= 0) {
                    val id = store.nextFolderId()
                    val folder = AppFolder(id, name, listOf(target, key))
                    store.folders = store.folders + (id to folder)
                    order[index] = folder.storageKey()
                    store.removeEmptyFolders(order)
                    store.order = order
                    store.save()
                    id
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (folderId == null) return null
        refreshUi()
        return "folder:$folderId"
    }

    /**
     * A position past the end of the row gives a null target, and the app is appended. Dropping
     * onto its own folder's tile, or onto a key not in the order, does nothing.
     */
    fun moveOutOfFolder(position: Int, key: String) {
        val targetKey = getSources().getOrNull(position)?.packageName
        val store = getLayoutStore()
        val folder = store.findFolderContaining(key)
        if (folder != null && targetKey != folder.storageKey() && (targetKey == null || targetKey in store.order)) {
            val order = ArrayList<String>(store.order as List<String>)
            store.removeFromFolder(key, order)
            val index = if (targetKey == null) order.size else order.indexOf(targetKey)
            if (index >= 0) {
                order.add(index.coerceIn(0, order.size), key)
                store.removeEmptyFolders(order)
                store.order = order
                store.save()
                refreshUi()
            }
        }
    }

    /**
     * Like `mergeFolders`, but the app starts inside a folder. The target must be on the home row
     * and must be neither the app itself nor the source folder's tile.
     */
    fun moveFromFolderTo(key: String, target: String): String? {
        val store = getLayoutStore()
        val name = defaultFolderName(target)
        val folder = store.findFolderContaining(key)
        val folderId = if (folder != null && target != folder.storageKey() && target != key && target in store.order) {
            val targetFolder = store.folderByKey(target)
            if (targetFolder != null) {
                store.addToFolder(key, targetFolder.folderId, name)
            } else {
                val order = ArrayList<String>(store.order as List<String>)
                store.removeFromFolder(key, order)
                val index = order.indexOf(target)
                if (index >= 0) {
                    val id = store.nextFolderId()
                    val newFolder = AppFolder(id, name, listOf(target, key))
                    store.folders = store.folders + (id to newFolder)
                    order[index] = newFolder.storageKey()
                    store.removeEmptyFolders(order)
                    store.order = order
                    store.save()
                    id
                } else {
                    null
                }
            }
        } else {
            null
        }
        if (folderId == null) return null
        refreshUi()
        return "folder:$folderId"
    }

    /**
     * Only displayed home-row tiles and visible folder contents are searched. Hidden apps and
     * tiles past the row limit are not found.
     */
    fun findEntry(key: String): AppEntry? {
        return getSources().firstOrNull { it.packageName == key }
            ?: getGroupedItems().values.flatten().firstOrNull { it.packageName == key }
    }

    /** findEntry for each key, in the set's order; keys that find nothing are left out. */
    fun findEntries(keys: Set<String>): List<AppEntry> = keys.mapNotNull { findEntry(it) }

    // First free folder name: "Name", "Name 2", "Name 3", ...
    fun defaultFolderName(key: String): String {
        // Non-system app tiles take the first entry of the string array as the base name. Input
        // and system tiles take a single string resource instead.
        val labels = getApplication<Application>().resources.getStringArray(2130771968)
        val entry = findEntry(key)
        val baseName = if (entry != null && entry.removable && entry.source == null) {
            labels[0]
        } else {
            getApplication<Application>().getString(2131493069)
        }
        val taken = getLayoutStore().orderedFolders().map { (it as AppFolder).folderName }.toSet()
        return generateSequence(1) { it + 1 }
            .map { if (it == 1) baseName else "$baseName $it" }
            .first { it !in taken }
    }

    fun getFolders(): List<AppFolder> = getLayoutStore().orderedFolders() as List<AppFolder>

    fun getSources(): List<AppEntry> = sources.value

    fun hasOpenPanel(): Boolean = isAvailable() || hasPendingChanges.value

    fun getGroupedItems(): Map<String, List<AppEntry>> = groupedItems.value

    fun getActiveDevice(): PowerDevice? = activeDevice.value

    fun getLocked(): Boolean = isLocked.value

    fun getPinnedItems(): List<AppEntry> = pinnedItems.value

    fun getRefreshingValue(): Boolean = isRefreshing.value

    fun isLoaded(): Boolean = loaded.value

    /** The display settings now shown (AppEventReceiver rebuilds them from it). */
    fun snapshot(): DisplaySettings = displaySettings.value

    fun isLaunchPending(): Boolean = launchPending.value

    fun isRefreshing(): Boolean = isRefreshing.value

    fun isBusy(): Boolean = isBusy.value

    /** The home row's tiles. */
    fun getTiles(): List<AppEntry> = getSources()

    /** Every loaded app, before policy, layout and hiding. */
    fun getApps(): List<AppEntry> = allPackages

    /** Rebuilds the tiles from the loaded apps, after a change of policy or settings. */
    fun refreshApps() = refreshUi()

    /** Loads the apps again, after packages changed. */
    fun refreshState() = reloadPackages()

    /** Renames the folder with this key. */
    fun updateEntry(key: String, text: String) = renameFolder(key, text)

    companion object {
        @JvmStatic
        fun setAppVisible(viewModel: HomeViewModel, key: String, visible: Boolean) {
            if (visible) viewModel.unhideApp(key) else viewModel.hideApp(key)
        }

        /** setBootTarget with defaults: mask bit 1 leaves appKey out, bit 2 sourceId. */
        @JvmStatic
        fun setBootTarget(viewModel: HomeViewModel, appKey: String?, sourceId: String?, mask: Int) =
            viewModel.setBootTarget(if (mask and 1 != 0) null else appKey, if (mask and 2 != 0) null else sourceId)
    }

    fun getStartupItem(): String? = message.value
}
