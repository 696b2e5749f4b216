/*
 * Icons the launcher draws, by name.
 */
package app.theme;

public enum AppIconType {
    Play
}
