/*
 * Stand-in for Kotlin helpers (CoroutineContext.plus, CollectionsKt.lastIndex) under an invented
 * name.
 */
package helpers;

public final class Helpers {
    /** CoroutineContext.plus */
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        return kbridge.Bridge.ctx(context).plus(kbridge.Bridge.ctx(other));
    }

    /** lastIndex */
    public static int lastIndex(java.util.List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
