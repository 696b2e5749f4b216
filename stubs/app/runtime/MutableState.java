/*
 * Stand-in for Compose's MutableState under the name some files import (O.a0_2 is one).
 */
package app.runtime;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T>, State<T> {
}
