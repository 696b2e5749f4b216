/*
 * One scan of the launchable apps for the cloud inventory: the apps, each package's icon MD5
 * (empty when its icon could not be rendered), and the PNG bytes of the icons rendered in this
 * scan, by MD5.
 */
package app.policy4

import app.policy2.InstalledApp

data class Scanned(
    val apps: List<InstalledApp>,
    val hashes: Map<String, String>,
    val bytes: Map<String, ByteArray>,
)
