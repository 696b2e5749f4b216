/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its minified name: a lambda that the
 * compiled code calls as f(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface e_2 extends H3.c_2, kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object f(Object p1, Object p2);

    /** The real invoke: hands on to f, with what the real library passes wrapped. */
    @Override
    default Object invoke(Object p1, Object p2) {
        return kbridge.Bridge.ret(f(kbridge.Bridge.arg(p1), kbridge.Bridge.last(p2)));
    }
}
