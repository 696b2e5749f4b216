/*
 * Draw block of the clock's battery badge (ClockWidgetKt.drawBattery): a rounded battery outline in
 * color with a small terminal cap on the right, filled from the left in fillColor by the battery's
 * percent.
 */
package app.home;

import android.graphics.Paint;
import android.graphics.RectF;

public final class BatteryIconDraw implements W3.c_2 {
    public final long color;
    public final long fillColor;
    public final BatteryLevel battery;

    public BatteryIconDraw(long color, long fillColor, BatteryLevel battery, int kind) {
        this.color = color;
        this.fillColor = fillColor;
        this.battery = battery;
    }

    @Override
    public final Object a(Object obj) {
        j0.d_2 scope = (j0.d_2) obj;
        float stroke = scope.B(1.2F);
        float cap = scope.B(2);
        float body = scope.width - cap;
        Paint outline = scope.paint(color, new j0.g_2(stroke, 0, 0, 0, 30));
        scope.canvas.drawRoundRect(new RectF(stroke / 2, stroke / 2, body - stroke / 2, scope.height - stroke / 2),
                scope.B(2), scope.B(2), outline);
        scope.canvas.drawRect(body, scope.height / 3, scope.width, scope.height * 2 / 3, scope.paint(color, null));
        // The fill sits inside the outline with a one-stroke gap; 50 percent fills half of it.
        float inset = stroke * 2;
        float level = Math.max(0, Math.min(100, battery.percent)) / 100F;
        scope.canvas.drawRect(inset, inset, inset + (body - inset * 2) * level, scope.height - inset,
                scope.paint(fillColor, null));
        return H3.n_2.a;
    }
}
