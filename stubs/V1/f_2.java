/*
 * Stand-in for media3's binary-search seek state under its minified name: a the seek time, b the
 * target time, d/e the floor and ceiling times, f/g the floor and ceiling byte positions, h the
 * next position to probe, c the bytes a frame takes (kept back from the estimate). a(..) estimates
 * where the target lies by straight-line interpolation between floor and ceiling.
 */
package V1;

public final class f_2 {
    public final long a;
    public final long b;
    public final long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;

    public f_2(long timeUs, long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
        this.a = timeUs;
        this.b = targetTime;
        this.d = floorTime;
        this.e = ceilingTime;
        this.f = floorPosition;
        this.g = ceilingPosition;
        this.c = 0L;
        this.h = a(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition, 0L);
    }

    public static long a(long target, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        if (ceilingTime <= floorTime || ceilingPosition <= floorPosition + 1) {
            return floorPosition;
        }
        double fraction = (double) (target - floorTime) / (ceilingTime - floorTime);
        long estimate = floorPosition + (long) (fraction * (ceilingPosition - floorPosition)) - bytesPerFrame;
        return Math.max(floorPosition, Math.min(estimate, ceilingPosition - 1));
    }
}
