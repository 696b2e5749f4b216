/*
 * Maps an integer task kind to one zero-argument action, so a single callable type can serve for
 * many small lambdas; invoke picks the branch, runs its side effects and returns a value whose
 * type depends on the kind. Some kinds update shared objects such as InputWatchdog, QuizOverlay or
 * KidsModeState, others build values such as lock targets, an executor or a bitmap, and several
 * return a constant. Kinds outside 0 to 28 return Unit.
 */
package app.policy3

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import app.concurrent.WorkerThreadFactory
import app.lock.EmptyLockTarget
import app.lock.FallbackLockTarget
import app.lock.LockTarget
import app.lock.TextLockTarget
import app.lock.TimedLockTarget
import app.orchard.tv.guard.HomeGuardService
import app.policy4.PolicyManager
import app.kids.KidsModeState
import app.quiz2.QuizOverlay
import app.screen.ScreenState
import app.settings.InputWatchdog
import app.policy4.AppStartup
import app.policy.PolicyUiState
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class TaskDispatcher(val taskKind: Int) : app.garden.funcs.SuspendFunction0 {

    override fun b(): Any? = invoke()

    override fun invoke(): Any? = when (taskKind) {
        0 -> {
            // Branches on the guard phase's ordinal: 0 (enforcing) ignores input, 1 (study mode)
            // always records the input time, and 2 (parent override) records it only while
            // trackInput is set; any other ordinal throws.
            when ((PolicyManager.uiState.value as PolicyUiState).guardState.ordinal) {
                0 -> {}
                1 -> {
                    InputWatchdog.lastInputAt = SystemClock.elapsedRealtime()
                }
                2 -> {
                    if (InputWatchdog.trackInput) {
                        InputWatchdog.lastInputAt = SystemClock.elapsedRealtime()
                    }
                }
                else -> throw F0.e_2(0)
            }
            Unit
        }
        1 -> HomeGuardService.sharedState
        2 -> {
            // Starts from EmptyLockTarget, so that target is returned when nothing applies, for
            // example a null or zero timer, or a label that is only spaces.
            var target: LockTarget = EmptyLockTarget
            // Timer-based (cloud grant) policies use a positive timer; rule policies use the
            // trimmed label of today's windows.
            val state = PolicyManager.uiState.value as PolicyUiState
            if (PolicyManager.cloudGrant()) {
                val timerMillis = state.remainingSeconds * 1000L
                if (timerMillis > 0L) {
                    target = TimedLockTarget(timerMillis)
                }
            } else {
                val text = state.todayWindowsLabel.orEmpty().trim()
                if (text.length != 0) {
                    target = TextLockTarget(text)
                }
            }
            target
        }
        3 -> {
            val url = "https://media.example/media/policy-videos/portrait/manifest.json".trim()
            // A trimmed value that is non-empty and lacks the HTTPS prefix throws before it can be
            // returned.
            if (url.length > 0 && !url.startsWith("https://")) {
                throw IllegalStateException("policy media manifest for portrait must be an absolute HTTPS URL")
            }
            url
        }
        4 -> FallbackLockTarget
        5 -> X.e_2(LinkedHashMap<Any, Any>())
        6 -> null
        7 -> ScreenState()
        8 -> System.currentTimeMillis() // SoeEvaluator's clock
        9 -> null
        10 -> null
        11 -> {
            // Any read failure becomes null, and so does a blank id, so the result is either a
            // non-empty id or null.
            val bootId = try {
                File("/proc/sys/kernel/random/boot_id").readText().trim()
            } catch (e: Throwable) {
                null
            }
            if (bootId != null && bootId.length > 0) bootId else null
        }
        // Each call creates a new single-thread executor, so repeated calls never share a worker
        // thread.
        12 -> Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
        13 -> try {
            // Returns the Class when it can be loaded by name, and null when it is absent or
            // loading throws.
            Class.forName("com.jamdeo.tv.TvManager")
        } catch (e: Throwable) {
            null
        }
        14 -> try {
            // Creates a ClipboardManager without running its constructor.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val declaredField = unsafeClass.getDeclaredField("theUnsafe")
            // The field is private, so access must be opened before reading its static value; any
            // failure anywhere in this reflection chain yields null.
            declaredField.isAccessible = true
            val unsafe = declaredField.get(null)
            unsafeClass.getMethod("allocateInstance", Class::class.java)
                .invoke(unsafe, ClipboardManager::class.java) as ClipboardManager
        } catch (e: Throwable) {
            null
        }
        15 -> try {
            Class.forName("com.xgimi.gmpf.api.DisplayManager")
        } catch (e: Throwable) {
            null
        }
        16 -> {
            // One pixel wide, 96 pixels tall white strip with a varying alpha.
            val bitmap = Bitmap.createBitmap(1, 96, Bitmap.Config.ARGB_8888)
            // The raw value 1 - (y + 0.5) / 96 / 0.45 compares each row's center with 45 percent
            // of the height; it is about 0.988 at y=0 and below 0 from y=43 on, and the alpha
            // v*v*0.1*255 would be 26 for a v of 1.
            for (y in 0 until 96) {
                val v = P.M_2.v(1.0f - (y + 0.5f) / 96 / 0.45f, 0.0f, 1.0f)
                bitmap.setPixel(0, y, Color.argb((v * v * 0.1f * 255).roundToInt(), 255, 255, 255))
            }
            h0.g_2(bitmap)
        }
        17 -> Unit
        // Kinds 18 and 19 show or hide the quiz overlay, and 24 and 25 switch kids mode on or off;
        // each returns Unit.
        18 -> {
            QuizOverlay.setShown(true)
            Unit
        }
        19 -> {
            QuizOverlay.setShown(false)
            Unit
        }
        // Kinds 20, 21 and 22 run the same refresh.
        20 -> {
            AppStartup.refresh()
            Unit
        }
        21 -> {
            AppStartup.refresh()
            Unit
        }
        22 -> {
            AppStartup.refresh()
            Unit
        }
        23 -> 1.0f
        24 -> {
            KidsModeState.setEnabled(true)
            Unit
        }
        25 -> {
            KidsModeState.setEnabled(false)
            Unit
        }
        26 -> null
        27 -> 0.0f
        28 -> 0.0f
        else -> Unit
    }
}
