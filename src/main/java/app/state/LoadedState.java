/*
 * Whether what an init callback waits for has loaded.
 */
package app.state;

public final class LoadedState {

    public LoadedState(boolean loaded) {
    }
}
