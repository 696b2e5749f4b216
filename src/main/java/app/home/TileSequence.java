/*
 * The video wallpaper's player steps as its Java callers name them. filmCache keeps each film's
 * shape (VideoWallpaperPlayerListener measures it on the first video size) by media id, so a film
 * that comes round again is scaled at once; scalingMode fills the screen, cropping the overflow,
 * unless the film is turned or taller than wide, which is shown whole. setUpWallpaper makes the
 * wallpaper's player (ThumbnailRequestKt.createVideoPlayer), loadVideo gives a video's frame at a
 * position at the given size (VideoFrameLoader: decoded, or the saved frame); neither suspends.
 */
package app.home;

import android.content.Context;

import java.util.HashMap;

public final class TileSequence {
    public static final HashMap<String, FilmShape> filmCache = new HashMap<>();

    private TileSequence() {
    }

    /** media3's C.VIDEO_SCALING_MODE_*: 2 scales to fit with cropping, 1 scales to fit. */
    public static int scalingMode(FilmShape film) {
        return film.turned || film.shape < 1.0F ? 1 : 2;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object setUpWallpaper(Context context, O.a0_2 sourceFlow, O.a0_2 frameFlow, h4.x_2 scope, O.a0_2 isPaused,
            m.c_2 volume, O.a0_2 resumeFlow, M3.c_2 continuation) {
        return ThumbnailRequestKt.createVideoPlayer(context, sourceFlow, frameFlow, scope, isPaused,
                (androidx.compose.animation.core.Animatable) volume, resumeFlow);
    }

    /** The frame as an H3.g_2 of the bitmap and positionMs, or null. */
    public static Object loadVideo(Context context, String path, long positionMs, int width, int height, M3.c_2 continuation) {
        return new VideoFrameLoader(false, context, path, positionMs, width, height, null).p(H3.n_2.a);
    }
}
