/*
 * Re-invokes the settings row composable. It holds every argument of one
 * ComponentsKt.SettingsRowContent call and, when invoked with a composer, makes that call again
 * with the same stored values. The second invoke argument is unboxed as an int, but only the
 * stored changedBits feed the flags.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import core.Unit;
import nav.NavigationState;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

public final class SettingsRowContent implements SuspendFunction2 {
    public final NavigationState navigation;
    public final f0.s_2 theme;
    public final SuspendFunction0 onFirstClick;
    public final SuspendFunction0 onSecondClick;
    public final SuspendFunction0 onThirdClick;
    public final SuspendFunction0 onFourthClick;
    public final Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final boolean enabled;
    public final SuspendFunction1 onSelect;
    /**
     * Changed bits captured from the original call and reused on every re-invocation.
     */
    public final int changedBits;

    public SettingsRowContent(NavigationState navigation, f0.s_2 batteryMonitor, SuspendFunction0 onFirstClick, SuspendFunction0 onSecondClick, SuspendFunction0 onThirdClick, SuspendFunction0 onFourthClick, Modifier modifier, float startPadding, float endPadding, boolean enabled, SuspendFunction1 onSelect, int changedBits) {
        this.navigation = navigation;
        this.theme = batteryMonitor;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the repeated call as forced, so it is not skipped as unchanged; the
        // result then goes through updateChangedFlags before use.
        int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
        // Arguments are passed in the order of the original call, followed by the composer and the
        // derived flags.
        ComponentsKt.SettingsRowContent(this.navigation, this.theme, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.modifier, this.startPadding, this.endPadding, this.enabled, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
