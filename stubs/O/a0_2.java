/*
 * Stand-in for Compose's MutableState under its minified name: the real runtime's MutableState.
 */
package O;

public interface a0_2<T> extends Q0_2<T>, androidx.compose.runtime.MutableState<T>, MutableState<T>,
        app.runtime.MutableState<T>, runtime.MutableState<T>, app.compose.runtime.MutableState<T>, state.MutableState<T>,
        app.runtime.StateHolder<T>, app.runtime.FormField<T> {
}
