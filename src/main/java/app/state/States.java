/*
 * The load states of an init callback: UNLOADED until the font (or whatever it waits for) loads.
 */
package app.state;

public abstract class States {
    public static final LoadedState UNLOADED = new LoadedState(false);
}
