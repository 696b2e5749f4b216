/*
 * One-argument launch callbacks chosen by kind. Kind 4 is the kids dock search's launch: a picked
 * AppSearchHit is handed on as its app entry to the launch handler it was built with.
 */
package app.state2;

import app.drag.child.AppSearchHit;

public final class LaunchLambda implements W3.c_2 {
    public final W3.c_2 onLaunch;

    public LaunchLambda(W3.c_2 onLaunch, int kind) {
        this.onLaunch = onLaunch;
    }

    @Override
    public final Object a(Object hit) {
        this.onLaunch.a(((AppSearchHit) hit).app);
        return H3.n_2.a;
    }
}
