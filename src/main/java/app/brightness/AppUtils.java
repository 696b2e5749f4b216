/*
 * Base of the check results (Ready, Rejected, Unavailable, DurationOk, ...) and the small helpers
 * beside them: closing a stream after an error (closeQuietly / closeFinally / r) and clamping a
 * number into a range (coerceIn...).
 */
package app.brightness;

import java.io.Closeable;
import java.io.IOException;

public abstract class AppUtils {

    /** The scale that panels lay their text out for: the device's font scale. */
    public static float resolveScaleForLayout(O.s_2 composer) {
        return composer.context.getResources().getConfiguration().fontScale;
    }

    /** Whether the screen is of Android's large (or extra-large) size class, from the composition's context. */
    public static boolean isLargeScreen(O.s_2 composer) {
        android.content.res.Configuration c = ((android.content.Context) composer.k(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b)).getResources().getConfiguration();
        return (c.screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The screen's width and height in dp (W0.f_2 each), from the composition's context. */
    public static H3.g_2 screenSize(O.s_2 composer) {
        android.content.res.Configuration c = ((android.content.Context) composer.k(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b)).getResources().getConfiguration();
        return new H3.g_2(new W0.f_2(c.screenWidthDp), new W0.f_2(c.screenHeightDp));
    }

    public static void closeQuietly(Closeable c, Throwable cause) {
        if (c == null) return;
        if (cause == null) {
            try {
                c.close();
            } catch (IOException e) {
                AppUtils.<RuntimeException>sneaky(e);
            }
            return;
        }
        try {
            c.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public static void closeFinally(Closeable c, Throwable cause) {
        closeQuietly(c, cause);
    }

    public static void r(Closeable c, Throwable cause) {
        closeQuietly(c, cause);
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return coerceInInt(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public static long coerceInLong(long value, long min, long max) {
        return coerceIn(value, min, max);
    }

    /** start until end as the minified IntRange that callers walk with its iterator. */
    public static c4.e_2 until(int start, int end) {
        return new c4.e_2(start, end - 1, 1);
    }

    /** start until end: the ints from start up to end - 1. */
    public static kotlin.ranges.IntRange rangeUntil(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size. */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
