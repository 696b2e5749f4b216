/*
 * Two-argument callback that renders AerialScreens.aerialScreen (the screensaver screen) with the
 * captured time, formatter, done callback and pair, using the first argument as the composer.
 */
package app.home;

import j$.time.LocalDateTime;

public final class HomeDropTask implements W3.e_2 {
    public final int kind;
    public final LocalDateTime time;
    public final k4.u_2 formatter;
    public final W3.a_2 onDone;
    public final H3.g_2 pair;

    public HomeDropTask(LocalDateTime localDateTime, k4.u_2 dateFormatter, W3.a_2 onDone, H3.g_2 pair, int i, int i2) {
        this.kind = i2;
        this.time = localDateTime;
        this.formatter = dateFormatter;
        this.onDone = onDone;
        this.pair = pair;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Both kinds run the same steps, so the kind value does not change the output.
        switch (this.kind) {
            case 0:
                // The second argument is only cast and unboxed; a value that is not a Number fails
                // the cast.
                O.s_2 composer = (O.s_2) obj;
                ((Number) obj2).intValue();
                int changed = O.b_2.I(3457);
                AerialScreens.aerialScreen(this.time, this.formatter, this.onDone, this.pair, composer, changed);
                return H3.n_2.a;
            default:
                O.s_2 composer2 = (O.s_2) obj;
                ((Number) obj2).intValue();
                int changed2 = O.b_2.I(3457);
                AerialScreens.aerialScreen(this.time, this.formatter, this.onDone, this.pair, composer2, changed2);
                return H3.n_2.a;
        }
    }
}
