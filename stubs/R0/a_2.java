/*
 * Stand-in for Compose's text Locale under its minified name: a holder of the platform locale, a.
 */
package R0;

public final class a_2 {
    public final java.util.Locale a;

    public a_2(java.util.Locale a) {
        this.a = a;
    }
}
