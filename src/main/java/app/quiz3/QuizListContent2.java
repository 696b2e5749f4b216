/*
 * Re-invokes ComponentsKt.PinyinText with a captured title, item list, text style, modifier and
 * enabled flag. Both switch branches make the same call: $flags gets bit 0 set through O.b_2.I,
 * and defaultFlags is passed raw as the last argument.
 */
package app.quiz3;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizListContent2 implements Function2 {
    public final int variant;
    public final String title;
    public final List items;
    public final K0.P_2 textStyle;
    public final a0.p_2 modifier;
    public final boolean enabled;
    public final int $flags;
    public final int defaultFlags;

    /**
     * The last int becomes variant, and the two ints before it become $flags and defaultFlags.
     */
    public QuizListContent2(String str, List list, K0.P_2 textStyle, a0.p_2 modifier, boolean z, int i, int i_2, int i_3) {
        this.variant = i_3;
        this.title = str;
        this.items = list;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.enabled = z;
        this.$flags = i;
        this.defaultFlags = i_2;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        O.s_2 composer = (O.s_2) obj1;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // For example, $flags 4 becomes 5 before O.b_2.I. An incoming mask is never used.
                int changed = O.b_2.I(this.$flags | 1);
                ComponentsKt.PinyinText(this.title, this.items, this.textStyle, this.modifier, this.enabled, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                int changed_2 = O.b_2.I(this.$flags | 1);
                ComponentsKt.PinyinText(this.title, this.items, this.textStyle, this.modifier, this.enabled, composer, changed_2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
