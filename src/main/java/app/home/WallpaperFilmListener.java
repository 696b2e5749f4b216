/*
 * Mirrors events from the wallpaper film player into shared state. A(i3, item) looks up the
 * film (FrameCache.films) whose id equals the item's string and stores it, or null, in
 * state.film. l() marks granted and state ready, copies the player's e() into visible and resets
 * the restart counter. B(error) logs the failure and, while enabled, prepares the player again for
 * up to five attempts. F combines its flag with granted to set visibility; the remaining callbacks
 * are empty.
 */
package app.home;

import android.content.Context;

import remote.FilmEntry;
import app.diagnostics.Logger;

import java.util.Iterator;
import java.util.List;

public final class WallpaperFilmListener implements y1.J_2 {
    public final X3.p_2 $granted;
    public final VersionState $state;
    public final H1.H_2 $player;
    public final X3.r $restartAttempts;
    public final O.a0_2 $visible$delegate;
    public final Context $context;
    public final O.a0_2 $enabled$delegate;

    public WallpaperFilmListener(X3.p_2 granted, VersionState state, H1.H_2 player, X3.r restartAttempts,
            O.a0_2 visible, Context context, O.a0_2 enabled) {
        this.$granted = granted;
        this.$state = state;
        this.$player = player;
        this.$restartAttempts = restartAttempts;
        this.$visible$delegate = visible;
        this.$context = context;
        this.$enabled$delegate = enabled;
    }

    @Override
    public final void A(int i3, y1.y_2 mediaItem) {
        // This is a linear scan, and app ends as null when the list runs out. A null mediaItem
        // also ends null, because equals(null) is false for every entry.
        Iterator itList = FrameCache.films(this.$context).iterator();
        FilmEntry app;
        while (true) {
            if (!itList.hasNext()) {
                app = null;
                break;
            }
            app = (FilmEntry) itList.next();
            if (app.id.equals(mediaItem != null ? mediaItem.a : null)) {
                break;
            }
        }
        this.$state.film.setValue(app);
        // Reason 3 updates the state silently; every other reason is also logged.
        if (i3 != 3) {
            I3.m_2 buffer = Logger.buffer;
            Logger.log("wallpaper film now " + (mediaItem != null ? mediaItem.a : null) + " (reason " + i3 + ")");
        }
    }

    @Override
    public final void B(y1.G_2 error) {
        X3.j_2.e("error", error);
        I3.m_2 buffer = Logger.buffer;
        B1.f_2.E("wallpaper film failed (", error.a(), ")");
        // Errors that arrive while the enabled delegate is false are logged but neither counted
        // nor retried.
        if ((Boolean) this.$enabled$delegate.getValue()) {
            // The counter is shared with l(), which resets it to 0. Attempts 1 to 5 without a
            // ready callback in between prepare the player again, and the sixth and later attempts
            // do nothing.
            int i3 = this.$restartAttempts.i + 1;
            this.$restartAttempts.i = i3;
            if (i3 < 6) {
                // every third attempt reloads before preparing again
                if (i3 % 3 == 0) {
                    this.$player.j();
                }
                // Over attempts 1 to 5, only attempt 3 calls j() first; G() runs on all five.
                this.$player.G();
            }
        }
    }

    @Override
    public final void D(int i3, int i4) {
    }

    @Override
    public final void E(y1.H_2 value) {
    }

    @Override
    public final void F(boolean z2) {
        // visible is true only when both the flag and granted are true.
        Boolean visible = z2 && this.$granted.i;
        this.$visible$delegate.setValue(visible);
    }

    @Override
    public final void a(y1.a0_2 value) {
    }

    @Override
    public final void b(int i3) {
    }

    @Override
    public final void c(int i3, y1.K_2 oldPosition, y1.K_2 newPosition) {
    }

    @Override
    public final void e(int i3) {
    }

    @Override
    public final void f(y1.G_2 error) {
    }

    @Override
    public final void g(A1.c_2 cues) {
    }

    @Override
    public final void h(int i3) {
    }

    @Override
    public final void i(y1.U_2 value) {
    }

    @Override
    public final void k(boolean z2) {
    }

    @Override
    public final void l() {
        // granted is set before visible is updated, so later F(true) calls can make the film
        // visible.
        this.$granted.i = true;
        this.$state.ready = true;
        Boolean value = this.$player.e();
        this.$visible$delegate.setValue(value);
        this.$restartAttempts.i = 0;
    }

    @Override
    public final void m(boolean z2) {
    }

    @Override
    public final void n(List metadata) {
    }

    @Override
    public final void o(y1.W_2 value) {
    }

    @Override
    public final void p(int i3, boolean z2) {
    }

    @Override
    public final void q(int i3, boolean z2) {
    }

    @Override
    public final void r(y1.I_2 value) {
    }

    @Override
    public final void s(float f) {
    }

    @Override
    public final void t(y1.e_2 value) {
    }

    @Override
    public final void u(y1.D_2 value) {
    }

    @Override
    public final void v(int i3) {
    }

    @Override
    public final void w(y1.B_2 value) {
    }

    @Override
    public final void x(int i3) {
    }
}
