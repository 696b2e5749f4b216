/*
 * When the user last pressed a key (TaskDispatcher kind 0 records it by the guard's phase: always
 * in study mode, during a parent override only while trackInput is set).
 */
package app.settings

object InputWatchdog {
    @Volatile
    @JvmField
    var lastInputAt: Long = 0L

    @Volatile
    @JvmField
    var trackInput: Boolean = false
}
