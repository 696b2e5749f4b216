/*
 * Runs an ActionMenu as a floating action mode (API 23+): every call goes to the menu, including
 * where the toolbar sits.
 */
package app.compose.lambdas;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Extends Callback2 rather than implementing plain Callback, because only Callback2 has the
 * onGetContentRect hook that the framework asks when it places the floating toolbar.
 */
public final class FloatingCallback extends ActionMode.Callback2 {
    public final ActionMenu menu;

    public FloatingCallback(ActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu items) {
        return menu.onCreateActionMode(mode, items);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu items) {
        return menu.onPrepareActionMode(mode, items);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return menu.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        menu.onDestroyActionMode(mode);
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // With ActionMenu's default, outRect becomes (0, 0, width, height), so on a 1920×1080 view
        // the toolbar is placed against the whole view; a menu that overrides the method narrows
        // that area.
        menu.onGetContentRect(mode, view, outRect);
    }
}
