/*
 * Supplies the content of an animated visibility block. p1 is the visibility scope, p2 the
 * Compose, and p3 a Number that is unboxed but not used. Kinds 0 and 1 draw an empty box with a
 * click modifier that runs the captured action and a background built from Colors.BASE with a 0.28
 * factor and the default shape. Any other kind draws a cancel button wired to the same action over
 * a fill modifier.
 */
package app.motion;

import androidx.compose.foundation.layout.FillElement;

import app.brightness.BrightnessControls;
import app.checks.Checks;
import app.drag.child.SearchBarKt;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction3;
import app.graphics.Colors;
import app.graphics.Shapes;
import app.lang.UnitValue;
import app.layout.BoxUtils;
import app.runtime.Compose;
import app.visibility.VisibilityScope;

public final class AnimatedVisibilityLambda implements SuspendFunction3 {
    /**
     * The action run on click in every kind.
     */
    public final W3.a_2 state;
    public final int kind;

    public AnimatedVisibilityLambda(W3.a_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.garden.funcs.SuspendFunction3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                VisibilityScope visibilityScope = (VisibilityScope) p1;
                ((Number) p3).intValue();
                // Throws when the scope is null, before anything is emitted.
                Checks.checkParameterNotNull("$this$AnimatedVisibility", visibilityScope);
                // The click handler is added to the base modifier first, and the background call
                // then wraps that result.
                BoxUtils.emptyBox(androidx.compose.foundation.a_2.b(BrightnessControls.withClick(androidx.compose.foundation.layout.d_2.c, this.state), Colors.withAlpha(0.28f, Colors.BASE), Shapes.DEFAULT), (Compose) p2, 0);
                break;
            // Kind 1 draws exactly what kind 0 draws.
            case 1:
                VisibilityScope visibilityScope2 = (VisibilityScope) p1;
                ((Number) p3).intValue();
                Checks.checkParameterNotNull("$this$AnimatedVisibility", visibilityScope2);
                BoxUtils.emptyBox(androidx.compose.foundation.a_2.b(BrightnessControls.withClick(androidx.compose.foundation.layout.d_2.c, this.state), Colors.withAlpha(0.28f, Colors.BASE), Shapes.DEFAULT), (Compose) p2, 0);
                break;
            default:
                VisibilityScope visibilityScope3 = (VisibilityScope) p1;
                ((Number) p3).intValue();
                Checks.checkParameterNotNull("$this$AnimatedVisibility", visibilityScope3);
                FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                // The cancel button gets fixed flags; nothing from p3 is passed on.
                SearchBarKt.CancelButton(this.state, fillElement, (O.s_2) p2, 48);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
