/*
 * Callback that scrolls the wallpaper list to a wrapped index when width is positive or a pending
 * request is present. Otherwise it calls callback, and only when KidsSettings' "wallpaper always
 * moves" setting is on.
 */
package app.home;

import java.util.HashMap;
import java.util.List;

public final class ListScrollSync implements W3.a_2 {
    public final m.c_2 animatable;
    public final int width;
    public final int start;
    public final int end;
    public final W3.a_2 callback;
    public final O.a0_2 state;
    public final List items;
    public final HashMap map;

    public ListScrollSync(m.c_2 animatable, int i, int i2, int i3, W3.a_2 callback, O.a0_2 mutableState, List list, HashMap map) {
        this.animatable = animatable;
        this.width = i;
        this.start = i2;
        this.end = i3;
        this.callback = callback;
        this.state = mutableState;
        this.items = list;
        this.map = map;
    }

    @Override
    public final Object b() {
        O.a0_2 mutableState = this.state;
        // The pending request in state counts only while the animatable is above 1. state is
        // cleared on every call, so each request is used at most once.
        boolean pending = ((Boolean) mutableState.getValue()).booleanValue() && ((Number) this.animatable.e()).floatValue() > 1.0f;
        mutableState.setValue(Boolean.FALSE);
        if (this.width > 0 || pending) {
            int i = this.start;
            if (i < 0) {
                i = 0;
            }
            // A negative start is treated as 0 and the index wraps by end, e.g. start 7 and end 5
            // give 2. An end of 0 makes the % throw ArithmeticException.
            int index = i % this.end;
            WallpaperLayout.scrollTo(this.items, this.map, index);
        } else {
            if (((Boolean) kids.KidsSettings.alwaysMovesFlow.getValue()).booleanValue()) {
                this.callback.b();
            }
        }
        return H3.n_2.a;
    }
}
