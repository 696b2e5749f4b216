/*
 * Streams PCM bytes into the AudioTrack in chunks of at most 8,192 bytes, abandoning the write
 * when the active generation changes or the track refuses data.
 */
package app.quiz2

import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AudioTrack.writePcm(
  pcmBytes: ByteArray,
  generation: Long,
) {
  var offset = 0
  var completed = false
  while (offset < pcmBytes.size) {
    if (generation != PlaybackSupport.requestId.get()) break
    val count = minOf(8_192, pcmBytes.size - offset)
    val written = try {
      write(pcmBytes, offset, count)
    } catch (error: Exception) {
      Log.w("QuizSpeech", "pcm write failed: ${error.javaClass.simpleName}")
      break
    }
    if (written <= 0) {
      Log.w("QuizSpeech", "pcm write stopped: $written")
      break
    }
    offset += written
  }
  // Drain is awaited only after every byte was written; release is checked on the main thread
  // either way.
  if (offset == pcmBytes.size) {
    completed = true
  }
  if (completed) PlaybackSupport.awaitPlaybackDrain(this, pcmBytes.size, generation)
  withContext(Dispatchers.Main.immediate) {
    PlaybackSupport.releaseTrack(this@writePcm)
    PlaybackSupport.onPlaybackDone(generation)
  }
}
