/*
 * Part of the Compose stand-in: calls a function object of any arity, whether it is one of the
 * minified function interfaces (W3.a_2 .. W3.h_2) or a real kotlin.jvm.functions.FunctionN. A
 * composable lambda compiled by the Compose plugin gets the composer as a RealComposer.
 */
package O;

public final class Fn {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object call(Object f, Object... a) {
        if (f == null) {
            return null;
        }
        if (f instanceof androidx.compose.runtime.internal.ComposableLambda) {
            // Code compiled by the Compose plugin takes the composer under the real interface.
            for (int i = 0; i < a.length; i++) {
                if (a[i] instanceof s_2) {
                    a[i] = ((s_2) a[i]).real();
                }
            }
        }
        switch (a.length) {
            case 0:
                if (f instanceof W3.a_2) return ((W3.a_2) f).b();
                if (f instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0) f).invoke();
                break;
            case 1:
                if (f instanceof W3.c_2) return ((W3.c_2) f).a(a[0]);
                if (f instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1) f).invoke(a[0]);
                break;
            case 2:
                if (f instanceof W3.e_2) return ((W3.e_2) f).f(a[0], a[1]);
                if (f instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2) f).invoke(a[0], a[1]);
                break;
            case 3:
                if (f instanceof W3.f_2) return ((W3.f_2) f).e(a[0], a[1], a[2]);
                if (f instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3) f).invoke(a[0], a[1], a[2]);
                break;
            case 4:
                if (f instanceof W3.g_2) return ((W3.g_2) f).i(a[0], a[1], a[2], a[3]);
                if (f instanceof kotlin.jvm.functions.Function4) return ((kotlin.jvm.functions.Function4) f).invoke(a[0], a[1], a[2], a[3]);
                break;
            case 5:
                if (f instanceof W3.h_2) return ((W3.h_2) f).h(a[0], a[1], a[2], a[3], a[4]);
                if (f instanceof kotlin.jvm.functions.Function5) return ((kotlin.jvm.functions.Function5) f).invoke(a[0], a[1], a[2], a[3], a[4]);
                break;
            default:
                break;
        }
        throw new IllegalArgumentException("not a function of " + a.length + " arguments: " + f.getClass().getName());
    }

    /** A composable content lambda invoked with the composer and the changed flags. */
    public static void content(Object f, Composer composer, int changed) {
        if (f != null) {
            call(f, composer, changed);
        }
    }
}
