/*
 * The launcher's motion easings (standard and emphasized curves).
 */
package app.theme;

public final class Easings {
    public static final m.r FastOutSlowInEasing = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
    /**
     * Control points (0,0) and (1,1) put the curve on the diagonal, so the output equals the
     * input; the other easings here share the standard curve.
     */
    public static final m.r LinearEasing = new m.v_2(0.0F, 0.0F, 1.0F, 1.0F);
    public static final m.r fade = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
    public static final m.r standard = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);

    /**
     * Returns a new curve object on each call, with the same points as standard.
     */
    public static m.r getStandard() {
        return new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
    }

    private Easings() {
    }
}
