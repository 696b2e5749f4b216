/*
 * The screensaver dream's content: the home's screensaver screens (ScreenContentLambda kind 1,
 * chosen by the screensaver mode, AppEnvironment.mode()) drawn with the dream's display scale (its
 * density is fontScale times the display's, which text follows too), following the dream's key handle for the film steps,
 * with the wallpaper photos as the pictures to turn through and a clock that ticks every second.
 */
package screens;

import android.content.Context;

import app.home.ScreenContentLambda;
import app.orchard.tv.dream.AerialDream;
import app.wallpaper.WallpaperKind;

import java.util.ArrayList;
import java.util.List;

import remote.AppEnvironment;
import remote.FilmRecord;

public final class DreamContent implements W3.e_2 {
    public final float fontScale;
    public final AerialDream dream;

    public DreamContent(float fontScale, AerialDream dream) {
        this.fontScale = fontScale;
        this.dream = dream;
    }

    @Override
    public final Object f(Object c, Object changed) {
        O.s_2 composer = (O.s_2) c;
        W0.c_2 display = W0.c_2.of((Context) dream);
        W0.c_2 scaled = new W0.c_2(display.density * fontScale, display.fontScale);
        O.b_2.b(new O.r0_2[] {A0.G0_2.h.a(scaled)}, W.k_2.e(-1293722570, (W3.e_2) (inner, innerChanged) -> {
            content((O.s_2) inner);
            return H3.n_2.a;
        }, composer), composer, 56);
        return H3.n_2.a;
    }

    private void content(O.s_2 composer) {
        Object clock = composer.Q();
        if (clock == O.n_2.a) {
            clock = new O.g0_2(System.currentTimeMillis());
            composer.m0(clock);
        }
        Object tick = composer.Q();
        if (tick == O.n_2.a) {
            tick = new C.D0_2(clock, null, 7);
            composer.m0(tick);
        }
        O.b_2.g(composer, (W3.e_2) tick, clock);
        Object photos = composer.Q();
        if (photos == O.n_2.a) {
            List<FilmRecord> pictures = new ArrayList<>();
            for (FilmRecord record : AppEnvironment.records()) {
                if (record.kind == WallpaperKind.Photo) {
                    pictures.add(record);
                }
            }
            photos = pictures;
            composer.m0(photos);
        }
        j$.time.LocalDateTime now = new j$.time.LocalDateTime(java.time.LocalDateTime.ofInstant(
                java.time.Instant.ofEpochMilli(((O.g0_2) clock).h()), java.time.ZoneId.systemDefault()));
        new ScreenContentLambda(true, null, now, dream.keyHandler, photos, 1).e(null, composer, 0);
    }
}
