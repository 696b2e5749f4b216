/*
 * The block that makes a FrameHolder from a decoded frame (run on a background dispatcher): the
 * frame and its frosted copy (BitmapDecoder.blur).
 */
package remote

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class ThumbnailDrawRequest(private val bitmap: Bitmap) : suspend (CoroutineScope) -> FrameHolder {
    override suspend fun invoke(scope: CoroutineScope): FrameHolder = FrameHolder(bitmap, BitmapDecoder.blur(bitmap))
}
