/*
 * Restartable composable body that replays one ClockWidgetKt.drawLayers call with the arguments
 * captured at construction. The composer passes a Composer and an Integer; the Integer is only
 * null-checked through getClass, since the saved changedBits and defaultBits are what get
 * forwarded.
 */
package app.home;

import app.base.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;
import app.geometry.FilmRequest;
import app.graphics.AccountResult;
import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * changedBits is ORed with 1 before updateChangedFlags, and in Compose's changed mask the lowest
 * bit forces the call to run rather than be skipped. The constructor parameters follow drawLayers'
 * argument order, not the field order.
 */
public final class ComposableRowContent implements SuspendFunction2 { public final int defaultBits; public final AccountResult primary; public final int changedBits; public final FilmRequest request; public final SuspendFunction0 iconSource; public final AccountResult secondary; public final SuspendFunction0 trailingSource; public final SuspendFunction0 subtitleSource; public final boolean selected; public final boolean enabled; public final boolean dense; public final SuspendFunction0 titleSource; public final SuspendFunction0 labelSource; public final float spacing; @Override public final Object invoke(Object composerArg, Object changedArg) { Composer composer = (Composer) composerArg; ((Integer) changedArg).getClass(); ClockWidgetKt.drawLayers(primary, secondary, enabled, selected, request, labelSource, spacing, iconSource, titleSource, subtitleSource, trailingSource, dense, composer, ComposerKt.updateChangedFlags(changedBits | 1), ComposerKt.updateChangedFlags(defaultBits)); return Unit.INSTANCE; } public ComposableRowContent(AccountResult primary, AccountResult secondary, boolean enabled, boolean selected, FilmRequest request, SuspendFunction0 labelSource, float spacing, SuspendFunction0 iconSource, SuspendFunction0 titleSource, SuspendFunction0 subtitleSource, SuspendFunction0 trailingSource, boolean dense, int changedBits, int defaultBits) { this.primary = primary; this.secondary = secondary; this.enabled = enabled; this.selected = selected; this.request = request; this.labelSource = labelSource; this.spacing = spacing; this.iconSource = iconSource; this.titleSource = titleSource; this.subtitleSource = subtitleSource; this.trailingSource = trailingSource; this.dense = dense; this.changedBits = changedBits; this.defaultBits = defaultBits; } }
