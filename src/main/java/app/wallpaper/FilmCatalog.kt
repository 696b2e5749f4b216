/*
 * The films the wallpaper plays, in playing order: the videos of the local library, starting from
 * the film with the given id (the one that was playing) when it is among them.
 */
package app.wallpaper

import android.content.Context
import remote.FilmEntry
import remote.GridLayout

object FilmCatalog {
    @JvmStatic
    fun films(context: Context, firstId: String?): List<FilmEntry> {
        val films = GridLayout.INSTANCE.listVideos(context)
        val first = films.indexOfFirst { it.id == firstId }
        return if (first <= 0) films else films.drop(first) + films.take(first)
    }
}
