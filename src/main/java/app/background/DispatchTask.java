/*
 * One-argument callbacks over a captured value and a state holder, chosen by kind. Kind 23 is an
 * app tile's icon draw (LauncherUiKt.appIcon's Canvas): the picture produced for the tile's size,
 * else the app's own art, fills the canvas. Kind 25 is the home intro slideshow's index selector:
 * given the index of the page whose display time is over, it moves the page holder to the next
 * item, wrapping at the end of the list. Kind 24 is a film cover's update (FilmSupport.coverItem's
 * VideoView): it loads the film path in value again when the path or the reload count in state
 * changed since the view last loaded.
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
            case 23: {
                j0.d_2 scope = (j0.d_2) arg;
                Object produced = ((androidx.compose.runtime.State) state).getValue();
                h0.g_2 image = produced instanceof h0.g_2 ? (h0.g_2) produced : ((app.launcher.AppEntry) value).art.firstImage;
                long size = scope.d();
                int width = (int) Float.intBitsToFloat((int) (size >> 32));
                int height = (int) Float.intBitsToFloat((int) size);
                // The whole picture (mask 4), fully opaque (mask 32), scaled to the canvas.
                e1.b_2.p(scope, image, 0L, 0L, 0L, ((long) width << 32) | (height & 0xffffffffL), 1.0F, null, 1, 4 | 32);
                return H3.n_2.a;
            }
            case 24: {
                android.widget.VideoView view = (android.widget.VideoView) arg;
                String load = value + "#" + ((O.f0_2) state).h();
                if (value != null && !load.equals(view.getTag())) {
                    view.setTag(load);
                    view.setVideoPath((String) value);
                }
                return H3.n_2.a;
            }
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
