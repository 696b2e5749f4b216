/*
 * Stand-in for SnapshotMutableStateImpl under its minified name: a holder over the real runtime's
 * snapshot state, so reads and writes go through the real snapshot system and are observed.
 */
package O;

import androidx.compose.runtime.SnapshotStateKt;

public class i0_2<T> implements a0_2<T> {
    private final androidx.compose.runtime.MutableState<T> state;

    public i0_2(T value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        // A state made outside a composition counts as initialized at once, so that its first
        // write is reported to the compositions that read it.
        androidx.compose.runtime.snapshots.Snapshot.Companion.notifyObjectsInitialized();
    }

    /** mutableStateOf(value, policy): the stand-in's states all compare structurally. */
    public i0_2(T value, V_2 policy) {
        this(value);
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + getValue() + ")";
    }
}
