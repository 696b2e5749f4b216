/*
 * Composable function object that renders a SummaryPanel only while visible is true. It feeds the
 * panel the current size flag, the playback position and a ReadAloudActions callback. That
 * callback wraps the player, three colour states and the size state. It is cached in a remembered
 * slot and rebuilt only when one of those inputs changes.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;
import app.lang.Unit;
import app.quiz2.ClipPlayer;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import app.runtime.State;

public final class VisibilityBinder implements SuspendFunction2 {
	public final boolean visible;
	public final MutableState colorA;
	public final MutableState colorB;
	public final MutableState colorC;
	public final State sizeState;
	public final ClipPlayer player;
	public final O.g0_2 positionState;
	public VisibilityBinder(boolean visible, MutableState colorA, MutableState colorB, MutableState colorC, MutableState sizeState, ClipPlayer player, O.g0_2 positionState) {
		this.visible = visible;
		this.colorA = colorA;
		this.colorB = colorB;
		this.colorC = colorC;
		this.sizeState = sizeState;
		this.player = player;
		this.positionState = positionState;
	}
	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		Composer composer = (Composer) composerArg;
		int flags = (Integer) flagsArg;
		// Skips only when flags & 3 equals 2, that is, bit 2 set and bit 1 clear; every other
		// combination renders.
		if (composer.shouldExecute((flags & 1), (flags & 3) != 2)) {
			if (visible) {
				composer.startReplaceGroup(-1203364487);
				State size = sizeState;
				// sizeState must hold a Boolean, or this cast throws.
				boolean isLarge = ((Boolean) size.getValue()).booleanValue();
				// Read as a primitive long through getLongValue, so no boxed value is created.
				long position = positionState.h();
				MutableState first = colorA;
				boolean firstChanged = composer.changed(first);
				MutableState second = colorB;
				boolean secondChanged = firstChanged | composer.changed(second);
				MutableState third = colorC;
				// Joined with | so every changed call records its input. positionState is not a
				// key because ReadAloudActions does not receive it.
				boolean thirdChanged = secondChanged | composer.changed(third)
					| composer.changed(size);
				ClipPlayer clipPlayer = player;
				boolean anyChanged = thirdChanged | composer.changedInstance(clipPlayer);
				Object binder = composer.rememberedValue();
				// EmptyMarker means nothing is stored yet, so the actions are also built on the
				// first composition, not only after a change.
				if (anyChanged || binder == ComposerEmpty.MARKER) {
					ReadAloudActions actions = new ReadAloudActions(
						clipPlayer, first,
						second, third,
						size);
					composer.updateRememberedValue(actions);
					binder = actions;
				}

				ComponentsKt.SummaryPanel(isLarge, position,
					(SuspendFunction0) binder,
					composer, 0);
			} else {
				// When hidden, an empty replace group is opened so the shared end(false) below
				// closes exactly one group on either path.
				composer.startReplaceGroup(-1245491503);
			}
			composer.end(false);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
