/*
 * Stand-in for a minified helper under the package that names it: f(block) runs the block on the
 * main thread (at once when already there), as the fallback when an item is missing (DispatchFunction0's
 * default kind).
 */
package app.quiz3;

import android.os.Handler;
import android.os.Looper;

public final class S5 {
    public static void f(W3.a_2 block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.b();
        } else {
            new Handler(Looper.getMainLooper()).post(block::b);
        }
    }
}
