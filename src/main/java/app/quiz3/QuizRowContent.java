/*
 * Re-invokes ComponentsKt.StatusCard with captured arguments. invoke ignores its int argument and
 * passes $flags with bit 0 set through O.b_2.I. $changed goes through untouched as the last
 * argument.
 */
package app.quiz3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizRowContent implements Function2 {
    public final int $current;
    public final int $total;
    public final long $duration;
    public final String $title;
    public final boolean $expanded;
    public final Function0 $onToggle;
    public final f0.s_2 $modifier;
    public final Function1 $onSelect;
    public final int $flags;
    public final int $changed;

    /**
     * The last two ints become $flags and $changed, in that order.
     */
    public QuizRowContent(int i, int i_2, long j, String str, boolean z, Function0 onToggle, f0.s_2 modifier, Function1 onSelect, int i_3, int i_4) {
        this.$current = i;
        this.$total = i_2;
        this.$duration = j;
        this.$title = str;
        this.$expanded = z;
        this.$onToggle = onToggle;
        this.$modifier = modifier;
        this.$onSelect = onSelect;
        this.$flags = i_3;
        this.$changed = i_4;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        O.s_2 composer_2 = (O.s_2) composer;
        ((Integer) obj1).getClass();
        // Only $flags gets the low bit. For example, a stored 6 becomes 7 before O.b_2.I.
        int changed = O.b_2.I(this.$flags | 1);
        ComponentsKt.StatusCard(this.$current, this.$total, this.$duration, this.$title, this.$expanded, this.$onToggle, this.$modifier, this.$onSelect, composer_2, changed, this.$changed);
        return Unit.INSTANCE;
    }
}
