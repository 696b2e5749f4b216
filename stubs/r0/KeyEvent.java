/*
 * Stand-in for Compose's KeyEvent under the name some files use (r0.b_2 is one): the Android
 * KeyEvent it wraps.
 */
package r0;

public class KeyEvent {
    public final android.view.KeyEvent nativeKeyEvent;

    public KeyEvent(android.view.KeyEvent event) {
        this.nativeKeyEvent = event;
    }
}
