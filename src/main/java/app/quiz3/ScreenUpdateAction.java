/*
 * Compose content lambda that redraws ClockPanelKt.TimerCard from a PolicyUiState plus the
 * captured label, enabled flag, count, index and selected flag.
 */
package app.quiz3;

import app.garden.funcs.Function2;
import app.policy.PolicyUiState;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;

public final class ScreenUpdateAction implements Function2 {
    public final PolicyUiState uiState;
    public final String label;
    public final boolean enabled;
    public final int count;
    public final int index;
    public final boolean selected;
    public final int changedFlags;

    public ScreenUpdateAction(PolicyUiState uiState, String label, boolean enabled, int count, int index, boolean selected, int changedFlags) {
        this.uiState = uiState;
        this.label = label;
        this.enabled = enabled;
        this.count = count;
        this.index = index;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from the stored value with bit 1 set. For stored flags of 6,
        // updateChangedFlags receives 7.
        int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
        ClockPanelKt.TimerCard(this.uiState, this.label, this.enabled, this.count, this.index, this.selected, composer, flags);
        return Unit.INSTANCE;
    }
}
