/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function3 under its minified name: a lambda that the
 * compiled code calls as e(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface f_2 extends H3.c_2, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object e(Object p1, Object p2, Object p3);

    /** The real invoke: hands on to e, with what the real library passes wrapped. */
    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return kbridge.Bridge.ret(e(kbridge.Bridge.arg(p1), kbridge.Bridge.arg(p2), kbridge.Bridge.last(p3)));
    }
}
