/*
 * Validates a WAV clip, builds a streaming AudioTrack for it and hands the PCM to
 * ClipPlaybackCoroutine. That coroutine writes the PCM in chunks on Dispatchers.IO and waits for
 * the playback head to reach the end. A shared AtomicLong generation ties each launched coroutine
 * to one playWav call: stopPlayback and playWav both increment it, and writeChunks,
 * awaitPlaybackDrain and the final state update all stop or stay silent once it moves on. The
 * playing and failed flows are written by playWav and stop on the calling thread, and by the
 * coroutine on the main thread.
 */
package app.quiz2

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.SystemClock
import android.util.Log
import app.quiz.LittleEndian
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "ReadAloudClip"
private const val SAMPLE_RATE = 16000
/**
 * Largest slice passed to a single AudioTrack.write; 20000 PCM bytes go out as 8192, 8192 and
 * 3616.
 */
private const val PCM_CHUNK_BYTES = 8192
/**
 * Slack added to the clip's nominal duration before waiting for the drain gives up.
 */
private const val DRAIN_GRACE_MS = 3000L
private const val DRAIN_POLL_MS = 50L

/**
 * Plays a 16 kHz / 16-bit / mono PCM WAV clip through a streaming [AudioTrack]; a further call
 * replaces whatever is still playing. Only a canonical RIFF/`fmt `/`data` header is accepted, and
 * only its `data` chunk is written to the track as raw PCM — no codec is involved at any point.
 */
class ClipPlayer {
    /**
     * Main.immediate is the default context, which playWav overrides with IO for the writer; the
     * SupervisorJob keeps one failing child from cancelling the scope.
     */
    @JvmField internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Incremented on every stop and every start, so a coroutine holding an older value knows it
     * has been superseded.
     */
    @JvmField internal val generation = AtomicLong(0)

    /**
     * The track most recently started, cleared by stopPlayback; releasing it is left to its
     * coroutine.
     */
    internal var track: AudioTrack? = null

    @JvmField internal var closed = false

    @JvmField internal val mutablePlaying = MutableStateFlow(false)

    @JvmField internal val mutableFailed = MutableStateFlow(false)


    val playing: StateFlow<Boolean> = mutablePlaying.asStateFlow()


    val failed: StateFlow<Boolean> = mutableFailed.asStateFlow()

    /**
     * Checks the generation before each slice and returns true only when every byte was accepted.
     * A throw or a non-positive count from write ends the loop with false, and a partial write
     * advances offset by only what was taken.
     */
    internal fun writeChunks(track: AudioTrack, pcm: ByteArray, gen: Long): Boolean {
        var offset = 0
        while (offset < pcm.size) {
            if (gen != generation.get()) return false
            val len = minOf(PCM_CHUNK_BYTES, pcm.size - offset)
            val wrote = try {
                track.write(pcm, offset, len)
            } catch (e: Exception) {
                Log.e(TAG, "clip write failed", e); return false
            }
            if (wrote <= 0) {
                Log.e(TAG, "clip write stopped: $wrote"); return false
            }
            offset += wrote
        }
        return true
    }

    suspend fun awaitPlaybackDrain(
        track: AudioTrack,
        pcmBytes: Int,
        gen: Long,
    ) {
        // Each mono 16-bit frame takes two bytes, so 32000 bytes give 16000 frames, which is 1000
        // ms at 16 kHz, and a deadline of now plus 4000 ms.
        val expectedFrames = pcmBytes / 2
        val durationMs = expectedFrames * 1000L / SAMPLE_RATE
        val deadline = SystemClock.elapsedRealtime() + durationMs + DRAIN_GRACE_MS
        while (gen == generation.get() && SystemClock.elapsedRealtime() < deadline) {
            // A throwing position read counts as 0, so polling continues until the deadline or a
            // change of generation.
            if (runCatching { track.playbackHeadPosition }.getOrDefault(0) >= expectedFrames) return
            delay(DRAIN_POLL_MS)
        }
    }

