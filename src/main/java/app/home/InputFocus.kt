/*
 * Set when the TV input (HDMI source) shown full screen has just been left for home; the
 * wallpaper film waits for the input to close before it starts its player, once.
 */
package app.home

object InputFocus {
    @Volatile
    @JvmField
    var justLeft = false
}
