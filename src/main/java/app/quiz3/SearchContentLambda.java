/*
 * Restart lambda of SearchBarKt.SearchContent: holds its arguments and replays the call with the
 * composer it is given, its changed flags with the lowest bit set.
 */
package app.quiz3;

import app.drag.child.SearchBarKt;

public final class SearchContentLambda implements W3.e_2 {
    public final float startPadding;
    public final float bottomPadding;
    public final float width;
    public final W3.c_2 search;
    public final W3.a_2 onDismiss;
    public final W3.c_2 onLaunch;
    public final int changed;

    public SearchContentLambda(float startPadding, float bottomPadding, float width, W3.c_2 search, W3.a_2 onDismiss, W3.c_2 onLaunch, int changed) {
        this.startPadding = startPadding;
        this.bottomPadding = bottomPadding;
        this.width = width;
        this.search = search;
        this.onDismiss = onDismiss;
        this.onLaunch = onLaunch;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        SearchBarKt.SearchContent(this.startPadding, this.bottomPadding, this.width, this.search, this.onDismiss, this.onLaunch, (O.s_2) composer, O.b_2.I(this.changed | 1));
        return H3.n_2.a;
    }
}
