/*
 * Forwards three player callbacks into shared state holders and ignores the rest. l() sets
 * firstFrameRendered to TRUE, B(error) sets failed to TRUE, and x(playbackState) runs the function
 * held in onEnded. The holders are only ever set to TRUE here and never reset, so their owner sees
 * each event as a one-way flag.
 */
package app.quiz3;

import java.util.List;

public final class PlayerStateListener implements y1.J_2 {
    public final O.a0_2 firstFrameRendered;
    public final O.a0_2 onEnded;
    public final O.a0_2 failed;

    public PlayerStateListener(O.a0_2 firstFrameRendered, O.a0_2 onEnded, O.a0_2 failed) {
        this.firstFrameRendered = firstFrameRendered;
        this.onEnded = onEnded;
        this.failed = failed;
    }

    @Override // y1.J_2
    public final void A(int index, y1.y_2 item) {
    }

    @Override // y1.J_2
    public final void B(y1.G_2 error) {
        // Only B marks failure; f, which receives the same error type, does nothing.
        this.failed.setValue(Boolean.TRUE);
    }

    @Override // y1.J_2
    public final void D(int width, int height) {
    }

    @Override // y1.J_2
    public final void E(y1.H_2 parameters) {
    }

    @Override // y1.J_2
    public final void F(boolean enabled) {
    }

    @Override // y1.J_2
    public final void a(y1.a0_2 size) {
    }

    @Override // y1.J_2
    public final void b(int value) {
    }

    @Override // y1.J_2
    public final void c(int reason, y1.K_2 oldPosition, y1.K_2 newPosition) {
    }

    @Override // y1.J_2
    public final void e(int value) {
    }

    @Override // y1.J_2
    public final void f(y1.G_2 error) {
    }

    @Override // y1.J_2
    public final void g(A1.c_2 cues) {
    }

    @Override // y1.J_2
    public final void h(int value) {
    }

    @Override // y1.J_2
    public final void i(y1.U_2 tracks) {
    }

    @Override // y1.J_2
    public final void k(boolean enabled) {
    }

    @Override // y1.J_2
    public final void l() {
        this.firstFrameRendered.setValue(Boolean.TRUE);
    }

    @Override // y1.J_2
    public final void m(boolean enabled) {
    }

    @Override // y1.J_2
    public final void n(List list) {
    }

    @Override // y1.J_2
    public final void o(y1.W_2 value) {
    }

    @Override // y1.J_2
    public final void p(int value, boolean enabled) {
    }

    @Override // y1.J_2
    public final void q(int value, boolean enabled) {
    }

    @Override // y1.J_2
    public final void r(y1.I_2 value) {
    }

    @Override // y1.J_2
    public final void s(float volume) {
    }

    @Override // y1.J_2
    public final void t(y1.e_2 value) {
    }

    @Override // y1.J_2
    public final void u(y1.D_2 value) {
    }

    @Override // y1.J_2
    public final void v(int value) {
    }

    @Override // y1.J_2
    public final void w(y1.B_2 value) {
    }

    /**
     * onEnded is read at call time, so the function it currently holds is cast to W3.a_2 and
     * invoked through b().
     */
    @Override // y1.J_2
    public final void x(int playbackState) {
        // 4 marks the end of playback
        if (playbackState == 4) {
            ((W3.a_2) this.onEnded.getValue()).b();
        }
    }
}
