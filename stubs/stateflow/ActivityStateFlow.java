/*
 * Stand-in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl) under an invented name: a
 * k4.H_2; update(expect, value) is updateState.
 */
package stateflow;

public class ActivityStateFlow extends k4.H_2 {
    public ActivityStateFlow(kotlinx.coroutines.flow.MutableStateFlow<Object> flow) {
        super(flow);
    }

    /** updateState(expect, update), as k4.H_2.k */
    public final boolean update(Object expect, Object value) {
        return k(expect, value);
    }
}
