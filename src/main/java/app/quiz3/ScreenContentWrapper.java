/*
 * Holds a full set of arguments for ClockPanelKt.renderDateChip and replays them when f is invoked
 * with a composer. Every field is final and passed through in constructor order, so one instance
 * always renders the same configuration. Only the two changed masks are adjusted before the call.
 */
package app.quiz3;

import app.policy.PolicyUiState;
import app.sync.HomeViewModel;

public final class ScreenContentWrapper implements W3.e_2 {
    public final PolicyUiState config;
    public final HomeViewModel item;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean isPassword;
    public final f0.s_2 textStyle;
    public final f0.s_2 labelStyle;
    public final W3.a_2 onValueChange;
    public final W3.c_2 onTextChange;
    public final W3.c_2 onFocusChange;
    public final boolean focused;
    public final W3.a_2 onClick;
    public final float weight;
    public final boolean showBorder;
    public final W3.a_2 onDismiss;
    /**
     * These masks are adjusted in f before they reach renderDateChip, while flags is passed
     * through unchanged.
     */
    public final int changed;
    public final int changed2;
    public final int flags;

    public ScreenContentWrapper(PolicyUiState config, HomeViewModel item, boolean enabled, int minLines,
                                int maxLines, boolean singleLine, boolean readOnly, boolean isPassword,
                                f0.s_2 textStyle, f0.s_2 labelStyle, W3.a_2 onValueChange, W3.c_2 onTextChange,
                                W3.c_2 onFocusChange, boolean focused, W3.a_2 onClick, float weight,
                                boolean showBorder, W3.a_2 onDismiss, int changed, int changed2, int flags) {
        this.config = config;
        this.item = item;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.isPassword = isPassword;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.onValueChange = onValueChange;
        this.onTextChange = onTextChange;
        this.onFocusChange = onFocusChange;
        this.focused = focused;
        this.onClick = onClick;
        this.weight = weight;
        this.showBorder = showBorder;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed2 = changed2;
        this.flags = flags;
    }

    @Override
    public final Object f(Object o1, Object o2) {
        // The second argument must be a Number or the cast throws; its value is read and then
        // discarded.
        O.s_2 composer = (O.s_2) o1;
        ((Number) o2).intValue();
        int changed1 = this.changed | 0b1;
        int changed2 = this.changed2;
        int resultChanged = O.b_2.I(changed1);
        int resultChanged2 = O.b_2.I(changed2);
        // The argument order must match renderDateChip's parameters exactly, because many
        // neighbouring values share a type, such as the boolean run and the three W3.a_2
        // callbacks, and a swap would still compile.
        ClockPanelKt.renderDateChip(this.config, this.item, this.enabled, this.minLines, this.maxLines,
                this.singleLine, this.readOnly, this.isPassword, this.textStyle, this.labelStyle,
                this.onValueChange, this.onTextChange, this.onFocusChange, this.focused,
                this.onClick, this.weight, this.showBorder, this.onDismiss, composer,
                resultChanged, resultChanged2, this.flags);
        return H3.n_2.a;
    }
}
