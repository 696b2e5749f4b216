/*
 * Composable body that draws one cover item through FilmSupport.coverItem with the captured text,
 * enabled flag and progress animatable.
 */
package app.home;

import app.base.Unit;
import app.garden.funcs.SuspendFunction2;
import app.runtime.ComposerKt;

/**
 * Both kinds make the identical call. The changed mask is always updateChangedFlags(513), not the
 * Integer the composer passes, which is only null-checked.
 */
public final class ButtonClickAction implements SuspendFunction2 { public final boolean enabled; public final String text; public final int kind; public final m.c_2 progress; @Override public final Object invoke(Object composerArg, Object changedArg) { int kind = this.kind; O.s_2 composer = (O.s_2) composerArg; ((Integer) changedArg).getClass(); switch (kind) { case 0: FilmSupport.coverItem(this.text, this.enabled, this.progress, composer, ComposerKt.updateChangedFlags(513)); break; default: FilmSupport.coverItem(this.text, this.enabled, this.progress, composer, ComposerKt.updateChangedFlags(513)); break; } return Unit.INSTANCE; } public ButtonClickAction(String str, boolean z, m.c_2 animatable, int flags, int kind) { this.kind = kind; this.text = str; this.enabled = z; this.progress = animatable; } }
