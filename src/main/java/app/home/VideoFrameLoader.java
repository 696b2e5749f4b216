/*
 * A coroutine body whose p returns null or an H3.g_2 of a bitmap and the requested positionMs. A
 * fresh decode is tried only when preferSaved is false and both film-support checks after
 * initFilmSupport come back false. The decode looks up the film in FrameCache.films by id and pulls a
 * frame with MediaMetadataRetriever. A missing film, a null frame or an exception all fall through
 * to WallpaperStore.loadSavedFrame with the same size and path. The pair carries positionMs
 * whichever source made the bitmap.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Iterator;

import remote.AppEnvironment;
import remote.BitmapDecoder;
import remote.FilmEntry;
import app.films.WallpaperStore;
import app.diagnostics.Logger;

// Decodes the frame at positionMs from the matching film unless preferSaved is set; falls back to the saved frame.
// Returns the bitmap paired with the position, or null.
public final class VideoFrameLoader extends O3.i_2 implements W3.e_2 {
    /**
     * When true, the decode is skipped completely and only the saved frame is tried.
     */
    public final boolean preferSaved;
    public final Context context;
    public final String path;
    public final long positionMs;
    public final int width;
    public final int height;

    public VideoFrameLoader(boolean z, Context context, String str, long j, int i, int i2, M3.c_2 continuation) {
        super(2, continuation);
        this.preferSaved = z;
        this.context = context;
        this.path = str;
        this.positionMs = j;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        // Builds a copy bound to the new continuation through k and returns whatever p gives, null
        // included.
        return ((VideoFrameLoader) k((M3.c_2) obj2, coroutineScope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        return new VideoFrameLoader(this.preferSaved, this.context, this.path, this.positionMs, this.width, this.height, continuation);
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        boolean z = this.preferSaved;
        H3.g_2 pair = null;
        Bitmap bitmap;
        // bitmap leaves this block set only after a successful decode; every other path reaches
        // the assignment of null at its end.
        decoded: {
            if (!z) {
                Context context = this.context;
                X3.j_2.e("context", context);
                FilmSupport.initFilmSupport(context);
                if (!FilmSupport.filmInApp && !FilmSupport.hasTclExtractor(context)) {
                    String str = this.path;
                    long j = this.positionMs;
                    int w = this.width;
                    int h = this.height;
                    Iterator it = FrameCache.films(this.context).iterator();
                    Object found;
                    // A linear search in which the first film whose id equals path wins. An empty
                    // list or no match leaves found null.
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                    } while (!((FilmEntry) found).id.equals(str));
                    FilmEntry filmEntry = (FilmEntry) found;
                    failed: {
                        if (filmEntry != null) {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            // decoding stays true for the whole retriever session, and the finally
                            // block resets it after success, a null frame or an exception.
                            ThumbnailRequestKt.decoding = true;
                            try {
                                mediaMetadataRetriever.setDataSource(filmEntry.file.getPath());
                                // Milliseconds become microseconds here, so 1500 ms is 1,500,000.
                                // Option 3 is MediaMetadataRetriever.OPTION_CLOSEST.
                                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(j * 1000, 3);
                                if (frameAtTime == null) {
                                    break failed;
                                }
                                bitmap = BitmapDecoder.scaleBitmapFill(frameAtTime, w, h);
                                // A copy is made whenever the scaled bitmap is immutable or not
                                // ARGB_8888, so a decoded result is a mutable ARGB_8888 copy.
                                if (!bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                }
                            } catch (Exception e) {
                                // Only the exception's simple class name is logged, and the
                                // saved-frame fallback below still runs.
                                Logger.log("video wallpaper frame not decoded: " + e.getClass().getSimpleName());
                                break failed;
                            } finally {
                                try {
                                    // Any Throwable from release is caught and given to r0.c_2.r
                                    // before decoding is reset.
                                    mediaMetadataRetriever.release();
                                } catch (Throwable th) {
                                    r0.c_2.r(th);
                                }
                                ThumbnailRequestKt.decoding = false;
                            }
                            break decoded;
                        }
                    }
                }
            }
            bitmap = null;
        }
        if (bitmap != null) {
            long j2 = this.positionMs;
            Long position = new Long(j2);
            pair = new H3.g_2(bitmap, position);
        } else {
            String str2 = this.path;
            // This is the fallback for every path that did not decode, including preferSaved. A
            // null saved frame makes p return null.
            Bitmap savedFrame = WallpaperStore.INSTANCE.loadSavedFrame(this.width, this.height, str2);
            if (savedFrame != null) {
                long j3 = this.positionMs;
                Long position2 = new Long(j3);
                pair = new H3.g_2(savedFrame, position2);
            }
        }
        return pair;
    }
}
