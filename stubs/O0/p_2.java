/*
 * Stand-in for Compose's FontListFontFamilyTypefaceAdapter under its minified name: a is the
 * cache of loaded fonts, b the scope that loads fonts in the background.
 */
package O0;

public final class p_2 {
    public B2.k_2 a;
    public kotlinx.coroutines.CoroutineScope b;
}
