/*
 * The home view model's hooks on the policy side. Kind 29 is the load filter: of the packages
 * found, those the policy in charge lets open (null when that leaves none, so the loader builds
 * every tile and the refresh filters them). Built with a view model it is the reload hook that
 * TileLoader keeps: a package that changed loads the apps again.
 */
package app.policy

import app.policy4.PolicyManager
import app.sync.HomeViewModel

class HomeCallbacks private constructor(kind: Int, private val viewModel: HomeViewModel?) : (Any?) -> Any? {
    constructor(kind: Int) : this(kind, null)

    constructor(viewModel: HomeViewModel) : this(-1, viewModel)

    override fun invoke(arg: Any?): Any? {
        val vm = viewModel
        if (vm != null) {
            vm.reloadPackages()
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val packages = arg as Set<String>
        return packages.filterTo(HashSet()) { PolicyManager.checkLaunch(it) }.takeIf { it.isNotEmpty() }
    }
}
