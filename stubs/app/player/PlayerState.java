/*
 * Stand-in for media3's ExoPlayer under the invented name the app's surface and dream code uses:
 * a player (ViewSetter) that can be paused and stopped and shows its video on a SurfaceView or a
 * TextureView. The player stand-in (H1.H_2) is one.
 */
package app.player;

import android.view.SurfaceView;

public interface PlayerState extends ViewSetter {
    void setVideoSurfaceView(SurfaceView view);

    void clearVideoSurfaceView(SurfaceView view);

    void setVideoTextureView(android.view.TextureView view);

    void pause();

    /** Plays again after pause. */
    void play();

    void stop();
}
