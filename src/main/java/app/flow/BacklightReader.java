/*
 * Common base of the small result states (setting read outcomes, media transfer states), built
 * with a variant number, and home of static helpers shared beside them: readText reads a whole
 * character stream.
 */
package app.flow;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public class BacklightReader {
    public final int variant;

    public BacklightReader(int variant) {
        this.variant = variant;
    }

    /** Reads everything left in reader; the caller closes it. */
    public static String readText(Reader reader) {
        try {
            StringWriter out = new StringWriter();
            char[] chunk = new char[8192];
            int read;
            while ((read = reader.read(chunk)) >= 0) {
                out.write(chunk, 0, read);
            }
            return out.toString();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
