/*
 * Stand-in for Compose's FontListFontFamilyTypefaceAdapter under its minified name: a is the
 * cache of loaded fonts, b the scope that loads fonts in the background.
 */
package O0;

public final class p_2 {
    public final B2.k_2 a;
    public final kotlinx.coroutines.CoroutineScope b;

    public p_2(B2.k_2 cache, kotlinx.coroutines.CoroutineScope scope) {
        this.a = cache;
        this.b = scope;
    }
}
