/*
 * Immutable value naming one slot by key, with an optional folder and the children to show for it.
 * Equality and hashing cover all three fields.
 */
package app.drag.child;

import app.launcher.AppFolder;

import java.util.List;

public final class VisibleLockSlot {
    public final String key;
    public final AppFolder folder;
    /**
     * Typed Object, although the constructor only accepts a List. equals and hashCode call it
     * directly, so it must not be null.
     */
    public final Object visibleChildren;

    public VisibleLockSlot(String key, AppFolder folder, List visibleChildren) {
        X3.j_2.e("key", key);
        this.key = key;
        // folder may be null: equality goes through X3.j_2.a, and the hash uses 0 for a missing
        // folder.
        this.folder = folder;
        this.visibleChildren = visibleChildren;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VisibleLockSlot) {
                VisibleLockSlot visibleLockSlot = (VisibleLockSlot) other;
                if (X3.j_2.a(this.key, visibleLockSlot.key) && X3.j_2.a(this.folder, visibleLockSlot.folder) && this.visibleChildren.equals(visibleLockSlot.visibleChildren)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        AppFolder folder = this.folder;
        return this.visibleChildren.hashCode() + ((result + (folder == null ? 0 : folder.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "VisibleLockSlot(key=" + this.key + ", folder=" + this.folder + ", visibleChildren=" + this.visibleChildren + ")";
    }
}
