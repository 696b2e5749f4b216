/*
 * The still side of the home wallpaper film: the picture shown in place of the film, where the film
 * was let go (film id and position, kept in the "wallpaper_film" preferences as live_left_film and
 * live_left_at so the next start goes on from there), the saved frame of that point (a JPEG in the
 * app's files, which loadSavedFrame reads back), the frame the live film shows now, and the glass:
 * a frosted sample of the film for the panels drawn over it. backFromScreensaver is set while the
 * screensaver has played the film on (resumePoint is then the point it reached); stillOnly once
 * the TV can only show stills.
 */
package app.films

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import app.home.FilmSupport
import java.io.File
import app.graphics.AndroidImageBitmap
import remote.AppEnvironment
import remote.BitmapDecoder

object WallpaperStore {
    val prefs: SharedPreferences
        get() = FilmSupport.appContext!!.getSharedPreferences("wallpaper_film", Context.MODE_PRIVATE)

    private var leftAtRead = false
    private var leftAtValue: Pair<String, Long>? = null

    /** Where the film was let go; read from the preferences once, then kept in memory. */
    var leftAt: Pair<String, Long>?
        get() {
            if (!leftAtRead && FilmSupport.appContext != null) {
                leftAtRead = true
                val film = prefs.getString("live_left_film", null)
                if (film != null && leftAtValue == null) leftAtValue = film to prefs.getLong("live_left_at", 0L)
            }
            return leftAtValue
        }
        set(value) {
            leftAtRead = true
            leftAtValue = value
        }

    @JvmField
    val picture = mutableStateOf<Bitmap?>(null)

    @JvmField
    val glass = mutableStateOf<Bitmap?>(null)

    @Volatile
    @JvmField
    var liveFrame: Bitmap? = null

    @Volatile
    @JvmField
    var liveFrameAt: Pair<String, Long>? = null

    @Volatile
    @JvmField
    var backFromScreensaver = false

    @Volatile
    @JvmField
    var stillOnly = false

    /** True when the glass sampling ended without a sample. */
    @Volatile
    @JvmField
    var glassless = false

    /** The point the screensaver's film reached, to go on from when home comes back from it. */
    fun resumePoint(): Pair<String, Long>? =
        if (backFromScreensaver) app.home.ThumbnailLoader2.latest?.let { it.source to it.positionMs } else null

    /** The point where the film was let go. */
    fun savedPoint(): Pair<String, Long>? = leftAt

    fun showPicture(bitmap: Bitmap) {
        picture.value = bitmap
    }

    /** Remembers where the film is; persist writes it to the preferences too. */
    fun savePosition(positionMs: Long, filmId: String, persist: Boolean) {
        leftAt = filmId to positionMs
        if (persist) {
            prefs.edit().putString("live_left_film", filmId).putLong("live_left_at", positionMs).apply()
        }
    }

    /** Keeps frame as the picture of the point where the film was let go. */
    fun saveFrame(frame: Bitmap, filmId: String, positionMs: Long) {
        savePosition(positionMs, filmId, true)
        val dir = File(FilmSupport.appContext!!.filesDir, "wallpaper").apply { mkdirs() }
        val part = File(dir, "live_frame.jpg.part")
        val written = runCatching { part.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.getOrDefault(false)
        if (!written || !part.renameTo(File(dir, "live_frame.jpg"))) part.delete()
    }

    /** The saved frame, covering width by height, when it is the frame of filmId; else null. */
    fun loadSavedFrame(width: Int, height: Int, filmId: String): Bitmap? {
        if (leftAt?.first != filmId) return null
        val file = File(File(FilmSupport.appContext!!.filesDir, "wallpaper"), "live_frame.jpg")
        if (!file.isFile) return null
        return BitmapDecoder.decodeScaled(file, width, height)?.let { BitmapDecoder.scaleBitmapFill(it, width, height) }
    }

    /** Takes a picture made elsewhere (the screensaver's) as the new still; false when there is none. */
    fun restore(positionMs: Long, filmId: String, frame: Bitmap?): Boolean {
        if (frame == null) return false
        showPicture(frame)
        saveFrame(frame, filmId, positionMs)
        return true
    }

    fun updateGlass(sample: Bitmap) {
        val frosted = BitmapDecoder.blur(sample)
        glass.value = frosted
        glassless = false
        // The glass panels draw the film through this sample
        AppEnvironment.preparedBitmap.value = AndroidImageBitmap(frosted)
    }

    fun finishGlass() {
        glassless = glass.value == null
    }
}
