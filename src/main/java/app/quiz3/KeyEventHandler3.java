/*
 * Key handler for a scrollable screen. D-pad up and down (key codes 19 and 20) compare
 * focusState.a.h() with focusState.d.h() and either pass a BounceAnimator with a signed step to
 * h4.z_2.t with scope, or call f0.s_2.b at the ends. Left, right and keys accepted by P.L_2.e0
 * hand the actions element chosen by I3.p_2.H0 to f0.s_2.b. Every D-pad key returns true; other
 * keys return true only when e0 accepts them.
 */
package app.quiz3;

import android.view.KeyEvent;

import java.util.List;

public final class KeyEventHandler3 implements W3.c_2 {
    public final o.g0_2 focusState;
    public final List actions;
    /**
     * step is the scroll amount; it is negated for up.
     */
    public final float step;
    public final h4.x_2 scope;
    public final f0.s_2 onBack;

    public KeyEventHandler3(o.g0_2 screenFocusState, List list, float f, h4.x_2 coroutineScope, f0.s_2 focusRequester) {
        this.focusState = screenFocusState;
        this.actions = list;
        this.step = f;
        this.scope = coroutineScope;
        this.onBack = focusRequester;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent event = ((r0.b_2) obj).a;
        X3.j_2.e("event", event);
        int keyCode = event.getKeyCode();
        boolean handled = false;
        switch (keyCode) {
            // D-pad up and down scroll the content; past either end focus moves on.
            case 19:
            case 20:
                boolean down = keyCode == 20;
                // Action is taken only when r0.c_2.F returns 2, yet the key is still reported as
                // handled either way.
                if (r0.c_2.F(event) == 2) {
                    if (down || this.focusState.a.h() > 0) {
                        // Down when a.h() has reached d.h() passes the H0 element of actions to
                        // f0.s_2.b instead of scrolling, and only on the first event, not on
                        // repeats, so holding the key does not repeat the call.
                        if (down && this.focusState.a.h() >= this.focusState.d.h()) {
                            if (event.getRepeatCount() == 0) {
                                f0.s_2 first = (f0.s_2) I3.p_2.H0(this.actions);
                                if (first != null) {
                                    try {
                                        f0.s_2.b(first);
                                    } catch (Throwable th) {
                                        r0.c_2.r(th);
                                    }
                                }
                            }
                        } else {
                            // Example with step 120: down while a.h() is below d.h() gives 120; up
                            // while a.h() is 300 gives -120; the animator is started only for a
                            // non-zero value.
                            float f = this.step;
                            if (!down || this.focusState.a.h() >= this.focusState.d.h()) {
                                if (!down && this.focusState.a.h() > 0) {
                                    f = -f;
                                } else {
                                    f = 0.0F;
                                }
                            }
                            if (f != 0.0F) {
                                BounceAnimator bounceAnimator = new BounceAnimator(this.focusState, f, 2);
                                h4.z_2.t(this.scope, null, (W3.e_2) (scope, continuation) -> bounceAnimator.animate((M3.c_2) continuation), 3);
                            }
                        }
                    } else if (event.getRepeatCount() == 0) {
                        f0.s_2 focusRequester = this.onBack;
                        try {
                            f0.s_2.b(focusRequester);
                        } catch (Throwable th2) {
                            r0.c_2.r(th2);
                        }
                    }
                }
                handled = true;
                break;
            case 21:
            case 22:
                if (r0.c_2.F(event) == 2 && event.getRepeatCount() == 0) {
                    f0.s_2 first2 = (f0.s_2) I3.p_2.H0(this.actions);
                    if (first2 != null) {
                        try {
                            f0.s_2.b(first2);
                        } catch (Throwable th3) {
                            r0.c_2.r(th3);
                        }
                    }
                }
                handled = true;
                break;
            default:
                if (P.L_2.e0(event)) {
                    if (r0.c_2.F(event) == 2) {
                        f0.s_2 first3 = (f0.s_2) I3.p_2.H0(this.actions);
                        if (first3 != null) {
                            try {
                                f0.s_2.b(first3);
                            } catch (Throwable th4) {
                                r0.c_2.r(th4);
                            }
                        }
                    }
                    handled = true;
                }
                break;
        }
        return handled;
    }
}
