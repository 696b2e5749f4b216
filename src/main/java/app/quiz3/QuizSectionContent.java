/*
 * Replays a LabeledActionButton call with the thirteen arguments captured at construction, so the
 * composable can be invoked again later with only a composer. The second argument of f is ignored,
 * and the flags come from O.b_2.I(1) instead. The result is always the H3.n_2.a singleton.
 */
package app.quiz3;

import java.util.List;

public final class QuizSectionContent implements W3.e_2 {
    public final String title;
    public final W3.a_2 onClick;
    public final a0.p_2 modifier;
    public final f0.s_2 monitor;
    public final boolean primary;
    public final boolean secondary;
    public final boolean outlined;
    public final boolean filled;
    public final String subtitle;
    public final List options;
    public final boolean selected;
    public final W3.c_2 onSelect;
    public final W3.c_2 onLongPress;

    public QuizSectionContent(String str, W3.a_2 onClick, a0.p_2 modifier, f0.s_2 monitor,
                             boolean z, boolean z2, boolean z3, boolean z4, String str2,
                             List list, boolean z5, W3.c_2 onSelect, W3.c_2 onLongPress,
                             int i) {
        this.title = str;
        this.onClick = onClick;
        this.modifier = modifier;
        this.monitor = monitor;
        this.primary = z;
        this.secondary = z2;
        this.outlined = z3;
        this.filled = z4;
        this.subtitle = str2;
        this.options = list;
        this.selected = z5;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;

        // Fresh flags from O.b_2.I(1) are passed, not any value supplied by the caller.
        int updatedFlags = O.b_2.I(1);
        QuizComposables.LabeledActionButton(this.title, this.onClick, this.modifier, this.monitor,
            this.primary, this.secondary, this.outlined, this.filled, this.subtitle,
            this.options, this.selected, this.onSelect, this.onLongPress, composer, updatedFlags);
        return H3.n_2.a;
    }
}
