/*
 * Stand-in for media3's TimestampAdjuster under its minified name, built with the first sample
 * time it adjusts to (in microseconds).
 */
package B1;

public final class G_2 {
    public G_2(long firstSampleTimestampUs) {
    }
}
