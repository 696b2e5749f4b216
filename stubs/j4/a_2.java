/*
 * Stand-in for kotlinx.coroutines.channels.BufferOverflow under its minified name: the real
 * values.
 */
package j4;

import kotlinx.coroutines.channels.BufferOverflow;

public final class a_2 {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
}
