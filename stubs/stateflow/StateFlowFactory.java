/*
 * Stand-in for kotlinx.coroutines.flow.StateFlowKt under an invented name.
 */
package stateflow;

public final class StateFlowFactory {
    /** MutableStateFlow(value) */
    public static ActivityStateFlow of(Object value) {
        return new ActivityStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value));
    }
}
