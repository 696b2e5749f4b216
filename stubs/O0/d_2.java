/*
 * Stand-in for AsyncTypefaceCache.AsyncTypefaceResult under its minified name: a is the loaded
 * typeface, null when the font failed to load.
 */
package O0;

public final class d_2 {
    public final Object a;

    public d_2(Object result) {
        this.a = result;
    }
}
