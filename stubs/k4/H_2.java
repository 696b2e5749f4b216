/*
 * Stand-in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl) under its minified name:
 * a real MutableStateFlow under the minified types, handing every call on to it; the shared-flow
 * calls it inherits from x_2 (MutableSharedFlow); k(expect, update) is updateState (a plain set when
 * expect is null).
 */
package k4;

import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public class H_2 extends x_2 implements u_2, MutableStateFlow<Object> {
    private final MutableStateFlow<Object> flow;

    public H_2(MutableStateFlow<Object> flow) {
        super(flow);
        this.flow = flow;
    }

    /** setValue */
    public void j(Object value) {
        flow.setValue(value);
    }

    /** updateState(expect, update) */
    public boolean k(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public String toString() {
        return flow.toString();
    }
}
