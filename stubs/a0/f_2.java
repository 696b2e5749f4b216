/*
 * Stand-in for Alignment.Horizontal under its minified name: an Android horizontal gravity.
 */
package a0;

public class f_2 {
    public final int gravity;

    public f_2(int gravity) {
        this.gravity = gravity;
    }
}
