/*
 * Stand-in for Compose's text Locale under its minified name: a holder of the platform locale, a.
 */
package R0;

public final class a_2 {
    public java.util.Locale a;
}
