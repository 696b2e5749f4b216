/*
 * Stand-in for media3's Timeline under its minified name: o() is the window count.
 */
package y1;

public class P_2 {
    private final int windows;

    public P_2(int windows) {
        this.windows = windows;
    }

    public int o() {
        return windows;
    }

    /** isEmpty */
    public boolean p() {
        return windows == 0;
    }

    /** getPeriodByUid: fills period for the period of that uid (the stand-in's periods start at 0). */
    public N_2 g(Object uid, N_2 period) {
        period.e = 0L;
        return period;
    }
}
