/*
 * Looks up apps by package name in the view model's source list. It also tells whether the stored
 * scope key is the one CacheManager.keyFlow currently holds.
 */
package app.drag.child;

import app.launcher.AppEntry;
import app.policy4.CacheKey;
import app.policy4.CacheManager;
import app.sync.HomeViewModel;

import java.util.Iterator;
import java.util.List;

/**
 * Queries over one home scope's app list.
 */
public final class AppIndex {
    public final HomeViewModel vm;
    public final CacheKey scope;

    public AppIndex(HomeViewModel vm, CacheKey scope) {
        X3.j_2.e("vm", vm);
        X3.j_2.e("scope", scope);
        this.vm = vm;
        this.scope = scope;
    }

    /**
     * Linear scan that returns the position of the first entry whose packageName matches, so
     * duplicates resolve to the earliest one. Returns -1 when nothing matches or the list is
     * empty.
     */
    public final int indexOfApp(String packageName) {
        int itemCount = 0;
        Iterator it = ((List) this.vm.getSources()).iterator();
        while (it.hasNext()) {
            if (X3.j_2.a(((AppEntry) it.next()).packageName, packageName)) {
                return itemCount;
            }
            itemCount++;
        }
        return -1;
    }

    public final boolean isScopeActive() {
        return X3.j_2.a(CacheManager.keyFlow.state.getValue(), this.scope);
    }
}
