/*
 * Re-invokes one of three composables, chosen by kind, with the captured arguments, the composer
 * it receives and flags derived from its captured ints.
 */
package app.home;

import app.quiz3.ClockPanelKt;
import app.quiz3.ControlsKt;
import app.quiz3.FilmCoverHolder;

import j$.time.LocalDateTime;

/**
 * Composable restart lambda; {@link #kind} selects which composable is re-invoked with the
 * captured arguments.
 */
public final class ComposableLambda implements W3.e_2 {

    /** 0 = date label, 1 = info dialog, otherwise focus button. */
    public final int kind;

    /**
     * Cast per kind in f: a String and a LocalDateTime for kind 0, a W.e_2 and a FilmCoverHolder
     * for kind 1, and a W3.a_2 and an f0.s_2 otherwise.
     */
    public final Object first;
    public final Object second;
    public final boolean trailing;
    public final boolean trailing1;
    public final int p1;
    public final int p2;

    public ComposableLambda(Object first, Object second, boolean trailing, boolean trailing1, int p1, int p2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.trailing = trailing;
        this.trailing1 = trailing1;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // Inside f, p1 and p2 name the parameters, so the captured ints are read as
                // this.p1 and this.p2; OR-ing 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
                DefaultStrings.DateLabel((String) first, (LocalDateTime) second, trailing, trailing1, (O.s_2) p1, O.b_2.I(this.p1 | 1), this.p2);
                break;
            }
            case 1: {
                ClockPanelKt.showInfoDialog((W.e_2) first, (FilmCoverHolder) second, trailing, trailing1, (O.s_2) p1, O.b_2.I(this.p1 | 1), this.p2);
                break;
            }
            default: {
                ControlsKt.FocusButton((W3.a_2) first, (f0.s_2) second, trailing, trailing1, (O.s_2) p1, O.b_2.I(this.p1 | 1), this.p2);
                break;
            }
        }
        return H3.n_2.a;
    }
}
