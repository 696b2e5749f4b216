/*
 * One entry of the app list sent to the cloud: package, label and the MD5 of its icon PNG (null
 * when the icon could not be rendered).
 */
package app.policy4

data class PolicyAppUpload(
    @JvmField val packageName: String,
    @JvmField val appName: String,
    @JvmField val appIcon: String?,
)
