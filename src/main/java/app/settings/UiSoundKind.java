/*
 * Which sounds the launcher's own interface plays: none, or the aerial set, whose sound pool is
 * loaded when it is chosen. key is the value stored under "ui_sounds_kind" in the "settings"
 * preferences.
 */
package app.settings;

public enum UiSoundKind {
    Off("off"),
    Aerial("aerial");

    public final String key;

    UiSoundKind(String key) {
        this.key = key;
    }

    public static UiSoundKind fromKey(String key) {
        for (UiSoundKind kind : values()) {
            if (kind.key.equals(key)) {
                return kind;
            }
        }
        return Off;
    }
}
