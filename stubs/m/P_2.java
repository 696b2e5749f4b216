/*
 * Stand-in for Compose's SnapSpec under its minified name: an animation that jumps straight to its
 * target (the clock uses it when reduced motion is on).
 */
package m;

public class P_2 implements x_2 {
    public P_2() {
    }
}
