/*
 * The small actions an ActionModeController hands out (code as its constructor gives): code 0
 * runs a command of the controller's state observer at once; code 1 (show) refreshes the action
 * mode it is given, so its menu is built again; code 2 (hide) ends that action mode.
 */
package app.compose.lambdas;

import android.view.ActionMode;

public final class AccessMode implements W3.c_2 {
    public final int code;

    public AccessMode(ActionModeController controller, int code) {
        this.code = code;
    }

    @Override
    public final Object a(Object value) {
        switch (code) {
            case 0:
                ((W3.a_2) value).b();
                break;
            case 1:
                if (value != null) {
                    ((ActionMode) value).invalidate();
                }
                break;
            default:
                if (value != null) {
                    ((ActionMode) value).finish();
                }
                break;
        }
        return H3.n_2.a;
    }
}
