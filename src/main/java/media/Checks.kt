/*
 * Precondition checks of the media code: checkState fails with IllegalStateException.
 */
package media

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
