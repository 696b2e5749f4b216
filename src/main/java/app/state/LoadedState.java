/*
 * Whether what an init callback waits for has loaded.
 */
package app.state;

public final class LoadedState {
    public final boolean loaded;

    public LoadedState(boolean loaded) {
        this.loaded = loaded;
    }
}
