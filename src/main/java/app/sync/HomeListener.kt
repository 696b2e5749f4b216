/*
 * The view model's listener on PackageEvents: any package change reloads the apps.
 */
package app.sync

class HomeListener(private val viewModel: HomeViewModel, kind: Int) : (String?) -> Unit {
    override fun invoke(packageName: String?) {
        viewModel.reloadPackages()
    }
}
