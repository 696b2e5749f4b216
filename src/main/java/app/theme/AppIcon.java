/*
 * Icons the launcher draws, by name.
 */
package app.theme;

public enum AppIcon {
    Input,
    Photo,
    Shield
}
