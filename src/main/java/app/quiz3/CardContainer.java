/*
 * Re-invokes the key tile composable. It holds every argument of one PuzzleScreens.drawKeyTile
 * call and passes them back unchanged, along with the composer, when invoked. The second invoke
 * argument is unboxed, but the flags come from the stored changedBits with bit 0 added.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import core.Unit;
import compose.support.ColumnScopeContent;
import runtime.Composer;
import runtime.ComposerKt;

public final class CardContainer implements SuspendFunction2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String title;
    public final SuspendFunction0 onClick;
    public final f0.s_2 modifier;
    public final SuspendFunction1 content;
    public final ColumnScopeContent icon;
    /**
     * Changed bits from the original call. Bit 0 is added on every re-invocation so the call is
     * forced.
     */
    public final int changedBits;

    public CardContainer(float width, float height, boolean enabled, String title, SuspendFunction0 onClick, f0.s_2 batteryMonitor, SuspendFunction1 content, ColumnScopeContent icon, int changedBits) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.modifier = batteryMonitor;
        this.content = content;
        this.icon = icon;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
        // The argument order must match drawKeyTile's parameters: width, height, enabled, title,
        // click, monitor, content and icon, then the composer and flags.
        PuzzleScreens.drawKeyTile(this.width, this.height, this.enabled, this.title, this.onClick, this.modifier, this.content, this.icon, composer, flags);
        return Unit.INSTANCE;
    }
}
