/*
 * Whether tiles are drawn in high contrast (no press dimming or jiggle); off unless provided.
 */
package app.theme;

public final class LocalHighContrast {
    public static final O.B_2 local = new O.B_2((W3.a_2) () -> Boolean.FALSE);

    private LocalHighContrast() {
    }
}
