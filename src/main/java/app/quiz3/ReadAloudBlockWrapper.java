/*
 * Turns a two-argument call into a call to PromptTextKt.PromptPhonetics with the title,
 * subtitle, lines, modifier and durationMs fixed at construction.
 */
package app.quiz3;

import java.util.List;

public final class ReadAloudBlockWrapper implements W3.e_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final List lines;
    public final a0.p_2 modifier;
    public final long durationMs;
    public final int flags;

    /**
     * kind is taken from the last argument and flags from the one before it; arguments and fields
     * are in different orders.
     */
    public ReadAloudBlockWrapper(String str, String str2, List list, a0.p_2 modifier, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.subtitle = str2;
        this.lines = list;
        this.modifier = modifier;
        this.durationMs = j;
        this.flags = i2;
    }

    @Override
    public final Object f(Object serverProfile, Object configInputState) {
        // Both branches do the same thing, so every kind value yields the same call and result.
        switch (this.kind) {
            case 0:
                invoke((O.s_2) serverProfile, (Integer) configInputState);
                break;
            default:
                invoke((O.s_2) serverProfile, (Integer) configInputState);
                break;
        }
        return H3.n_2.a;
    }

    public final void invoke(O.s_2 composer, int i) {
        // The value before flags is always derived from the constant 24577.
        PromptTextKt.PromptPhonetics(this.title, this.subtitle, this.lines, this.modifier, this.durationMs, composer, O.b_2.I(24577), this.flags);
    }
}
