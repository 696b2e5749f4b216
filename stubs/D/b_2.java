/*
 * Stand-in for a minified library function D.b_2.a(Context). Its only caller is RequestHandler
 * kind 5, a (Context) -> value block that no code builds, so no caller shows what the library
 * returns; this stand-in returns null.
 */
package D;

import android.content.Context;

public final class b_2 {
    public static Object a(Context context) {
        return null;
    }
}
