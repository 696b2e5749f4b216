/*
 * Stand-in for kotlinx.coroutines.flow's builders (SharedFlowKt, StateFlowKt, FlowKt) under one
 * minified name; each hands on to the real function.
 */
package k4;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class y_2 {
    /** MutableSharedFlow$default(extraBufferCapacity, mask, onBufferOverflow): replay, bit 1 of the mask, is left at 0 */
    public static x_2 a(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
        return new x_2(SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow));
    }

    /** MutableStateFlow(value) */
    public static H_2 b(Object value) {
        return new H_2(StateFlowKt.MutableStateFlow(value));
    }

    /** distinctUntilChanged */
    public static d_2 e(kotlinx.coroutines.flow.Flow<?> flow) {
        return kbridge.Bridge.flow(FlowKt.distinctUntilChanged(flow));
    }
}
