/*
 * Composable content that draws a full-size canvas for a given bitmap, plus a color-filtered copy.
 * Both the filtered bitmap and the draw callback are cached in the composer's remembered slots, so
 * applyColorFilter and CanvasFadeDraw construction rerun only when their inputs change. The
 * filtered copy exists only when a bitmap is passed and hint is null.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d_2;

import app.base.Unit;
import app.garden.funcs.SuspendFunction3;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.util.ChannelUtil;

/**
 * The change checks are joined with the non-short-circuit |, so every composer.changed call runs
 * each time, as Compose expects these calls in a fixed order. The filtered value is keyed on the
 * bitmap and on whether hint is null. The draw callback is keyed on both sources, fadeLimit, the
 * bitmap, progressSource and the filtered bitmap. A rememberedValue of ComposerEmpty marks a new
 * slot that must be filled.
 */
public final class FillSizeModifier implements SuspendFunction3 { @Override	public final Object invoke(Object bitmapArg, Object composerArg, Object changedArg) { h0.g_2 accountResult; h0.g_2 accountResult2 = (h0.g_2) bitmapArg; Composer composer = (Composer) composerArg; ((Integer) changedArg).getClass(); boolean z = this.hint == null; boolean bitmapChanged = composer.changed(accountResult2); boolean inputsChanged = composer.changedBoolean(z) | bitmapChanged; Object filtered = composer.rememberedValue(); if (inputsChanged || filtered == ComposerEmpty.INSTANCE) { if (accountResult2 != null) { if (this.hint == null) { accountResult = accountResult2; } else { accountResult = null; } filtered = accountResult != null ? ClockWidgetKt.applyColorFilter(accountResult) : null; } else { filtered = null; } composer.updateRememberedValue(filtered); } h0.g_2 accountResult3 = (h0.g_2) filtered; FillElement fillElement = d_2.c; boolean sourcesChanged = composer.changed(this.alphaSource) | composer.changed(this.thresholdSource); float f = this.fadeLimit; boolean limitChanged = sourcesChanged | composer.changedFloat(f) | composer.changedInstance(accountResult2); W3.a_2 suspendFunction0 = this.progressSource; boolean drawChanged = limitChanged | composer.changed(suspendFunction0) | composer.changedInstance(accountResult3); Object onDraw = composer.rememberedValue(); if (drawChanged || onDraw == ComposerEmpty.INSTANCE) { onDraw = new CanvasFadeDraw(this.alphaSource, this.thresholdSource, f, accountResult2, accountResult3, suspendFunction0); composer.updateRememberedValue(onDraw); } ChannelUtil.drawCanvas(fillElement, onDraw, composer, 6); return Unit.INSTANCE; } public FillSizeModifier(float fadeLimit, W3.a_2 alphaSource, W3.a_2 thresholdSource, W3.a_2 progressSource, h0.g_2 accountResult) { this.hint = accountResult; this.alphaSource = alphaSource; this.thresholdSource = thresholdSource; this.fadeLimit = fadeLimit; this.progressSource = progressSource; } public final float fadeLimit; public final W3.a_2 alphaSource; public final W3.a_2 progressSource; public final W3.a_2 thresholdSource; public final h0.g_2 hint; }
