/*
 * Bundles four suspendable blocks in one class, and the constructor fixes which one runs through
 * kind (0 to 3). f casts its arguments and calls k to build a fresh copy bound to the completion.
 * It then runs p on that copy with H3.n_2.a as the resumed result. k rebuilds the copy with the
 * constructor that matches kind, so every case reads subject, state and other with the types its
 * own constructor stored. In p, kind 0 builds a backdrop for ClockWidgetKt.blurBitmap, kinds 1 and 2
 * clear holders, and kind 3 calls f on the held player and then runs the callback.
 */
package app.home;

import android.graphics.Bitmap;

import app.policy.UnlockRouteDecision;
import app.policy4.AppStartup;

// Several coroutine bodies share this class; kind selects which one runs.
public final class FilmAction extends O3.i_2 implements W3.e_2 {
    /**
     * Set only by the constructors: 0 renders the backdrop, 1 resets three holders and
     * visibleFlow, 2 clears two holders depending on the decision, 3 calls the player and then the
     * callback.
     */
    public final int kind;
    /**
     * Not final because the kind 3 copy made in k receives its subject after construction. It
     * holds a g0.c_2 rect for kind 0, an O.a0_2 for kind 1, the UnlockRouteDecision for kind 2,
     * and k's value argument for kind 3.
     */
    public Object subject;
    public final boolean flag;
    public final O.a0_2 state;
    /**
     * Holds a W0.c_2 for kind 0, an O.a0_2 for kinds 1 and 2, and the W3.a_2 callback for kind 3.
     */
    public final Object other;

    /**
     * Kind 2 constructor: subject is the decision whose visible field p checks.
     */
    public FilmAction(UnlockRouteDecision decision, boolean flag, O.a0_2 state, O.a0_2 otherState, M3.c_2 completion) {
        super(2, completion);
        kind = 2;
        subject = decision;
        this.flag = flag;
        this.state = state;
        other = otherState;
    }

    @Override
    public final Object f(Object receiver, Object completionArg) {
        int kind = this.kind;
        h4.x_2 scope = (h4.x_2) receiver;
        M3.c_2 completion = (M3.c_2) completionArg;
        // Only kind 0 returns what p produced. The other kinds run p for its effects and always
        // return H3.n_2.a.
        switch (kind) {
            case 0:
                return ((FilmAction) k(completion, scope)).p(H3.n_2.a);
            case 1:
                {
                    FilmAction action = (FilmAction) k(completion, scope);
                    H3.n_2 unit = H3.n_2.a;
                    action.p(unit);
                    return unit;
                }
            case 2:
                {
                    FilmAction action = (FilmAction) k(completion, scope);
                    H3.n_2 unit = H3.n_2.a;
                    action.p(unit);
                    return unit;
                }
            default:
                {
                    FilmAction action = (FilmAction) k(completion, scope);
                    H3.n_2 unit = H3.n_2.a;
                    action.p(unit);
                    return unit;
                }
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 completion, Object value) {
        switch (kind) {
            case 0:
                {
                    g0.c_2 rect = (g0.c_2) this.subject;
                    W0.c_2 density = (W0.c_2) this.other;
                    O.a0_2 state = this.state;
                    return new FilmAction(flag, rect, density, state, completion);
                }
            case 1:
                {
                    O.a0_2 subjectState = (O.a0_2) this.subject;
                    O.a0_2 otherState = (O.a0_2) this.other;
                    return new FilmAction(flag, this.state, subjectState, otherState, completion);
                }
            case 2:
                {
                    UnlockRouteDecision decision = (UnlockRouteDecision) this.subject;
                    O.a0_2 otherState = (O.a0_2) this.other;
                    return new FilmAction(decision, flag, this.state, otherState, completion);
                }
            default:
                {
                    W3.a_2 callback = (W3.a_2) this.other;
                    O.a0_2 state = this.state;
                    FilmAction action = new FilmAction(flag, callback, state, completion);
                    // Only kind 3 keeps k's value argument. p's default branch reads it back as an
                    // h4.x_2; the other kinds drop it.
                    action.subject = value;
                    return action;
                }
        }
    }

    @Override
    public final Object p(Object result) {
        int kind = this.kind;
        H3.n_2 unit = H3.n_2.a;
        Object other = this.other;
        O.a0_2 state = this.state;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    W0.c_2 density = (W0.c_2) other;
                    // Every branch passes result to r0.c_2.b0 before it reads or changes any
                    // state.
                    r0.c_2.b0(result);
                    // Picks highlightColor when flag is true and shadeColor otherwise, then fills
                    // a 1x1 ARGB_8888 bitmap with that colour to serve as the backdrop image.
                    int color = flag ? ClockWidgetKt.highlightColor : ClockWidgetKt.shadeColor;
                    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(color);
                    // The value of state supplies field a, subject supplies the rect, and
                    // ClockWidgetKt.extraLargeSpacing and 1.2 both go through density.B before
                    // blurBitmap receives them.
                    return ClockWidgetKt.blurBitmap(new h0.g_2(bitmap), ((g0.e_2) state.getValue()).a, (g0.c_2) this.subject,
                            density.B(ClockWidgetKt.extraLargeSpacing), density.B((float) 1.2), true);
                }
            case 1:
                r0.c_2.b0(result);
                // Does nothing unless flag is true. Both Boolean holders get FALSE and other gets
                // null, and only then is FALSE sent to visibleFlow.
                if (flag) {
                    Boolean off = Boolean.FALSE;
                    state.setValue(off);
                    ((O.a0_2) this.subject).setValue(off);
                    ((O.a0_2) other).setValue(null);
                    k4.H_2 visibleFlow = AppStartup.visibleFlow;
                    visibleFlow.k(null, off);
                }
                return unit;
            case 2:
                r0.c_2.b0(result);
                // Both holders are cleared when the decision no longer shows or flag is true.
                // Otherwise this kind leaves all state as it is.
                if (!((UnlockRouteDecision) this.subject).visible || flag) {
                    state.setValue(null);
                    ((O.a0_2) other).setValue(null);
                }
                return unit;
            default:
                {
                    h4.x_2 scope = (h4.x_2) this.subject;
                    r0.c_2.b0(result);
                    // When flag is false, neither the player nor the callback runs.
                    if (flag) {
                        try {
                            H1.t_2 player = (H1.t_2) state.getValue();
                            // An empty holder skips the player call, but the callback still runs.
                            if (player != null) {
                                ((Z.a_2) player).f();
                            }
                        } catch (Throwable e) {
                            // Any Throwable from the player call is handed to r0.c_2.r instead of
                            // escaping, so the callback on the next line still runs.
                            r0.c_2.r(e);
                        }
                        ((W3.a_2) other).b();
                    }
                    return unit;
                }
        }
    }

    public FilmAction(boolean flag, O.a0_2 state, O.a0_2 subjectState, O.a0_2 otherState, M3.c_2 completion) {
        super(2, completion);
        kind = 1;
        this.flag = flag;
        this.state = state;
        subject = subjectState;
        other = otherState;
    }

    public FilmAction(boolean flag, W3.a_2 callback, O.a0_2 state, M3.c_2 completion) {
        super(2, completion);
        kind = 3;
        this.flag = flag;
        other = callback;
        this.state = state;
    }

    public FilmAction(boolean flag, g0.c_2 rect, W0.c_2 density, O.a0_2 state, M3.c_2 completion) {
        super(2, completion);
        kind = 0;
        this.flag = flag;
        subject = rect;
        other = density;
        this.state = state;
    }
}
