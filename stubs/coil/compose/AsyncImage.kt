/*
 * Stand-in for coil's AsyncImage (an image loader library): the model (an ImageBitmap, a Bitmap,
 * a File, a Uri or a path/URL string) is decoded off the main thread and shown in an ImageView;
 * nothing is shown until it is loaded or when it cannot be.
 */
@file:JvmName("AsyncImageKt")

package coil.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val image by produceState<ImageBitmap?>(model as? ImageBitmap, model) {
        if (model !is ImageBitmap) {
            value = withContext(Dispatchers.IO) {
                runCatching {
                    when (model) {
                        is Bitmap -> model
                        is File -> BitmapFactory.decodeFile(model.path)
                        is Uri -> context.contentResolver.openInputStream(model)?.use { BitmapFactory.decodeStream(it) }
                        is String ->
                            if (model.contains("://")) URL(model).openStream().use { BitmapFactory.decodeStream(it) }
                            else BitmapFactory.decodeFile(model)
                        else -> null
                    }
                }.getOrNull()?.asImageBitmap()
            }
        }
    }
    image?.let { Image(it, contentDescription, modifier, contentScale) }
}
