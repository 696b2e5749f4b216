/*
 * The focus styles the launcher settings choose between; id is the name the web admin uses.
 */
package app.theme;

public enum ContrastMode {
    HighContrast("high_contrast");

    public static final P3.b_2 ENTRIES = new P3.b_2(values());
    public final String id;

    ContrastMode(String id) {
        this.id = id;
    }
}
