/*
 * Keeps a picture the parent uploaded from the web admin as a new wallpaper photo (kind 10); the
 * result is its id, or null when the upload is no picture. Kind 4 runs the font resolver's
 * pending async font load (ProtectionRepository hands it the O0.c_2 load task).
 */
package app.background;

import java.io.IOException;
import java.io.InputStream;

import remote.AppEnvironment;

public final class BackgroundTask extends O3.i_2 implements W3.e_2 {
    public final Object input;
    public final int kind;

    public BackgroundTask(Object input, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((BackgroundTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new BackgroundTask(input, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (kind == 4) {
            ((O0.c_2) input).a();
            return H3.n_2.a;
        }
        try {
            return AppEnvironment.importPhoto((InputStream) input);
        } catch (IOException e) {
            return null;
        }
    }
}
