/*
 * Captures every argument of an AppUtils.AppCardContent call and replays that call when invoked
 * with a composer. The card can therefore be recomposed from the stored values alone.
 */
package app.drag.child;

import app.brightness.AppUtils;

public final class LockDockContentLambda implements W3.e_2 {
    public final int page;
    public final a0.p_2 modifier;
    public final W3.a_2 onAppClick;
    public final W3.a_2 onAppLongClick;
    public final float elevation;
    public final W3.a_2 onLaunch;
    public final boolean enabled;
    public final h0.g_2 colors;
    public final h0.g_2 shape;
    public final int changed;
    public final int flags;

    public LockDockContentLambda(int page, a0.p_2 modifier, W3.a_2 onAppClick, W3.a_2 onAppLongClick, float elevation, W3.a_2 onLaunch, boolean enabled, h0.g_2 colors, h0.g_2 shape, int changed, int flags) {
        this.page = page;
        this.modifier = modifier;
        this.onAppClick = onAppClick;
        this.onAppLongClick = onAppLongClick;
        this.elevation = elevation;
        this.onLaunch = onLaunch;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The second argument must be an Integer, since the cast throws otherwise and getClass
        // throws on null. Apart from that check, its value is ignored.
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags are passed through O.b_2.I with their lowest bit set, not as
        // the raw value.
        int changedInstance = O.b_2.I(this.changed | 1);
        AppUtils.AppCardContent(this.page, this.modifier, this.onAppClick, this.onAppLongClick, this.elevation, this.onLaunch, this.enabled, this.colors, this.shape, composer, changedInstance, this.flags);
        return H3.n_2.a;
    }
}
