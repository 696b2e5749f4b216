/*
 * Stand-in for media3's Player.Listener under its minified name: every callback does nothing
 * unless a listener overrides it. The stand-in player (H1.H_2) calls x (playback state), F (is
 * playing), p (play when ready), l (first frame), a (video size), A (media item transition), B and
 * f (errors) and s (volume).
 */
package y1;

import java.util.List;

public interface J_2 {
    default void A(int reason, y_2 item) {
    }

    default void B(G_2 error) {
    }

    default void D(int width, int height) {
    }

    default void E(H_2 parameters) {
    }

    default void F(boolean isPlaying) {
    }

    default void a(a0_2 videoSize) {
    }

    default void b(int value) {
    }

    default void c(int reason, K_2 oldPosition, K_2 newPosition) {
    }

    default void e(int value) {
    }

    default void f(G_2 error) {
    }

    default void g(A1.c_2 cues) {
    }

    default void h(int value) {
    }

    default void i(U_2 parameters) {
    }

    default void k(boolean value) {
    }

    default void l() {
    }

    default void m(boolean value) {
    }

    default void n(List cues) {
    }

    default void o(W_2 tracks) {
    }

    default void p(int reason, boolean playWhenReady) {
    }

    default void q(int volume, boolean muted) {
    }

    default void r(I_2 value) {
    }

    default void s(float volume) {
    }

    default void t(e_2 audioAttributes) {
    }

    default void u(D_2 deviceInfo) {
    }

    default void v(int value) {
    }

    default void w(B_2 metadata) {
    }

    default void x(int playbackState) {
    }
}
