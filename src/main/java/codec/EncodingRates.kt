/*
 * The highest byte rate each compressed (passthrough) audio encoding can reach, used to turn a
 * passthrough buffer's size into a duration. An encoding without a known rate gives
 * RATE_UNSET (the player's "unset" int).
 */
package codec

import android.media.AudioFormat

object EncodingRates {
    const val RATE_UNSET = -2147483647

    @JvmStatic
    fun maxRate(encoding: Int): Int = when (encoding) {
        AudioFormat.ENCODING_MP3 -> 320 * 1000 / 8
        AudioFormat.ENCODING_AAC_LC -> 800 * 1000 / 8
        AudioFormat.ENCODING_AAC_HE_V1 -> 128 * 1000 / 8
        AudioFormat.ENCODING_AAC_HE_V2 -> 56 * 1000 / 8
        AudioFormat.ENCODING_AC3 -> 640 * 1000 / 8
        AudioFormat.ENCODING_E_AC3, AudioFormat.ENCODING_E_AC3_JOC -> 6144 * 1000 / 8
        AudioFormat.ENCODING_AC4 -> 2688 * 1000 / 8
        AudioFormat.ENCODING_DTS -> 1536 * 1000 / 8
        AudioFormat.ENCODING_DTS_HD -> 18000 * 1000 / 8
        AudioFormat.ENCODING_DOLBY_TRUEHD -> 24500 * 1000 / 8
        else -> RATE_UNSET
    }
}
