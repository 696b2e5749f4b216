/*
 * Stand-in for Alignment.Vertical under its minified name: an Android vertical gravity.
 */
package a0;

public class g_2 {
    public final int gravity;

    public g_2(int gravity) {
        this.gravity = gravity;
    }
}
