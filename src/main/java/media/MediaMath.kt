/*
 * Time arithmetic of the media code: frames to microseconds at a sample rate, and value *
 * multiplier / divisor computed without overflowing a long, rounded as asked.
 */
package media

import java.math.BigInteger
import java.math.RoundingMode

object MediaMath {
    @JvmStatic
    fun framesToMicros(frames: Long, sampleRate: Int): Long = scaleValue(frames, 1000000L, sampleRate.toLong(), RoundingMode.DOWN)

    @JvmStatic
    fun scaleValue(value: Long, multiplier: Long, divisor: Long, rounding: RoundingMode): Long =
        BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)).toBigDecimal()
            .divide(BigInteger.valueOf(divisor).toBigDecimal(), 0, rounding).toLong()
}
