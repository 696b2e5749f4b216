/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its minified name: a lambda that the
 * compiled code calls as b(...). Kotlin code hands lambdas in by SAM conversion;
 * it is also the real kotlin FunctionN, whose invoke hands on to the minified method.
 */
package W3;

public interface a_2 extends H3.c_2, kotlin.jvm.functions.Function0<Object> {
    Object b();

    /** The real invoke: hands on to b, with what the real library passes wrapped. */
    @Override
    default Object invoke() {
        return kbridge.Bridge.ret(b());
    }
}
