/*
 * What the home screen shows besides the tiles: the clock, the date, the weather and the
 * wallpaper film.
 */
package app.model

data class DisplaySettings(
    @JvmField val showClock: Boolean = true,
    @JvmField val showDate: Boolean = true,
    @JvmField val showWeather: Boolean = false,
    @JvmField val wallpaperFilm: Boolean = true,
)
