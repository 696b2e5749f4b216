/*
 * The focus styles the launcher settings choose between; id is the name the web admin uses.
 */
package app.theme;

public enum ContrastMode {
    HighContrast("high_contrast");

    public final String id;

    ContrastMode(String id) {
        this.id = id;
    }
}
