/*
 * Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its minified name:
 * COROUTINE_SUSPENDED is the real marker, so a suspend call's result compares identical to it.
 */
package N3;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
