/*
 * An audio output device as the player holds it: a wrapper around the platform's AudioDeviceInfo,
 * so the routing code can pass a preferred device around and unwrap it for AudioTrack.
 */
package audio

import android.media.AudioDeviceInfo

class ClickDispatcher(@JvmField val device: AudioDeviceInfo)
