/*
 * Stand-in for Compose's FocusRequester under the name some files import (see
 * androidx.compose.ui.focus.FocusRequester).
 */
package f0;

public class FocusRequester extends androidx.compose.ui.focus.FocusRequester {
}
