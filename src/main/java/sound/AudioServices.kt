/*
 * The system audio services the app uses, looked up from a Context.
 */
package sound

import android.content.Context
import android.media.AudioManager

object AudioServices {
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
