/*
 * A backlight preset the settings screen offers. key is the name BacklightController stores
 * (backlight_preset in the "settings" preferences).
 */
package app.settings;

public final class PresetConfig {
    public final String key;

    public PresetConfig(String key) {
        this.key = key;
    }
}
