/*
 * Stand-in for kotlin.Result's helpers (createFailure, throwOnFailure, exceptionOrNull) under all the member
 * names that the compiled code gives them; a failure is an H3.i_2 (a real kotlin.Result.Failure
 * is understood too). The invented-name ResultUtils / Result classes extend this one.
 */
package kbridge;

public class Results {
    protected Results() {
    }

    public static Object createFailure(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object failure(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object failureOf(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object fromThrowable(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object toFailure(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object wrapFailure(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static Object resultOf(Throwable exception) {
        return new H3.i_2(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(Bridge.kotlinResult(result));
    }

    public static void rethrowFailure(Object result) {
        throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        throwOnFailure(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return H3.j_2.a(Bridge.result(result));
    }
}
