/*
 * Value object for a folder: an id, a display name and a list of app keys, compared and hashed
 * field by field. copy builds a variant that keeps the id. storageKey gives the entry that stands
 * for the folder in the layout order.
 */
package app.launcher;

import app.text.BuilderHelpers;

import X3.j_2;

import java.util.ArrayList;
import java.util.List;

/** A named folder of app keys, stored in the layout under its id. */
public final class AppFolder {
    public final String folderId;
    public final List<String> apps;
    public final String folderName;
    
    public AppFolder(final String folderId, final String folderName, final List apps) {
        j_2.e("id", (Object)folderId);
        this.folderId = folderId;
        this.folderName = folderName;
        this.apps = apps;
    }
    
    /**
     * Bit 0x2 of n keeps the source name and bit 0x4 keeps the source apps; the id is always kept.
     * LayoutStore passes 3, which sets 0x2 and clears 0x4, so the name is kept and newApps
     * replaces the list.
     */
    public static AppFolder copy(final AppFolder source, String name, final ArrayList newApps, final int n) {
        List apps;
        final String folderId = source.folderId;
        if ((n & 0x2) != 0x0) {
            name = source.folderName;
        }
        apps = newApps;
        if ((n & 0x4) != 0x0) {
            apps = source.apps;
        }
        j_2.e("id", (Object)folderId);
        j_2.e("name", (Object)name);
        return new AppFolder(folderId, name, apps);
    }
    
    /**
     * Id "3" gives "folder:3", the form LayoutStore matches against its order list.
     */
    public final String storageKey() {
        return "folder:".concat(this.folderId);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppFolder)) {
            return false;
        }
        final AppFolder folder = (AppFolder)o;
        return j_2.a((Object)this.folderId, (Object)folder.folderId) && j_2.a((Object)this.folderName, (Object)folder.folderName) && j_2.a((Object)this.apps, (Object)folder.apps);
    }
    
    @Override
    public final int hashCode() {
        return this.apps.hashCode() + BuilderHelpers.combineHash(this.folderId.hashCode() * 31, 31, this.folderName);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Folder(id=");
        sb.append(this.folderId);
        sb.append(", name=");
        sb.append(this.folderName);
        sb.append(", apps=");
        sb.append(this.apps);
        sb.append(")");
        return sb.toString();
    }
}
