/*
 * Groups an AppIndex with a mutable list of children, both stored as the given references.
 */
package app.drag.child;

import java.util.ArrayList;

public final class LockDockFolderState {
    public final AppIndex index;
    public final ArrayList children;

    public LockDockFolderState(AppIndex index, LockDockCatalog catalog, ArrayList children) {
        this.index = index;
        this.children = children;
    }
}
