/*
 * Adapts one stored content lambda to four composable scopes, chosen by kind. Kinds 0 and 1 run
 * inside a column card and call the content with the composer only. Kind 2 runs inside a
 * constraints box and passes a fill modifier plus the box's b() value. Any other kind runs inside
 * an animated visibility scope and passes true. The first three kinds consult the change flags so
 * the composer can skip the content, while the last always calls it.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.layout.ColumnScope;
import app.compose.runtime.Composer;
import compose.support.ColumnScopeContent;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction3;
import app.garden.lang.Intrinsics;

public final class ComposableSlot implements SuspendFunction3 {
    /**
     * Kinds 0 and 1 behave identically; 2 selects the constraints branch and every other value the
     * animated branch.
     */
    public final int kind;
    public final W.e_2 content;

    public ComposableSlot(W.e_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        switch (kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) v1;
                Composer composer = (Composer) v2;
                int intValue = (Integer) v3;
                Intrinsics.checkNotNullParameter("$this$PhonePaneCard", columnScope);
                // The second argument is false only when bits 0 and 4 together equal 16; e.g.
                // flags 16 give false while 0 or 17 give true. When shouldExecute declines, the
                // group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // A fixed value of 6 is handed to the content instead of the incoming flags.
                    Integer num = 6;
                    content.invoke(composer, num);
                }
                else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                ColumnScope columnScope2 = (ColumnScope) v1;
                Composer composer2 = (Composer) v2;
                int intValue2 = (Integer) v3;
                Intrinsics.checkNotNullParameter("$this$PhonePaneCard", columnScope2);
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    Integer num2 = 6;
                    content.invoke(composer2, num2);
                }
                else composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.layout.c_2 constraintsScope = (androidx.compose.foundation.layout.c_2) v1;
                Composer composer3 = (Composer) v2;
                int intValue3 = (Integer) v3;
                Intrinsics.checkNotNullParameter("$this$BoxWithConstraints", constraintsScope);
                // When bits 1 and 2 are both clear, the composer is asked about the scope, adding
                // 4 if it changed and 2 if not.
                if ((intValue3 & 6) == 0) intValue3 |= composer3.changed(constraintsScope) ? 4 : 2;
                // Uses mask 19 and value 18 because bit 1 may now be set by the check above; e.g.
                // flags 18 give false, while 20 give true.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    // The scope's b() value is wrapped in a DpFormatter before being passed to the
                    // content.
                    float b = constraintsScope.b();
                    W0.f_2 dpFormatter = new W0.f_2(b);
                    // A fixed value of 390 is passed to the content.
                    Integer num3 = 390;
                    content.invoke(fill, dpFormatter, composer3, num3);
                }
                else composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.b_2.Scope visibilityScope = (androidx.compose.animation.b_2.Scope) v1;
                Composer composer4 = (Composer) v2;
                ((Integer) v3).getClass();
                Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", visibilityScope);
                Boolean bool = Boolean.TRUE;
                Integer num4 = 54;
                // Always passes TRUE and 54, whatever flags arrived.
                content.invoke(bool, composer4, num4);
                return Unit.INSTANCE;
        }
    }
}
