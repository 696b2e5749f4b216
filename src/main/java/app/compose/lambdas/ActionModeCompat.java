/*
 * Starts a floating action mode on a view (API 23+).
 */
package app.compose.lambdas;

import android.view.ActionMode;
import android.view.View;

public abstract class ActionModeCompat {
    public static ActionMode startFloating(View view, ActionMode.Callback callback) {
        return view.startActionMode(callback, ActionMode.TYPE_FLOATING);
    }
}
