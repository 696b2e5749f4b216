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
}
