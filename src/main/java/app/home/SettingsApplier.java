/*
 * Stores every argument of TileSequence.wallpaperLayer and replays the call through the
 * two-argument W3.e_2 interface, using the composer it receives. The flags constructor argument is
 * not kept, because the changed word is always derived from a fixed constant.
 */
package app.home;

public final class SettingsApplier implements W3.e_2 {
    public final boolean enabled;
    public final boolean active;
    public final boolean paused;
    public final WallpaperHolder holder;
    public final boolean visible;
    public final long duration;
    public final m.c_2 animatable;
    public final boolean dimmed;

    public SettingsApplier(boolean enabled, boolean active, boolean paused, WallpaperHolder holder, boolean visible,
            long duration, m.c_2 animatable, boolean dimmed, int flags) {
        this.enabled = enabled;
        this.active = active;
        this.paused = paused;
        this.holder = holder;
        this.visible = visible;
        this.duration = duration;
        this.animatable = animatable;
        this.dimmed = dimmed;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // The same constant is used on every call, whatever the caller passes in.
        int changed = O.b_2.I(2097153);
        TileSequence.wallpaperLayer(enabled, active, paused, holder, visible, duration, animatable, dimmed, composer,
                changed);
        return H3.n_2.a;
    }
}
