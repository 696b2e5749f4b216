/*
 * Custom view that paints state as a translucent dark disc, a faint full-circle track, a progress
 * arc and the seconds count as centred text. Nothing is drawn while state is null. Assigning the
 * public state field does not request a redraw, so whoever sets it must do that.
 */
package app.policy4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Arrays;
import java.util.Locale;

/* Tiny view to render progress data */
public final class CountdownRingView extends View {
    public BallState state;
    public final Paint fillPaint;
    public final Paint trackPaint;
    /**
     * The progress arc draws in opaque white, matching the text.
     */
    public final Paint progressPaint;
    public final Paint textPaint;
    public final RectF arcBounds;

    public CountdownRingView(HomeGuardService service) {
        super(service);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every paint here.
        Paint paint = new Paint(1);
        paint.setColor(Color.argb(196, 12, 20, 32));
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint1 = new Paint(1);
        paint1.setColor(Color.argb(48, 255, 255, 255));
        Paint.Style style = Paint.Style.STROKE;
        paint1.setStyle(style);
        Paint.Cap cap = Paint.Cap.ROUND;
        paint1.setStrokeCap(cap);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, giving a 2.5 dp stroke; the text size below uses
        // unit 2, which is sp.
        paint1.setStrokeWidth(TypedValue.applyDimension(1, 2.5F, getResources().getDisplayMetrics()));
        this.trackPaint = paint1;
        Paint paint2 = new Paint(1);
        paint2.setColor(Color.WHITE);
        paint2.setStyle(style);
        paint2.setStrokeCap(cap);
        paint2.setStrokeWidth(TypedValue.applyDimension(1, 2.5F, getResources().getDisplayMetrics()));
        this.progressPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(-1);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setTextSize(TypedValue.applyDimension(2, 12.0F, getResources().getDisplayMetrics()));
        paint3.setFakeBoldText(true);
        this.textPaint = paint3;
        this.arcBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        BallState ballState = this.state;
        if (ballState != null) {
            float width = ((float) getWidth()) / 2.0f;
            float height = ((float) getHeight()) / 2.0f;
            float strokeWidth = this.trackPaint.getStrokeWidth();
            // Radius is half the shorter side minus one stroke width, keeping the stroke inside
            // the view; a 100x80 px view with a 5 px stroke gives centre (50, 40) and radius 35.
            float min = (((float) Math.min(getWidth(), getHeight())) / 2.0f) - strokeWidth;
            float f = width - min;
            float f2 = height - min;
            float f3 = width + min;
            float f4 = height + min;
            canvas.drawCircle(width, height, min, this.fillPaint);
            this.arcBounds.set(f, f2, f3, f4);
            // A start of -90 degrees is twelve o'clock; the track is always a full sweep.
            canvas.drawArc(this.arcBounds, -90.0f, 360.0f, false, this.trackPaint);
            // A full circle stands for at most 30 seconds, and a total of 0 or less becomes 1 so
            // the division never hits zero. For example, 12 remaining of 60 gives 12/30 = 0.4, a
            // 144-degree arc.
            long min2 = Math.min(30L, ballState.totalSeconds);
            if (min2 < 1) {
                min2 = 1;
            }
            float coerceInFloat = P.M_2.v(((float) ballState.remainingSeconds) / ((float) min2), 0.0f, 1.0f);
            if (coerceInFloat > 0.0f) {
                canvas.drawArc(this.arcBounds, -90.0f, coerceInFloat * 360.0f, false, this.progressPaint);
            }
            // Negative seconds display as 0s.
            long max = Math.max(0L, ballState.seconds);
            String format = String.format(Locale.ROOT, "%ds", Arrays.copyOf(new Object[]{Long.valueOf(max)}, 1));
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres the glyphs vertically.
            float descent = this.textPaint.descent() + this.textPaint.ascent();
            canvas.drawText(format, width, height - (descent / 2.0f), this.textPaint);
        }
    }
}
