/*
 * The callback behind a text action mode (copy, paste, select all): the ActionMode.Callback calls,
 * plus where the floating toolbar should sit (onGetContentRect, the view's whole area unless
 * overridden).
 */
package app.compose.lambdas;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.View;

public interface ActionMenu extends ActionMode.Callback {
    default void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        outRect.set(0, 0, view.getWidth(), view.getHeight());
    }
}
