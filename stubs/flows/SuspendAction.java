/*
 * Stand-in for kotlinx.coroutines.flow.FlowCollector under an invented name: the real interface.
 */
package flows;

public interface SuspendAction extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
