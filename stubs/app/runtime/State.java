/*
 * Stand-in for Compose's State under the name some files import (O.Q0_2 is one).
 */
package app.runtime;

public interface State<T> extends androidx.compose.runtime.State<T> {
}
