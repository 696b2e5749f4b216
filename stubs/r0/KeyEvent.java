/*
 * Stand-in for Compose's KeyEvent under the name some files use (r0.b_2 is one): the Android
 * KeyEvent it wraps. It is also app.input.KeyEventWrapper, the name the home's key handlers use.
 */
package r0;

public class KeyEvent extends app.input.KeyEventWrapper {
    public final android.view.KeyEvent nativeKeyEvent;

    public KeyEvent(android.view.KeyEvent event) {
        super(event);
        this.nativeKeyEvent = event;
    }
}
