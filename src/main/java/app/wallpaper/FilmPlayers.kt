/*
 * Makes the wallpaper film's player (muted, looping over its films) and the media item of each
 * film, named by the film's id so the player tells which film it is on. Films are read from the
 * cache directory when a copy is kept there, else from the library file.
 */
package app.wallpaper

import android.content.Context
import android.net.Uri
import java.io.File
import remote.FilmEntry

object FilmPlayers {
    @JvmStatic
    fun createPlayer(context: Context, cache: File, withSound: Boolean): H1.H_2 =
        (H1.r(context).a() as H1.H_2).apply {
            X(if (withSound) 1f else 0f)
            Q(2)
        }

    @JvmStatic
    fun mediaSource(film: FilmEntry, cache: File, legacy: Boolean): y1.y_2 {
        val cached = File(cache, film.file.name)
        val file = if (cached.isFile) cached else film.file
        val local = y1.v_2(Uri.fromFile(file), null, null, emptyList<Any>(), film.id, null, -9223372036854775807L)
        return y1.y_2(film.id, y1.s_2(null), local, y1.u_2(y1.t_2()), y1.B_2.B, y1.w_2.a)
    }
}
