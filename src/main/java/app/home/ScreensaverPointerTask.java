/*
 * A one-argument callback whose mode decides when it acts, and which then passes resultState's
 * current value to the callback held in onFinishState. Mode 0 always acts, while other modes act
 * only when visibleState already reads false. Any Throwable from f0.s_2.b is caught and given to
 * r0.c_2.r.
 */
package app.home;

// Calls f0.s_2.b on the holder and hands the current result to the callback. Mode 0 first clears the flag state;
// the other mode only does so while the flag is unset.
public final class ScreensaverPointerTask implements W3.c_2 {
    public final int mode;
    public final O.a0_2 visibleState;
    public final f0.s_2 releaser;
    public final O.a0_2 onFinishState;
    public final O.a0_2 resultState;

    public ScreensaverPointerTask(t0.v_2 pointerScope, O.a0_2 mutableState, f0.s_2 holder, O.a0_2 mutableState2, O.a0_2 mutableState3, int i) {
        this.mode = i;
        this.visibleState = mutableState;
        this.releaser = holder;
        this.onFinishState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.mode;
        H3.n_2 unit = H3.n_2.a;
        O.Q0_2 state = this.resultState;
        O.Q0_2 state2 = this.onFinishState;
        f0.s_2 holder = this.releaser;
        O.a0_2 mutableState = this.visibleState;
        switch (i) {
            case 0:
                // visibleState becomes false before the release, so anything reading it while the
                // callback runs sees false.
                mutableState.setValue(Boolean.FALSE);
                try {
                    f0.s_2.b(holder);
                } catch (Throwable th) {
                    r0.c_2.r(th);
                }
                O0.m_2.O();
                ((W3.c_2) state2.getValue()).a((g0.c_2) state.getValue());
                break;
            default:
                // While visibleState is true this mode neither releases the holder nor calls the
                // callback, so repeated calls in that state do nothing.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    try {
                        f0.s_2.b(holder);
                    } catch (Throwable th) {
                        r0.c_2.r(th);
                    }
                    O0.m_2.O();
                    ((W3.c_2) state2.getValue()).a((g0.c_2) state.getValue());
                }
                break;
        }
        return unit;
    }
}
