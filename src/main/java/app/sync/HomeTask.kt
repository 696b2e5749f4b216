/*
 * The view model's long-running and one-shot jobs, by kind. Kinds 0 to 4 watch the states that a
 * refresh reads (home settings, label overrides, source looks, custom icons, the open dialog) and
 * rebuild the tiles when one changes, and so does 6 when kids mode starts or ends (its row follows
 * the kids' allowlist), and 9 when the policy's fingerprint changes (what the tiles depend on: who
 * rules, the phase, the session, the package sets, the rules' allow list); 5 reads
 * the TV's inputs; 7 checks for package changes every
 * half minute and 8 whenever the screen comes back; 10 clears the status message after a while;
 * 11 rebuilds the tiles once; 12 rescans for apps that turn up late in the boot (RefreshCoroutine),
 * then reloads the packages every ten minutes.
 */
package app.sync

import androidx.compose.runtime.snapshotFlow
import app.kids.KidsModeState
import app.launcher.IconCache
import app.launcher.LocalizedStrings
import app.launcher.SourceLookStore
import app.policy.TvPolicy
import app.policy4.PolicyManager
import app.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive

class HomeTask(private val viewModel: HomeViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (kind) {
            0 -> snapshotFlow {
                listOf(Settings.pinnedSources(), Settings.hiddenInputs(), Settings.showAllInputs(),
                    Settings.homeRowLimit.intValue)
            }.drop(1).collect { vm.refreshUi() }
            1 -> snapshotFlow { LocalizedStrings.labels.value }.drop(1).collect { vm.refreshUi() }
            2 -> snapshotFlow { SourceLookStore.looks.value }.drop(1).collect { vm.refreshUi() }
            3 -> snapshotFlow { IconCache.version.h() }.drop(1).collect { vm.reloadPackages() }
            4 -> snapshotFlow { vm.unlockPrompt.value == SourcePickerDialog }.drop(1).collect { vm.refreshUi() }
            5 -> {
                // Launched from HomeViewModel's init: the inputs are read once the view model is built.
                kotlinx.coroutines.yield()
                vm.inputs.value = TvInputs.read(vm.getApplication())
                vm.refreshUi()
            }
            6 -> snapshotFlow { KidsModeState.isActive() }.drop(1).collect { vm.refreshUi() }
            7 -> while (scope.isActive) {
                delay(30_000)
                vm.checkPackageChanges()
            }
            8 -> snapshotFlow { vm.isRefreshing.value }.drop(1).filter { it }.collect { vm.checkPackageChanges() }
            // Under a cloud grant policy the session and override are the cloud link's (TvPolicy), as
            // PolicyManager.isLockedDown reads them; the local state still holds the force lock.
            9 -> combine(PolicyManager.uiState, TvPolicy.stateFlow) { local, tv ->
                PolicyManager.fingerprint(local) to if (PolicyManager.cloudGrant()) PolicyManager.fingerprint(tv) else null
            }.distinctUntilChanged().drop(1).filter { vm.loaded.value }.collect { vm.refreshUi() }
            10 -> {
                delay(4_000)
                vm.message.value = null
            }
            11 -> vm.refreshUi()
            12 -> {
                // The apps that turn up late in the boot first (RefreshCoroutine's rescans).
                RefreshCoroutine(vm)(scope)
                while (scope.isActive) {
                    delay(600_000)
                    vm.reloadPackages()
                }
            }
            else -> Unit
        }
    }
}
