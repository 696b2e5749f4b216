/*
 * Delays a call to BrightnessControls.BrightnessDialog until a Compose arrives as p1, passing the
 * ten captured values in constructor order. Every kind makes the same call, so kind picks a branch
 * but not a different outcome. The constructor's flags argument is not kept: each call builds
 * flags from the constant 1, and p2 is never read.
 */
package app.motion;

import app.brightness.BrightnessControls;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.lang.UnitValue;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.sync.HomeViewModel;
import app.sync.Screen;
import app.sync.ScreenConfig;

import j$.time.LocalDateTime;

public final class ContentLambda implements SuspendFunction2 {
    public final boolean flagB;
    public final int kind;
    public final boolean flagA;
    public final SuspendFunction0 action;
    public final HomeViewModel page;
    public final boolean flagD;
    public final Screen model;
    public final ScreenConfig options;
    public final SuspendFunction1 callback;
    public final boolean flagC;
    public final LocalDateTime time;

    /**
     * The arguments from flagA through options are stored in the order BrightnessDialog receives
     * them; only flags is dropped.
     */
    public ContentLambda(boolean flagA, Screen model, HomeViewModel page, LocalDateTime time, SuspendFunction1 callback, SuspendFunction0 action, boolean flagB, boolean flagC, boolean flagD, ScreenConfig options, int flags, int kind) {
        this.kind = kind;
        this.flagA = flagA;
        this.model = model;
        this.page = page;
        this.time = time;
        this.callback = callback;
        this.action = action;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.options = options;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 falls to the default branch, which makes the same call.
        switch (this.kind) {
            case 0:
                BrightnessControls.BrightnessDialog(this.flagA, this.model, this.page, this.time, this.callback, this.action, this.flagB, this.flagC, this.flagD, this.options, (Compose) p1, ComposeUtils.updateChangedFlags(1));
                break;
            default:
                BrightnessControls.BrightnessDialog(this.flagA, this.model, this.page, this.time, this.callback, this.action, this.flagB, this.flagC, this.flagD, this.options, (Compose) p1, ComposeUtils.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
