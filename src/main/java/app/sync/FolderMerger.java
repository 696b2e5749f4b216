/*
 * Does one of two jobs chosen by constructor. The one-argument constructor (kind 0) turns a folder
 * and its app entries into a folder launcher entry, reusing a tile cached in the view model's
 * pendingRemovals map while the folder's art is unchanged. The two-argument constructor (kind 1)
 * draws BrightnessControls.StatusHeader for the view model. The cache is keyed by folder id and
 * pairs the art list with the TileData built from it, so repeated calls with identical art skip
 * IconFactory.buildTile.
 */
package app.sync;

import app.brightness.BrightnessControls;
import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.launcher.EntryFactory;
import app.launcher.IconFactory;
import app.launcher.TileData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FolderMerger implements W3.e_2 {
    public final int kind;
    public final HomeViewModel home;

    public FolderMerger(HomeViewModel homeViewModel) {
        this.kind = 0;
        this.home = homeViewModel;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                HashMap hashMap = this.home.pendingRemovals;
                AppFolder appFolder = (AppFolder) first;
                List list = (List) second;
                X3.j_2.e("folder", appFolder);
                String folderId = appFolder.folderId;
                X3.j_2.e("inside", list);
                Iterable iterable = I3.p_2.a1(list, 9);
                ArrayList arrayList = new ArrayList(I3.q_2.t0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Collects each entry's art in list order; the cache check below compares
                    // position by position, so the order matters.
                    arrayList.add(((AppEntry) it.next()).art);
                }
                // The cached pair holds the previous art list in i and the tile built from it in
                // j.
                H3.g_2 pair = (H3.g_2) hashMap.get(folderId);
                if (pair != null) {
                    List list2 = (List) pair.i;
                    // The cached tile is reused only while the folder still shows the very same art
                    boolean same = list2.size() == arrayList.size();
                    if (same) {
                        c4.e_2 indices = i3.r.B(list2);
                        // Each position is compared by reference with !=, so an art object that is
                        // equal but newly created counts as changed. For example, cached [a, b]
                        // against current [a, b2] rebuilds the tile even if b2 equals b.
                        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                            Iterator it2 = indices.iterator();
                            while (((c4.f_2) it2).k) {
                                int nextInt = ((I3.A_2) it2).nextInt();
                                if (list2.get(nextInt) != arrayList.get(nextInt)) {
                                    same = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (same) {
                        TileData cached = (TileData) pair.j;
                        // A null cached tile forces a rebuild even when the art matches.
                        if (cached != null) {
                            return EntryFactory.createFolderEntry(appFolder, cached);
                        }
                    }
                }
                TileData tileData = IconFactory.buildTile(arrayList);
                // Every rebuild overwrites this folder's cache entry, so the map holds at most one
                // entry per folder id, and no entry is removed here.
                hashMap.put(folderId, new H3.g_2(arrayList, tileData));
                return EntryFactory.createFolderEntry(appFolder, tileData);
            }
            default:
                // Kind 1 expects a composer and an Integer; the getClass call throws if the
                // Integer is null, and its value is otherwise not read.
                O.s_2 composer = (O.s_2) first;
                ((Integer) second).getClass();
                BrightnessControls.StatusHeader(this.home, composer, O.b_2.I(1));
                return H3.n_2.a;
        }
    }

    /**
     * Selects kind 1; the int argument is not stored.
     */
    public FolderMerger(HomeViewModel homeViewModel, int i) {
        this.kind = 1;
        this.home = homeViewModel;
    }
}
