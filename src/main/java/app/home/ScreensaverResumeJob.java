/*
 * Checks the two flags in order, one branch after another: when neither flag is set it may call
 * ThumbnailRequestKt.restorePicture, and when isScreensaver is set it may consume
 * ThumbnailLoader2.latest through WallpaperStore.restore. The branches never both act on one run,
 * since the first needs isScreensaver false and the second needs it true. f makes a fresh instance
 * through k and runs p on that instance.
 */
package app.home;

import android.content.Context;

import remote.AppEnvironment;
import app.diagnostics.Logger;

// Outside the screensaver and preview, restores the wallpaper picture once the progress is back at zero. On the
// screensaver with no picture shown, re-applies the pending frame and logs it.
public final class ScreensaverResumeJob extends O3.i_2 implements W3.e_2 {
    public final boolean isScreensaver;
    public final boolean isPreview;
    public final m.c_2 progress;
    public final O.a0_2 pictureState;
    public final h4.x_2 scope;
    public final WallpaperHolder holder;
    public final O.a0_2 videoPathState;
    public final Context context;
    public final O.a0_2 pathState;
    public final O.a0_2 scaleState;
    public final O.a0_2 loadedState;

    public ScreensaverResumeJob(boolean z, boolean z2, m.c_2 animatable, O.a0_2 mutableState, h4.x_2 coroutineScope, WallpaperHolder wallpaperHolder, O.a0_2 mutableState2, Context context, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, M3.c_2 continuation) {
        super(2, continuation);
        this.isScreensaver = z;
        this.isPreview = z2;
        this.progress = animatable;
        this.pictureState = mutableState;
        this.scope = coroutineScope;
        this.holder = wallpaperHolder;
        this.videoPathState = mutableState2;
        this.context = context;
        this.pathState = mutableState3;
        this.scaleState = mutableState4;
        this.loadedState = mutableState5;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        // k copies every captured field into a new instance bound to the given continuation, so p
        // runs on that copy and not on this object.
        ScreensaverResumeJob job = (ScreensaverResumeJob) k((M3.c_2) obj2, coroutineScope);
        H3.n_2 unit = H3.n_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        return new ScreensaverResumeJob(isScreensaver, isPreview, progress, pictureState, scope, holder, videoPathState, context, pathState, scaleState, loadedState, continuation);
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        if (!isScreensaver && !isPreview) {
            // The restore needs pictureState to hold a value and progress to read exactly 0.0f; a
            // reading such as 0.01f leaves the picture as it is on this run.
            if ((H1.t_2) pictureState.getValue() != null && ((Number) progress.e()).floatValue() == 0.0f) {
                ThumbnailRequestKt.restorePicture(scope, pictureState, holder, videoPathState, context, pathState, scaleState, loadedState);
            }
        }
        if (isScreensaver) {
            if ((H1.t_2) pictureState.getValue() == null) {
                ThumbnailResult pending = ThumbnailLoader2.latest;
                if (pending != null) {
                    // pending is cleared before the restore is called, so a pending frame is used
                    // once even when the restore returns false and nothing is logged.
                    ThumbnailLoader2.latest = null;
                    AppEnvironment environment = AppEnvironment.INSTANCE;
                    String path = pending.source;
                    if (app.films.WallpaperStore.INSTANCE.restore(pending.positionMs, path, pending.frame)) {
                        // Only a true result from the restore is logged; the message ends with
                        // the position followed by " ms)".
                        Logger.log(B1.f_2.q("video wallpaper: back from the screensaver onto its picture (", pending.source, " at ", pending.positionMs).append(" ms)").toString());
                    }
                }
            }
        }
        return H3.n_2.a;
    }
}
