/*
 * Stand-in for kotlinx.coroutines' builders (BuildersKt, CoroutineScopeKt, SupervisorKt ...)
 * under one minified name. Each hands on to the real builder; lambdas go through
 * kbridge.Bridge.suspend2 so that they see the minified scope and continuation types.
 */
package h4;

import kbridge.Bridge;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;

public final class z_2 {
    /** CoroutineScope(context) */
    public static m4.c_2 a(CoroutineContext context) {
        return new m4.c_2(CoroutineScopeKt.CoroutineScope(Bridge.ctx(context)).getCoroutineContext());
    }

    /** SupervisorJob() */
    public static t0_2 b() {
        return new t0_2(SupervisorKt.SupervisorJob(null));
    }

    /** handleCoroutineException */
    public static void p(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(Bridge.ctx(context), exception);
    }

    /** launch(scope, context, block); bit 1 of mask stands for the default (empty) context. */
    public static r0_2 t(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : Bridge.ctx(context);
        return new r0_2(BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, Bridge.suspend2(block)));
    }

    /** runBlocking(context, block) */
    public static Object x(CoroutineContext context, Object block) {
        try {
            return BuildersKt.runBlocking(Bridge.ctx(context), Bridge.suspend2(block));
        } catch (InterruptedException e) {
            throw Bridge.sneaky(e);
        }
    }

    /** withContext(context, block) */
    public static Object B(CoroutineContext context, Object block, M3.c_2 continuation) {
        return BuildersKt.withContext(Bridge.ctx(context), Bridge.suspend2(block), continuation);
    }
}
