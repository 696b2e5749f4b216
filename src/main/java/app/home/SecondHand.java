/*
 * The tint of the clock's seconds: white at 0.6 alpha, dimmer than the 0.92 of the hours and
 * minutes beside it. now is the moment the clock shows; the tint is read again at each tick.
 */
package app.home;

import j$.time.LocalDateTime;

public final class SecondHand {
    private SecondHand() {
    }

    public static long tint(LocalDateTime now, O.s_2 composer) {
        return h0.t_2.c(0.6F, h0.t_2.c);
    }
}
