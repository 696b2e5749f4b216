/*
 * Runs start-up work off the main thread: run launches a suspend block (a (CoroutineScope) ->
 * Unit function such as StartupTask) in a process-wide scope on the IO dispatcher; a failing
 * block is logged and does not take the others down.
 */
package app.work;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BackgroundRunner {
    /** Logs what a block throws. */
    private static final class Failures extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        Failures() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
            Log.w("BackgroundRunner", "start-up work failed", exception);
        }
    }

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()).plus(new Failures()));

    private BackgroundRunner() {
    }

    public static void run(Object block) {
        h4.z_2.t(scope, null, block, 3);
    }
}
