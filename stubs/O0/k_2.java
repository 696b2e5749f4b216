/*
 * Stand-in for Compose's FontFamilyResolverImpl under its minified name: a resolves a typeface
 * request to a State holding the typeface (through the code's own resolve lambda,
 * ProtectionRepository branch 9, and its cache update, branch 10), kept in the request cache c
 * while cacheable; b builds the request from family, weight, style and synthesis. a is the
 * platform font loader, d the font-list adapter, e the platform adapter (its typefaces in i),
 * f the fallback.
 */
package O0;

public final class k_2 implements i_2 {
    /** PlatformFontFamilyTypefaceAdapter: i is its PlatformTypefaces */
    public static final class PlatformAdapter {
        public final Object i = new A_2();
    }

    public L1.b_2 a;
    public L.g_2 c;
    public p_2 d;
    public final PlatformAdapter e = new PlatformAdapter();
    public final app.background.FallbackLoader f = new app.background.FallbackLoader((A_2) e.i);

    /** resolve(request) */
    public I_2 a(F_2 request) {
        synchronized (c.j) {
            I_2 cached = (I_2) ((j.r) c.k).a(request);
            if (cached != null && cached.b()) {
                return cached;
            }
        }
        I_2 result = (I_2) new app.background.ProtectionRepository(this, 9, request)
                .a(new app.background.ProtectionRepository(c, 10, request));
        synchronized (c.j) {
            if (result.b()) {
                ((j.r) c.k).b(request, result);
            }
        }
        return result;
    }
}
