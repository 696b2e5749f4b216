/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function4 under its minified name: a lambda that the
 * compiled code calls as i(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface g_2 extends H3.c_2, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object i(Object p1, Object p2, Object p3, Object p4);

    /** The real invoke: hands on to i, with what the real library passes wrapped. */
    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return kbridge.Bridge.ret(i(kbridge.Bridge.arg(p1), kbridge.Bridge.arg(p2), kbridge.Bridge.arg(p3), kbridge.Bridge.last(p4)));
    }
}
