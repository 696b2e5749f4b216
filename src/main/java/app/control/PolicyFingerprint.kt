/*
 * The fingerprint of the policy snapshot that the home screen last built its tiles from; the
 * home view model sets it at the end of each refresh, so a later refresh can tell whether the
 * policy changed in between.
 */
package app.control

import kotlinx.coroutines.flow.MutableStateFlow

object PolicyFingerprint {
    val state = MutableStateFlow<Any?>(null)
}
