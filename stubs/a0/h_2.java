/*
 * Stand-in for Compose's Alignment (two-dimensional) under its minified name: an Android gravity.
 */
package a0;

public class h_2 implements app.ui.BoxAlignment {
    public final int gravity;

    public h_2(int gravity) {
        this.gravity = gravity;
    }
}
