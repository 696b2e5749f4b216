/*
 * Stand-in for TweenSpec under its minified name.
 */
package m;

public class k0_2 implements x_2 {
    public k0_2(int durationMillis, int delayMillis, Object easing) {
    }
}
