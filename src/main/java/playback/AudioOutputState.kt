/*
 * The player's audio output: the track being played, the device the user prefers (null for the
 * system's choice) and a listener told when that preference changes.
 */
package playback

import android.media.AudioDeviceInfo
import android.media.AudioTrack
import audio.ClickDispatcher

class AudioOutputState {
    fun interface RoutingListener {
        fun onDeviceChanged(device: AudioDeviceInfo?)
    }

    @JvmField var audioTrack: AudioTrack? = null
    @JvmField var preferredDevice: ClickDispatcher? = null
    @JvmField var routingListener: RoutingListener? = null
}
