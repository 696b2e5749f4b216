/*
 * Stand-in for Compose's KeyEvent (a value class over the Android KeyEvent) under its minified name.
 */
package r0;

import android.view.KeyEvent;

public final class b_2 extends r0.KeyEvent {
    public final KeyEvent a;

    public b_2(KeyEvent event) {
        super(event);
        this.a = event;
    }
}
