/*
 * Common base of the small result states (setting read outcomes, media transfer states), built
 * with a variant number, and home of static helpers shared beside them: readText reads a whole
 * character stream; pack, sp and packFloats build the packed longs of text units (unit type in
 * the high bits, the float's bits low) and of two-float sizes.
 */
package app.flow;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public class BacklightReader {

    public BacklightReader(int variant) {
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

    /** BackHandler(enabled, onBack): while enabled, Back runs onBack (see O0.s_2.a). */
    public static void backHandler(boolean enabled, Object onBack, O.Composer composer, int changed, int defaults) {
        O0.s_2.a(enabled, onBack, composer, changed, defaults);
    }

    /** A text unit: type (0x1_0000_0000 for sp, 0x2_0000_0000 for em) with value's float bits. */
    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return pack(value, 0x100000000L);
    }

    /** Two floats in one long, first in the high half (as sizes and offsets are packed). */
    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** Where option index stands once the item's optionOrder is applied; the index itself when unshuffled. */
    public static int itemKey(quiz.QuizItem item, int index) {
        int position = item.optionOrder.indexOf(index);
        return position >= 0 ? position : index;
    }

    /** Set when the vendor backlight service must not be asked for its level (readers then stop). */
    public static volatile boolean fallback;

    /** The vendor's locked-backlight service object; only vendor firmware has one. */
    public static Object getLocked(android.content.Context context) {
        return null;
    }

    /** The level (percent) the locked-backlight service holds; only vendor firmware has one. */
    public static Integer getOverride(android.content.Context context) {
        return null;
    }

    /** The backlight (percent) through TCL's picture settings API. */
    public static Integer readTcl(android.content.Context context) {
        return picture.TclBacklight.read(context);
    }

    /** Sets the level (percent) on the locked-backlight service; only vendor firmware has one. */
    public static void setServiceLevel(android.content.Context context, int percent) {
    }

    /** Sets the backlight (percent) through TCL's picture settings API. */
    public static void setPictureLevel(android.content.Context context, int percent) {
        picture.TclBacklight.write(context, percent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
