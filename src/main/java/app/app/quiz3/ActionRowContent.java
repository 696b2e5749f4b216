/*
 * Replays an ActionRow call with the stored arguments; f always passes O.b_2.I(1) as flags and
 * ignores the changed value it receives.
 */
package app.quiz3;

public final class ActionRowContent implements W3.e_2 {
    public final boolean showIcon;
    public final long color;
    public final boolean filled;
    public final Integer iconRes;
    public final boolean compact;
    public final boolean enabledFlag;
    public final a0.p_2 modifier;
    public final W3.a_2 onPositive;
    public final W3.a_2 onNegative;

    /**
     * The trailing changed argument is accepted but never stored, so it has no effect on the later
     * call.
     */
    public ActionRowContent(boolean showIcon, long color, boolean filled, Integer iconRes, boolean compact,
            boolean enabledFlag, a0.p_2 modifier, W3.a_2 onPositive, W3.a_2 onNegative, int changed) {
        this.showIcon = showIcon;
        this.color = color;
        this.filled = filled;
        this.iconRes = iconRes;
        this.compact = compact;
        this.enabledFlag = enabledFlag;
        this.modifier = modifier;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = O.b_2.I(1);
        PinComponentsKt.ActionRow(this.showIcon, color, filled, iconRes, compact, enabledFlag, this.modifier,
                onPositive, onNegative, composer, updatedFlags);
        return H3.n_2.a;
    }
}
