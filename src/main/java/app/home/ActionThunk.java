/*
 * Bundles many small no-argument callbacks into one class, and the kind fixed at construction
 * picks which branch runs on each invoke. The branches fall into groups. Some change kids-mode
 * state and then have KidsGuard run its tick again, which publishes the new lock state. Some return fixed defaults. Some build Handlers for a
 * background thread or the main thread. One paints a gradient bitmap, and the rest are policy
 * calls. Branches share no state with each other; each touches only the static objects it names.
 */
package app.home;

import app.base.Pair2;
import app.base.Unit;
import app.checks.Intrinsics;
import app.garden.funcs.SuspendFunction0;
import app.graphics.AccountResult;
import app.kids.KidsModeState;
import app.policy3.KidsGuard;
import app.math.MathUtils;
import app.policy4.AppStartup;
import app.policy4.PolicyManager;
import app.policy2.LocalPolicy;
import app.policy.DataSource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * kind is read on every invoke; values 0 to 28 select a branch, and any other value, negatives
 * included, falls through to the main-thread Handler.
 */
public final class ActionThunk implements SuspendFunction0 { public final int kind; @Override public final Object invoke() { switch (this.kind) {
            // publish runs after each kids-mode mutation, so it always sees the updated state.
            case 0: KidsModeState.endSession(); KidsGuard.scheduleTick(); return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            // The 15, 30 and 60 minute branches differ only in the number passed, while case 5
            // passes null instead of a number.
            case 2: { boolean active = KidsModeState.isActive(); KidsModeState.setLimitMinutes(15); KidsGuard.scheduleTick(); return Unit.INSTANCE; }
            case 3: { boolean active = KidsModeState.isActive(); KidsModeState.setLimitMinutes(30); KidsGuard.scheduleTick(); return Unit.INSTANCE; }
            case 4: { boolean active = KidsModeState.isActive(); KidsModeState.setLimitMinutes(60); KidsGuard.scheduleTick(); return Unit.INSTANCE; }
            case 5: KidsModeState.setLimitMinutes(null); KidsGuard.scheduleTick(); return Unit.INSTANCE;
            case 6: KidsGuard.suspended = false; KidsGuard.scheduleTick(); return Unit.INSTANCE;
            case 7: { int mode = WallpaperFilm.failCount; return Boolean.TRUE; }
            case 8: { int mode = WallpaperFilm.failCount; return 4000L; }
            // start must come before getLooper, which returns null for a thread that has not
            // started and otherwise waits until the looper exists; the thread keeps running after
            // the Handler is returned.
            case 9: { HandlerThread handlerThread = new HandlerThread("film-copy"); handlerThread.start(); Looper looper = handlerThread.getLooper(); return new Handler(looper); }
            case 10: return Boolean.FALSE;
            case 11: {
            Bitmap createBitmap = Bitmap.createBitmap(4, (int) 128.0F, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue("createBitmap(...)", createBitmap); Canvas canvas = new Canvas(createBitmap);
            // dark fade toward the bottom edge
            Paint paint = new Paint(); float f = 255; int argb = Color.argb(MathUtils.roundToInt(0.45F * f), 0, 0, 0); Shader.TileMode mode; Shader.TileMode mode1 = mode = Shader.TileMode.CLAMP;
            // With CLAMP, rows above y = 89.6 (0.7 of the 128-pixel height) stay at the start
            // color 0, which is transparent, and the bottom row reaches alpha roundToInt(0.45 ×
            // 255) = roundToInt(114.75) = 115.
            paint.setShader(new LinearGradient(0.0F, 89.6F, 0.0F, 128.0F, 0, argb, mode)); canvas.drawRect(0.0F, 0.0F, 4.0F, 128.0F, paint);
            // lighter fade from the top edge
            Paint paint1 = new Paint(); int argb1 = Color.argb(MathUtils.roundToInt(0.3F * f), 0, 0, 0);
            // The second fade starts at alpha roundToInt(0.3 × 255) = 77 on the top row and clamps
            // to transparent below 23.04 (0.18 of the height); it is painted over the first on the
            // same 4-pixel-wide bitmap, so both fades end up in one image.
            paint1.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 23.04F, argb1, 0, mode1)); canvas.drawRect(0.0F, 0.0F, 4.0F, 128.0F, paint1); return new AccountResult(createBitmap); }
            // Only an explicit Boolean.FALSE yields false, so a null copyResult gives true just
            // like TRUE.
            case 12: return Boolean.valueOf(!Intrinsics.areEqual(WallpaperFilm.copyResult, Boolean.FALSE));
            case 13: PolicyManager.INSTANCE.refresh(); return Unit.INSTANCE;
            case 14: PolicyManager.INSTANCE.refresh(); return Unit.INSTANCE;
            case 15: return null;
            case 16: return Boolean.FALSE;
            case 17: return Unit.INSTANCE;
            case 18: return 0.0f;
            case 19: return Unit.INSTANCE;
            // Short-circuiting means endStudy is tried only when the source is LOCAL or the
            // manager is connected, and exitChildMode runs only when endStudy returns true; in
            // every case Unit is returned.
            case 20: { PolicyManager instance = PolicyManager.INSTANCE; if ((PolicyManager.dataSource == DataSource.LOCAL || PolicyManager.dataSource == DataSource.CLOUD) && LocalPolicy.INSTANCE.endStudy("CHILD_EXIT", false, true)) {
            Pair2[] fields = {new Pair2("reason", "CHILD_EXIT"), new Pair2("bringHome", Boolean.FALSE), new Pair2("rest", Boolean.TRUE)}; Intrinsics.checkNotNullParameter("fields", (Pair2[]) Arrays.copyOf(fields, 3)); PolicyManager.exitChildMode(); } return Unit.INSTANCE; }
            case 21: return Unit.INSTANCE;
            case 22: return 1.0f;
            case 23: return 0.0f;
            case 24: { AppStartup appStartup1 = AppStartup.INSTANCE; AppStartup.markStarted(); return Unit.INSTANCE; }
            case 25: { AppStartup appStartup = AppStartup.INSTANCE; AppStartup.markStarted(); return Unit.INSTANCE; }
            case 26: return Unit.INSTANCE;
            case 27: return Boolean.FALSE;
            case 28: return Boolean.FALSE;
            default: Looper mainLooper = Looper.getMainLooper(); return new Handler(mainLooper); } } public ActionThunk(int eventKind) { this.kind = eventKind; } }
