/*
 * Shows a black full-screen loading overlay that gains a background image and a darkening gradient
 * once the app config is available. rememberAppConfig starts from the value already in mapper and
 * then runs GardenSetupTask keyed on the application context. GardenSetupTask returns mapper when
 * it is set. Otherwise it reads the config on the IO dispatcher while holding configMutex, so
 * concurrent callers read one at a time. The config is the selected wallpaper's picture and its
 * frosted copy (PolicyDefaultWallpaper).
 */
package app.quiz3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.graphics.AccountResult
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import remote.AppEnvironment
import remote.BitmapDecoder

@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    content: Boolean = true,
) {
    val infinity = rememberAppConfig()
    // The black background is drawn in every case, so the screen stays black while the config is
    // null.
    Box(modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // Until the config is loaded, nothing is drawn inside the box.
        if (infinity != null) {
            AsyncImage(
                model = infinity.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // Darkening scrim over the background image
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0.18f),
                        0.5f to Color.Black.copy(alpha = 0.06f),
                        1f to Color.Black.copy(alpha = 0.42f),
                    )
                )
            )
        }
    }
}

// ── Config cache ────────────────────────────────────────────────

@Composable
fun rememberAppConfig(): PolicyDefaultWallpaper? {
    val ctx = LocalContext.current.applicationContext
    // The first argument is the initial state, so a non-null mapper is shown on the first frame.
    // The producer restarts only when the application context changes.
    return produceState(mapper, ctx) {
        value = GardenSetupTask(ctx)
    }.value
}

suspend fun GardenSetupTask(context: Context): PolicyDefaultWallpaper {
    mapper?.let { return it }
    val appContext = context.applicationContext
    // mapper is checked again under the lock because another caller may have set it while this one
    // waited. Each return exits GardenSetupTask itself, since withLock is inline.
    configMutex.withLock {
        mapper?.let { return it }
        return withContext(Dispatchers.IO) { readPolicyDefaultWallpaper(appContext) }
    }
}

val configMutex = Mutex()

@Volatile
var mapper: PolicyDefaultWallpaper? = null

/**
 * The selected wallpaper's picture at screen size and its frosted copy; the live film has no
 * picture, so it reads as a black one. The result is kept in mapper for later callers.
 */
private fun readPolicyDefaultWallpaper(context: Context): PolicyDefaultWallpaper {
    AppEnvironment.ensureInit(context)
    val width = AppEnvironment.screenWidth
    val height = AppEnvironment.screenHeight
    val record = AppEnvironment.findRecord(AppEnvironment.selectedName())
    val picture = record?.let { AppEnvironment.loadBitmap(it, width, height) }
        ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLACK) }
    return PolicyDefaultWallpaper(AccountResult(picture), AccountResult(BitmapDecoder.blur(picture))).also { mapper = it }
}
