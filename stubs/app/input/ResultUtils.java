/*
 * Stand-in for kotlin.Result's helpers under an invented name: those of kbridge.Results
 * (a failure is an H3.i_2), and actionOf, Compose's key event type of an Android KeyEvent.
 */
package app.input;

public final class ResultUtils extends kbridge.Results {
    /** KeyEvent.type as Compose counts it: 2 key down, 1 key up, 0 anything else. */
    public static int actionOf(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
