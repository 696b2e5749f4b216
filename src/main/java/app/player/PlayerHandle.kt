/*
 * A wallpaper film's player together with the cache directory its films are read through and
 * whether it runs on an old system (legacy: below API 24, where frames can't be copied).
 */
package app.player

import java.io.File

class PlayerHandle(@JvmField val player: H1.t_2, @JvmField val cache: File, @JvmField val legacy: Boolean)
