/*
 * Draws an on/off switch entirely in onDraw from the checked flag, the view's size and the layout
 * direction, with nothing cached between draws. setChecked and drawable state changes only
 * invalidate, so each frame recomputes the track and thumb geometry from scratch.
 */
package app.orchard.tv.owner;

import D0.c_2;

import X3.j_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A slide switch that only draws its state: a rounded track and a round thumb.
//
// Never focusable and never clickable; it takes neither focus nor presses.
public final class UninstallSwitchView extends View {
    /**
     * Written directly or through setChecked, but only setChecked schedules a redraw, so a direct
     * write shows up only on the next draw that happens for another reason.
     */
    public boolean checked;
    public final int checkedColor;
    public final int thumbColor;
    public final int uncheckedColor;

    public final Paint paint;

    public UninstallSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        j_2.e("context", context);
        // Colours are resolved from theme attributes.
        this.checkedColor = c_2.m(context, 2130903054);
        this.uncheckedColor = c_2.m(context, 2130903053);
        this.thumbColor = c_2.m(context, 2130903052);
        // Flag 1 turns on anti-aliasing, which keeps the rounded track ends and the thumb smooth.
        this.paint = new Paint(1);
        setClickable(false);
        setFocusable(false);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        j_2.e("canvas", canvas);
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float trackHeight = 24.0f * density;
        // The 24dp track is centred vertically: at density 2.0 in a view 60px high it is 48px tall
        // and its top is (60 - 48) / 2 = 6.
        float top = (getHeight() - trackHeight) / 2.0f;
        float cornerRadius = trackHeight / 2.0f;
        float inset = 2.0f * density;
        float thumbRadius = cornerRadius - inset;
        boolean rtl = getLayoutDirection() == 1;
        // Checked puts the thumb at the right end and unchecked at the left, and RTL swaps the
        // two. With width 100 and density 2, inset 4 and radius 20 give x = 76 or x = 24.
        float thumbX = this.checked != rtl ? (getWidth() - inset) - thumbRadius : inset + thumbRadius;
        int alpha = isEnabled() ? 255 : 102;
        Paint paint = this.paint;
        paint.setColor(this.checked ? this.checkedColor : this.uncheckedColor);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(0.0f, top, getWidth(), top + trackHeight, cornerRadius, cornerRadius, paint);
        paint.setColor(this.thumbColor);
        canvas.drawCircle(thumbX, top + cornerRadius, thumbRadius, paint);
    }

    public final void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
    }
}
