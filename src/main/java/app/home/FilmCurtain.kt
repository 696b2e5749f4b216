/*
 * Set while something pins the wallpaper film's curtain up (the film stays visible when it is
 * stopped or frozen).
 */
package app.home

object FilmCurtain {
    @Volatile
    @JvmField
    var pinned = false
}
