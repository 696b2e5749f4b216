/*
 * Stand-in for kotlinx.coroutines.internal.ContextScope under its minified name: a scope over a
 * real coroutine context.
 */
package m4;

import kotlin.coroutines.CoroutineContext;

public class c_2 implements h4.x_2 {
    private final CoroutineContext context;

    public c_2(CoroutineContext context) {
        this.context = kbridge.Bridge.ctx(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