    /**
     * Plays the whole clip, superseding any clip still playing. The writing runs off the
     * caller's thread, since a large synchronous [AudioTrack.write] would block it.
     */
    fun playWav(wav: ByteArray) {
        if (closed) return
        // Stopping first increments the generation, so the previous writer quits before its next
        // chunk.
        stopPlayback()
        mutableFailed.value = false
        // Only a 44-byte canonical header for 16 kHz / 16-bit / mono PCM is accepted.
        val pcm: ByteArray? =
            if (wav.size >= 44 &&
                String(wav, 0, 4, Charsets.US_ASCII) == "RIFF" &&
                String(wav, 8, 4, Charsets.US_ASCII) == "WAVE" &&
                String(wav, 12, 4, Charsets.US_ASCII) == "fmt " &&
                LittleEndian.int32(16, wav) == 16 &&
                LittleEndian.int16(20, wav) == 1 &&
                LittleEndian.int16(22, wav) == 1 &&
                LittleEndian.int32(24, wav) == SAMPLE_RATE &&
                LittleEndian.int16(34, wav) == 16 &&
                String(wav, 36, 4, Charsets.US_ASCII) == "data"
            ) {
                // dataSize must fit inside the bytes after the header: a 1044-byte file with
                // dataSize 1000 yields bytes 44 through 1043, while a larger claimed size rejects
                // the clip.
                val dataSize = LittleEndian.int32(40, wav)
                if (dataSize > 0 && dataSize <= wav.size - 44) wav.copyOfRange(44, dataSize + 44) else null
            } else {
                null
            }
        if (pcm == null || pcm.isEmpty()) {
            Log.e(TAG, "clip is not 16 kHz / 16-bit / mono PCM WAV (${wav.size} bytes)"); mutableFailed.value = true; return
        }
        val minSize = AudioTrack.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        if (minSize <= 0) {
            Log.e(TAG, "AudioTrack rejected 16 kHz mono PCM: $minSize"); mutableFailed.value = true; return
        }
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(SAMPLE_RATE)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .build()
        val fresh = try {
            // The buffer is at least 16384 bytes even when the reported minimum is smaller.
            AudioTrack(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
                format,
                maxOf(minSize, 16384),
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE,
            )
        } catch (e: Exception) {
            Log.e(TAG, "cannot create AudioTrack", e); mutableFailed.value = true; return
        }
        // A constructed track can still be uninitialized; it is released here because no coroutine
        // will take ownership of it.
        if (fresh.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.e(TAG, "AudioTrack did not initialize: ${fresh.getState()}")
            runCatching { fresh.release() }
            mutableFailed.value = true
            return
        }
        track = fresh
        // The generation is taken after the track is stored and before the coroutine starts, so
        // this coroutine stays current until the next stop or play.
        val gen = generation.incrementAndGet()
        mutablePlaying.value = true
        try {
            fresh.play()
        } catch (e: Exception) {
            Log.e(TAG, "AudioTrack.play failed", e)
            // The identity check clears and releases the track only if it is still the current
            // one.
            if (track === fresh) {
                track = null
                runCatching { fresh.stop() }
                runCatching { fresh.release() }
                mutablePlaying.value = false
            }
            mutableFailed.value = true
            return
        }
        // The coroutine receives fresh and gen directly instead of reading track, since track may
        // be replaced before it runs.
        scope.launch(Dispatchers.IO) { ClipPlaybackCoroutine(this@ClipPlayer, fresh, pcm, gen).run(this) }
    }

    /** Stops playback and clears the failure flag; the player may be reused. */
    fun stop() {
        stopPlayback()
        mutableFailed.value = false
    }

    fun stopPlayback() {
        // Incrementing the generation makes the running coroutine stop writing and skip its final
        // state update; it still stops and releases its track in its finally block.
        generation.incrementAndGet()
        val old = track
        track = null
        if (old != null) {
            // Pause and flush silence the old track at once without releasing it, leaving the
            // release to its coroutine's finally block.
            runCatching { old.pause() }
            runCatching { old.flush() }
        }
        mutablePlaying.value = false
    }

}
