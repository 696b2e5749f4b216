/*
 * Handles pointer movement for one home item. When the shared key holds this item's package name,
 * it shifts the packed drag position by the incoming delta. It then schedules a HomeMoveDescriber,
 * built from all captured state, under a key formed from the package name with a 200 ms value.
 * When the key holds anything else, it leaves the position alone and instead schedules an
 * ActionLambda under a separate key with a 500 ms value.
 */
package app.home;

import j$.util.concurrent.ConcurrentHashMap;

import app.background.ActionLambda;
import app.diagnostics.Logger2;
import app.launcher.AppEntry;

import java.util.List;

public final class HomeMoveAction implements W3.c_2 {
    public final AppEntry key;
    public final O.a0_2 homeKey;
    public final O.a0_2 position;
    public final m.c_2 scroller;
    public final O.Q0_2 exitState;
    public final O.a0_2 fingerState;
    public final List scrollItems;
    public final O.E_2 exitFlagState;
    public final float liftThreshold;
    public final float mergeThreshold;
    public final GridLayoutMetrics layout;
    public final int columns;
    public final boolean isFolder;
    public final W0.c_2 density;
    public final O.a0_2 pageState;
    public final O.a0_2 dragState;
    public final O.Q0_2 leftState;

    /**
     * homeKey is read again on every move event, so a drag claimed or released elsewhere changes
     * which branch runs on the next event.
     */
    public HomeMoveAction(AppEntry appEntry, O.a0_2 mutableState, O.a0_2 mutableState2, m.c_2 animatable, O.Q0_2 state, O.a0_2 mutableState3, List list, O.E_2 booleanState, float f, float f2, GridLayoutMetrics gridLayoutMetrics, int i, boolean z, W0.c_2 density, O.a0_2 mutableState4, O.a0_2 mutableState5, O.Q0_2 state2) {
        this.key = appEntry;
        this.homeKey = mutableState;
        this.position = mutableState2;
        this.scroller = animatable;
        this.exitState = state;
        this.fingerState = mutableState3;
        this.scrollItems = list;
        this.exitFlagState = booleanState;
        this.liftThreshold = f;
        this.mergeThreshold = f2;
        this.layout = gridLayoutMetrics;
        this.columns = i;
        this.isFolder = z;
        this.density = density;
        this.pageState = mutableState4;
        this.dragState = mutableState5;
        this.leftState = state2;
    }

    @Override
    public final Object a(Object obj) {
        g0.b_2 delta = (g0.b_2) obj;
        String packageName = this.key.packageName;
        // Only the item whose package name matches the held key moves; every other item's callback
        // takes the else branch.
        if (X3.j_2.a((String) this.homeKey.getValue(), packageName)) {
            O.a0_2 mutableState = this.position;
            // Shift the dragged item by the pointer delta
            HomeScreenKt.setPackedPosition(mutableState, g0.b_2.f(HomeScreenKt.packedPosition(mutableState), delta.a));
            ConcurrentHashMap concurrentHashMap = Logger2.throttleTimes;
            // The describer gets the delta and the position holder after the update above, so
            // reading the holder gives the already shifted position.
            Logger2.logThrottled(e1.b_2.A("home-move-", packageName), 200L, new HomeMoveDescriber(this.key, delta, this.scroller, this.exitState, this.position, this.fingerState, this.scrollItems, this.exitFlagState, this.liftThreshold, this.mergeThreshold, this.layout, this.columns, this.isFolder, this.density, this.homeKey, this.pageState, this.dragState, this.leftState));
        } else {
            ConcurrentHashMap concurrentHashMap = Logger2.throttleTimes;
            Logger2.logThrottled(e1.b_2.A("home-miss-", packageName), 500L, new ActionLambda(this.key, 20, this.homeKey));
        }
        return H3.n_2.a;
    }
}
