/*
 * Stand-in for media3's ExoPlayer interface under its minified name: the calls the app makes on a
 * player it holds as ExoPlayer (see H_2 for what each one does).
 */
package H1;

public interface t_2 extends y1.L_2 {
    void G();

    void M(y1.e_2 attributes, boolean handleAudioFocus);

    void P(boolean playWhenReady);

    void Q(int repeatMode);

    void R(y1.U_2 parameters);

    void S();

    void U(int scalingMode);

    void W(android.view.TextureView view);

    void X(float volume);

    void d0();

    void l(y1.y_2 item);

    // media3's own names, for the Kotlin code that holds the player as ExoPlayer (H_2 has them)
    void setVideoSurfaceView(android.view.SurfaceView view);

    void clearVideoSurfaceView(android.view.SurfaceView view);

    y1.y_2 getCurrentMediaItem();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long positionMs);

    void pause();

    void stop();

    void release();

    g_2 getVideoDecoderCounters();
}
