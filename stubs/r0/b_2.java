/*
 * Stand-in for Compose's KeyEvent (a value class over the Android KeyEvent) under its minified name.
 */
package r0;

import android.view.KeyEvent;

public final class b_2 {
    public final KeyEvent a;

    public b_2(KeyEvent event) {
        this.a = event;
    }
}
