/*
 * Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow under an invented name: a k4.t_2.
 */
package stateflow;

public class ReadOnlyStateHolder extends k4.t_2 {
    public ReadOnlyStateHolder(ActivityStateFlow flow) {
        super(flow);
    }
}
