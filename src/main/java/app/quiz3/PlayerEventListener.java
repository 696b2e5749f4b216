/*
 * Turns player callbacks into writes on shared observable holders plus a call to onFinished, with
 * two behaviours fixed by which constructor built the instance. Of the many listener methods, only
 * B, l and x act; the rest ignore their arguments in both modes. Every action is gated on state.i,
 * so nothing is written while it is false. In mode 0, an error or x(4) writes a flag and calls
 * onFinished, and l raises isReady. In mode 1, an error does the same, while x(4) raises isReady
 * and calls onFinished only for MediaKind.IMAGE.
 */
package app.quiz3;

import app.policy5.MediaKind;
import java.util.List;

public final class PlayerEventListener implements y1.J_2 {
    /**
     * Either 0 or 1, set only by the constructors below; every handler switches on it.
     */
    public final int mode;
    public final X3.p_2 state;
    public final O.a0_2 isReady;
    public final W3.a_2 onFinished;
    public final O.a0_2 signalState;

    /**
     * Holds an O.a0_2 in mode 0 and a MediaKind in mode 1, and each handler casts it to match its
     * mode, so a mode and content that disagree would fail with ClassCastException.
     */
    public final Object extra;

    /**
     * Both modes ignore this callback, as they do every other handler whose cases only break; the
     * switch adds no behaviour.
     */
    @Override // y1.J_2
    public final void A(int index, y1.y_2 item) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * On error, when state.i is set, mode 0 writes true into the holder kept in extra and mode 1
     * writes TRUE into signalState. Both then call onFinished.b(), so the flag is always written
     * before that call.
     */
    @Override // y1.J_2
    public final void B(y1.G_2 error) {
        switch (this.mode) {
            case 0:
                X3.j_2.e("error", error);
                // The cast below holds only because the mode-0 constructor stores an O.a0_2 in
                // extra.
                if (this.state.i) {
                    ((O.a0_2) this.extra).setValue(true);
                    this.onFinished.b();
                }
                return;
            default:
                X3.j_2.e("error", error);
                if (this.state.i) {
                    this.signalState.setValue(Boolean.TRUE);
                    this.onFinished.b();
                }
                return;
        }
    }

    @Override // y1.J_2
    public final void D(int first, int second) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void E(y1.H_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void F(boolean flag) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void a(y1.a0_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void b(int value) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void c(int reason, y1.K_2 oldPosition, y1.K_2 newPosition) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void e(int value) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void f(y1.G_2 error) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void g(A1.c_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void h(int value) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void i(y1.U_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void k(boolean flag) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * Only mode 0 reacts here, raising isReady when state.i is set; mode 1 raises isReady from x
     * instead.
     */
    @Override // y1.J_2
    public final void l() {
        switch (this.mode) {
            case 0:
                if (this.state.i) {
                    this.isReady.setValue(true);
                }
                return;
            default:
                return;
        }
    }

    @Override // y1.J_2
    public final void m(boolean flag) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void n(List list) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void o(y1.W_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void p(int value, boolean flag) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void q(int value, boolean flag) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void r(y1.I_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void s(float value) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void t(y1.e_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void u(y1.D_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void v(int value) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // y1.J_2
    public final void w(y1.B_2 event) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when state.i is set and the value passed equals 4; any other value is ignored in
     * both modes.
     */
    @Override // y1.J_2
    public final void x(int i) {
        switch (this.mode) {
            case 0:
                if (this.state.i && i == 4) {
                    this.signalState.setValue(Boolean.TRUE);
                    this.onFinished.b();
                }
                return;
            default:
                if (this.state.i && i == 4) {
                    this.isReady.setValue(true);
                    // Enum constants compare by reference here. For any other kind, isReady is
                    // still raised but onFinished is not called.
                    if (((MediaKind) this.extra) == MediaKind.IMAGE) {
                        this.onFinished.b();
                    }
                }
                return;
        }
    }

    /**
     * Mode-0 constructor: the fifth argument becomes extra, which B writes on error. The parameter
     * order differs from the mode-1 constructor, so arguments cannot be moved between them
     * unchanged.
     */
    public PlayerEventListener(X3.p_2 state, O.a0_2 isReady, W3.a_2 onFinished, O.a0_2 signalState, O.a0_2 extra) {
        this.mode = 0;
        this.state = state;
        this.isReady = isReady;
        this.onFinished = onFinished;
        this.signalState = signalState;
        this.extra = extra;
    }

    /**
     * Mode-1 constructor: extra holds the media kind that x consults, and isReady and signalState
     * come fourth and fifth, the reverse of their positions relative to each other in the mode-0
     * constructor.
     */
    public PlayerEventListener(X3.p_2 state, MediaKind extra, W3.a_2 onFinished, O.a0_2 isReady, O.a0_2 signalState) {
        this.mode = 1;
        this.state = state;
        this.extra = extra;
        this.onFinished = onFinished;
        this.isReady = isReady;
        this.signalState = signalState;
    }
}
