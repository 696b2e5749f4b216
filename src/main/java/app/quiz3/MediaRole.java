/*
 * Decodes the image file at a fixed path, with one class serving three behaviours chosen by the
 * variant field. f builds a fresh instance through k, which copies file and variant and stores the
 * passed value in input, then runs p on that copy rather than on the instance f was called on.
 * Variant 0 returns the platform Bitmap itself, while the other variants wrap it in h0.g_2. Errors
 * thrown while decoding are routed through r0.c_2.r.
 */
package app.quiz3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class MediaRole extends O3.i_2 implements W3.e_2 {

    public Object input;

    public final File file;

    public MediaRole(File file, M3.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.file = file;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        int variant = this.variant;
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 cont = (M3.c_2) continuation;
        // All three branches are identical; the variant only changes behaviour inside p.
        switch (variant) {
            case 0:
                return ((MediaRole) k(cont, coroutineScope)).p(H3.n_2.a);
            case 1:
                return ((MediaRole) k(cont, coroutineScope)).p(H3.n_2.a);
            default:
                return ((MediaRole) k(cont, coroutineScope)).p(H3.n_2.a);
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        switch (variant) {
            case 0:
                final MediaRole created0 = new MediaRole(file, continuation, 0);
                created0.input = value;
                return created0;
            case 1:
                final MediaRole created1 = new MediaRole(file, continuation, 1);
                created1.input = value;
                return created1;
            default:
                final MediaRole created2 = new MediaRole(file, continuation, 2);
                created2.input = value;
                return created2;
        }
    }

    @Override
    public final Object p(Object obj) {
        switch (variant) {
            case 0:
                h4.x_2 coroutineScope = (h4.x_2) input;
                // r0.c_2.b0 receives the incoming value before any decoding starts.
                r0.c_2.b0(obj);
                Object bitmap;
                try {
                    // decodeFile returns null instead of throwing when the file cannot be decoded,
                    // so null can reach the caller this way too.
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                } catch (Throwable error) {
                    bitmap = r0.c_2.r(error);
                }
                // A caught error yields null only when r0.c_2.r hands back an H3.i_2; any other
                // result is returned unchanged.
                if (bitmap instanceof H3.i_2) {
                    return null;
                }
                return bitmap;
            case 1:
                h4.x_2 coroutineScope2 = (h4.x_2) input;
                r0.c_2.b0(obj);
                Object bitmap2 = null;
                try {
                    Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
                    // Wrapping happens only for a non-null Bitmap, so an undecodable file yields
                    // null rather than a wrapper around null.
                    if (decoded != null) {
                        bitmap2 = new h0.g_2(decoded);
                    }
                } catch (Throwable error) {
                    bitmap2 = r0.c_2.r(error);
                }
                return !(bitmap2 instanceof H3.i_2) ? bitmap2 : null;
            default:
                h4.x_2 coroutineScope3 = (h4.x_2) input;
                r0.c_2.b0(obj);
                Object bitmap3 = null;
                try {
                    Bitmap decoded2 = BitmapFactory.decodeFile(file.getPath());
                    if (decoded2 != null) {
                        bitmap3 = new h0.g_2(decoded2);
                    }
                } catch (Throwable error) {
                    bitmap3 = r0.c_2.r(error);
                }
                return !(bitmap3 instanceof H3.i_2) ? bitmap3 : null;
        }
    }

    /**
     * Set once in the constructor. 0 and 1 pick their own branches, and any other value takes the
     * default branch, which behaves the same as variant 1.
     */
    public final int variant;
}
