/*
 * Starts a PollingCoroutine around onLaunch at most once per launched flag. Each call checks the
 * shared flag, sets it, and hands the new coroutine with the scope to h4.z_2.t. The mode only
 * picks the third constructor argument: 5 for mode 0, 3 for mode 1, and 4 for any other mode.
 */
package app.quiz3;

import H3.Unit;
import O.MutableState;
import W3.Function0;
import app.home.PollingCoroutine;
import h4.CoroutineScope;

public final class StudyAppLaunchAction implements Function0 {

    public final int mode;

    public final CoroutineScope scope;

    public final MutableState launched;

    public final Function0 onLaunch;

    public StudyAppLaunchAction(CoroutineScope scope, MutableState launched, Function0 onLaunch, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.launched = launched;
        this.onLaunch = onLaunch;
    }

    @Override
    public final Object b() {

        switch (this.mode) {
            case 0: {
                MutableState launched = this.launched;
                // The flag is set before the coroutine is created, so a repeat call while it is
                // true does nothing. A launch can happen again only after other code sets the flag
                // back to false.
                if (!(Boolean) launched.getValue()) {
                    launched.setValue(Boolean.TRUE);
                    PollingCoroutine coroutine = new PollingCoroutine(this.onLaunch, null, 5);
                    h4.z_2.t(this.scope, null, coroutine, 3);
                }
                return Unit.a;
            }
            case 1: {
                MutableState launched = this.launched;
                if (!(Boolean) launched.getValue()) {
                    launched.setValue(Boolean.TRUE);
                    PollingCoroutine coroutine = new PollingCoroutine(this.onLaunch, null, 3);
                    h4.z_2.t(this.scope, null, coroutine, 3);
                }
                return Unit.a;
            }
            default: {
                MutableState launched = this.launched;
                if (!(Boolean) launched.getValue()) {
                    launched.setValue(Boolean.TRUE);
                    PollingCoroutine coroutine = new PollingCoroutine(this.onLaunch, null, 4);
                    h4.z_2.t(this.scope, null, coroutine, 3);
                }
                return Unit.a;
            }
        }
    }
}
