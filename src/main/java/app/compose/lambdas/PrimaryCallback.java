/*
 * Runs an ActionMenu as a primary action mode (before API 23): every call goes to the menu.
 */
package app.compose.lambdas;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Implements plain Callback only, so no content-rect call exists here and the menu's
 * onGetContentRect is never reached through this class.
 */
public final class PrimaryCallback implements ActionMode.Callback {
    public final ActionMenu menu;

    public PrimaryCallback(ActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu items) {
        // When the menu answers false, the framework does not start the action mode at all; the
        // menu built in GuardController answers true.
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
}
