/*
 * Wraps one of two composable calls in a single two-argument function object. The first
 * constructor sets kind 0 and renders a SectionCard; the second sets kind 1 and renders a
 * ChoiceItem. Both forms reuse the same untyped fields, so target, callback and handler hold
 * different types per kind. invoke casts them back according to kind.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.lang.FunctionBase;
import app.lang.Unit;
import app.launcher.AppEntry;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ActionDispatcher implements SuspendFunction2 {
	public final int kind;
	public final Object target;
	public final Object callback;
	public final boolean flag;
	public final FunctionBase handler;
	public final SuspendFunction0 action;
	/**
	 * For kind 0, target holds the mode key string, callback holds the summary and handler holds
	 * the column content.
	 */
	public ActionDispatcher(java.lang.String modeKey, java.lang.String summary, boolean enabled, SuspendFunction0 action, compose.support.ColumnScopeContent content, int ignored) {
		this.kind = 0;
		this.target = modeKey;
		this.callback = summary;
		this.flag = enabled;
		this.action = action;
		this.handler = content;
	}
	@Override
	public final Object invoke(Object composerArg, Object unused) {
		// Every kind other than 0 takes the ChoiceItem branch. Its casts succeed only for objects
		// built by the second constructor.
		switch (kind) {
			case 0 -> {
				java.lang.String modeKey = (java.lang.String) this.target;
				java.lang.String summary = (java.lang.String) this.callback;
				compose.support.ColumnScopeContent content = (compose.support.ColumnScopeContent) this.handler;
				Composer composer = (Composer) composerArg;
				// Each branch passes fixed changed flags through updateChangedFlags; the second
				// invoke argument is never read.
				int changed = ComposerKt.updateChangedFlags(24577);
				ComponentsKt.SectionCard(modeKey, summary, this.flag, this.action, content, composer, changed);
			}
			default -> {
				AppEntry button = (AppEntry) this.target;
				f0.s_2 result = (f0.s_2) this.callback;
				SuspendFunction1 recorder = (SuspendFunction1) this.handler;
				Composer composer = (Composer) composerArg;
				int changed = ComposerKt.updateChangedFlags(1);
				RewardScreens.ChoiceItem(button, this.flag, result, recorder, this.action, composer, changed);
			}
		}
		return Unit.INSTANCE;
	}

	public ActionDispatcher(AppEntry button, boolean config, f0.s_2 result, SuspendFunction1 recorder, SuspendFunction0 playing, int ignored) {
		this.kind = 1;
		this.target = button;
		this.flag = config;
		this.callback = result;
		this.handler = recorder;
		this.action = playing;
	}
}
