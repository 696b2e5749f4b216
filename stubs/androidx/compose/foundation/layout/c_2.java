/*
 * Stand-in for BoxWithConstraintsScope under its minified name: b holds the constraints (the
 * window's size here, since the stand-in does not measure), b() and c() the maximum width and
 * height in dp.
 */
package androidx.compose.foundation.layout;

public class c_2 extends u.o_2 implements BoxWithConstraintsScope {
    public final long b;
    private final float maxWidthDp;
    private final float maxHeightDp;

    public c_2(float maxWidthDp, float maxHeightDp, float density) {
        this.maxWidthDp = maxWidthDp;
        this.maxHeightDp = maxHeightDp;
        this.b = W0.a_2.make(0, Math.round(maxWidthDp * density), 0, Math.round(maxHeightDp * density));
    }

    /** maxWidth */
    public float b() {
        return maxWidthDp;
    }

    /** maxHeight */
    public float c() {
        return maxHeightDp;
    }

    @Override
    public float getMaxWidth() {
        return maxWidthDp;
    }
}
