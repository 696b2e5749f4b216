/*
 * One init callback registered for a load: loadedFlag is the observable flag the screen reads,
 * holder keeps the load state.
 */
package app.state;

public final class StateEntry {
    public final androidx.compose.runtime.MutableState<Boolean> loadedFlag =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final Holder holder = new Holder();

    public static final class Holder {
        public LoadedState state = States.UNLOADED;
    }
}
