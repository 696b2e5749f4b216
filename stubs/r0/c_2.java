/*
 * Stand-in for a minified class that R8 filled with small functions of several libraries: Kotlin's
 * Result helpers (createFailure, throwOnFailure; handed on to kbridge.Results, whose failure is
 * H3.i_2) and Compose's key event type.
 */
package r0;

import android.view.KeyEvent;

public final class c_2 {
    /** createFailure (the failure stand-in H3.i_2, which the compiled code tests for) */
    public static Object r(Throwable e) {
        return kbridge.Results.createFailure(e);
    }

    public static Object createFailure(Throwable e) {
        return kbridge.Results.createFailure(e);
    }

    /** throwOnFailure (of an H3.i_2 or a real kotlin.Result failure) */
    public static void b0(Object result) {
        kbridge.Results.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        kbridge.Results.throwOnFailure(result);
    }

    /** KeyEvent.type: 2 KeyDown, 1 KeyUp, 0 Unknown */
    public static int F(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Box(modifier) { content } */
    public static void b(a0.Modifier modifier, Object content, O.Composer composer, int changed) {
        u.c_2.box(composer, modifier, a0.c_2.i, content);
    }

    /** Column(modifier) { content } */
    public static void c(a0.Modifier modifier, Object content, O.Composer composer, int changed) {
        composer.c0(0x636f6c);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
        O.Fn.call(content, u.s_2.a, composer, 0);
        composer.s();
        composer.q(false);
    }

    /** rememberSelectionRegistrar: one registrar per position, told of selection changes through onChange */
    public static H.h_2 S(W3.a_2 onChange, O.s_2 composer, int changed) {
        Object slot = composer.Q();
        if (slot instanceof H.h_2) {
            return (H.h_2) slot;
        }
        H.h_2 registrar = new H.h_2(onChange);
        composer.m0(registrar);
        return registrar;
    }
}
