/*
 * A wallpaper film's player handle, made from the player, the cache directory its films are read
 * through and whether it runs on an old system (legacy: below API 24, where frames can't be
 * copied); it keeps none of them.
 */
package app.player

import java.io.File

class PlayerHandle(player: H1.t_2, cache: File, legacy: Boolean)
