/*
 * Restartable content for the clock panel, chosen by kind. Kinds 1 and 2 both call DayCountLabel
 * with the captured state, ignore the incoming changed bits and pass updateChangedFlags(flags |
 * 1). Kind 0 and every other value draw the user avatar at the panel's button width, unless the
 * composer allows skipping.
 */
package app.quiz3;

public final class StatusContent implements app.garden.funcs.SuspendFunction2 {
    public final int kind;
    public final app.policy.PolicyUiState state;
    public final int flags;

    public StatusContent(app.policy.PolicyUiState state, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                O.s_2 composer = (O.s_2) arg1;
                int changed = ((Integer) arg2).intValue();
                // The low two bits of changed decide whether the avatar may be skipped; when
                // skipped, the previous output is kept.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    app.policy.PolicyUiState uiState = this.state;
                    UserAvatarKt.UserAvatar(uiState.userIconUrl, ClockPanelKt.ButtonWidth, null,
                            uiState.lockReason == app.policy.TimerStopReason.RESTING && uiState.restRemainingSeconds > 0L, this.flags, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            }
            case 1: {
                O.s_2 composer = (O.s_2) arg1;
                ((Integer) arg2).intValue();
                // Kinds 1 and 2 do exactly the same thing.
                ClockPanelKt.DayCountLabel(this.state, composer, runtime.ComposerKt.updateChangedFlags(this.flags | 1));
                return lang.Unit.INSTANCE;
            }
            case 2: {
                O.s_2 composer = (O.s_2) arg1;
                ((Integer) arg2).intValue();
                ClockPanelKt.DayCountLabel(this.state, composer, runtime.ComposerKt.updateChangedFlags(this.flags | 1));
                return lang.Unit.INSTANCE;
            }
            // The default branch repeats kind 0, so any unexpected kind still draws the avatar.
            default: {
                O.s_2 composer = (O.s_2) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    app.policy.PolicyUiState uiState = this.state;
                    UserAvatarKt.UserAvatar(uiState.userIconUrl, ClockPanelKt.ButtonWidth, null,
                            uiState.lockReason == app.policy.TimerStopReason.RESTING && uiState.restRemainingSeconds > 0L, this.flags, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            }
        }
    }
}
