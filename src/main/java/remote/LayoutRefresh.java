/*
 * After the web admin changed a tile's picture: tells the icon cache's listeners, so the home
 * screen draws the tiles again.
 */
package remote;

import app.launcher.IconCache;

public final class LayoutRefresh extends O3.i_2 implements W3.e_2 {
    public LayoutRefresh() {
        this(null);
    }

    public LayoutRefresh(M3.c_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((LayoutRefresh) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new LayoutRefresh(continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        IconCache.notifyChanged();
        return H3.n_2.a;
    }
}
