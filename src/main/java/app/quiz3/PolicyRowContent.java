/*
 * Holds the arguments of one ClockPanelKt.renderDetailSection call and replays it when invoked
 * with a composer. Every stored field is passed unchanged, in constructor order.
 */
package app.quiz3;

import app.policy.PolicyUiState;

public final class PolicyRowContent implements W3.e_2 {
    public final PolicyUiState state;
    public final String title;
    public final String summary;
    public final String actionLabel;
    public final String hint;
    public final boolean enabled;
    public final int min;
    public final int max;
    public final boolean checked;
    public final int flags;

    public PolicyRowContent(PolicyUiState state, String title, String summary, String actionLabel, String hint, boolean enabled, int min, int max, boolean checked, int flags) {
        this.state = state;
        this.title = title;
        this.summary = summary;
        this.actionLabel = actionLabel;
        this.hint = hint;
        this.enabled = enabled;
        this.min = min;
        this.max = max;
        this.checked = checked;
        this.flags = flags;
    }

    @Override
    public final Object f(Object rawComposer, Object rawChanged) {
        O.s_2 composer = (O.s_2)rawComposer;
        ((Integer)rawChanged).intValue();
        // The stored flags get bit 1 set before O.b_2.I is applied, so flags 0 becomes I(1) and
        // flags 6 becomes I(7). The incoming change value is only unboxed, so a null throws
        // NullPointerException.
        int updatedFlags = O.b_2.I(this.flags | 1);
        ClockPanelKt.renderDetailSection(this.state, this.title, this.summary, this.actionLabel, this.hint, this.enabled, this.min, this.max, this.checked, composer, updatedFlags);
        return H3.n_2.a;
    }
}
