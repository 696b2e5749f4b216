/*
 * Runs the wallpaper film behind a cover and keeps a still picture in step with it, so the screen
 * can switch between the playing film and a saved frame. WallpaperCover ties this to Compose: its
 * effects run keepPictureFresh while the film plays, try restorePictureIfCaughtUp when the cover
 * shows or the app returns, and call leaveOnFrame to stop on a still frame. releaseWallpaper
 * tears everything down on stop or disposal. Frames come from PixelCopy off the SurfaceView
 * (copyFrame and its callers) or from loadKeyFrame, and colorCount rejects black, green or flat
 * results. All of it stands in the WallpaperFilm object (its Java continuations and the other
 * files call it there); its flags are shared across the process: once copyResult is false or
 * stillGlass is set, later captures and glass sampling stop for good.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.diagnostics.Logger
import app.films.DecodedFrame
import app.home.FrameCache
import app.films.KeyFrameDecoder
import app.films.WallpaperStore
import app.power.PowerState
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object WallpaperFilm {

// Copies in a row that gave no frame
@JvmField
var failCount = 0

// A copied frame came out green
var greenSeen = false

// Copying a frame was too slow to be done again
@JvmField
var slowRead = false

// Whether copying frames off the surface works; null until tried
@JvmField
var copyResult: Boolean? = null

// The film dropped frames while the glass was taken; the glass stays still
var stillGlass = false

// Thread that frame copies report back on
val copyHandler: Handler by lazy {
    // Created on first use. PixelCopy delivers its callbacks on this looper, so the callback can
    // run while an IO thread in copyFrame is blocked on its latch.
    Handler(HandlerThread("FrameCopy").apply { start() }.looper)
}

/**
 * Shows the film's SurfaceView and runs the effects that move between film and still picture.
 * Values read inside long-running effects are wrapped in rememberUpdatedState so those effects see
 * the latest arguments without restarting.
 */
