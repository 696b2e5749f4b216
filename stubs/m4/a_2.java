/*
 * Stand-in for kotlinx.coroutines.internal's dispatch helpers (safeIsDispatchNeeded,
 * safeDispatch) under their minified name: hand on to the dispatcher.
 */
package m4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class a_2 {
    /** safeIsDispatchNeeded */
    public static boolean j(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(kbridge.Bridge.ctx(context));
    }

    /** safeDispatch */
    public static void i(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        dispatcher.dispatch(kbridge.Bridge.ctx(context), block);
    }
}
