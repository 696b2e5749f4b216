/*
 * Stand-in for Compose's MultiParagraphIntrinsics under its minified name:
 * c (hasStaleResolvedFonts) is false, since fonts never go stale here.
 */
package K0;

import java.util.List;

public class s_2 {
    public s_2(g_2 text, P_2 style, List placeholders, W0.c_2 density, O0.i_2 resolver) {
    }

    public boolean c() {
        return false;
    }
}
