/*
 * Stand-in for Compose's Key constants under their minified name (a key is its Android key code
 * in the high 32 bits); a(long, long) compares two keys.
 */
package r0;

import android.view.KeyEvent;

public final class a_2 {
    public static final long a = key(KeyEvent.KEYCODE_BACK);
    public static final long d = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long e = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long f = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long g = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long h = key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long k = key(KeyEvent.KEYCODE_ENTER);
    public static final long m = key(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long p = key(KeyEvent.KEYCODE_TAB);

    static long key(int code) {
        return ((long) code) << 32;
    }

    /** Key.equals */
    public static boolean a(long x, long y) {
        return x == y;
    }
}
