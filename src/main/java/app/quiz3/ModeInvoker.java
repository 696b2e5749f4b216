/*
 * Function object that picks one of two composables by modeIndex and passes it the enabled flag.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction2;
import app.lang.Unit;
import app.protection.ProtectionState;
import app.runtime.ComposerKt;

public final class ModeInvoker implements SuspendFunction2 {
	public final int modeIndex;
	public final boolean enabled;
	public ModeInvoker(int state, int i, boolean flag) {
		this.modeIndex = i;
		this.enabled = flag;
	}
	@Override
	public final Object invoke(Object composerArg, Object unused) {
		int modeIndex = this.modeIndex;
		O.s_2 composer = (O.s_2) composerArg;
		// modeIndex 0 renders checkRow; every other value, including negatives, renders
		// ProtectionState.Content. Both receive fixed changed flags from updateChangedFlags(1),
		// and the second invoke argument is not read.
		switch (modeIndex) {
case 0 -> FamilyScreensKt.checkRow(ComposerKt.updateChangedFlags(1), composer, this.enabled);
default -> ProtectionState.Content(ComposerKt.updateChangedFlags(1), composer, this.enabled);}
		return Unit.INSTANCE;
	}
}
