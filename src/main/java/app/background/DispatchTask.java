/*
 * One-argument callbacks over a captured value and a state holder, chosen by kind. Kind 25 is the
 * home intro slideshow's index selector: given the index of the page whose display time is over,
 * it moves the page holder to the next item, wrapping at the end of the list. Kinds 23 (an app
 * tile's icon draw, LauncherUiKt) and 24 (a film view's update, FilmSupport) are built by the
 * home's own screens.
 */
package app.background;

import java.util.List;

public final class DispatchTask implements W3.c_2 {
    public final Object value;
    public final int kind;
    public final Object state;

    public DispatchTask(Object value, int kind, Object state) {
        this.value = value;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 25: {
                List items = (List) value;
                O.f0_2 index = (O.f0_2) state;
                // With 3 items, index 2 becomes (2 + 1) % 3 = 0.
                if (!items.isEmpty()) {
                    index.i((((Integer) arg).intValue() + 1) % items.size());
                }
                return H3.n_2.a;
            }
            default:
                return H3.n_2.a;
        }
    }
}
