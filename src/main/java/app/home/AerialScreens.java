/*
 * The screensaver's screens (ScreenContentLambda kind 1, the dream's content). aerialScreen plays
 * the films from the given film and position, and hands over to onPermission when this TV has no
 * film to play; filmScreen shows one wallpaper picture (or the plain black screen without one);
 * filmList shows the pictures in turn, each for the minutes the settings give (AppSettings
 * photoMinutes), counted on the clock that now comes from; wallpaperScreen shows a wallpaper's
 * picture. Every screen shows the time (unless the settings turn the clock off) and, with a
 * picture, its caption or title when the settings ask for captions.
 */
package app.home;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.settings.AppSettings;
import app.theme.TextStyles;

import j$.time.LocalDateTime;

import java.util.List;

import remote.AppEnvironment;
import remote.FilmRecord;
import remote.GridLayout;

public final class AerialScreens {
    private AerialScreens() {
    }

    public static void aerialScreen(LocalDateTime now, k4.u_2 steps, W3.a_2 onPermission, H3.g_2 film, O.s_2 composer, int changed) {
        composer.d0(-1108402213);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        Object films = composer.Q();
        if (films == O.n_2.a) {
            films = GridLayout.INSTANCE.listVideos(context);
            composer.m0(films);
        }
        openBox(composer);
        // playbackScreen's fourth flag is the hidden one (mediaStepsView hands it !enabled): false while the
        // dream shows, so the film's pictures are kept for the home to come back onto.
        FilmSupport.playbackScreen((List) films, film, AppEnvironment.isFilmEnabled(), false, steps, onPermission, composer, 0);
        overlay(now, null, composer);
        composer.q(true);
        composer.u();
    }

    public static void filmScreen(LocalDateTime now, k4.u_2 steps, FilmRecord record, ToggleStateHolder toggle, O.s_2 composer, int changed, int defaults) {
        composer.d0(1540377146);
        openBox(composer);
        if (record != null) {
            composer.c0(record.id.hashCode());
            Object picture = composer.Q();
            if (picture == O.n_2.a) {
                android.graphics.Bitmap bitmap = AppEnvironment.loadBitmap(record, AppEnvironment.screenWidth, AppEnvironment.screenHeight);
                picture = bitmap != null ? new h0.g_2(bitmap) : AppEnvironment.fallbackImage();
                composer.m0(picture);
            }
            j4.j_2.c((h0.g_2) picture, record.title, androidx.compose.foundation.layout.d_2.c, x0.i_2.b, 0, composer, 0, 232);
            composer.q(false);
        }
        overlay(now, record, composer);
        composer.q(true);
        composer.u();
    }

    /** records: the pictures to turn through (empty: the plain screen). */
    public static void filmList(List records, LocalDateTime now, O.s_2 composer, int changed) {
        composer.d0(-716412580);
        FilmRecord shown = null;
        if (records != null && !records.isEmpty()) {
            int minutes = Math.max(1, AppSettings.photoMinutes.h());
            long minute = now.t.atZone(java.time.ZoneId.systemDefault()).toEpochSecond() / 60;
            shown = (FilmRecord) records.get((int) ((minute / minutes) % records.size()));
        }
        filmScreen(now, null, shown, null, composer, 0, 0);
        composer.u();
    }

    public static void wallpaperScreen(FilmRecord film, LocalDateTime now, k4.u_2 steps, O.s_2 composer, int changed) {
        filmScreen(now, steps, film, null, composer, 0, 0);
    }

    /** A black full-screen box; the caller closes its node. */
    private static void openBox(O.s_2 composer) {
        a0.p_2 modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, h0.t_2.b, h0.p_2.a);
        x0.K_2 measurePolicy = u.l_2.d(a0.c_2.i, false);
        long key = composer.T;
        int hash = (int) (key ^ key >>> 32);
        O.n0_2 locals = composer.m();
        a0.p_2 materialized = a0.a_2.c(composer, modifier);
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, measurePolicy);
        O.b_2.F(composer, z0.j_2.e, locals);
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(hash))) {
            e1.b_2.G(hash, composer, hash, z0.j_2.g);
        }
        O.b_2.F(composer, z0.j_2.d, materialized);
    }

    private static void overlay(LocalDateTime now, FilmRecord record, O.s_2 composer) {
        a0.p_2 padded = androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 48, 32);
        if (!Boolean.FALSE.equals(AppSettings.getScreensaverClock())) {
            C.k0_2.b(ClockWidgetKt.formatTime(now, composer), padded, TextStyles.TITLE, null, 0, false, 1, 0, composer, 0, 1016);
        }
        // The caption at the bottom, off the clock (a Box stacks its children).
        if (record != null && !Boolean.FALSE.equals(AppSettings.getScreensaverCaption())) {
            C.k0_2.b(record.caption != null ? record.caption : record.title, u.o_2.a.a(padded, a0.c_2.p), TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1016);
        }
    }
}
