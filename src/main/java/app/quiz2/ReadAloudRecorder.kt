/*
 * Owns at most one active Canvas2 recording. awaitRecording runs startRecording on the IO
 * dispatcher, while stop2 can end it from another thread, releasing the recorder and zeroing the
 * published level.
 */
package app.quiz2

import android.content.Context
import android.util.Log
import app.common.Canvas2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * 朗读跟读录音器。
 */
class ReadAloudRecorder(context: Context) {


    private val appContext = context.applicationContext

    private var recorder: Canvas2? = null

    @Volatile private var isRecording = false

    @Volatile private var isStopping = false

    private val lock = Any()

    /** 输入电平；停止录音时归零 */
    private val levelState = MutableStateFlow(0f)
    val level2: StateFlow<Float> = levelState.asStateFlow()

    private fun releaseRecorder(r: Canvas2) {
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

    /** 提前结束录音并释放录音器，电平归零；没有在录时什么也不做 */
    fun stop2() {
        val r: Canvas2?
        synchronized(lock) {
            // Taking and clearing recorder under the lock means concurrent stop2 calls release it
            // only once; the slow release then runs outside the lock.
            r = recorder
            recorder = null
        }
        if (r == null) return
        isRecording = false
        releaseRecorder(r)
        levelState.value = 0f
    }

    /** 在 IO 线程上录一段音并等它结束，结果以 [Result] 返回 */
    suspend fun awaitRecording(): Result<Float?> = withContext(Dispatchers.IO) {
        startRecording(this@ReadAloudRecorder)
    }
}
