/*
 * Theme flags provided to the screens; animations are on unless provided otherwise.
 */
package app.theme;

public final class ThemeLocals {
    public static final O.B_2 local = new O.B_2((W3.a_2) () -> Boolean.FALSE);

    private ThemeLocals() {
    }
}
