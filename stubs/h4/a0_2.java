/*
 * Stand-in for a kotlinx.coroutines job interface under its minified name (a Job that the
 * compiled code cancels with a(cause)); every job stand-in (h4.r0_2) is one.
 */
package h4;

public interface a0_2 extends k0_2 {
    /** invokeOnCompletion(handler) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default kotlinx.coroutines.DisposableHandle u(Object handler) {
        return invokeOnCompletion((kotlin.jvm.functions.Function1) handler);
    }
}
