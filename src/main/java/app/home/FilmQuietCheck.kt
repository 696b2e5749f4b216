/*
 * Tells whether the stopped wallpaper film has gone quiet: true once a still key is set, false when
 * the film is no longer to be stopped, null while it is still to be waited for.
 */
package app.home

import androidx.compose.runtime.MutableState

class FilmQuietCheck(private val stillKey: MutableState<Any?>, private val stopFilm: MutableState<Boolean>) : () -> Boolean? {
    override fun invoke(): Boolean? = when {
        !stopFilm.value -> false
        stillKey.value != null -> true
        else -> null
    }
}
