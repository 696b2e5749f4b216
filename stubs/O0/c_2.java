/*
 * Stand-in for Compose's AsyncFontListLoader under its minified name: the fonts still to load
 * (tried in order on the platform loader, each result stored in the cache) and the typeface shown
 * meanwhile; the first font that loads becomes the value and goes to onAsyncCompletion.
 */
package O0;

import java.util.List;

public final class c_2 implements O.Q0_2<Object> {
    private final List fonts;
    private final F_2 request;
    private final B2.k_2 cache;
    private final W3.c_2 onAsyncCompletion;
    private final L1.b_2 loader;
    private volatile Object value;

    public c_2(List fonts, Object initial, F_2 request, B2.k_2 cache, W3.c_2 onAsyncCompletion, L1.b_2 loader) {
        this.fonts = fonts;
        this.value = initial;
        this.request = request;
        this.cache = cache;
        this.onAsyncCompletion = onAsyncCompletion;
        this.loader = loader;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** load(): tries the fonts until one loads */
    public void a() {
        for (Object font : fonts) {
            Object typeface;
            try {
                typeface = loader.b(font);
            } catch (Exception e) {
                typeface = null;
            }
            B2.k_2.L(cache, (C_2) font, loader, typeface);
            if (typeface != null) {
                value = s_2.Y(request.d, typeface, (C_2) font, request.b, request.c);
                break;
            }
        }
        onAsyncCompletion.a(new H_2(value, true));
    }
}
