/*
 * Reacts to a player's callbacks, but only while config.i is true. A playback error marks loading
 * and, if nothing is playing, passes target to the onComplete callback. An end notification copies
 * indexState into countState and sets doneState. A state change to 4 while not playing passes
 * target to onEnded. Every other callback ignores its arguments. The state holders come from
 * whoever builds this listener, so writes here land in that caller's state.
 */
package app.drag.child;

import app.policy5.PolicyVideoSource;

import java.util.List;

/**
 * Player listener that, while [config] is set, records the end of playback and
 * hands [target] to the error or ended callback when nothing is playing.
 */
public final class PlayerListener implements y1.J_2 {
    public final X3.p_2 config;
    public final O.f0_2 indexState;
    public final O.f0_2 countState;
    public final O.a0_2 doneState;
    public final PolicyVideoSource target;
    public final O.a0_2 isLoading;
    public final O.a0_2 isPlaying;
    public final O.a0_2 onComplete;
    public final O.a0_2 onEnded;

    public PlayerListener(X3.p_2 config, O.f0_2 indexState, O.f0_2 countState, O.a0_2 doneState, PolicyVideoSource target, O.a0_2 isLoading, O.a0_2 isPlaying, O.a0_2 onComplete, O.a0_2 onEnded) {
        this.config = config;
        this.indexState = indexState;
        this.countState = countState;
        this.doneState = doneState;
        this.target = target;
        this.isLoading = isLoading;
        this.isPlaying = isPlaying;
        this.onComplete = onComplete;
        this.onEnded = onEnded;
    }

    @Override
    public final void A(int index, y1.y_2 newDirection) {
    }

    /**
     * isLoading is set before isPlaying is read, so it is set even when the callback is skipped.
     * isPlaying must hold a non-null Boolean, because unboxing a null throws NullPointerException.
     */
    @Override
    public final void B(y1.G_2 error) {
        X3.j_2.e("error", error);
        if (config.i) {
            isLoading.setValue(Boolean.TRUE);
            if (!((Boolean) isPlaying.getValue()).booleanValue()) {
                // The callback is read at call time rather than captured, so a later change to
                // onComplete takes effect. A null callback is simply skipped.
                W3.c_2 value = (W3.c_2) onComplete.getValue();
                if (value != null) {
                    value.a(target);
                }
            }
        }
    }

    @Override
    public final void D(int oldIndex, int newIndex) {
    }

    @Override
    public final void E(y1.H_2 reason) {
    }

    @Override
    public final void F(boolean isLoading) {
    }

    @Override
    public final void a(y1.a0_2 newAdGroupIndex) {
    }

    @Override
    public final void b(int mediaItem) {
    }

    @Override
    public final void c(int position, y1.K_2 adGroupIndex, y1.K_2 newAdIndexInAdGroup) {
    }

    @Override
    public final void e(int mediaMetadata) {
    }

    @Override
    public final void f(y1.G_2 videoSize) {
    }

    @Override
    public final void g(A1.c_2 info) {
    }

    @Override
    public final void h(int i) {
    }

    @Override
    public final void i(y1.U_2 state) {
    }

    @Override
    public final void k(boolean audioAttributes) {
    }

    /**
     * countState receives the current indexState value before doneState is flagged, so countState
     * already holds that index by the time doneState turns true.
     */
    @Override
    public final void l() {
        if (!config.i) {
            return;
        }
        int index = indexState.h();
        countState.i(index);
        doneState.setValue(Boolean.TRUE);
    }

    @Override
    public final void m(boolean isPlaying) {
    }

    @Override
    public final void n(List playbackParameters) {
    }

    @Override
    public final void o(y1.W_2 playbackParameters) {
    }

    @Override
    public final void p(int index, boolean currentPosition) {
    }

    @Override
    public final void q(int index, boolean timeline) {
    }

    @Override
    public final void r(y1.I_2 error) {
    }

    @Override
    public final void s(float detailedErrorCode) {
    }

    @Override
    public final void t(y1.e_2 cues) {
    }

    @Override
    public final void u(y1.D_2 cameraMotionListener) {
    }

    @Override
    public final void v(int flags) {
    }

    @Override
    public final void w(y1.B_2 trackSelectionParameters) {
    }

    @Override
    public final void x(int failure) {
        // 4: playback has ended
        if (config.i && !((Boolean) isPlaying.getValue()).booleanValue() && failure == 4) {
            // Unlike the error path, this path leaves isLoading untouched. Only onEnded is
            // invoked, and only when it is non-null.
            W3.c_2 value = (W3.c_2) this.onEnded.getValue();
            if (value != null) {
                value.a(target);
            }
        }
    }
}
