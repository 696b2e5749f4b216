/*
 * Stand-in for kotlinx.coroutines.flow.Flow under its minified name: the real interface, with
 * b(collector, continuation) as collect. A real collector handed to b, or the real collect, is
 * wrapped first (kbridge.Bridge.collector).
 */
package k4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface d_2 extends kotlinx.coroutines.flow.Flow<Object> {
    /** collect */
    Object b(e_2 collector, M3.c_2 continuation);

    /** collect, for a collector of the real type */
    default Object b(FlowCollector collector, Continuation continuation) {
        return b(kbridge.Bridge.collector(collector), kbridge.Bridge.cont(continuation));
    }

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return b(kbridge.Bridge.collector(collector), kbridge.Bridge.cont(continuation));
    }
}
