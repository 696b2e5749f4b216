/*
 * Stand-in for Compose's State under its minified name: the real runtime's State.
 */
package O;

public interface Q0_2<T> extends androidx.compose.runtime.State<T>, State<T>, app.runtime.State<T>, runtime.State<T>,
        state.State<T>, app.runtime.ValueState<T>, app.runtime.StateValue<T> {
}
