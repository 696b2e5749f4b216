/*
 * Supplies a suspending pointer-input block with two gesture setups chosen by constructor. Kind 0
 * runs a FamilyRecord that combines a press block bound to a coroutine scope and pointer state, a
 * tap block bound to a second state, and a q.Y_2 built from the pointer scope. Kind 1 hands an
 * ImageLoadTask that holds the context, holder and pointer state to q.A0_2.d. Both pass the
 * suspended marker through and turn any completed result into unit.
 */
package app.background;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final int kind;
    public final Object context;
    public final Object stateHolder;
    public final O.a0_2 pointerState;

    public PointerInputHandler(h4.x_2 scope, O.a0_2 pointerState, O.a0_2 stateHolder) {
        this.kind = 0;
        this.context = scope;
        this.pointerState = pointerState;
        this.stateHolder = stateHolder;
    }

    public PointerInputHandler(Context context, h3.t_2 stateHolder, O.a0_2 pointerState) {
        this.kind = 1;
        this.context = context;
        this.stateHolder = stateHolder;
        this.pointerState = pointerState;
    }

    @Override
    public final Object invoke(t0.v_2 pointerScope, M3.c_2 continuation) {
        int kind = this.kind;
        H3.n_2 unit = H3.n_2.a;
        N3.a_2 suspended = N3.a_2.COROUTINE_SUSPENDED;
        O.a0_2 pointerState = this.pointerState;
        Object stateHolder = this.stateHolder;
        Object state = this.context;

        switch (kind) {
            case 0: {
                CacheException pressBlock = new CacheException((h4.x_2) state, pointerState, null);
                AppKind tapBlock = new AppKind(3, (O.a0_2) stateHolder);
                T2.f_2 pressDefault = q.A0_2.a;
                q.Y_2 gestureState = new q.Y_2(pointerScope);
                Object result = h4.z_2.h(new FamilyRecord(pointerScope,
                        pressBlock,
                        tapBlock,
                        gestureState,
                        null), continuation);
                // COROUTINE_SUSPENDED must reach the caller unchanged so the gesture loop can
                // suspend; any other result, including a normal finish, becomes unit.
                return result != suspended ? unit : result;
            }
            default: {
                Object result = q.A0_2.d(pointerScope,
                        null,
                        null,
                        new ImageLoadTask((Context) state, (h3.t_2) stateHolder, pointerState, 15),
                        continuation,
                        7);
                return result == suspended ? result : unit;
            }
        }
    }
}
