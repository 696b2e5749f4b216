/*
 * Player listener that keeps the caller's state in step with playback. It raises or clears
 * readyState from playback-state, first-frame and item-transition events, and writes a size ratio
 * into videoState. It records the id of each item that renders a frame in the shared playedSet and
 * hands errors to FilmSupport.moveMediaItemForward. All other callbacks are empty.
 */
package app.home;

import app.diagnostics.Logger;

import java.util.HashSet;
import java.util.List;

import y1.B_2;

public final class ScreensaverPlayerListener implements y1.J_2 {
    public final H1.t_2 holder;
    /**
     * The caller passes this set in and keeps it, so ids added here are visible to that caller.
     * Duplicates collapse because it is a HashSet.
     */
    public final HashSet playedSet;
    public final O.a0_2 readyState;
    public final O.e0_2 videoState;
    public final O.f0_2 surfaceState;
    public final W3.a_2 content;

    public ScreensaverPlayerListener(H1.t_2 holder, HashSet playedSet, O.a0_2 readyState, O.e0_2 videoState, O.f0_2 surfaceState, W3.a_2 content) {
        this.holder = holder;
        this.playedSet = playedSet;
        this.readyState = readyState;
        this.videoState = videoState;
        this.surfaceState = surfaceState;
        this.content = content;
    }

    @Override
    public final void F(boolean value) {
    }

    @Override
    public final void E(y1.H_2 value) {
    }

    @Override
    public final void x(int playbackState) {
        O.a0_2 readyState = this.readyState;
        if (playbackState == 2) {
            FilmSupport.setStateValue(readyState, false);
        } else if (playbackState == 3 && ((Z.a_2) this.holder).e()) {
            FilmSupport.setStateValue(readyState, true);
        }
    }

    @Override
    public final void c(int reason, y1.K_2 oldPosition, y1.K_2 newPosition) {
    }

    @Override
    public final void D(int width, int height) {
    }

    @Override
    public final void a(y1.a0_2 videoSize) {
        X3.j_2.e("videoSize", videoSize);
        if (videoSize.a <= 0 || videoSize.b <= 0) {
            return;
        }
        this.videoState.i(((videoSize.a * videoSize.c) / videoSize.b));
    }

    @Override
    public final void f(y1.G_2 error) {
    }

    @Override
    public final void g(A1.c_2 cues) {
    }

    @Override
    public final void B(y1.G_2 error) {
        X3.j_2.e("error", error);
        I3.m_2 level = Logger.buffer;
        // The error text is logged before the fallback runs, so a failure shows up in the log even
        // if moving to another item also fails.
        Logger.log("local screensaver failed: ".concat(error.a()));
        O.a0_2 readyState = this.readyState;
        O.f0_2 surfaceState = this.surfaceState;
        // The failed player, content, readyState and surfaceState are all handed over, so recovery
        // works on the same shared state this listener updates.
        FilmSupport.moveMediaItemForward(this.holder, this.content, readyState, surfaceState);
    }

    @Override
    public final void l() {
        FilmSupport.setStateValue(this.readyState, true);
        Z.a_2 basePlayer = (Z.a_2) this.holder;
        y1.y_2 item = basePlayer.c();
        if (item != null) {
            String id = item.a;
            if (id != null) {
                this.playedSet.add(id);
            }
        }
        I3.m_2 level = Logger.buffer;
        // The current item is read again for the log, so a null item logs "null" instead of
        // failing.
        y1.y_2 currentItem = basePlayer.c();
        String currentId = currentItem != null ? currentItem.a : null;
        Logger.log("local screensaver first frame: " + currentId);
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void k(boolean value) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void i(y1.U_2 value) {
    }

    @Override
    public final void p(int reason, boolean value) {
    }

    @Override
    public final void q(int reason, boolean value) {
    }

    @Override
    public final void o(y1.W_2 value) {
    }

    @Override
    public final void s(float volume) {
    }

    @Override
    public final void t(y1.e_2 audioAttributes) {
    }

    @Override
    public final void r(y1.I_2 value) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void w(B_2 metadata) {
    }

    @Override
    public final void h(int value) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void m(boolean value) {
    }

    @Override
    public final void u(y1.D_2 value) {
    }

    @Override
    public final void A(int reason, y1.y_2 item) {
        if (reason != 1 && reason != 0) {
            FilmSupport.setStateValue(this.readyState, false);
        }
        e1.b_2.J(this.surfaceState, 1);
    }
}
