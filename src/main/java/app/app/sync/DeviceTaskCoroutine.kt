/*
 * Packs several unrelated suspend blocks into one callable type. Each constructor fixes an index
 * and stores its arguments in the shared owner, first, second, longValue and intValue slots.
 * invoke casts those slots back according to that index. Block 0 renders tile faces and then
 * peripheral faces on the default dispatcher, block 1 posts a fruit unlock and wraps the outcome
 * in a Result, and block 2 returns a live surface frame or a repository bitmap. The remaining
 * indices hand work to engine and playback objects. The completion arguments are accepted but
 * never stored.
 */
package app.sync

import O.a0_2
import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.SurfaceView
import androidx.compose.animation.core.animate
import app.policy4.ProtectionRepository
import app.policy4.HostedFruitOutcome
import app.diagnostics.Logger
import remote.AppEnvironment
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.home.TileRepository
import app.home.WallpaperFilm

/**
 * Suspend blocks for tile-face rendering, fruit unlocks, frame capture, interaction emits and
 * animated scrolling; [index] picks the block and the captured values it reads.
 */
class DeviceTaskJob private constructor(
    private val index: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val longValue: Long,
    private val intValue: Int
) : suspend (Any?) -> Any? {

    /**
     * Selects block 0: tiles go to first, peripherals to second, and the numeric slots stay zero.
     */
    constructor(
        viewModel: AvailabilityState,
        tiles: ArrayList<*>,
        peripherals: List<*>,
        completion: Continuation<*>?
    ) : this(0, viewModel, tiles, peripherals, 0L, 0)

    /**
     * Selects block 2: the path goes to first, the surface holder to second, and the position to
     * longValue, where it is read as the desired width.
     */
    constructor(
        repository: TileRepository,
        path: String,
        position: Long,
        surfaceView: a0_2<*>,
        completion: Continuation<*>?
    ) : this(2, repository, path, surfaceView, position, 0)

    /**
     * The caller chooses the index, and owner stays null, so this form only suits blocks that read
     * first, second and longValue.
     */
    constructor(
        first: Any?,
        longValue: Long,
        second: Any?,
        completion: Continuation<*>?,
        index: Int
    ) : this(index, null, first, second, longValue, 0)

    /**
     * Selects block 1: deviceNo goes to first, batchUid to second, learnerId to longValue and
     * fruit to intValue.
     */
    constructor(
        deviceNo: String,
        learnerId: Long,
        batchUid: String,
        fruit: Int,
        completion: Continuation<*>?
    ) : this(1, null, deviceNo, batchUid, learnerId, fruit)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (index) {
            0 -> {
                val viewModel = owner as AvailabilityState
                val started = SystemClock.uptimeMillis()
                val tiles = first as ArrayList<*>
                val dm = viewModel.getApplication<Application>().resources.displayMetrics
                // withContext suspends until every main tile face is done, so the logged time
                // covers the whole render. Peripherals follow only after a further one-second
                // pause.
                withContext(Dispatchers.Default, TileFaceJob(tiles, dm, false, null))

                Logger.log("tile faces in " + (SystemClock.uptimeMillis() - started) + " ms")
                delay(1_000L)

                val peripherals = second as List<*>
                val peripheralDm = viewModel.getApplication<Application>().resources.displayMetrics
                withContext(Dispatchers.Default, TileFaceJob(peripherals, peripheralDm, true, null))
                Unit
            }
            1 -> {
                val deviceNo = first as String
                val learnerId = longValue
                val batchUid = second as String
                val fruit = intValue
                // runCatching turns the validation IOExceptions and any request or parse failure
                // into Result.failure, so this block never throws for bad input.
                runCatching {
                    if (deviceNo.isBlank()) throw IOException("deviceNo is empty")
                    if (learnerId <= 0L) throw IOException("learnerId is empty")
                    if (batchUid.isBlank()) throw IOException("batchUid is empty")
                    if (fruit <= 0) throw IOException("fruit amount is invalid")
                    val body = JSONObject()
                        .put("learnerId", learnerId)
                        .put("batchUid", batchUid)
                        .put("fruit", fruit)
                    val obj = ProtectionRepository.requestWithDefaults("POST", "/devices/$deviceNo/fruit-unlock",
                                                  ProtectionRepository.readDeviceCredential(), body)
                    val result2 = obj.optJSONObject("result") ?: throw IOException("fruit unlock returned no result")
                    // Falls back to grantedMinutes when minutes is absent, then to 0; for example,
                    // {"grantedMinutes":15} yields 15.
                    val minutes = result2.optInt("minutes", result2.optInt("grantedMinutes", 0))
                    // A missing or whitespace-only message becomes null rather than an empty
                    // string.
                    val message = result2.optString("message", "").trim().ifEmpty { null }
                    HostedFruitOutcome(minutes, message)
                }
            }
            2 -> {
                val surfaceView = second
                val repo = owner as TileRepository
                val path = first as String
                val desiredW = longValue

                var bmp: Bitmap? = null
                // A live capture of the surface is tried first unless capturing is switched off.
                val admin = WallpaperFilm.copyResult == false
                if (!admin) {
                    val sv = (surfaceView as a0_2<*>).value as SurfaceView?
                    if (sv != null) {
                        bmp = WallpaperFilm.captureFrame(sv)
                    }
                }
                // A live frame always wins; the repository load, sized from longValue and the
                // environment frame size, runs only when capture is off, no view is held, or
                // capture returned null.
                if (bmp != null) return bmp
                repo.loadBitmap(path, desiredW, AppEnvironment.screenWidth, AppEnvironment.screenHeight, false)
            }
            3 -> {
                val engine = first as o.g_2
                // Waits only when K0() reports true; otherwise the host is built immediately.
                if (engine.K0()) delay(o.r.a)
                val host = s.i_2()
                (second as s.g_2).a(host)
                engine.I = host
                Unit
            }
            4 -> {
                val shell = first as o.q_2
                val pending = shell.N
                // cancelAndJoin waits for the previous job to finish, so it cannot overlap with
                // the new holder handed to playback.
                if (pending != null) pending.cancelAndJoin()
                val holder = s.i_2()
                val wrapper = s.j_2(holder)
                val playback = second as s.g_2
                playback.a(holder)
                playback.a(wrapper)
                Unit
            }
            else -> {
                val engine = first as q.q0_2
                val item = receiver as q.p0_2
                val target = engine.g(longValue)
                val mode = second as X3.q_2
                // Animates from 0 to the target derived from longValue, passing the mode, engine
                // and receiver item to the per-frame block.
                animate(0.0f, target, block = C.C_2(mode, engine, item, 12))
                Unit
            }
        }
    }
}
