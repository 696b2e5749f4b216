/*
 * Returns a Boolean visibility decision. It is false only when the computed fade is visible enough
 * and the brush check also fails.
 */
package app.home;

public final class FadeThresholdCheck implements W3.a_2 {
    public final W3.a_2 alphaSource;
    public final float limit;
    public final W3.a_2 thresholdSource;
    public final h0.g_2 brush;
    public final W3.a_2 sourceA;
    public final W3.a_2 sourceB;

    public FadeThresholdCheck(float limit, W3.a_2 alphaSource, W3.a_2 thresholdSource, W3.a_2 sourceA, W3.a_2 sourceB, h0.g_2 brush) {
        this.alphaSource = alphaSource;
        this.limit = limit;
        this.thresholdSource = thresholdSource;
        this.brush = brush;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    @Override
    public final Object b() {
        // A fade below 0.01 returns TRUE without calling isVisible. At 0.01 or higher, the result
        // is whatever isVisible decides.
        if (ClockWidgetKt.computeAlpha(this.alphaSource, this.limit, this.thresholdSource) >= 0.01f) {
            if (!ClockWidgetKt.isVisible(this.brush, this.sourceA, this.sourceB)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
