/*
 * Callback that returns, as a Boolean, whether the wallpaper position lies outside the rectangle
 * that second's f(threshold) yields. The answer is false whenever first holds no string or the
 * rectangle in second has no width.
 */
package app.home;

public final class WallpaperVisibilityCheck implements W3.a_2 {
    public final m.c_2 animatable;
    public final float threshold;
    public final O.a0_2 first;
    public final O.a0_2 second;
    public final O.a0_2 third;
    public final O.a0_2 fourth;
    public final O.Q0_2 fifth;

    public WallpaperVisibilityCheck(m.c_2 animatable, float threshold, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.Q0_2 state) {
        this.animatable = animatable;
        this.threshold = threshold;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = state;
    }

    @Override
    public final Object b() {
        boolean outside = false;
        if (((String) this.first.getValue()) != null) {
            O.Q0_2 state = this.second;
            // A value of c minus a at or below 0 counts as empty, so the position is never
            // reported outside in that case.
            if (!(((g0.c_2) state.getValue()).c - ((g0.c_2) state.getValue()).a <= 0.0f)) {
                long position = FloatConstants.position(this.third, this.fourth);
                float offsetY = FloatConstants.offsetY(this.fifth);
                // Adds offsetY plus the animatable's value to the position's lower component,
                // packing 0 in the upper half and the float bits in the lower half. For example,
                // offsetY 40 and a value of 10 move the point by 50.
                long shifted = g0.b_2.e(position, (((long) 0) << 32) | (((long) Float.floatToRawIntBits(offsetY + ((Number) this.animatable.e()).floatValue())) & 4294967295L));
                if (!((g0.c_2) state.getValue()).f(this.threshold).a(shifted)) {
                    outside = true;
                }
            }
        }
        return outside;
    }
}
