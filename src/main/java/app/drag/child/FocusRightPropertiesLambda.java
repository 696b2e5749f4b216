/*
 * Sets the focus links for the last row of the stack. Up goes to the nearest shown row above,
 * checked in the order focusJ, focusL, focusN, focusP. The other three directions stay on focusQ.
 */
package app.drag.child;

import app.checks.Intrinsics;

import app.core.Unit;

import app.focus.BatteryMonitor;
import app.focus.FocusProperties;

import app.garden.funcs.SuspendFunction1;

public final class FocusRightPropertiesLambda implements SuspendFunction1 {

    public final boolean flagI;

    public final BatteryMonitor focusJ;

    public final boolean flagK;

    public final BatteryMonitor focusL;

    public final boolean flagM;

    public final BatteryMonitor focusN;

    public final boolean flagO;

    public final BatteryMonitor focusP;

    /**
     * This row's own target, and the final fallback for every direction.
     */
    public final BatteryMonitor focusQ;

    public FocusRightPropertiesLambda(boolean flagI, BatteryMonitor focusJ, boolean flagK, BatteryMonitor focusL, boolean flagM, BatteryMonitor focusN, boolean flagO, BatteryMonitor focusP, BatteryMonitor focusQ) {
        this.flagI = flagI;
        this.focusJ = focusJ;
        this.flagK = flagK;
        this.focusL = focusL;
        this.flagM = flagM;
        this.focusN = focusN;
        this.flagO = flagO;
        this.focusP = focusP;
        this.focusQ = focusQ;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties properties = (FocusProperties) obj;
        Intrinsics.checkParameter("$this$focusProperties", properties);
        boolean useJ = this.flagI;
        BatteryMonitor self = this.focusQ;
        // Each flag gates the target after it. With flagI false and flagK true, up is focusL; with
        // all four flags false, up stays on focusQ.
        properties.setUp(useJ ? this.focusJ : this.flagK ? this.focusL : this.flagM ? this.focusN : this.flagO ? this.focusP : self);
        properties.setDown(self);
        properties.setLeft(self);
        properties.setRight(self);
        return Unit.INSTANCE;
    }
}
