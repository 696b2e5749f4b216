/*
 * Stand-in for kotlin.coroutines.CoroutineContext.Key under its minified name (a marker).
 */
package M3;

import kotlin.coroutines.CoroutineContext;

public interface g_2 extends CoroutineContext.Key<CoroutineContext.Element> {
}
