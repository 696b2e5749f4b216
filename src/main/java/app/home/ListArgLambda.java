/*
 * One-argument callbacks of the kids dock's search, chosen by kind, over the one value each was
 * built with. Kind 5 is the search itself: it trims the query and returns an AppSearchHit for each
 * dock app whose label or package matches (SearchBarKt.matchesQuery), looking into a folder's
 * children and skipping action tiles; an empty query finds nothing. Kind 4 is the search field's
 * done action: it hides the soft keyboard.
 */
package app.home;

import app.drag.child.AppSearchHit;
import app.drag.child.LockDockApp;
import app.drag.child.LockDockAppItem;
import app.drag.child.LockDockFolderItem;
import app.drag.child.SearchBarKt;

import java.util.ArrayList;
import java.util.List;

public final class ListArgLambda implements W3.c_2 {
    public final Object captured;
    public final int kind;

    public ListArgLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        switch (this.kind) {
            case 4: {
                A0.s1_2 keyboard = (A0.s1_2) this.captured;
                if (keyboard != null) {
                    keyboard.a();
                }
                return H3.n_2.a;
            }
            default: {
                String query = ((String) arg).trim();
                ArrayList hits = new ArrayList();
                if (query.length() == 0) {
                    return hits;
                }
                for (Object item : (List) this.captured) {
                    if (item instanceof LockDockAppItem) {
                        LockDockAppItem appItem = (LockDockAppItem) item;
                        if (SearchBarKt.matchesQuery(appItem.app, query)) {
                            hits.add(new AppSearchHit(appItem.app, appItem.enabled, appItem));
                        }
                    } else if (item instanceof LockDockFolderItem) {
                        for (Object child : ((LockDockFolderItem) item).children) {
                            LockDockApp app = (LockDockApp) child;
                            if (SearchBarKt.matchesQuery(app.app, query)) {
                                hits.add(new AppSearchHit(app.app, app.enabled, app));
                            }
                        }
                    }
                }
                return hits;
            }
        }
    }
}
