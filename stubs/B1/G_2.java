/*
 * Stand-in for media3's TimestampAdjuster under its minified name: the first sample time it
 * adjusts to (a, in microseconds).
 */
package B1;

public final class G_2 {
    public long a;

    public G_2(long firstSampleTimestampUs) {
        this.a = firstSampleTimestampUs;
    }
}
