/*
 * Runs one of thirty small single-argument behaviours, picked by the `kind` fixed at construction,
 * each time `a` is called. Some cases set up drawing, focus or semantics on the receiver they are
 * given. Others change the app-wide settings held in `AppSettings` and write them to the
 * "settings" preferences file. The rest convert values between Integer, Float, `m.l_2`, `W0.f_2`,
 * `W0.g_2`, `g0.e_2` and `m.m_2`. Each case casts `obj` to the type it expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.quiz3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import app.diagnostics.Logger;
import app.drag.child.SearchBarKt;
import app.flow.TvUtils;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.settings.AppSettings;
import app.settings.UiSoundKind;
import remote.AppEnvironment;
import remote.FilmRecord;
import app.text.BuilderHelpers;
import H3.Unit;
import O.DisposableEffectScope;
import X3.Intrinsics;
import j0.DrawScope;

public final class ActionHandler implements W3.c_2 {
    /**
     * Fixed for the life of the object; any value above 28, or any negative value, falls through
     * to the default packing conversion.
     */
    public final int kind;

    public ActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope Canvas = (DrawScope) obj;
                Intrinsics.e("$this$Canvas", Canvas);
                StatusBanner.drawIcon(((j0.d_2) Canvas).canvas, StatusIcon.Play, ColorTokens.primary);
                return Unit.a;
            case 1:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                // Each call builds a new DisposableResult with nothing to undo, so separate runs of
                // the effect never share one.
                return new DisposableResult(0);
            case 2:
                f0.m_2 focusProperties = (f0.m_2) obj;
                Intrinsics.e("$this$focusProperties", focusProperties);
                focusProperties.d(true);
                return Unit.a;
            case 3:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                return new DisposableResult(0);
            case 4:
                M3.f_2 dropdown = (M3.f_2) obj;
                // Returns the argument only when it is an `h4.t_2` and null for anything else, so
                // callers must handle null.
                return dropdown instanceof h4.t_2 ? (h4.t_2) dropdown : null;
            case 5:
                ((Integer) obj).intValue();
                return (Integer) obj;
            case 6:
                Intrinsics.e("$this$clearAndSetSemantics", (H0.j_2) obj);
                return Unit.a;
            case 7:
                g0.c_2 grouped = (g0.c_2) obj;
                float f = SearchBarKt.SearchBarHeight;
                return Unit.a;
            case 8:
                g0.c_2 grouped2 = (g0.c_2) obj;
                return Unit.a;
            case 9:
                UiSoundKind it = (UiSoundKind) obj;
                Intrinsics.e("it", it);
                AppSettings settings = AppSettings.INSTANCE;
                O.i0_2 soundKindState = AppSettings.uiSoundKind;
                // The in-memory setting changes before anything is written, so if
                // `AppSettings.app` is null this branch throws with memory already updated and the
                // stored value left as it was.
                soundKindState.setValue(it);
                Context context = AppSettings.app;
                if (context == null) {
                    Intrinsics.j("app");
                    throw null;
                }
                // Mode 0 is Context.MODE_PRIVATE, and apply() queues the write to disk instead of
                // blocking the caller.
                SharedPreferences.Editor edit = BuilderHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)");
                edit.putString("ui_sounds_kind", it.key);
                edit.apply();
                // Re-reads the state it just set, so only choosing Aerial loads the sound pool;
                // every other kind skips this step.
                if (((UiSoundKind) soundKindState.getValue()) == UiSoundKind.Aerial) {
                    TvUtils.loadSoundPool();
                }
                return Unit.a;
            case 10:
                Integer it2 = (Integer) obj;
                int intValue = it2.intValue();
                AppSettings settings2 = AppSettings.INSTANCE;
                // Only listed values are kept: if the options were 5 and 10, an input of 7 would
                // change and store nothing.
                if (AppSettings.photoMinuteOptions.contains(Integer.valueOf(intValue))) {
                    AppSettings.photoMinutes.i(intValue);
                    Context context2 = AppSettings.app;
                    if (context2 == null) {
                        Intrinsics.j("app");
                        throw null;
                    }
                    SharedPreferences.Editor edit2 = BuilderHelpers.editPreferences(context2, "settings", 0, "getSharedPreferences(...)");
                    edit2.putInt("photo_minutes", intValue);
                    edit2.apply();
                }
                AppEnvironment environment = AppEnvironment.INSTANCE;
                // Runs for every input, whether or not the value was accepted above.
                AppEnvironment.refresh();
                return Unit.a;
            case 11:
                f0.m_2 focusProperties2 = (f0.m_2) obj;
                Intrinsics.e("$this$focusProperties", focusProperties2);
                focusProperties2.b(f0.s_2.c);
                return Unit.a;
            case 12:
                app.graphics.N_2 graphicsLayer = (app.graphics.N_2) obj;
                Intrinsics.e("$this$graphicsLayer", graphicsLayer);
                graphicsLayer.a(0.01f);
                return Unit.a;
            case 13:
                // Integer division truncates toward zero: 10 gives 3, -7 gives -2.
                return Integer.valueOf(((Integer) obj).intValue() / 3);
            case 14:
                // Also truncates toward zero: 10 gives 2, 3 gives 0.
                return Integer.valueOf(((Integer) obj).intValue() / 4);
            case 15:
                z0.J_2 drawWithContent = (z0.J_2) obj;
                Intrinsics.e("$this$drawWithContent", drawWithContent);
                // The clip spans from -inset to height + inset vertically, so drawn content may
                // spill by `inset` above and below the node but not sideways.
                float inset = drawWithContent.B(16);
                float top = -inset;
                j0.b_2 canvasScope = drawWithContent.i;
                // The canvas size packs width bits in the high 32 bits and height bits in the low
                // 32; the mask keeps the low half. With a height of 50f and an inset of 10f,
                // bottom is 60f.
                float bottom = Float.intBitsToFloat((int) (canvasScope.j.C() & 4294967295L)) + inset;
                float width = Float.intBitsToFloat((int) (drawWithContent.d() >> 32));
                j0.b_2 drawContext = canvasScope;
                // The canvas is saved before the clip so the finally block can restore it
                // afterwards.
                drawContext.w().m();
                try {
                    // Clip to the full width, extended by the inset above and below.
                    drawContext.w().e(0.0f, top, width, bottom, 1);
                    drawWithContent.a();
                } finally {
                    // Sits in finally so the canvas is restored even when drawing the content
                    // throws.
                    drawContext.w().i();
                }
                return Unit.a;
            case 16:
                FilmRecord it3 = (FilmRecord) obj;
                Intrinsics.e("it", it3);
                return it3.id;
            case 17:
                f0.m_2 focusProperties3 = (f0.m_2) obj;
                Intrinsics.e("$this$focusProperties", focusProperties3);
                f0.s_2 focusRequester = f0.s_2.c;
                // The same requester is given to both `g` and `b`.
                focusProperties3.g(focusRequester);
                focusProperties3.b(focusRequester);
                return Unit.a;
            case 18:
                String message = (String) obj;
                Intrinsics.e("it", message);
                // Goes to Android's log under a fixed tag and also to the app's own Logger with a
                // prefix, so "none" is recorded as "update check: none".
                Log.i("PlanYourTVUpdates", message);
                I3.m_2 entries = Logger.buffer;
                Logger.log("update check: ".concat(message));
                return Unit.a;
            case 19:
                m.i_2 BackHandler = (m.i_2) obj;
                return Unit.a;
            case 20:
                ((W3.a_2) obj).b();
                return Unit.a;
            case 21:
                return new m.l_2(((Float) obj).floatValue());
            case 22:
                return new m.l_2(((Integer) obj).intValue());
            case 23:
                // The narrowing cast truncates toward zero (2.9 gives 2, -2.9 gives -2), and
                // out-of-range floats saturate at the int limits.
                return Integer.valueOf((int) ((m.l_2) obj).a);
            case 24:
                W0.f_2 dp = (W0.f_2) obj;
                return new m.l_2(dp.i);
            case 25:
                float value = ((m.l_2) obj).a;
                return new W0.f_2(value);
            case 26:
                long packed = ((W0.g_2) obj).a;
                // Inverse of case 27: splits the packed long back into its two floats.
                return new m.m_2(W0.g_2.a(packed), W0.g_2.b(packed));
            case 27:
                m.m_2 vector = (m.m_2) obj;
                // `a` goes to the high 32 bits and `b` to the low 32. The mask stops a negative
                // `b`, such as -1f, from sign-extending and overwriting the high half.
                return new W0.g_2(((long) Float.floatToRawIntBits(vector.a) << 32) | (Float.floatToRawIntBits(vector.b) & 4294967295L));
            case 28:
                long packedOffset = ((g0.e_2) obj).a;
                // Inverse of the default case: the high half becomes the first coordinate and the
                // low half the second.
                return new m.m_2(Float.intBitsToFloat((int) (packedOffset >> 32)), Float.intBitsToFloat((int) (packedOffset & 4294967295L)));
            default:
                m.m_2 vector2 = (m.m_2) obj;
                // Same packing as case 27 but into `g0.e_2`, so case 28 and this case round-trip
                // exactly.
                return new g0.e_2(((long) Float.floatToRawIntBits(vector2.a) << 32) | (Float.floatToRawIntBits(vector2.b) & 4294967295L));
        }
    }
}
