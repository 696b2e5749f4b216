/*
 * Common view over apps, folders and action slots: each supplies an enabled flag, a key and the
 * entry it is shown as.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * One entry in the LockDock: a plain app, a folder, or a pinned action slot.
 */
public interface LockDockItem {
    public boolean isEnabled();

    public String getKey();

    /** The entry this item is shown as. */
    public AppEntry getApp();
}
