/*
 * Tears down a video wallpaper when its effect is disposed. It detaches the listener from the
 * player and then calls H on it. If restoreOnResume is set, it takes the last thumbnail result
 * once and asks AppEnvironment to restore that picture at its position, logging when
 * restorePicture returns true.
 */
package app.home;

import app.diagnostics.Logger;
import remote.AppEnvironment;
import app.text.BuilderHelpers;

public final class VideoWallpaperDisposable implements O.G_2 {
    public final H1.t_2 host;
    public final ScreensaverPlayerListener picture;
    public final boolean restoreOnResume;

    public VideoWallpaperDisposable(H1.t_2 host, ScreensaverPlayerListener picture, boolean restoreOnResume) {
        this.host = host;
        this.picture = picture;
        this.restoreOnResume = restoreOnResume;
    }

    // Detaches the listener, releases the player and, if asked, shows the remembered picture again
    @Override
    public final void a() {
        H1.t_2 player = this.host;
        ScreensaverPlayerListener listener = this.picture;
        ((H1.H_2) player).I(listener);
        ((H1.H_2) this.host).H();
        if (this.restoreOnResume) {
            ThumbnailResult thumbnailResult = ThumbnailLoader2.latest;
            if (thumbnailResult != null) {
                // latest is cleared before the restore runs, so a result is used at most
                // once, even when restoring returns false.
                ThumbnailLoader2.latest = null;
                if (app.films.WallpaperStore.INSTANCE.restore(thumbnailResult.positionMs, thumbnailResult.source,
                        thumbnailResult.frame)) {
                    Logger.log(BuilderHelpers.startBuilder("video wallpaper: back from the screensaver onto its picture (",
                            thumbnailResult.source, " at ", thumbnailResult.positionMs).append(" ms)").toString());
                }
            }
        }
    }
}
