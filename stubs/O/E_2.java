/*
 * Stand-in for a derived state (DerivedSnapshotState) under its minified name: the real runtime's
 * derivedStateOf over the project's calculation.
 */
package O;

import androidx.compose.runtime.SnapshotStateKt;

public class E_2<T> implements Q0_2<T> {
    private final androidx.compose.runtime.State<T> state;

    @SuppressWarnings("unchecked")
    public E_2(Object calculation) {
        this.state = SnapshotStateKt.derivedStateOf(() -> (T) Fn.call(calculation));
    }

    @Override
    public T getValue() {
        return state.getValue();
    }
}
