/*
 * Base of the media-store results (Ok, Busy, NotFound, NoSpace, ...) that PolicyMediaStore's
 * setters and deletes return; readStreamBytes reads a stream to its end.
 */
package app.brightness;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BrightnessControls {

    public static byte[] readStreamBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, in.available()));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
