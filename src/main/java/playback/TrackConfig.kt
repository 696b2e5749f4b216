/*
 * How an AudioTrack was set up for the player: output mode (0 PCM, else passthrough or offload),
 * the PCM sample rate and the audio encoding.
 */
package playback

class TrackConfig(@JvmField val outputMode: Int, @JvmField val sampleRate: Int, @JvmField val encoding: Int)
