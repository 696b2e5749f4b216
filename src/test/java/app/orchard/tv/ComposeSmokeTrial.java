package app.orchard.tv;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComposeSmokeTrial {
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text); if (t != null) return t; }
        return null;
    }
    static void dump(View v, int d) {
        System.out.println("  ".repeat(d) + v.getClass().getSimpleName() + (v instanceof TextView ? " " + ((TextView) v).getText() : "") + " clickable=" + v.isClickable());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), d + 1);
    }

    @Test
    public void keysAndFocus() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        java.util.List<String> log = new java.util.ArrayList<>();
        f0.s_2 req = new f0.s_2();
        a.setContent((W3.e_2) (c0, ch) -> {
            O.s_2 composer = (O.s_2) c0;
            a0.p_2 parentKeys = androidx.compose.ui.input.key.a_2.a(a0.m_2.a, (W3.c_2) ev -> {
                android.view.KeyEvent k = ((r0.b_2) ev).a;
                if (k.getKeyCode() == android.view.KeyEvent.KEYCODE_MENU && k.getAction() == 0) { log.add("menu"); return true; }
                return false; });
            u.c_2.box(composer, parentKeys, a0.c_2.i, (W3.f_2) (scope, c1, ch1) -> {
                a0.p_2 child = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.a_2.e(a0.m_2.a, true, null, null,
                    (W3.a_2) () -> { log.add("click"); return H3.n_2.a; }, 0), req);
                C.k0_2.b("tile", child, null, null, 0, true, 1, 0, (O.s_2) c1, 0, 0);
                return H3.n_2.a;
            });
            O.b_2.g(composer, (W3.e_2) (sc, cont) -> { req.requestFocus(); return H3.n_2.a; }, H3.n_2.a);
            return H3.n_2.a;
        });
        ShadowLooper.idleMainLooper();
        View tile = find(a.getWindow().getDecorView(), "tile");
        System.out.println("focused=" + tile.isFocused());
        a.dispatchKeyEvent(new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_MENU));
        a.dispatchKeyEvent(new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DPAD_CENTER));
        a.dispatchKeyEvent(new android.view.KeyEvent(1, android.view.KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowLooper.idleMainLooper();
        System.out.println("log=" + log);
        assertTrue(tile.isFocused());
        assertEquals(java.util.Arrays.asList("menu", "click"), log);
    }

    @Test
    public void snapshots() {
        java.util.List<Object> seen = new java.util.ArrayList<>();
        androidx.compose.runtime.snapshots.Snapshot.Companion.registerApplyObserver((c, sn) -> { seen.add(c); return kotlin.Unit.INSTANCE; });
        androidx.compose.runtime.MutableState<Integer> st = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        st.setValue(5);
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        System.out.println("DBG direct seen " + seen);
    }

    @Test
    public void composes() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.setContent((W3.e_2) (c0, ch) -> {
            O.s_2 composer = (O.s_2) c0;
            composer.d0(1);
            Object slot = composer.Q();
            if (slot == O.n_2.a) { slot = O.b_2.x(0); composer.m0(slot); }
            O.a0_2 count = (O.a0_2) slot;
            x0.K_2 policy = u.p_2.a(u.h_2.g(8), a0.c_2.u, composer, 0);
            composer.f0();
            if (composer.S) composer.l(z0.j_2.b); else composer.p0();
            O.b_2.F(composer, z0.j_2.f, policy);
            O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, androidx.compose.foundation.layout.d_2.c));
            C.k0_2.b("count " + count.getValue(), null, K0.P_2.DEFAULT, null, 0, true, 1, 0, composer, 0, 0);
            a0.p_2 click = androidx.compose.foundation.a_2.e(a0.m_2.a, true, null, null,
                (W3.a_2) () -> { count.setValue((Integer) count.getValue() + 1); return H3.n_2.a; }, 0);
            C.k0_2.b("press", click, null, null, 0, true, 1, 0, composer, 0, 0);
            if ((Integer) count.getValue() > 0) {
                composer.c0(7);
                C.k0_2.b("extra", null, null, null, 0, true, 1, 0, composer, 0, 0);
                composer.q(false);
            }
            composer.q(true);
            composer.u();
            return H3.n_2.a;
        });
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        dump(a.getComposeView(), 0);
        assertNotNull(find(root, "count 0"));
        TextView press = find(root, "press");
        O.Recomposition rc = a.getComposeView().getComposition();
        System.out.println("passes before " + rc.passes() + " reads " + rc.readCount());
        assertTrue(press.performClick());
        System.out.println("after click pending apply");
        ShadowLooper.idleMainLooper();
        System.out.println("passes after " + rc.passes());
        dump(a.getComposeView(), 0);
        assertNotNull(find(root, "count 1"));
        assertNotNull(find(root, "extra"));
    }
}
