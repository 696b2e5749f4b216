/*
 * Produces wallpaper bitmaps for a FilmRecord in one of three modes, using the same copy-then-run
 * pattern in invoke and create. Mode 0 loads at screen size and wraps the bitmap in an
 * AccountResult. Mode 1 decodes photo files itself and composes a backdrop when the photo's
 * orientation differs from the screen, and loads other kinds like mode 0. Mode 2 returns a Pair2
 * of a display bitmap and its blurred copy. Modes 0 and 1 return null when nothing could be
 * loaded, and mode 2 returns a pair of nulls.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.async.TaskScope;
import app.base.Pair2;
import app.base.UnitValue;
import app.checks.NullChecks;
import app.continuations.ContinuationRef;
import app.coroutines.SuspendBlock;
import app.garden.funcs.SuspendFunction2;
import app.graphics.AccountResult;
import app.math.Rounding;
import app.result.ResultUtils;
import remote.AppEnvironment;
import remote.BitmapDecoder;
import remote.FilmRecord;
import app.wallpaper.WallpaperKind;

import java.io.File;

public final class BitmapLoadingSuspendLambda extends SuspendBlock implements SuspendFunction2 {
    public final int loadMode;
    public final FilmRecord photoSource;

    public BitmapLoadingSuspendLambda(final FilmRecord photoSource, final ContinuationRef continuation, final int loadMode) {
        super(2, continuation);
        this.loadMode = loadMode;
        this.photoSource = photoSource;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int loadMode = this.loadMode;
        final TaskScope scope = (TaskScope) o;
        final ContinuationRef continuation = (ContinuationRef) o2;
        switch (loadMode) {
            case 0: {
                return ((BitmapLoadingSuspendLambda) this.create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 1: {
                return ((BitmapLoadingSuspendLambda) this.create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                return ((BitmapLoadingSuspendLambda) this.create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final ContinuationRef create(final ContinuationRef continuation, final Object o) {
        switch (this.loadMode) {
            case 0: {
                return new BitmapLoadingSuspendLambda(this.photoSource, continuation, 0);
            }
            case 1: {
                return new BitmapLoadingSuspendLambda(this.photoSource, continuation, 1);
            }
            default: {
                return new BitmapLoadingSuspendLambda(this.photoSource, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int loadMode = this.loadMode;
        final FilmRecord wp = this.photoSource;
        // This null is the shared no-bitmap result for all three modes.
        final Object o = null;
        switch (loadMode) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                final AppEnvironment environment = AppEnvironment.INSTANCE;
                final Bitmap bitmap = AppEnvironment.loadBitmap(wp, AppEnvironment.screenWidth, AppEnvironment.screenHeight);
                return bitmap != null ? new AccountResult(bitmap) : o;
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                final AppEnvironment environment = AppEnvironment.INSTANCE;
                final int targetWidth = AppEnvironment.screenWidth;
                final int targetHeight = AppEnvironment.screenHeight;
                // Only this mode asserts that wp is non-null. Mode 2 handles a null record by
                // itself.
                NullChecks.checkParameter("wp", wp);
                Bitmap bitmap;
                if (wp.kind == WallpaperKind.Photo) {
                    File file = AppEnvironment.photoFile(wp);
                    if (file != null) {
                        // A path to a missing file is treated like having no path and ends in a
                        // null result.
                        if (!file.exists()) {
                            file = null;
                        }
                        if (file != null) {
                            final Bitmap decoded = BitmapDecoder.decodeScaled(file, targetWidth, targetHeight);
                            if (decoded != null) {
                                // The decoded bitmap and the target count as landscape when height
                                // <= width, so a square counts as landscape. A 4000x3000 photo
                                // against a 1080x1920 target does not match and goes to the
                                // composed branch.
                                if ((decoded.getHeight() <= decoded.getWidth()) == (targetHeight <= targetWidth)) {
                                    bitmap = BitmapDecoder.scaleBitmapFill(decoded, targetWidth, targetHeight);
                                    // scaleBitmapFill may return its input unchanged, so the original is
                                    // recycled only when a separate bitmap was produced. Otherwise
                                    // the result itself would be recycled.
                                    if (bitmap != decoded) {
                                        decoded.recycle();
                                    }
                                } else {
                                    // Orientation differs: darkened backdrop with the whole photo centered on top
                                    bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                                    NullChecks.checkExpression("createBitmap(...)", bitmap);
                                    final Canvas canvas = new Canvas(bitmap);
                                    final Paint paint = new Paint(2);
                                    final Bitmap fitted = BitmapDecoder.scaleBitmapFill(decoded, targetWidth, targetHeight);
                                    final Bitmap blurred = BitmapDecoder.blur(fitted);
                                    // fitted is needed only as blur input, but when it is decoded
                                    // itself it must survive, because decoded is drawn again
                                    // below.
                                    if (fitted != decoded) {
                                        fitted.recycle();
                                    }
                                    canvas.drawBitmap(blurred, null, new Rect(0, 0, targetWidth, targetHeight), paint);
                                    blurred.recycle();
                                    // A fixed color is painted over the blurred layer before the
                                    // photo goes on top, and blurred was already recycled since it
                                    // had been copied into the canvas.
                                    canvas.drawColor(1711276032);
                                    // The photo is fitted whole and shrunk by 1.12 to leave a
                                    // margin. For 4000x3000 into 1080x1920, scale = min(0.27,
                                    // 0.64) / 1.12 ≈ 0.241, giving 964x723 at left 58 and top 598.
                                    final float scale = Math.min((float) targetWidth / decoded.getWidth(),
                                            (float) targetHeight / decoded.getHeight()) / 1.12F;
                                    final int round = Rounding.roundFloatToInt(decoded.getWidth() * scale);
                                    final int round2 = Rounding.roundFloatToInt(decoded.getHeight() * scale);
                                    final int n = (targetWidth - round) / 2;
                                    final int n2 = (targetHeight - round2) / 2;
                                    canvas.drawBitmap(decoded, null, new Rect(n, n2, round + n, round2 + n2), paint);
                                    // decoded is recycled only here, after its last use as the
                                    // centered image.
                                    decoded.recycle();
                                }
                            } else {
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = AppEnvironment.loadBitmap(wp, targetWidth, targetHeight);
                }
                return bitmap != null ? new AccountResult(bitmap) : o;
            }
            default: {
                ResultUtils.throwOnFailure(result);
                Bitmap bitmap;
                // A null record gives no bitmap, no blur and, since its kind is null, a pair of
                // nulls.
                if (wp != null) {
                    final AppEnvironment environment = AppEnvironment.INSTANCE;
                    bitmap = AppEnvironment.loadBitmap(wp, AppEnvironment.screenWidth, AppEnvironment.screenHeight);
                } else {
                    bitmap = null;
                }
                Bitmap blurred;
                if (bitmap != null) {
                    // The blur is always made from the loaded bitmap, before any conversion.
                    blurred = BitmapDecoder.blur(bitmap);
                } else {
                    blurred = null;
                }
                Pair2 pair;
                // Live and Video records keep the loaded bitmap as is. All other kinds, including
                // a null record, are wrapped as an image bitmap when a bitmap exists.
                if ((wp != null ? wp.kind : null) != WallpaperKind.Live && (wp != null ? wp.kind : null) != WallpaperKind.Video) {
                    final Object converted = bitmap != null ? new AccountResult(bitmap) : o;
                    pair = new Pair2(converted, blurred);
                } else {
                    pair = new Pair2(bitmap, blurred);
                }
                return pair;
            }
        }
    }
}
