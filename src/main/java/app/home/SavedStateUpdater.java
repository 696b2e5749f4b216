/*
 * Recomposition lambda with two variants, set by the constructor used. Variant 0 calls
 * FilmSupport.playbackScreen again and variant 1 calls QuizComposables.StartQuizContent again.
 * Both pass the captured arguments plus changed flags derived from bits.
 */
package app.home;

import app.quiz3.QuizComposables;

import java.util.List;

public final class SavedStateUpdater implements W3.e_2 {
    public final int variant;
    /**
     * source, extra and extra2 hold different types per variant, such as a List or a callback in
     * source. The casts in f depend on variant matching the constructor that filled them.
     */
    public final Object source;
    public final Object extra;
    public final boolean flagA;
    public final boolean flagB;
    public final Object extra2;
    public final W3.a_2 content;
    public final int bits;

    public SavedStateUpdater(List source, H3.g_2 extra, boolean flagA, boolean flagB, k4.u_2 extra2, W3.a_2 content, int bits) {
        this.variant = 0;
        this.source = source;
        this.extra = extra;
        this.flagA = flagA;
        this.flagB = flagB;
        this.extra2 = extra2;
        this.content = content;
        this.bits = bits;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                List source = (List) this.source;
                H3.g_2 current = (H3.g_2) this.extra;
                k4.u_2 state = (k4.u_2) this.extra2;
                O.s_2 composer = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit is forced on before O.b_2.I. For example, bits 6 becomes 7, while 7
                // stays 7.
                int changed = O.b_2.I(this.bits | 1);
                FilmSupport.playbackScreen(source, current, this.flagA, this.flagB, state, this.content, composer, changed);
                break;
            default:
                W3.c_2 source2 = (W3.c_2) this.source;
                W3.a_2 current2 = (W3.a_2) this.extra;
                W.e_2 extra = (W.e_2) this.extra2;
                O.s_2 composer2 = (O.s_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = O.b_2.I(this.bits | 1);
                QuizComposables.StartQuizContent(this.flagA, this.flagB, this.content, source2, current2, extra, composer2, changed2);
                break;
        }
        return H3.n_2.a;
    }

    /**
     * Variant 1 stores a callback in source, an W3.a_2 in extra and a W.e_2 in extra2. All three
     * are passed to StartQuizContent after the two flags and content.
     */
    public SavedStateUpdater(boolean flagA, boolean flagB, W3.a_2 content, W3.c_2 source, W3.a_2 extra, W.e_2 extra2, int bits) {
        this.variant = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.content = content;
        this.source = source;
        this.extra = extra;
        this.extra2 = extra2;
        this.bits = bits;
    }
}
