/*
 * Stand-in for Compose's MultiParagraphIntrinsics under its minified name: it keeps its inputs;
 * c (hasStaleResolvedFonts) is false, since fonts never go stale here.
 */
package K0;

import java.util.List;

public class s_2 {
    public final g_2 text;
    public final P_2 style;
    public final List placeholders;
    public final W0.c_2 density;
    public final O0.i_2 resolver;

    public s_2(g_2 text, P_2 style, List placeholders, W0.c_2 density, O0.i_2 resolver) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.density = density;
        this.resolver = resolver;
    }

    public boolean c() {
        return false;
    }
}
