/*
 * Stand-in for media3's binary-search seek map under its minified name: a converts seek times to
 * target times; c..f the floor and ceiling times and byte positions a search
 * starts from.
 */
package V1;

public final class e_2 {
    public final g_2 a;
    public final long c;
    public final long d;
    public final long e;
    public final long f;

    public e_2(g_2 a, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
        this.a = a;
        this.c = floorTime;
        this.d = ceilingTime;
        this.e = floorPosition;
        this.f = ceilingPosition;
    }
}
