/*
 * Part of the stand-in for Kotlin's function types: in Kotlin a function under its minified name
 * (W3.a_2 .. W3.f_2) and under these invented names is one kotlin.jvm.functions.FunctionN, so a
 * value of the one passes as the other; of hands a minified function on under the invented name.
 */
package app.garden.funcs;

public final class Functions {
    private Functions() {
    }

    public static SuspendFunction0 of(W3.a_2 f) {
        return f instanceof SuspendFunction0 ? (SuspendFunction0) f : new SuspendFunction0() {
            @Override
            public Object invoke() {
                return f.b();
            }
        };
    }

    public static SuspendFunction1 of(W3.c_2 f) {
        return f instanceof SuspendFunction1 ? (SuspendFunction1) f : new SuspendFunction1() {
            @Override
            public Object invoke(Object p1) {
                return f.a(p1);
            }
        };
    }

    public static SuspendFunction2 of(W3.e_2 f) {
        return f instanceof SuspendFunction2 ? (SuspendFunction2) f : new SuspendFunction2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                return f.f(p1, p2);
            }
        };
    }

    public static SuspendFunction3 of(W3.f_2 f) {
        return f instanceof SuspendFunction3 ? (SuspendFunction3) f : new SuspendFunction3() {
            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                return f.e(p1, p2, p3);
            }
        };
    }
}
