/*
 * Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow under its minified name: the read-only
 * view of a state flow; i (also state) is the flow behind
 * it.
 */
package k4;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings({"unchecked", "rawtypes"})
public class t_2 implements u_2 {
    public final H_2 i;
    /** i, under the name the invented ReadOnlyStateHolder users read */
    public final H_2 state;

    public t_2(H_2 flow) {
        this.i = flow;
        this.state = flow;
    }

    @Override
    public Object getValue() {
        return i.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return i.getReplayCache();
    }

    @Override
    public Object b(e_2 collector, M3.c_2 continuation) {
        return i.b(collector, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return i.collect(collector, continuation);
    }
}
