/*
 * Stand-in for Compose's TextLayoutInput under its minified name: a is the text that was laid out.
 */
package K0;

public final class K_2 {
    public g_2 a;
}
