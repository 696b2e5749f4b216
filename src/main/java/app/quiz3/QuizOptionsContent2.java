/*
 * Re-invokes ComponentsKt.QuizOptions with fourteen captured values and three int masks. invoke
 * ignores its int argument. $flags gets bit 0 set before O.b_2.I, while $flags1 passes through
 * O.b_2.I unchanged. $defaultFlags goes through raw as the last argument.
 */
package app.quiz3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizOptionsContent2 implements Function2 {
    public final String $title;
    public final f0.s_2 $modifier;
    public final Function0 $onClick;
    public final Function0 $onFailure;
    public final Function0 $onDismiss;
    public final Function0 $onRetry;
    public final a0.p_2 $pressModifier;
    public final boolean $enabled;
    public final boolean $selected;
    public final boolean $expanded;
    public final String $error;
    public final boolean $compact;
    public final long $backgroundColor;
    public final boolean $highlighted;
    public final int $flags;
    public final int $flags1;
    public final int $defaultFlags;

    /**
     * The three trailing ints map in order to $flags, $flags1 and $defaultFlags. Swapping them
     * would hand QuizOptions the wrong masks.
     */
    public QuizOptionsContent2(String str, f0.s_2 modifier, Function0 onClick, Function0 onFailure, Function0 onDismiss, Function0 onRetry, a0.p_2 pressModifier, boolean z, boolean z_2, boolean z_3, String str_2, boolean z_4, long j, boolean z_5, int i, int i_2, int i_3) {
        this.$title = str;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$onFailure = onFailure;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
        this.$pressModifier = pressModifier;
        this.$enabled = z;
        this.$selected = z_2;
        this.$expanded = z_3;
        this.$error = str_2;
        this.$compact = z_4;
        this.$backgroundColor = j;
        this.$highlighted = z_5;
        this.$flags = i;
        this.$flags1 = i_2;
        this.$defaultFlags = i_3;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        O.s_2 composer = (O.s_2) obj1;
        ((Integer) obj2).getClass();
        // Only the first mask gets the low bit. For example, $flags 0 becomes 1, while $flags1 0
        // stays 0 before O.b_2.I.
        int changed = O.b_2.I(this.$flags | 1);
        int changed1 = O.b_2.I(this.$flags1);
        // Arguments follow field declaration order, with the composer inserted just before the
        // three masks.
        ComponentsKt.QuizOptions(this.$title, this.$modifier, this.$onClick, this.$onFailure, this.$onDismiss, this.$onRetry, this.$pressModifier, this.$enabled, this.$selected, this.$expanded, this.$error, this.$compact, this.$backgroundColor, this.$highlighted, composer, changed, changed1, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
