/*
 * Callable form of PolicyHelpers.lockDockFolderEntry. Given a folder and its children, it collects
 * the art of the leading children and asks EntryFactory for a folder entry whose icon is an
 * IconFactory mosaic of that art.
 */
package app.drag.child;

import app.launcher.AppFolder;
import app.launcher.EntryFactory;
import app.launcher.IconFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Function reference to lockDockFolderEntry: builds a folder's entry from the
 * art of its first nine children.
 */
public final class LockDockFolderEntryFunction extends X3.h_2 implements W3.e_2 {
    /**
     * Shared instance, registered with arity 2.
     */
    public static final LockDockFolderEntryFunction folderEntry = new LockDockFolderEntryFunction(2, PolicyHelpers.class, "lockDockFolderEntry", "lockDockFolderEntry(Lapp/orchard/tv/apps/Folder;Ljava/util/List;)Lapp/orchard/tv/apps/AppEntry;", 1);

    @Override
    public final Object f(Object param1, Object param2) {
        AppFolder p0 = (AppFolder) param1;
        List children = (List) param2;
        X3.j_2.e("p0", p0);
        X3.j_2.e("p1", children);
        Iterable art = I3.p_2.a1(children, 9);
        ArrayList artIcons = new ArrayList(I3.q_2.t0(art, 10));
        // Every child must be a LockDockApp; any other element throws ClassCastException here.
        for (LockDockApp app : (Iterable<LockDockApp>) art) {
            artIcons.add(app.app.art);
        }
        return EntryFactory.createFolderEntry(p0, IconFactory.mosaic(artIcons));
    }

    public LockDockFolderEntryFunction(int i, Class oClass, String str, String str2, int i2) {
        super(i, oClass, str, str2, i2);
    }
}
