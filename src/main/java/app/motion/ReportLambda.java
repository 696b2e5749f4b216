/*
 * Delays a call to BrightnessControls.StatusScreen until a Compose arrives as p1, passing the
 * captured view model, time, two booleans, config and callback in that order. Flags come from
 * changedInstance with bit 0 set, so 2 is sent as 3, and changed is passed on unchanged as the
 * last argument.
 */
package app.motion;

import j$.time.LocalDateTime;

import app.brightness.BrightnessControls;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.lang.UnitValue;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.sync.HomeViewModel;
import app.sync.ScreenConfig;

public final class ReportLambda implements SuspendFunction2 {
    public final int changed;
    public final int changedInstance;
    public final LocalDateTime time;
    public final HomeViewModel page;
    public final boolean visible;
    public final ScreenConfig state;
    public final boolean expanded;
    public final SuspendFunction1 list;

    public ReportLambda(HomeViewModel page, LocalDateTime time, boolean visible, ScreenConfig state, boolean expanded, SuspendFunction1 list, int changedInstance, int changed) {
        this.page = page;
        this.time = time;
        this.visible = visible;
        this.state = state;
        this.expanded = expanded;
        this.list = list;
        this.changedInstance = changedInstance;
        this.changed = changed;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        BrightnessControls.StatusScreen(this.page, this.time, this.visible, this.state, this.expanded, this.list, (Compose) p1, ComposeUtils.updateChangedFlags(this.changedInstance | 1), this.changed);
        return UnitValue.INSTANCE;
    }
}
