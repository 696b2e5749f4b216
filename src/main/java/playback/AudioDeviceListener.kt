/*
 * Hears audio output devices come and go (a Bluetooth speaker paired, an HDMI sink unplugged)
 * and runs onChange, so the player can check its output again.
 */
package playback

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

class AudioDeviceListener(private val onChange: Runnable) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = onChange.run()

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = onChange.run()
}
