/*
 * A picture of a wallpaper film taken for the screensaver (ThumbnailLoader2): the film it shows
 * (source), the position it stands at and the frame.
 */
package app.home

import android.graphics.Bitmap

class ThumbnailResult(@JvmField val positionMs: Long, @JvmField val source: String, @JvmField val frame: Bitmap)
