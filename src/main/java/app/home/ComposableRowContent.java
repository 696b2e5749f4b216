/*
 * Restartable composable body that replays one ClockWidgetKt.drawLayers call with the arguments
 * captured at construction. The composer passes a Composer and an Integer; the Integer is only
 * null-checked through getClass, since the saved changedBits and defaultBits are what get
 * forwarded.
 */
package app.home;

import app.base.Unit;
import app.garden.funcs.SuspendFunction2;
import app.runtime.ComposerKt;

/**
 * changedBits is ORed with 1 before updateChangedFlags, and in Compose's changed mask the lowest
 * bit forces the call to run rather than be skipped. The constructor parameters follow drawLayers'
 * argument order, not the field order.
 */
public final class ComposableRowContent implements SuspendFunction2 { public final int defaultBits; public final h0.g_2 primary; public final int changedBits; public final g0.c_2 request; public final W3.a_2 iconSource; public final h0.g_2 secondary; public final W3.a_2 trailingSource; public final W3.a_2 subtitleSource; public final boolean selected; public final boolean enabled; public final boolean dense; public final W3.a_2 titleSource; public final W3.a_2 labelSource; public final float spacing; @Override public final Object invoke(Object composerArg, Object changedArg) { O.s_2 composer = (O.s_2) composerArg; ((Integer) changedArg).getClass(); ClockWidgetKt.drawLayers(primary, secondary, enabled, selected, request, labelSource, spacing, iconSource, titleSource, subtitleSource, trailingSource, dense, composer, ComposerKt.updateChangedFlags(changedBits | 1), ComposerKt.updateChangedFlags(defaultBits)); return Unit.INSTANCE; } public ComposableRowContent(h0.g_2 primary, h0.g_2 secondary, boolean enabled, boolean selected, g0.c_2 request, W3.a_2 labelSource, float spacing, W3.a_2 iconSource, W3.a_2 titleSource, W3.a_2 subtitleSource, W3.a_2 trailingSource, boolean dense, int changedBits, int defaultBits) { this.primary = primary; this.secondary = secondary; this.enabled = enabled; this.selected = selected; this.request = request; this.labelSource = labelSource; this.spacing = spacing; this.iconSource = iconSource; this.titleSource = titleSource; this.subtitleSource = subtitleSource; this.trailingSource = trailingSource; this.dense = dense; this.changedBits = changedBits; this.defaultBits = defaultBits; } }
