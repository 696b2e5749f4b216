/*
 * Stand-in for kotlinx.coroutines.flow.SharedFlow under its minified name: the real interface.
 */
package k4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface q_2 extends kotlinx.coroutines.flow.SharedFlow<Object>, d_2 {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
