/*
 * The view a player's video is shown in on a glass panel: a frame holding one SurfaceView that
 * fills it (getSurface), which PlayerSurfaceAction hands to the player and takes back from it.
 */
package app.backdrop;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public final class SurfaceHost extends FrameLayout {
    private final SurfaceView surface;

    public SurfaceHost(Context context) {
        super(context);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurface() {
        return surface;
    }
}
