/*
 * Stand-in for Compose's FocusManager under its minified name: Android focus in the host View.
 */
package f0;

import android.view.View;

public class j_2 implements app.focus.FocusNavigator, app.focus.FocusLookup {
    private final View host;

    public j_2(View host) {
        this.host = host;
    }

    /** moveFocus(direction): 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down */
    public boolean b(int direction) {
        View f = host.findFocus();
        if (f == null) {
            return false;
        }
        int d;
        switch (direction) {
            case 2:
                d = View.FOCUS_BACKWARD;
                break;
            case 3:
                d = View.FOCUS_LEFT;
                break;
            case 4:
                d = View.FOCUS_RIGHT;
                break;
            case 5:
                d = View.FOCUS_UP;
                break;
            case 6:
                d = View.FOCUS_DOWN;
                break;
            default:
                d = View.FOCUS_FORWARD;
                break;
        }
        View next = f.focusSearch(d);
        return next != null && next.requestFocus();
    }

    /** moveFocus under the name the home's key handlers use (app.focus.FocusLookup). */
    @Override
    public boolean canMove(int direction) {
        return b(direction);
    }
}
