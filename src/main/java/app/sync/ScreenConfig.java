package app.sync;

/**
 * Focus for ControlCenterState; constructor bit 4 selects Default, otherwise Personalize.
 */
public enum ScreenConfig {
    Default,
    Personalize;

    ScreenConfig() {
    }
}
