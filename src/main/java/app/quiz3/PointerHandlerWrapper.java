/*
 * Pointer input handler that runs q.A0_2.d on the event flow with a new ReadAloudBusyWatcher built
 * from the four shared O.a0_2 states. A fresh watcher is created on every invoke.
 */
package app.quiz3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandlerWrapper implements PointerInputEventHandler {
    public final O.a0_2 stateOne;
    public final O.a0_2 stateTwo;
    public final O.a0_2 stateThree;
    public final O.a0_2 stateFour;

    public PointerHandlerWrapper(O.a0_2 stateOne, O.a0_2 stateTwo, O.a0_2 stateThree, O.a0_2 stateFour) {
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
    }

    @Override
    public final Object invoke(t0.v_2 flow, M3.c_2 continuation) {
        Object result = q.A0_2.d(
                flow, null,
                new ReadAloudBusyWatcher(stateOne, stateTwo, stateThree, stateFour, null),
                null, continuation, 11
        );
        // The suspension marker is passed straight back so the caller suspends. Any other result
        // is replaced by H3.n_2.a.
        return result == N3.a_2.COROUTINE_SUSPENDED ? result : H3.n_2.a;
    }
}
