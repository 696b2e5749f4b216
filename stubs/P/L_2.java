/*
 * Stand-in for a minified class of small Compose functions that R8 put together: clip(shape),
 * testTag, a click without indication, the confirm-key check, copyTo, and a focusable surface
 * (the project's TV card: click, focus requester and content in a Box).
 */
package P;

import android.view.KeyEvent;

import a0.Mod;
import a0.p_2;

public final class L_2 {
    /** clip(shape) */
    public static p_2 N(a0.Modifier m, Object shape) {
        return Mod.on(m, s -> {
            B.d_2.into(shape, s);
            s.clip = true;
        });
    }

    /** wrapContentSize: Android wraps by default */
    public static p_2 S(a0.Modifier m) {
        return (p_2) m;
    }

    /** animateContentSize: animations jump to their target, so the size changes at once */
    public static p_2 O(a0.Modifier m) {
        return (p_2) m;
    }

    /** testTag: the View's tag, so tests find it */
    public static p_2 X(a0.Modifier m, String tag) {
        return Mod.on(m, s -> s.testTag = tag);
    }

    /** clickable without indication: a tap outside a dialog; the remote's focus never stops on it */
    public static p_2 Y(a0.Modifier m, Object onClick) {
        return Mod.on(m, s -> {
            s.onClick = onClick;
            s.focusable = false;
            s.inner();
        });
    }

    /** Offset.round(): a packed float Offset to a packed IntOffset, each half rounded. */
    public static long w0(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >>> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** Rect(offset, size): both packed floats */
    public static g0.c_2 u(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new g0.c_2(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }

    /** Enter, numpad Enter or D-pad centre */
    public static boolean e0(KeyEvent event) {
        int code = event.getKeyCode();
        return code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /** closeFinally: closes; a close failure is added to the pending one, or thrown when none. */
    public static void P(AutoCloseable closeable, Throwable cause) throws Exception {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** copyTo */
    public static long T(java.io.InputStream in, java.io.OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
            total += n;
        }
        return total;
    }

    /**
     * A focusable surface (TV Surface/Card): a Box that is clickable, takes the focus requester and
     * the focus properties, and holds content. Bit 4 of defaults leaves enabled at its default, true.
     * While its View has focus it is drawn at focusedScale, as tv-material's Surface does. Content
     * that takes the surface's press state too (the project's Pressable lambdas) gets one, never
     * pressed: the stand-in keeps no press.
     */
    public static void t(Object onClick, a0.Modifier modifier, boolean enabled, f0.s_2 focusRequester, float focusedScale,
            Object shape, Object focusProperties, String description, Object content, O.Composer composer, int changed,
            int defaults) {
        p_2 m = modifier == null ? a0.m_2.a : (p_2) modifier;
        if (focusRequester != null) {
            m = androidx.compose.ui.focus.a_2.b(m, focusRequester);
        }
        if (focusProperties != null) {
            m = androidx.compose.ui.focus.a_2.a(m, focusProperties);
        }
        m = androidx.compose.foundation.a_2.e(m, (defaults & 4) != 0 || enabled, null, null, onClick, 0);
        m = Mod.on(m, s -> s.focusedScale = focusedScale);
        if (description != null) {
            String d = description;
            m = Mod.on(m, s -> s.contentDescription = d);
        }
        Object body = content;
        if (content instanceof W.e_2 && !(((W.e_2) content).block instanceof W3.f_2)
                && ((W.e_2) content).block instanceof W3.g_2) {
            W3.g_2 pressable = (W3.g_2) ((W.e_2) content).block;
            app.backdrop.GlassToggleState press = new app.backdrop.GlassToggleState();
            body = (W3.f_2) (scope, c, ch) -> pressable.i(scope, press, c, ch);
        }
        u.c_2.box(composer, m, a0.c_2.i, body);
    }
}
