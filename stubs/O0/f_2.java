/*
 * Stand-in for Compose's DefaultFontFamily under its minified name: the platform's default font.
 */
package O0;

public final class f_2 extends j_2 {
}
