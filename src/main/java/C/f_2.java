/*
 * Grid content blocks over a captured list, chosen by kind. Kind 1 is the kids dock search's
 * results grid (SearchBarKt): one cell per hit, each drawn by IndexedItemComposable with the cell
 * width and the launch callback.
 */
package C;

import java.util.List;

public final class f_2 implements W3.c_2 {
    public final List items;
    public final float cellWidth;
    public final W3.c_2 onLaunch;

    public f_2(List items, float cellWidth, W3.c_2 onLaunch, int kind) {
        this.items = items;
        this.cellWidth = cellWidth;
        this.onLaunch = onLaunch;
    }

    @Override
    public final Object a(Object scope) {
        ((x.LazyGrid) scope).items(items.size(), new app.drag.child.IndexedItemComposable(items, cellWidth, onLaunch));
        return H3.n_2.a;
    }
}
