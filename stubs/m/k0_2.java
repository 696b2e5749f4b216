/*
 * Stand-in for TweenSpec under its minified name.
 */
package m;

public class k0_2 implements x_2 {
    public final int durationMillis;
    public final int delayMillis;
    public final Object easing;

    public k0_2(int durationMillis, int delayMillis, Object easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
