/*
 * Stand-in for kotlin.coroutines.CoroutineContext under its minified name: the real interface,
 * with o(key) as get. Real contexts are wrapped by kbridge.Bridge.context.
 */
package M3;

import kotlin.coroutines.CoroutineContext;

public interface h_2 extends CoroutineContext {
    /** get */
    default f_2 o(CoroutineContext.Key<?> key) {
        return kbridge.Bridge.element(get((CoroutineContext.Key) key));
    }
}
