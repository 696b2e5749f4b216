/*
 * Stand-in for BoxWithConstraintsScope under its minified name: b holds the constraints (the
 * window's size here, since the stand-in does not measure), b() the maximum height and c() the
 * maximum width in dp (as the first commit reads them: SpeechScoreBars' and ItemGridScreen's
 * width is c(), HomeEdgeScrollJob's viewport and the PIN pages' heightIn take b()).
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

    /** maxHeight */
    public float b() {
        return maxHeightDp;
    }

    /** maxWidth */
    public float c() {
        return maxWidthDp;
    }

    @Override
    public float getMaxWidth() {
        return maxWidthDp;
    }
}
