/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a second invented name: the same
 * class as app.coroutines.impl.SuspendLambda (continuation first, of type app.coroutines.Continuation).
 */
package app.suspend;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends app.coroutines.impl.SuspendLambda {
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, completion);
    }
}
