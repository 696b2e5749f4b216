/*
 * Stand-in for Compose's FocusRequester under its minified name (see
 * androidx.compose.ui.focus.FocusRequester); b requests focus, c is FocusRequester.Default.
 */
package f0;

public class s_2 extends FocusRequester {
    /** FocusRequester.Default */
    public static final s_2 c = new s_2();

    /** requestFocus */
    public static void b(androidx.compose.ui.focus.FocusRequester requester) {
        requester.requestFocus();
    }
}
