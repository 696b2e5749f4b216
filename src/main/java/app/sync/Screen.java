package app.sync;

/**
 * Pages ControlCenterState can open; Main is the page forced by constructor bit 1.
 */
public enum Screen {
    Main,
    Inputs,
    InputSettings,
    Update,
    Setup,
    MelnoVan;

    Screen() {
    }
}
