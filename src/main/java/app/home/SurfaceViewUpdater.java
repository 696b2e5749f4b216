/*
 * The film cover's view factory (FilmSupport.coverItem's AndroidView, kind 0): a muted, looping
 * VideoView that marks videoReady when its film is prepared (starting it at the position the
 * position state holds), frameShown when the first frame is drawn, and clears ready on an error.
 * The film itself is set by the view's update block (DispatchTask kind 24).
 */
package app.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

public final class SurfaceViewUpdater implements W3.c_2 {
    public final O.a0_2 frameShown;
    public final O.f0_2 positionKey;
    public final O.a0_2 videoReady;

    public SurfaceViewUpdater(O.a0_2 frameShown, O.f0_2 positionKey, O.a0_2 videoReady, int kind) {
        this.frameShown = frameShown;
        this.positionKey = positionKey;
        this.videoReady = videoReady;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object a(Object arg) {
        VideoView view = new VideoView((Context) arg);
        view.setFocusable(false);
        view.setOnPreparedListener(player -> {
            player.setLooping(true);
            player.setVolume(0.0F, 0.0F);
            int position = positionKey.h();
            if (position > 0) {
                player.seekTo(position);
            }
            player.start();
            videoReady.setValue(Boolean.TRUE);
        });
        view.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                frameShown.setValue(Boolean.TRUE);
            }
            return false;
        });
        view.setOnErrorListener((player, what, extra) -> {
            videoReady.setValue(Boolean.FALSE);
            return true;
        });
        return view;
    }
}
