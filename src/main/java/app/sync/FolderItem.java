/*
 * Value object naming a folder by id. Equality and hash depend on the id alone, so two instances
 * with the same id are interchangeable as state.
 */
package app.sync;

import app.text.BuilderHelpers;

public final class FolderItem implements HomeDialog {
    public final String id;

    /**
     * id passes through X3.j_2.e before it is stored, and hashCode later dereferences it.
     */
    public FolderItem(String id) {
        X3.j_2.e("id", id);
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderItem)) {
            return false;
        }
        FolderItem folderItem = (FolderItem) obj;
        if (!X3.j_2.a(this.id, folderItem.id)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        return BuilderHelpers.join("Folder(id=", this.id, ")");
    }
}
