/*
 * Adapts a one-argument W3.c_2 into a call on a two-argument callback whose first argument is
 * always the stored AppEntry. Kind 0 forwards the value cast to g0.b_2. Every other kind casts it
 * to Boolean. The result is always H3.n_2.a.
 */
package app.home;

import app.launcher.AppEntry;

public final class BooleanCallback implements app.garden.funcs.SuspendFunction1 {
    public final int kind;
    public final W3.e_2 callback;
    public final AppEntry entry;

    public BooleanCallback(W3.e_2 callback, AppEntry entry, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object a(Object value) {
        switch (kind) {
            case 0:
                {
                    AppEntry entry = this.entry;
                    g0.b_2 offset = (g0.b_2) value;
                    callback.f(entry, offset);
                    break;
                }
            default:
                {
                    Boolean checked = (Boolean) value;
                    // Unboxing makes a null value throw before the callback runs, but the boxed
                    // Boolean itself is what gets passed on.
                    checked.booleanValue();
                    callback.f(this.entry, checked);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
