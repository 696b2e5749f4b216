/*
 * Stand-in for Compose's AndroidFontLoader under its minified name (also the emoji2 font-request
 * config holder's shape): i is the context fonts are looked up with; b loads a resource font
 * (O0.C_2) as a Typeface, null when it has none.
 */
package L1;

public class b_2 {
    public Object i;

    /** loadBlocking(font) */
    public Object b(Object font) {
        int resId = ((O0.C_2) font).i;
        if (resId == 0 || !(i instanceof android.content.Context)) {
            return null;
        }
        return ((android.content.Context) i).getResources().getFont(resId);
    }
}
