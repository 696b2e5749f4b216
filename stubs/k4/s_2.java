/*
 * Stand-in for kotlinx.coroutines.flow.ReadonlySharedFlow under its minified name: the
 * read-only view of a shared flow.
 */
package k4;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class s_2 implements q_2 {
    private final x_2 flow;

    public s_2(x_2 flow) {
        this.flow = flow;
    }

    @Override
    public List<Object> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object b(e_2 collector, M3.c_2 continuation) {
        return flow.b(collector, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
