/*
 * Stand-in for kotlinx.coroutines.flow.StateFlow under its minified name: the real interface.
 */
package k4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface u_2 extends kotlinx.coroutines.flow.StateFlow<Object>, q_2 {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
