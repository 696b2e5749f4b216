/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its minified name: a lambda that the
 * compiled code calls as a(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface c_2 extends H3.c_2, kotlin.jvm.functions.Function1<Object, Object> {
    Object a(Object p1);

    /** The real invoke: hands on to a, with what the real library passes wrapped. */
    @Override
    default Object invoke(Object p1) {
        return kbridge.Bridge.ret(a(kbridge.Bridge.last(p1)));
    }
}
