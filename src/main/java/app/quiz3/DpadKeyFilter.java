/*
 * Maps each key code to a long with j4.j_2.d and compares it, one by one, with nine r0.a_2
 * constants. Only mode 0 can return true, and only when r0.c_2.F gives 2.
 */
package app.quiz3;

import android.view.KeyEvent;

// Mode 0 consumes key-down events for a fixed set of keys; other modes consume nothing.
public final class DpadKeyFilter implements W3.c_2 {
    /**
     * A shared mode 0 instance, so callers need not create their own filter.
     */
    public static final DpadKeyFilter INSTANCE = new DpadKeyFilter(0);
    public final int mode;

    public DpadKeyFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a(Object event) {
        switch (this.mode) {
            case 0: {
                KeyEvent keyEvent = ((r0.b_2) event).a;
                X3.j_2.e("event", keyEvent);
                if (r0.c_2.F(keyEvent) == 2) {
                    long key = j4.j_2.d(keyEvent.getKeyCode());
                    // Any match returns true at once; a key outside the set, or an event where F
                    // does not give 2, falls through to false.
                    if (r0.a_2.a(key, r0.a_2.d) || r0.a_2.a(key, r0.a_2.e) || r0.a_2.a(key, r0.a_2.f) || r0.a_2.a(key, r0.a_2.g) || r0.a_2.a(key, r0.a_2.k) || r0.a_2.a(key, r0.a_2.p) || r0.a_2.a(key, r0.a_2.h) || r0.a_2.a(key, r0.a_2.m) || r0.a_2.a(key, r0.a_2.a)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default: {
                // Other modes still read the KeyEvent but always return false.
                KeyEvent keyEvent = ((r0.b_2) event).a;
                X3.j_2.e("event", keyEvent);
                return Boolean.FALSE;
            }
        }
    }
}
