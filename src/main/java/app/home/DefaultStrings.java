/*
 * Shared settings of the screensaver's film playback that outlive one player. Errors whose code
 * lies in recoverableErrors (the player's input/output errors: network, timeouts, bad responses)
 * are worth a retry or a lower quality; others (decoding, unsupported formats) go straight to
 * compatibility mode. preferredQuality remembers the quality the error ladder dropped to, and
 * compatibilityMode, once on, stays on for the rest of the process. syncPlayer loads the film list
 * (library films, GridLayout) into the player from one index and position; library files are
 * stored in one form, so the quality state and compatibility mode pick nothing among them.
 * DateLabel draws a labelled date line.
 */
package app.home;

import android.net.Uri;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import ranges.IntRange;
import remote.FilmEntry;
import wallpaper.AerialQuality;

public final class DefaultStrings {
    /** Player error codes 2000..2999, the input/output group. */
    public static final IntRange recoverableErrors = new IntRange(2000, 2999);
    /** Null until the error ladder lowers the quality. */
    public static AerialQuality preferredQuality;
    public static final O.a0_2 compatibilityMode = O.b_2.x(Boolean.FALSE);

    private DefaultStrings() {
    }

    public static boolean inCompatibilityMode() {
        return ((Boolean) compatibilityMode.getValue()).booleanValue();
    }

    public static void syncPlayer(H1.t_2 player, List films, Object quality, int index, long position) {
        ArrayList items = new ArrayList();
        for (Object entry : films) {
            FilmEntry film = (FilmEntry) entry;
            y1.y_2 fromFile = y1.y_2.a(Uri.fromFile(film.file));
            // The film id is the media id: the resume item and FilmPlayer.currentFilm read it back.
            items.add(new y1.y_2(film.id, fromFile.c, fromFile.b, fromFile.d, fromFile.e, fromFile.f));
        }
        H1.H_2 exoPlayer = (H1.H_2) player;
        exoPlayer.N(items, index, position);
        if (exoPlayer.z() == 1) {
            exoPlayer.G();
        }
    }

    /**
     * A date line: the label (when there is one) before the date of time (weekday, day and month in
     * the locale's order, as the clock shows it);
     * large uses the clock's date style, otherwise a caption; dimmed draws it in the muted colour.
     */
    public static void DateLabel(String label, LocalDateTime time, boolean large, boolean dimmed, O.s_2 composer,
            int changed, int defaults) {
        composer.d0(1640373581);
        java.util.Locale locale = java.util.Locale.getDefault();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMMdEEEE");
        long epochMillis = time.C(j$.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        String date = new java.text.SimpleDateFormat(pattern, locale).format(new java.util.Date(epochMillis));
        String text = label == null ? date : label + " " + date;
        K0.P_2 style = large ? app.theme.TextStyles.date : app.theme.TextStyles.caption;
        if (dimmed) {
            style = K0.P_2.a(style, app.theme.ColorTokens.muted, 0L, null, 0L, null, 0, 0L, 16777214);
        }
        C.k0_2.b(text, null, style, null, 0, false, 1, 0, composer, 0, 1018);
        O.s0_2 restart = composer.u();
        if (restart != null) {
            restart.d = (W3.e_2) (c, ch) -> {
                DateLabel(label, time, large, dimmed, (O.s_2) c, O.b_2.I(changed | 1), defaults);
                return H3.n_2.a;
            };
        }
    }
}
