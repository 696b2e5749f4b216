/*
 * Groups six small coroutine bodies in one class, chosen by stage, each updating or reading a
 * single state holder according to the collapse flag. f creates a fresh copy bound to the given
 * continuation and runs p on it at once. k is the matching factory that copies the fields. None of
 * the bodies suspends, so each call of f completes in one step.
 */
package app.background;

public final class StateUpdateCoroutine extends O3.i_2 implements W3.e_2 {

    /**
     * Stage 0 is set only by the three-argument constructor and stages 1 to 5 by the four-argument
     * one; any other value falls into the default branch of f, k and p, which behaves like stage
     * 5.
     */
    public final int stage;
    public final O.a0_2 selectionState;
    public final boolean collapse;

    public StateUpdateCoroutine(O.a0_2 selectionState, boolean collapse, M3.c_2 continuation) {
        super(2, continuation);
        this.stage = 0;
        this.selectionState = selectionState;
        this.collapse = collapse;
    }

    /**
     * Every branch builds a new instance with the same stage and fields and runs p with unit. Only
     * stage 2 returns p's result; the others return unit whatever p produced.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        int stage = this.stage;
        h4.x_2 scope = (h4.x_2) obj;
        M3.c_2 continuation = (M3.c_2) obj2;
        switch (stage) {
            case 0: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.selectionState, this.collapse, continuation);
                H3.n_2 unit = H3.n_2.a;
                coroutine.p(unit);
                return unit;
            }
            case 1: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.collapse, this.selectionState, continuation, 1);
                H3.n_2 unit = H3.n_2.a;
                coroutine.p(unit);
                return unit;
            }
            case 2:
                return new StateUpdateCoroutine(this.collapse, this.selectionState, continuation, 2).p(H3.n_2.a);
            case 3: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.collapse, this.selectionState, continuation, 3);
                H3.n_2 unit = H3.n_2.a;
                coroutine.p(unit);
                return unit;
            }
            case 4: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.collapse, this.selectionState, continuation, 4);
                H3.n_2 unit = H3.n_2.a;
                coroutine.p(unit);
                return unit;
            }
            default: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.collapse, this.selectionState, continuation, 5);
                H3.n_2 unit = H3.n_2.a;
                coroutine.p(unit);
                return unit;
            }
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        int stage = this.stage;
        switch (stage) {
            case 0:
                return new StateUpdateCoroutine(this.selectionState, this.collapse, continuation);
            case 1: {
                O.a0_2 state = this.selectionState;
                return new StateUpdateCoroutine(this.collapse, state, continuation, 1);
            }
            case 2: {
                O.a0_2 state = this.selectionState;
                return new StateUpdateCoroutine(this.collapse, state, continuation, 2);
            }
            case 3: {
                O.a0_2 state = this.selectionState;
                return new StateUpdateCoroutine(this.collapse, state, continuation, 3);
            }
            case 4: {
                O.a0_2 state = this.selectionState;
                return new StateUpdateCoroutine(this.collapse, state, continuation, 4);
            }
            default: {
                O.a0_2 state = this.selectionState;
                return new StateUpdateCoroutine(this.collapse, state, continuation, 5);
            }
        }
    }

    @Override
    public final Object p(Object obj) {
        int stage = this.stage;
        boolean collapse = this.collapse;
        H3.n_2 unit = H3.n_2.a;
        O.a0_2 state = this.selectionState;
        switch (stage) {
            case 0:
                // Each branch first passes the incoming result to r0.c_2.b0 and only then touches
                // the state.
                r0.c_2.b0(obj);
                // Stage 0 clears the state, writing null only when a value is present, so an
                // already empty state is not written again.
                if (((s.i_2) state.getValue()) != null) {
                    state.setValue(null);
                }
                return unit;
            case 1: {
                r0.c_2.b0(obj);
                // Stage 1 holds an H1.t_2 in the state and calls g when collapsing and f
                // otherwise; a null value does nothing.
                H1.t_2 player = (H1.t_2) state.getValue();
                if (player != null) {
                    Z.a_2 controller = (Z.a_2) player;
                    if (collapse) {
                        controller.g();
                    } else {
                        controller.f();
                    }
                }
                return unit;
            }
            case 2:
                r0.c_2.b0(obj);
                // Stage 2 is the only one with a result: with collapse set, it also passes the
                // state's value read as a String, so in this stage the state must hold a String.
                if (collapse) {
                    return Y2.x0_2.d(null, true, System.currentTimeMillis(), (String) state.getValue());
                }
                return Y2.x0_2.c(null, true, System.currentTimeMillis());
            case 3:
                r0.c_2.b0(obj);
                // Stage 3 writes FALSE only when collapse is false; with collapse true, the state
                // is left unchanged.
                if (!collapse) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            case 4: {
                r0.c_2.b0(obj);
                H1.t_2 player = (H1.t_2) state.getValue();
                // Stage 4 maps the flag to an int: collapse true gives Q(1), false gives Q(0).
                if (player != null) {
                    ((H1.H_2) player).Q(collapse ? 1 : 0);
                }
                return unit;
            }
            default: {
                r0.c_2.b0(obj);
                H1.t_2 player = (H1.t_2) state.getValue();
                if (player != null) {
                    // Stage 5 calls M with the collapse flag, sets entry 1 of the builder to the
                    // opposite of collapse, applies it with R, and calls X(0.0f) only when
                    // collapse is false.
                    y1.e_2 attributes = new y1.e_2(2);
                    H1.H_2 playerImpl = (H1.H_2) player;
                    playerImpl.M(attributes, collapse);
                    y1.T_2 builder = new y1.T_2();
                    builder.b(1, !collapse);
                    playerImpl.R(new y1.U_2(builder));
                    if (!collapse) {
                        playerImpl.X(0.0f);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Used for stages 1 to 5; the argument order (boolean first, stage last) is what tells it
     * apart from the stage 0 constructor.
     */
    public StateUpdateCoroutine(boolean collapse, O.a0_2 selectionState, M3.c_2 continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.collapse = collapse;
        this.selectionState = selectionState;
    }
}
