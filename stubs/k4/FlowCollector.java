/*
 * Stand-in for kotlinx.coroutines.flow.FlowCollector under an invented name: emit takes the
 * M3 continuation type; the real emit hands on to it.
 */
package k4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, M3.Continuation continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return emit(value, (M3.Continuation) kbridge.Bridge.cont(continuation));
    }
}