@Composable
fun WallpaperCover(
    showCover: Boolean,
    frameAvailable: Boolean,
    cover: Animatable<Float, AnimationVector1D>,
    frozen: Boolean,
    pending: Boolean,
    resumeClock: Boolean,
    forSeek: Boolean,
    freezeFrame: () -> Unit,
    useSurfaceView: VersionState,
) {
    val context = LocalContext.current
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val surfaceView = remember { mutableStateOf<SurfaceView?>(null) }
    val playing = remember { mutableStateOf(false) }
    // FilmSupport is initialised once, before the holder is built, because stuck and describeState
    // read its flags later.
    val holder = remember {
        FilmSupport.initFilmSupport(context)
        TileRepository(context)
    }
    // The cover counts as shown when it is requested or when the frame is frozen. Either case
    // starts the picture-keeping and restoring effects below.
    val shown = showCover || frozen
    // This is true only while frozen without the cover. keepPictureFresh reads it as its stop
    // signal.
    val frozenOnly = rememberUpdatedState(frozen && !showCover)
    val frameAvailableState = rememberUpdatedState(frameAvailable)
    val pendingState = rememberUpdatedState(pending)
    val resumeClockState = rememberUpdatedState(resumeClock)
    val forSeekState = rememberUpdatedState(forSeek)
    val freezeFrameState = rememberUpdatedState(freezeFrame)
    val screensaverBack = remember { mutableStateOf(false) }
    val pictureOlder = remember { mutableStateOf(false) }
    val pictureShown = remember { mutableStateOf(false) }
    // This is the leave point captured when picture-keeping started. The restore effect prefers it
    // over the store's current value, so it restores to where this run began.
    val pendingLeftAt = remember { mutableStateOf<Pair<String, Long>?>(null) }

    // This restarts whenever the film, visibility or playing state changes. It returns early
    // unless all three allow pictures to be taken.
    LaunchedEffect(useSurfaceView.film.value, shown, playing.value) {
        if (!shown || !playing.value || useSurfaceView.film.value == null) return@LaunchedEffect
        pendingLeftAt.value = WallpaperStore.leftAt
        keepPictureFresh(context, frozenOnly, playing)
    }

    // Marks the surface drawn only after two frames have passed since playback started.
    LaunchedEffect(useSurfaceView.film.value, playing.value) {
        if (playing.value) {
            awaitThenEnable(useSurfaceView)
        }
    }

    val scope = rememberCoroutineScope()
    // Runs on ON_STOP through letGoIndex. It releases the player and raises the cover fully (1f),
    // so the app comes back covered.
    val letGo: () -> Unit = {
        releaseWallpaper(holder, useSurfaceView, player, playing)
        scope.launch { cover.snapTo(1f) }
    }
    val letGoCount = letGoIndex(letGo)

    // Runs on each show and again on each return to the foreground, because letGoCount changes on
    // ON_START.
    LaunchedEffect(shown, letGoCount) {
        if (!shown) return@LaunchedEffect
        catchUpAfterScreensaver(cover, screensaverBack, pictureOlder)
        // If no leave point is known, there is nothing to catch up to and the effect ends.
        val leftAt = pendingLeftAt.value ?: WallpaperStore.leftAt ?: return@LaunchedEffect
        // While pending is set, restoring is skipped. A later change of shown or letGoCount
        // retries it.
        if (pendingState.value) return@LaunchedEffect
        if (restorePictureIfCaughtUp(
                context,
                cover,
                holder,
                screensaverBack,
                pictureOlder,
                pictureShown,
                leftAt,
                thenPlay = resumeClockState.value,
            )
        ) {
            // Clearing the pending point stops it from being restored a second time. Freezing then
            // holds the restored picture.
            pendingLeftAt.value = null
            freezeFrameState.value()
        }
    }

    LaunchedEffect(frameAvailable) {
        val current = player.value ?: return@LaunchedEffect
        // leaveOnFrame only runs while the cover is shown, the film is playing and a player
        // exists.
        if (frameAvailable || !shown || !playing.value || !frameAvailableState.value.not()) return@LaunchedEffect
        leaveOnFrame(context, cover, holder, forSeekState, pictureShown, current)
    }

    // Leaving composition tears down the same way as ON_STOP, except the cover is left as it is.
    DisposableEffect(Unit) {
        onDispose {
            releaseWallpaper(holder, useSurfaceView, player, playing)
        }
    }

    AndroidView(
        factory = { viewContext ->
            SurfaceView(viewContext).also { view ->
                surfaceView.value = view
                // A player that already exists when the view is built is attached straight away.
                player.value?.setVideoSurfaceView(view)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { view ->
            player.value?.clearVideoSurfaceView(view)
            surfaceView.value = null
        },
    )
}

/**
 * Waits up to 5 s for the holder's picture at leftAt, then shows it. It returns true only if the
 * picture was shown. It gives up if the cover is still partly up (unless force is set) or if the
 * store's leave point changed while waiting, so a stale picture never replaces a newer one.
 */
@JvmStatic
suspend fun restorePictureIfCaughtUp(
    context: Context,
    cover: Animatable<Float, AnimationVector1D>,
    holder: TileRepository,
    screensaverBack: MutableState<Boolean>,
    pictureOlder: MutableState<Boolean>,
    pictureShown: MutableState<Boolean>,
    leftAt: Pair<String, Long>,
    force: Boolean = false,
    exact: Boolean = true,
    thenPlay: Boolean = false,
): Boolean {
    val bitmap = withTimeoutOrNull(5000L) {
        holder.pictureFor(context, leftAt, exact)
    }
    if (bitmap == null) {
        Logger.e(
            "wallpaper picture did not catch up (copy $copyResult, file frames stuck " +
                "${FilmSupport.isStuckBoot(context)})"
        )
        // A timeout returns false, so the caller keeps its pending point and can try again.
        return false
    }
    if (cover.value > 0f && !force) return false
    if (WallpaperStore.leftAt != leftAt) return false
    Logger.e("wallpaper picture catches up with where the film was let go")
    // NonCancellable keeps the picture and the three flags changing together even if the calling
    // effect is cancelled midway.
    withContext(NonCancellable) {
        WallpaperStore.showPicture(bitmap)
        screensaverBack.value = false
        pictureOlder.value = false
        pictureShown.value = true
        // With thenPlay, the cover drops at once (0f) so the film shows again over the restored
        // picture.
        if (thenPlay) cover.snapTo(0f)
    }
    return true
}

/**
 * Stops the decoder and player and resets every playback field in state and the store, so the next
 * play starts clean.
 */
@JvmStatic
fun releaseWallpaper(
    holder: TileRepository,
    state: VersionState,
    player: MutableState<ExoPlayer?>,
    playing: MutableState<Boolean>,
) {
    val decoder = holder.decoder
    // The cancel runs on the decoder's own executor. runCatching drops the error if that executor
    // refuses the task.
    runCatching { decoder.executor.execute { decoder.cancel() } }
    // Remember where the film was, if it has played
    player.value?.takeIf { state.hasPlayed }?.let { current ->
        current.currentMediaItem?.mediaId?.let { mediaId ->
            WallpaperStore.savePosition(current.currentPosition, mediaId, true)
        }
    }
    // Resetting hasPlayed after the save means a second call in a row does not save the position
    // again.
    state.hasPlayed = false
    // release runs before the reference is cleared, so the player's resources are freed rather
    // than dropped.
    player.value?.release()
    player.value = null
    state.startFrame = null
    state.startPosition = null
    state.film.value = null
    state.drawn = false
    playing.value = false
    WallpaperStore.liveFrame = null
    WallpaperStore.liveFrameAt = null
}

/**
 * Handles the first show after the screensaver or after a stale picture. In both cases it clears
 * the saved leave point from memory and from prefs, so restorePictureIfCaughtUp will find nothing
 * to restore.
 */
suspend fun catchUpAfterScreensaver(
    cover: Animatable<Float, AnimationVector1D>,
    screensaverBack: MutableState<Boolean>,
    pictureOlder: MutableState<Boolean>,
) {
    if (screensaverBack.value && WallpaperStore.backFromScreensaver) {
        screensaverBack.value = false
        pictureOlder.value = false
        val leftAt = WallpaperStore.leftAt
        val picture = if (leftAt != null) ThumbnailLoader2.forLeftAt(leftAt) else null
        if (leftAt != null && picture != null) {
            // The screensaver's picture for the leave point is restored only if the store accepts
            // it. Otherwise the film goes on from the older picture.
            if (WallpaperStore.restore(picture.positionMs, picture.source, picture.frame)) {
                Logger.e(
                    "wallpaper: back from the screensaver onto its picture (" +
                        (picture.positionMs - leftAt.second) +
                        " ms from where it was); the film goes on from it"
                )
            } else {
                Logger.e("wallpaper: back from the screensaver before a picture of it; the film goes on from the picture from before")
            }
        } else {
            Logger.e("wallpaper: back from the screensaver before a picture of it; the film goes on from the picture from before")
        }
        // Both screensaver pictures are dropped so they cannot be restored again on a later
        // return.
        ThumbnailLoader2.atLeave = null
        ThumbnailLoader2.latest = null
        WallpaperStore.leftAt = null
        WallpaperStore.prefs.edit().remove("live_left_film").remove("live_left_at").apply()
        // Dropping the cover returns straight to the film, skipping any restore.
        cover.snapTo(0f)
        return
    }
    if (pictureOlder.value) {
        pictureOlder.value = false
        Logger.e("wallpaper: the picture is older than where the film was let go; the film goes on from the picture")
        WallpaperStore.leftAt = null
        WallpaperStore.prefs.edit().remove("live_left_film").remove("live_left_at").apply()
    }
}

/**
 * Pauses the film and tries to grab the frame at its exact position within 2.5 s. On success the
 * frame is shown before the player stops, so there is no blank gap, and then saved with its film
 * id and position. On timeout the cover still drops. If the device is stuck, stillNeeded is set
 * instead.
 */
@JvmStatic
suspend fun leaveOnFrame(
    context: Context,
    cover: Animatable<Float, AnimationVector1D>,
    holder: TileRepository,
    exact: State<Boolean>,
    stillNeeded: MutableState<Boolean>,
    player: ExoPlayer,
) {
    player.pause()
    // Without a media id the frame cannot be saved, so the film stays paused and the cover stays
    // where it is.
    val mediaId = player.currentMediaItem?.mediaId ?: return
    val position = player.currentPosition
    val startedAt = SystemClock.elapsedRealtime()
    val frame = withTimeoutOrNull(2500L) {
        holder.grabFrame(mediaId, position, exact)
    }
    if (frame == null) {
        Logger.e("wallpaper film: no frame in time to leave on")
        if (stuck(context)) {
            stillNeeded.value = true
        }
        cover.snapTo(0f)
        return
    }
    WallpaperStore.showPicture(frame)
    cover.snapTo(0f)
    player.stop()
    Logger.e("wallpaper left on its frame in ${SystemClock.elapsedRealtime() - startedAt} ms")
    WallpaperStore.saveFrame(frame, mediaId, position)
}

// Takes pictures of the film while it runs, so the wallpaper can catch up with it later
@JvmStatic
suspend fun keepPictureFresh(context: Context, stop: State<Boolean>, running: MutableState<Boolean>) {
    // At the start, a picture of the leave point is taken unless the screensaver already holds one
    // within 3 s of it.
    val leftAt = WallpaperStore.leftAt
    ThumbnailLoader2.latest = null
    if (leftAt != null) {
        val near = ThumbnailLoader2.forLeftAt(leftAt)
            ?.takeIf { abs(it.positionMs - leftAt.second) <= 3000L }
        if (near == null) {
            ThumbnailLoader2.atLeave = ThumbnailLoader2.load(context, leftAt.first, leftAt.second)
        }
    }
    val startedAt = SystemClock.elapsedRealtime()
    // The first periodic picture is due 2.5 s after start. A change of film forces one at once.
    var nextAt = 2500L + startedAt
    var filmId = leftAt?.first
    // If already stopped, no loop runs at all.
    if (stop.value || !running.value) return
    delay(500L)
    while (true) {
        val current = WallpaperStore.leftAt
        if (current != null) {
            val now = SystemClock.elapsedRealtime()
            if (now >= nextAt || current.first != filmId) {
                // Every 5 s for the first ten minutes, then every 15 s
                val every = if (now - startedAt < 600000L) 5000L else 15000L
                val half = every / 2
                // The next shot is at least half an interval away. For example, with startedAt
                // 1000 and a check at 3600: every is 5000, and nextAt becomes max(3500+5000,
                // 3600+2500) = 8500.
                nextAt = max(nextAt + every, now + half)
                filmId = current.first
                // The picture is taken ahead of the current position by half an interval plus 800
                // ms, roughly where the film will be when the next check runs.
                val picture = ThumbnailLoader2.load(context, filmId, current.second + half + 800L)
                if (picture != null) {
                    ThumbnailLoader2.latest = picture
                }
            }
        }
        if (stop.value || !running.value) return
        delay(500L)
    }
}

/**
 * Scans the file in chunks for the bytes of text. Each chunk keeps the last size-1 bytes of the
 * previous one, so a match split across two reads is still found.
 */
@Throws(IOException::class)
@JvmStatic
fun fileContains(file: File, text: String): Boolean {
    val bytes = text.toByteArray()
    val size = bytes.size + 65536
    val buffer = ByteArray(size)
    FileInputStream(file).use { stream ->
        var kept = 0
        while (true) {
            val read = stream.read(buffer, kept, size - kept)
            // End of file returns false. read never returns 0 here, because at least 65536 bytes
            // of room are always free.
            if (read <= 0) return false
            val filled = kept + read
            // last is the final start offset where the whole text still fits. For a 4-byte text
            // and 100 filled bytes, starts 0..96 are checked and the last 3 bytes are kept.
            val last = filled - bytes.size
            if (last >= 0) {
                for (start in 0..last) {
                    var i = 0
                    while (i < bytes.size && buffer[start + i] == bytes[i]) i++
                    if (i == bytes.size) return true
                }
            }
            // Keep the tail, so a match across two reads is still found
            kept = min(bytes.size - 1, filled)
            // The tail moves to the front of the buffer, and the next read appends after it.
            System.arraycopy(buffer, filled - kept, buffer, 0, kept)
        }
    }
}

/**
 * Waits for two frame callbacks after the call before marking the surface drawn.
 */
@JvmStatic
suspend fun awaitThenEnable(state: VersionState) {
    withFrameNanos { }
    withFrameNanos { }
    state.drawn = true
}

fun rewindIfSlept(player: ExoPlayer, name: String) {
    val duration = player.duration
    val position = player.currentPosition
    // A position more than 1 s past the duration means the clock ran on while the device slept.
    // For example, 125000 ms in a 60000 ms film seeks back to 5000 ms.
    if (duration > 0L && position > 1000L + duration) {
        val wrapped = position % duration
        Logger.e("$name was at $position ms of $duration ms (slept while playing); back to $wrapped ms")
        player.seekTo(wrapped)
    }
}

/**
 * Copies at the view's full size. copyResult is true only if a frame came back and copies are not
 * marked slow.
 */
suspend fun copyWallpaperFrame(view: SurfaceView): Bitmap? {
    val bitmap = copyFrame(view, view.width, view.height)
    copyResult = bitmap != null && !slowRead
    return bitmap
}

@JvmStatic
suspend fun copyFrame(view: SurfaceView, width: Int, height: Int): Bitmap? {
    // PixelCopy needs API 24. A view that is not laid out or has no valid surface also gives no
    // copy.
    if (Build.VERSION.SDK_INT < 24 || view.width <= 0 || !view.holder.surface.isValid) {
        return null
    }
    val surface = view.holder.surface
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val startedAt = SystemClock.elapsedRealtime()
    // The request reports to copyHandler while this IO thread blocks on the latch until the
    // callback sets the code. Any exception makes result null.
    val result: Int? = withContext(Dispatchers.IO) {
        runCatching {
            val done = CountDownLatch(1)
            var code = -1
            PixelCopy.request(surface, bitmap, { copied ->
                code = copied
                done.countDown()
            }, copyHandler)
            done.await()
            code
        }.getOrNull()
    }
    if (result != null) {
        val took = SystemClock.elapsedRealtime() - startedAt
        // Only a successful copy (code 0) is checked for a black, green or flat picture.
        val defect = if (result == 0) colorCount(bitmap) else null
        // A good copy that took over 150 ms marks copies slow. This is persisted with the build
        // fingerprint, and the store is switched to still-only if the device is now stuck.
        if (result == 0 && defect == null && took > 150L) {
            Logger.e("wallpaper frame copy took $took ms; not copied again")
            slowRead = true
            FilmSupport.appContext?.let {
                it.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE).edit()
                    .putString("copy_slow_read", Build.FINGERPRINT).apply()
            }
            FilmSupport.appContext?.let {
                WallpaperStore.stillOnly = stuck(it)
            }
        }
        if (defect == "green") {
            greenSeen = true
        }
        // Failed or defective copies are logged with their code and timing. A good copy is not
        // logged.
        if (result != 0 || defect != null) {
            Logger.e("wallpaper frame copy: result $result, $defect, $took ms")
        }
        if (result == 0 && defect == null) {
            return bitmap
        }
    } else {
        // An exception during the request marks copying as failed for every later captureFrame
        // call.
        copyResult = false
    }
    return null
}

/**
 * Takes a small 320x180 copy for sampling. Once copyResult is false, no copy is attempted.
 */
@JvmStatic
suspend fun captureFrame(view: SurfaceView): Bitmap? {
    if (copyResult == false) return null
    val bitmap = copyFrame(view, 320, 180)
    if (bitmap != null) {
        copyResult = !slowRead
    } else if (++failCount >= 3 && copyResult == null) {
        copyResult = false
    }
    if (bitmap != null) {
        failCount = 0
    }
    return bitmap
}

fun frameCounter(player: ExoPlayer): Int {
    val counters = player.videoDecoderCounters ?: return 0
    // ensureUpdated makes the counters current before the dropped count is read.
    counters.ensureUpdated()
    return counters.droppedBufferCount
}

/**
 * True if any of four device conditions holds. slowRead counts only together with tclExtractor.
 */
fun stuck(context: Context): Boolean {
    FilmSupport.initFilmSupport(context)
    return FilmSupport.filmInApp ||
        slowRead && FilmSupport.hasTclExtractor(context) ||
        FilmSupport.isStuckBoot(context) ||
        FilmSupport.filmFlag
}

/**
 * Whether the TV can play the wallpaper film: not when it can only show stills.
 */
@JvmStatic
fun isSupported(context: Context): Boolean = !stuck(context)

// Reads a flag held in a state: true only when it holds true
@JvmStatic
fun readFlag(flag: State<Any?>): Boolean = flag.value == true

/**
 * Builds a one-line summary of every copy and fallback flag. An untried copy shows as "untried".
 */
fun glassState(context: Context): String {
    FilmSupport.initFilmSupport(context)
    return "copy=${copyResult ?: "untried"}" +
        " copy_slow=$slowRead" +
        " copy_crashed=${FilmSupport.copyCrashed}" +
        " tcl_extractor=${FilmSupport.hasTclExtractor(context)}" +
        " file_stuck=${FilmSupport.isStuckBoot(context)}" +
        " in_app_only=${FilmSupport.filmInApp}" +
        " glassless=${WallpaperStore.glassless}"
}

@JvmStatic
suspend fun loadKeyFrame(
    context: Context,
    filmId: String,
    positionMs: Long,
    width: Int,
    height: Int,
    quiet: Boolean,
): DecodedFrame? {
    // An unknown film id gives null before any decoding starts.
    val film = FrameCache.films(context).firstOrNull { it.id == filmId } ?: return null
    val startedAt = SystemClock.elapsedRealtime()
    val frame = try {
        withContext(KeyFrameDecoder.dispatcher) {
            // Decoding runs on the decoder's own dispatcher. The flag passed is true below API 24.
            KeyFrameDecoder.decodeBlocking(context, film, Build.VERSION.SDK_INT < 24, positionMs, width, height)
        }
    } catch (e: CancellationException) {
        Logger.e("wallpaper key frame in the app cancelled after ${SystemClock.elapsedRealtime() - startedAt} ms")
        // Cancellation is rethrown so the calling coroutine still stops. Any other error is logged
        // and gives null.
        throw e
    } catch (e: Throwable) {
        Logger.e(
            "wallpaper key frame in the app failed after ${SystemClock.elapsedRealtime() - startedAt} ms: " +
                "${e.javaClass.simpleName} ${e.message}"
        )
        return null
    }
    if (!quiet) {
        val took = SystemClock.elapsedRealtime() - startedAt
        val indexKept = if (frame.indexKept) ", index kept" else ""
        Logger.e(
            "wallpaper key frame decoded in the app in $took ms (read ${frame.readMs} ms, " +
                "${frame.bytes / 1024} KB$indexKept; ${frame.decoder} ${frame.decodeMs} ms, to RGB ${frame.rgbMs} ms)"
        )
    }
    // A decoded frame that samples as green is discarded, as with copies.
    if (colorCount(frame.bitmap) == "green") {
        Logger.e("wallpaper decoded frame is green; not used")
        return null
    }
    return frame
}

// Counts how often the app was let go and came back; the count changes on each return
@Composable
fun letGoIndex(letGo: () -> Unit): Int {
    // The count lives across recompositions. It is returned so callers can use it as an effect
    // key.
    val index = remember { mutableIntStateOf(0) }
    val currentLetGo = rememberUpdatedState(letGo)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // The latest letGo is always called, even if the lambda passed in changed after
                // the observer was added.
                Lifecycle.Event.ON_STOP -> currentLetGo.value()
                // Adding the observer to an already started lifecycle delivers ON_START, so the
                // count is raised once on first entry as well.
                Lifecycle.Event.ON_START -> index.intValue++
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return index.intValue
}

// Takes pictures of the running film for the glass until it drops frames or is told to stop
@JvmStatic
suspend fun pumpWallpaperFrames(
    player: () -> ExoPlayer?,
    keepGoing: () -> Boolean,
    interval: () -> Long,
    capture: suspend (Long) -> Bitmap?,
) {
    // The first wait is 800 ms or the interval, whichever is shorter. After that, firstWait is the
    // largest Long, so min always picks the interval.
    var firstWait = 800L
    var droppedRuns = 0
    while (!stillGlass && !PowerState.saving() && keepGoing()) {
        var waited = 0L
        // Waiting goes in 250 ms steps and rounds up. A 800 ms wait lasts 1000 ms.
        while (waited < min(firstWait, interval())) {
            delay(250L)
            waited += 250
        }
        val current = player() ?: return
        val droppedBefore = frameCounter(current)
        firstWait = Long.MAX_VALUE
        // The dropped count is read before the capture and again 600 ms after it, to see how many
        // frames the capture cost.
        val picture = capture(current.currentPosition)
        delay(600L)
        val dropped = frameCounter(current) - droppedBefore
        // Five or more drops counts as a bad run. A good run resets the tally, so only two bad
        // runs in a row make the glass still.
        droppedRuns = if (dropped >= 5) droppedRuns + 1 else 0
        if (droppedRuns >= 2) {
            Logger.e("wallpaper glass: the film dropped $dropped frames while one was taken, twice running; a still glass from now on")
            // stillGlass is global, so every later call skips its loop.
            stillGlass = true
            break
        }
        if (picture != null) {
            WallpaperStore.updateGlass(picture)
        }
    }
    // Nothing was taken yet: wait the first pause anyway
    if (firstWait == 800L) {
        delay(firstWait)
    }
    // finishGlass runs on every exit except when no player exists, where the function returns
    // early.
    WallpaperStore.finishGlass()
}

// Tells a frame that is black, green or flat; null for a good one
fun colorCount(b: Bitmap): String? {
    var lit = 0
    var green = 0
    var brightest = 0
    var darkest = 255
    for (y in 1 until 9) {
        for (x in 1 until 9) {
            val pixel = b.getPixel(b.width * x / 9, b.height * y / 9)
            val red = pixel shr 16 and 0xff
            val grn = pixel shr 8 and 0xff
            val blue = pixel and 0xff
            // Any pixel with a channel sum above 24 counts as lit.
            if (red + grn + blue > 24) lit++
            if (red < 48 && blue < 24 && grn > red + 60 && grn > blue + 60) green++
            val luma = (grn * 6 + red * 3 + blue) / 10
            darkest = min(darkest, luma)
            brightest = max(brightest, luma)
        }
    }

    return when {
        // Black is checked first. A frame with fewer than 3 lit points is black even if it is also
        // flat.
        lit < 3 -> "black"
        // Over 32 green points means more than half the grid is green.
        green > 32 -> "green"
        // A luma spread under 6 across all points means the frame has no detail.
        brightest - darkest < 6 -> "flat"
        else -> null
    }
}
}
