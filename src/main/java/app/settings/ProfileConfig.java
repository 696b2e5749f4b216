/*
 * A backlight profile the settings screen offers. key is the name BacklightController stores
 * (backlight_profile in the "settings" preferences).
 */
package app.settings;

public final class ProfileConfig {
    public final String key;

    public ProfileConfig(String key) {
        this.key = key;
    }
}
