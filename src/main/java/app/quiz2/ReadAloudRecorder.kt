/*
 * Owns at most one active CaptureJob recording. awaitRecording runs RecordingCoroutine's start on
 * the IO dispatcher, while stop2 can end it from another thread, releasing the recorder and zeroing
 * the published level.
 */
package app.quiz2

import android.content.Context
import android.util.Log
import k4.H_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * 朗读跟读录音器。
 */
class ReadAloudRecorder(context: Context) {


    @JvmField val appContext: Context = context.applicationContext

    @JvmField var recorder: CaptureJob? = null

    /** The reader thread loops while this is set; stop clears it. */
    @JvmField @Volatile var recording = false

    /** Set by the reader thread when a read fails, so stop reports INTERRUPTED. */
    @JvmField @Volatile var failed = false

    @JvmField val lock = Any()

    /** 输入电平；停止录音时归零 */
    @JvmField val level = H_2(MutableStateFlow<Any?>(0f))
    @Suppress("UNCHECKED_CAST")
    val level2: StateFlow<Float> = level as StateFlow<Float>

    /** 提前结束录音并释放录音器，电平归零；没有在录时什么也不做 */
    fun stop2() {
        val r: CaptureJob?
        synchronized(lock) {
            // Taking and clearing recorder under the lock means concurrent stop2 calls release it
            // only once; the slow release then runs outside the lock.
            r = recorder
            recorder = null
            if (r != null) recording = false
        }
        if (r == null) return
        releaseRecorder(r)
        level.setValue(0f)
    }

    /** 在 IO 线程上录一段音并等它结束，结果以 [Result] 返回 */
    @JvmName("awaitRecording")
    suspend fun awaitRecording(): Result<Float?> = withContext(Dispatchers.IO) {
        val started = RecordingCoroutine(this@ReadAloudRecorder, null, 0).invokeSuspend(Unit) as H3.j_2
        H3.j_2.a(started.i)?.let { Result.failure<Float?>(it) } ?: Result.success(null)
    }

    companion object {
        @JvmStatic
        fun releaseRecorder(r: CaptureJob) {
            try {
                // Stopping first lets the reading thread finish before the join waits up to 1.5 s;
                // each step's failure is logged and does not skip the next step.
                r.audioRecord.stop()
            } catch (e: Exception) {
                Log.w("ReadAloudRecorder", "AudioRecord.stop failed", e)
            }
            runCatching {
                r.thread.join(1500)
            }
            try {
                r.audioRecord.release()
            } catch (e: Exception) {
                Log.w("ReadAloudRecorder", "AudioRecord.release failed", e)
            }
        }
    }
}
