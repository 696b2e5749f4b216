/*
 * Draws either an animated three-bar indicator or a clipped version of some content, depending on
 * the mode fixed at construction. Both modes read the shared progress state each time they are
 * invoked. In mode 0 the progress value acts as a phase that sets each bar's height through a
 * sine, so the bars rise and fall out of step, and offset lifts all of them. In any other mode
 * progress is only a switch: when it is positive, content is clipped to the canvas height minus
 * offset, and otherwise the content is drawn whole.
 */
package app.quiz3;

import checks.Intrinsics;
import core.Unit;
import app.graphics.Brushes;
import runtime.State;
import app.ranges.RangeUtils;

public final class WaveOverlayDrawer implements W3.c_2 {

    /**
     * Selects the branch in invoke: 0 draws the bars, and any other value clips the content.
     */
    public final int mode;

    /**
     * Has a different meaning in each mode: in mode 0, half of it is added to every bar's height
     * fraction; in the other mode it is the number of pixels removed from the clip height.
     */
    public final float offset;

    public final State progressState;

    public WaveOverlayDrawer(float offset, State state, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.progressState = state;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                j0.d_2 drawScope = (j0.d_2) obj;
                Intrinsics.checkParameterIsNotNull("$this$Canvas", drawScope);
                // Width comes from the high 32 bits of the packed size, and height from the low 32
                // bits.
                float barWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32)) * 0.14f;
                float gap = Float.intBitsToFloat((int) (drawScope.d() >> 32)) * 0.11f;
                // Three bars and two gaps take 0.64 of the width, so the group is centred. For a
                // width of 100, bars are 14 wide, gaps are 11, and the first bar starts at 18,
                // giving x = 18, 43 and 68.
                float startX = (Float.intBitsToFloat((int) (drawScope.d() >> 32)) - ((3 * barWidth) + (2 * gap))) / 2.0f;
                for (int index = 0; index < 3; index++) {
                    // Each bar's phase is 1.05 radians after the previous one, so the three
                    // heights never move together.
                    float phase = ((Number) this.progressState.getValue()).floatValue() + (index * 1.05f);
                    // The height fraction is 0.42 plus or minus 0.22, plus half the offset,
                    // clamped to [0.18, 1]. With offset 0 and a sine of 1 it is 0.64 of the canvas
                    // height, and the clamp stops a large offset from going past full height.
                    float barHeight = RangeUtils.coerceIn((((float) Math.sin(phase)) * 0.22f) + 0.42f + (this.offset * 0.5f), 0.18f, 1.0f) * Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
                    long color = Brushes.defaultColor;
                    // Splits the leftover height evenly above and below so the bar is centred
                    // vertically.
                    float top = (Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) - barHeight) / 2.0f;
                    // Offsets and sizes are packed as two float bit patterns in one long.
                    long topLeft = (((long) Float.floatToRawIntBits(((barWidth + gap) * index) + startX)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    long barSize = (((long) Float.floatToRawIntBits(barWidth)) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L);
                    // A radius of half the bar width makes both ends fully round.
                    float radius = barWidth / 2.0f;
                    e1.b_2.w(drawScope, color, topLeft, barSize, (((long) Float.floatToRawIntBits(radius)) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L), null, 240);
                }
                return Unit.INSTANCE;
            default:
                z0.J_2 contentScope = (z0.J_2) obj;
                Intrinsics.checkParameterIsNotNull("$this$drawWithContent", contentScope);
                // Clipping applies only while progress is above zero; at zero or below, the
                // content is drawn uncut.
                if (((Number) this.progressState.getValue()).floatValue() > 0.0f) {
                    j0.b_2 canvas = contentScope.i;
                    // Clips from the top down to the canvas height minus offset, so the bottom
                    // offset pixels are hidden. The width comes from the scope's own size.
                    float clipHeight = Float.intBitsToFloat((int) (canvas.j.C() & 4294967295L)) - this.offset;
                    float clipWidth = Float.intBitsToFloat((int) (contentScope.d() >> 32));
                    // Saved before the clip so that the finally block restores the canvas state,
                    // even if drawContent throws.
                    canvas.w().m();
                    try {
                        canvas.w().e(0.0f, 0.0f, clipWidth, clipHeight, 1);
                        contentScope.a();
                    } finally {
                        canvas.w().i();
                    }
                } else {
                    contentScope.a();
                }
                return Unit.INSTANCE;
        }
    }
}
