/*
 * Stand-in for a minified class of small functions that R8 put together: Kotlin's coerceIn and
 * closeFinally, and Compose screen-size helpers (the window size in dp from the configuration).
 */
package P;

import android.content.res.Configuration;

public final class M_2 {
    /**
     * Crossfade(targetState, durationMillis, easing, modifier, label) { content }: shows the content
     * for the target at once, in a group keyed by the target so each target keeps its own slots.
     */
    public static void a(Object targetState, int durationMillis, Object easing, a0.Modifier modifier, String label,
            Object content, O.Composer composer, int changed, int defaults) {
        composer.c0(targetState == null ? 0 : targetState.hashCode());
        u.c_2.box(composer, modifier, a0.c_2.i, (W3.f_2) (scope, c, ch) -> O.Fn.call(content, targetState, c, ch));
        composer.q(false);
    }

    /** coerceIn(float) */
    public static float v(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    /** coerceIn(int) */
    public static int w(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** coerceIn(long) */
    public static long x(long v, long min, long max) {
        return Math.max(min, Math.min(max, v));
    }

    /** coerceIn(double) */
    public static double u(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    /** maxOf of two boxed Dp */
    public static Object t(W0.f_2 a, W0.f_2 b) {
        return a.i >= b.i ? a : b;
    }

    /** coerceIn of boxed Dp */
    public static Object y(W0.f_2 v, W0.f_2 min, W0.f_2 max) {
        return new W0.f_2(Math.max(min.i, Math.min(max.i, v.i)));
    }

    /** closeFinally */
    public static void r(AutoCloseable c, Throwable cause) {
        if (c == null) {
            return;
        }
        if (cause == null) {
            try {
                c.close();
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        } else {
            try {
                c.close();
            } catch (Throwable t) {
                cause.addSuppressed(t);
            }
        }
    }

    public static void r(android.database.Cursor c, Throwable cause) {
        if (c != null) {
            c.close();
        }
    }

    static Configuration config(O.Composer composer) {
        return composer.context.getResources().getConfiguration();
    }

    /** The window's width and height in dp (i, j). */
    public static final class WindowDp {
        public final Object i;
        public final Object j;

        WindowDp(float width, float height) {
            this.i = new W0.f_2(width);
            this.j = new W0.f_2(height);
        }
    }

    /** window size in dp */
    public static WindowDp R(O.Composer composer) {
        Configuration c = config(composer);
        return new WindowDp(c.screenWidthDp, c.screenHeightDp);
    }

    /** wide window (landscape, 840dp or more) */
    public static boolean O(O.Composer composer) {
        return config(composer).screenWidthDp >= 840;
    }

    /** compact window (height under 480dp) */
    public static boolean Q(O.Composer composer) {
        return config(composer).screenHeightDp < 480;
    }

    /** until */
    public static c4.e_2 b0(int from, int to) {
        return new c4.e_2(from, to - 1, 1);
    }

    /** until, as an IntRange */
    public static c4.IntRange until(int from, int to) {
        return new c4.IntRange(from, to - 1);
    }

    /** roundToIntRect */
    public static W0.k_2 S(g0.c_2 rect) {
        return new W0.k_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }
}
