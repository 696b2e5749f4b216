/*
 * A key frame of a wallpaper film decoded in the app (KeyFrameDecoder): the picture, the position
 * it stands at, the decoder that made it and what it cost (bytes of the film, whether the open
 * film index was kept from the last decode, and the read, decode and to-RGB times).
 */
package app.films

import android.graphics.Bitmap

class DecodedFrame(
    @JvmField val bitmap: Bitmap,
    @JvmField val timeMs: Long,
    @JvmField val decoder: String,
    @JvmField val bytes: Long,
    @JvmField val indexKept: Boolean,
    @JvmField val readMs: Long,
    @JvmField val decodeMs: Long,
    @JvmField val rgbMs: Long,
)
