/*
 * Delays a composable call until the Compose arrives as p1. Kinds 0 and 1 pass the captured view
 * model, callback, named value and screen card to BrightnessControls.SettingsLink, and any other
 * kind passes the captured objects to AppUtils.AnimatedContentHost. Every path builds its flags
 * from startLine with bit 0 set and passes changed, the string and endLine on unchanged. The
 * nine-argument constructor takes its kind from the caller, while the eight-argument one always
 * gives kind 2.
 */
package app.motion;

import app.animation.MotionScope;
import app.brightness.AppUtils;
import app.brightness.BrightnessControls;
import app.cards.ScreenCard;
import app.composable.Cancelled;
import app.core.NamedValue;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.lang.UnitValue;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.sync.HomeViewModel;
import app.ui.UiModifier;

public final class ScreenWrapperLambda implements SuspendFunction2 {
    public final int changed;
    public final String capturedString2;
    public final Object capturedObj2;
    /**
     * Passed as the last argument on every path, without change.
     */
    public final int endLine;
    public final Object capturedObj3;
    public final int kind;
    /**
     * Holds a ScreenCard for kinds 0 and 1 and a Cancelled for kind 2; invoke casts it to match,
     * so it must fit the kind.
     */
    public final Object state;
    /**
     * OR-ed with 1 before updateChangedFlags, so a value of 6 is sent as 7.
     */
    public final int startLine;
    /**
     * Cast to HomeViewModel for kinds 0 and 1; passed on as a plain Object for kind 2.
     */
    public final Object capturedObj1;

    public ScreenWrapperLambda(HomeViewModel capturedObj1, SuspendFunction1 capturedObj2, NamedValue capturedObj3, ScreenCard state, int changed, String capturedString2, int startLine, int endLine, int kind) {
        this.kind = kind;
        this.capturedObj1 = capturedObj1;
        this.capturedObj2 = capturedObj2;
        this.capturedObj3 = capturedObj3;
        this.state = state;
        this.changed = changed;
        this.capturedString2 = capturedString2;
        this.startLine = startLine;
        this.endLine = endLine;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                HomeViewModel homeViewModel = (HomeViewModel) this.capturedObj1;
                SuspendFunction1 callback = (SuspendFunction1) this.capturedObj2;
                NamedValue namedValue = (NamedValue) this.capturedObj3;
                ScreenCard screenCard = (ScreenCard) this.state;
                Compose compose = (Compose) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.startLine | 1);
                BrightnessControls.SettingsLink(homeViewModel, callback, namedValue, screenCard, this.changed, this.capturedString2, compose, iUpdateChangedFlags, this.endLine);
                break;
            }
            // Kind 1 makes the same SettingsLink call as kind 0.
            case 1: {
                HomeViewModel homeViewModel2 = (HomeViewModel) this.capturedObj1;
                SuspendFunction1 callback2 = (SuspendFunction1) this.capturedObj2;
                NamedValue namedValue2 = (NamedValue) this.capturedObj3;
                ScreenCard screenCard2 = (ScreenCard) this.state;
                Compose compose2 = (Compose) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.startLine | 1);
                BrightnessControls.SettingsLink(homeViewModel2, callback2, namedValue2, screenCard2, this.changed, this.capturedString2, compose2, iUpdateChangedFlags2, this.endLine);
                break;
            }
            default: {
                // In this branch capturedObj2 must be a MotionScope and capturedObj3 a UiModifier,
                // which the eight-argument constructor guarantees.
                MotionScope motionScope = (MotionScope) this.capturedObj2;
                UiModifier modifier = (UiModifier) this.capturedObj3;
                Cancelled cancelled = (Cancelled) this.state;
                Compose compose3 = (Compose) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags3 = ComposeUtils.updateChangedFlags(this.startLine | 1);
                AppUtils.AnimatedContentHost(this.capturedObj1, this.changed, motionScope, modifier, this.capturedString2, cancelled, compose3, iUpdateChangedFlags3, this.endLine);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Always gives kind 2, and its parameter types match the casts in the default branch of
     * invoke.
     */
    public ScreenWrapperLambda(Object capturedObj1, int changed, MotionScope capturedObj2, UiModifier capturedObj3, String capturedString2, Cancelled state, int startLine, int endLine) {
        this.kind = 2;
        this.capturedObj1 = capturedObj1;
        this.changed = changed;
        this.capturedObj2 = capturedObj2;
        this.capturedObj3 = capturedObj3;
        this.capturedString2 = capturedString2;
        this.state = state;
        this.startLine = startLine;
        this.endLine = endLine;
    }
}
