/*
 * Stand-in for Compose's AsyncTypefaceCache under its minified name: loaded fonts by O0.e_2 key,
 * j_3 the recent results (an LruCache, j.r), k those kept for good (j.F_2), both read under the
 * lock l; L stores a load result (null too, so a failed font is not loaded again).
 */
package B2;

public final class k_2 {
    public final Object j_3 = new j.r(16);
    public final Object k = new j.F_2();
    public final Object l = new R2.d_2();

    /** put$default(cache, font, platformFontLoader, result): kept in the recent results */
    public static void L(k_2 cache, O0.C_2 font, L1.b_2 platformFontLoader, Object result) {
        synchronized (cache.l) {
            ((j.r) cache.j_3).b(new O0.e_2(font), new O0.d_2(result));
        }
    }
}
