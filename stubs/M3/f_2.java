/*
 * Stand-in for kotlin.coroutines.CoroutineContext.Element under its minified name.
 */
package M3;

import kotlin.coroutines.CoroutineContext;

public interface f_2 extends h_2, CoroutineContext.Element {
}
