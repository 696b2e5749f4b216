/*
 * Stand-in for Compose's KeyEvent (a value class over the Android KeyEvent) under the name the
 * home's key handlers use; r0.KeyEvent, which the key modifiers hand out, is one.
 */
package app.input;

public class KeyEventWrapper {
    public final android.view.KeyEvent event;

    public KeyEventWrapper(android.view.KeyEvent event) {
        this.event = event;
    }
}
