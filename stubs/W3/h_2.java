/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function5 under its minified name: a lambda that the
 * compiled code calls as h(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface h_2 extends H3.c_2, kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object h(Object p1, Object p2, Object p3, Object p4, Object p5);

    /** The real invoke: hands on to h, with what the real library passes wrapped. */
    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return kbridge.Bridge.ret(h(kbridge.Bridge.arg(p1), kbridge.Bridge.arg(p2), kbridge.Bridge.arg(p3), kbridge.Bridge.arg(p4), kbridge.Bridge.last(p5)));
    }
}
