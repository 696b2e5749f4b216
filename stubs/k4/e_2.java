/*
 * Stand-in for kotlinx.coroutines.flow.FlowCollector under its minified name: the real interface.
 */
package k4;

public interface e_2 extends kotlinx.coroutines.flow.FlowCollector<Object>, FlowCollector {
}
