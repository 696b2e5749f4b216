/*
 * Delays one of three composables until a Compose arrives as p1. Kind 0 draws
 * BrightnessControls.BrightnessSlider, kind 1 TimerScreens.actionButton, and any other kind
 * QuizScreenExtraKt.ActionRow. Each path builds its flags from changed with bit 0 set, so 4 is
 * sent as 5, and passes changedDefault on unchanged. What the loosely typed fields hold depends on
 * the kind, and the casts in invoke fail if they do not match.
 */
package app.motion;

import app.brightness.BrightnessControls;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;
import app.home.TimerScreens;
import app.lang.UnitValue;
import app.focus.BatteryMonitor;
import app.quiz3.QuizScreenExtraKt;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.sync.HomeViewModel;
import app.ui.UiModifier;

public final class ComposableWrapperLambda implements SuspendFunction2 {
    public final int changed;
    public final int changedDefault;
    public final boolean capturedBoolean1;
    public final int kind;
    /**
     * Holds a HomeViewModel for kind 0 and a String for the other kinds.
     */
    public final Object state;
    /**
     * Holds a BatteryMonitor for kinds 0 and 1 and a SuspendFunction0 for kind 2.
     */
    public final Object capturedObj2;
    /**
     * Holds a UiModifier for kinds 0 and 2 and a SuspendFunction0 for kind 1.
     */
    public final Object capturedObj3;

    /**
     * This constructor types capturedObj2 as BatteryMonitor, so it fits kinds 0 and 1 only.
     */
    public ComposableWrapperLambda(Object state, boolean capturedBoolean1, BatteryMonitor capturedObj2, Object capturedObj3, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.state = state;
        this.capturedBoolean1 = capturedBoolean1;
        this.capturedObj2 = capturedObj2;
        this.capturedObj3 = capturedObj3;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                HomeViewModel homeViewModel = (HomeViewModel) this.state;
                BatteryMonitor monitor = (BatteryMonitor) this.capturedObj2;
                UiModifier modifier = (UiModifier) this.capturedObj3;
                Compose compose = (Compose) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                BrightnessControls.BrightnessSlider(homeViewModel, this.capturedBoolean1, monitor, modifier, compose, iUpdateChangedFlags, this.changedDefault);
                break;
            }
            case 1: {
                String str = (String) this.state;
                BatteryMonitor monitor2 = (BatteryMonitor) this.capturedObj2;
                SuspendFunction0 suspendFunction0 = (SuspendFunction0) this.capturedObj3;
                Compose compose2 = (Compose) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TimerScreens.actionButton(str, this.capturedBoolean1, monitor2, suspendFunction0, compose2, iUpdateChangedFlags2, this.changedDefault);
                break;
            }
            default:
                // ActionRow takes the boolean after the modifier, unlike the other two calls, and
                // p2 is neither read nor checked here.
                QuizScreenExtraKt.ActionRow((String) this.state, (SuspendFunction0) this.capturedObj2, (UiModifier) this.capturedObj3, this.capturedBoolean1, (Compose) p1, ComposeUtils.updateChangedFlags(this.changed | 1), this.changedDefault);
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Always gives kind 2, with an action in capturedObj2 as the default branch expects.
     */
    public ComposableWrapperLambda(String state, SuspendFunction0 capturedObj2, UiModifier capturedObj3, boolean capturedBoolean1, int changed, int changedDefault) {
        this.kind = 2;
        this.state = state;
        this.capturedObj2 = capturedObj2;
        this.capturedObj3 = capturedObj3;
        this.capturedBoolean1 = capturedBoolean1;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
