/*
 * Renders a label text inside a RowScope. It picks one of two string resources by large and allows
 * two lines instead of one when filled.
 */
package app.quiz3;

import app.Intrinsics;
import app.garden.funcs.SuspendFunction3;
import app.lang.Unit;
import app.layout.RowScope;
import app.res.Operate;
import app.runtime.Composer;
import app.background.TextComposable;
import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class LabelRenderer implements SuspendFunction3 {
	public final boolean large;
	public final boolean filled;
	public LabelRenderer(boolean b, boolean c) {
		this.large = b;
		this.filled = c;
	}
	@Override
	public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
		RowScope rowScope = (RowScope) receiver;
		Composer composer = (Composer) composerArg;
		int flags = (Integer) flagsArg;
		Intrinsics.checkNotNull("<this>", rowScope);
		// When bits 2 and 4 are both clear, the caller gave no change information for the scope,
		// so it is computed here: 4 if the scope changed, 2 if not.
		if ((flags & 6) == 0) {
			flags |= composer.changed(rowScope) ? 4 : 2;
		}
		// Skips only when flags & 0x13 equals 18. For example, incoming flags 16 with an unchanged
		// scope becomes 18 and skips, while flags 0 becomes 2 and runs.
		if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
			java.lang.String text = Operate.stringResource(large ? 2131493681 : 2131493840, composer);
			K0.P_2 textStyle = K0.P_2.a(TextStyles.body, ColorTokens.primary, 0L, null, 0L, null, 0, 0L, 16777214);
			int lines = filled ? 2 : 1;
			// weight(1.0F) gives the text the row width left over after its siblings are measured.
			TextComposable.Text(text, rowScope.weight(1.0F), textStyle, null, 2, false, lines, 0, composer, 24576, 936);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
