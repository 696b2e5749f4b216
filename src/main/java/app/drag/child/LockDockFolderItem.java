/*
 * LockDockItem for a folder, displayed through a precomputed entry. Its enabled state is derived
 * from the children on every call, and its key comes from the folder's storage key.
 */
package app.drag.child;

import app.launcher.AppEntry;
import app.launcher.AppFolder;

import java.util.ArrayList;

/**
 * A folder in the LockDock, shown through [app], with its [children].
 * It is enabled when at least one child is enabled.
 */
public final class LockDockFolderItem implements LockDockItem {
    public final AppFolder folder;
    public final ArrayList children;
    public final AppEntry app;

    public LockDockFolderItem(AppFolder folder, ArrayList children, AppEntry app) {
        X3.j_2.e("app", app);
        this.folder = folder;
        this.children = children;
        this.app = app;
    }

    /**
     * Scans in order and stops at the first enabled child, so an empty list, or one with no
     * enabled child, gives false. Each element must be a LockDockApp, or the cast throws.
     */
    @Override
    public final boolean isEnabled() {
        ArrayList arrayList = this.children;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object next = arrayList.get(index);
                index++;
                if (((LockDockApp) next).enabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final AppEntry getApp() {
        return this.app;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LockDockFolderItem) {
                LockDockFolderItem lockDockFolderItem = (LockDockFolderItem) other;
                // folder and children are dereferenced directly, so both must be non-null; app
                // goes through X3.j_2.a.
                if (this.folder.equals(lockDockFolderItem.folder) && this.children.equals(lockDockFolderItem.children) && X3.j_2.a(this.app, lockDockFolderItem.app)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        // Items for two folders with the same storage key get the same key here, even when their
        // children differ.
        return this.folder.storageKey();
    }

    @Override
    public final int hashCode() {
        int result = this.folder.hashCode() * 31;
        int result2 = ((this.children.hashCode() + result) * 31) + this.app.hashCode();
        return result2;
    }

    @Override
    public final String toString() {
        return "FolderItem(folder=" + this.folder + ", children=" + this.children + ", app=" + this.app + ")";
    }
}
