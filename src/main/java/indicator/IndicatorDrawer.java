/*
 * Draws the indicator of a pressable toggle button on its square canvas: a filled disc while
 * selected, a ring otherwise, in the content colour of the button's state (pressed, or disabled).
 */
package indicator;

import android.graphics.Paint;

import app.backdrop.GlassToggleState;
import app.garden.funcs.SuspendFunction1;
import theme.ColorTokens;

public final class IndicatorDrawer implements SuspendFunction1 {
    public final boolean enabled;
    public final boolean selected;
    public final GlassToggleState state;

    public IndicatorDrawer(boolean enabled, boolean selected, GlassToggleState state) {
        this.enabled = enabled;
        this.selected = selected;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope) {
        j0.d_2 draw = (j0.d_2) scope;
        long color = !enabled ? ColorTokens.disabledContent
                : selected ? ColorTokens.onAccent : state.isPressed() ? ColorTokens.pressedContent : ColorTokens.content;
        Paint paint = draw.paint(color, null);
        float radius = Math.min(draw.width, draw.height) / 2.0F;
        if (!selected) {
            float stroke = draw.B(2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            radius -= stroke / 2.0F;
        }
        draw.canvas.drawCircle(draw.width / 2.0F, draw.height / 2.0F, radius, paint);
        return H3.n_2.a;
    }
}
