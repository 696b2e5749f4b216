/*
 * Handles the arrow keys for a scrolling list with focusable neighbours. Up and down launch a
 * ScrollStepTask in scope while listState still allows a step in that direction. At the list's
 * edge, and for left and right, the first press instead moves focus to previousFocus, nextFocus or
 * fallbackFocus. A focus request that throws is passed to r0.c_2.r instead of escaping.
 */
package app.quiz3;

import android.view.KeyEvent;

public final class KeyNavigationHandler2 implements W3.c_2 {
    public final o.g0_2 listState;
    public final h4.x_2 scope;
    public final f0.s_2 fallbackFocus;
    /**
     * Passed unchanged to each ScrollStepTask; the task's last argument is 0 for up and 1 for
     * down.
     */
    public final float scrollStep;
    public final boolean hasPrevious;
    public final boolean hasNext;
    public final f0.s_2 previousFocus;
    public final f0.s_2 nextFocus;

    public KeyNavigationHandler2(o.g0_2 listState, h4.x_2 scope, f0.s_2 fallbackFocus, float scrollStep, boolean hasPrevious, boolean hasNext, f0.s_2 previousFocus, f0.s_2 nextFocus) {
        this.listState = listState;
        this.scope = scope;
        this.fallbackFocus = fallbackFocus;
        this.scrollStep = scrollStep;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.previousFocus = previousFocus;
        this.nextFocus = nextFocus;
    }

    // Arrow keys scroll the list while it can move; otherwise focus goes to the neighbouring controls.
    @Override
    public final Object a(Object event) {
        KeyEvent keyEvent = ((r0.b_2) event).a;
        X3.j_2.e("event", keyEvent);
        int keyCode = keyEvent.getKeyCode();
        // Key codes 19 to 22 are Android's D-pad up, down, left and right; any other key returns
        // false.
        if (keyCode != 19 && keyCode != 20 && keyCode != 21 && keyCode != 22) {
            return Boolean.FALSE;
        }
        // Only events for which r0.c_2.F returns 2 act. Every arrow event still returns true
        // below, so arrow keys are consumed even when nothing happens.
        if (r0.c_2.F(keyEvent) == 2) {
            boolean first;
            // A repeat count of 0 marks the first press. Held-key repeats may still scroll but
            // never move focus; for example, holding up at the top moves focus once and the
            // repeats do nothing.
            if (keyEvent.getRepeatCount() == 0) {
                first = true;
            } else {
                first = false;
            }
            f0.s_2 fallback = this.fallbackFocus;
            if (keyCode != 21 && keyCode != 22) {
                h4.x_2 scope = this.scope;
                float scrollStep = this.scrollStep;
                o.g0_2 listState = this.listState;
                // Up scrolls while listState.a.h() is above 0, and down scrolls while it is below
                // listState.d.h().
                if (keyCode == 19 && listState.a.h() > 0) {
                    h4.z_2.t(scope, null, new ScrollStepTask(listState, scrollStep, null, 0), 3);
                } else if (keyCode == 19) {
                    if (first) {
                        f0.s_2 previous = previousFocus;
                        f0.s_2 next = this.nextFocus;
                        Throwable error;
                        // With neither hasPrevious nor hasNext set, up goes to nextFocus; if
                        // either is set, it goes to previousFocus.
                        if (!hasPrevious && !hasNext) {
                            try {
                                f0.s_2.b(next);
                            } catch (Throwable caught) {
                                error = caught;
                                r0.c_2.r(error);
                            }
                        } else {
                            try {
                                f0.s_2.b(previous);
                            } catch (Throwable caught) {
                                error = caught;
                                r0.c_2.r(error);
                            }
                        }
                    }
                } else if (keyCode == 20 && listState.a.h() < listState.d.h()) {
                    h4.z_2.t(scope, null, new ScrollStepTask(listState, scrollStep, null, 1), 3);
                } else if (first) {
                    try {
                        f0.s_2.b(fallback);
                    } catch (Throwable error) {
                        r0.c_2.r(error);
                    }
                }
            } else if (first) {
                try {
                    f0.s_2.b(fallback);
                } catch (Throwable error) {
                    r0.c_2.r(error);
                }
            }
        }
        return Boolean.TRUE;
    }
}
