/*
 * Serves two unrelated roles chosen by constructor. Mode 0 is a one-argument handler that calls a
 * callback only while enabled is false. Mode 1 draws the content first and then, when the scroll
 * state has room to move, paints a rounded thumb near the right edge whose length and offset
 * follow the scroll state. Built with a focus state (FilmSupport.aboutLicenseRow), the thumb's
 * colour follows that state's current value instead of the fixed flag.
 */
package app.quiz3;

import app.theme.ColorTokens;

public final class ProgressOverlayDrawer implements W3.c_2 {
    public final int mode;
    /**
     * A W3.a_2 in mode 0 and an o.g0_2 in mode 1; each branch casts it to match its mode.
     */
    public final Object target;
    public final boolean enabled;
    /** Read at draw time in place of enabled when set. */
    public final O.a0_2 focused;

    public ProgressOverlayDrawer(o.g0_2 target, boolean enabled) {
        this.mode = 1;
        this.target = target;
        this.enabled = enabled;
        this.focused = null;
    }

    public ProgressOverlayDrawer(o.g0_2 target, O.a0_2 focused, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = false;
        this.focused = focused;
    }

    /**
     * The branch is chosen by mode, not by the type of arg, so arg must be a g0.b_2 in mode 0 and
     * a z0.J_2 in mode 1.
     */
    @Override // W3.c_2
    public final Object a(Object arg) {
        switch (this.mode) {
            case 0:
                {
                    W3.a_2 callback = (W3.a_2) this.target;
                    g0.b_2 offset = (g0.b_2) arg;
                    // The offset argument is not consulted; only enabled decides whether the
                    // callback runs.
                    if (!this.enabled) {
                        callback.b();
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    o.g0_2 scrollState = (o.g0_2) this.target;
                    z0.J_2 drawScope = (z0.J_2) arg;
                    X3.j_2.e("$this$drawWithContent", drawScope);
                    j0.b_2 canvasScope = drawScope.i;
                    // The content is drawn before the thumb, so the thumb paints on top of it.
                    drawScope.a();
                    O.f0_2 maxValue = scrollState.d;
                    // Draws a scroll thumb along the right edge when the content can scroll
                    if (maxValue.h() > 0) {
                        j0.b_2.Size drawContext = canvasScope.j;
                        // The low 32 bits of C() hold the height as float bits, and the track is
                        // that height minus B(16).
                        float trackLength = Float.intBitsToFloat((int) (drawContext.C() & 0xffffffffL)) - drawScope.B(16);
                        // A track of zero or less leaves no room for a thumb, so nothing is drawn.
                        if (!(trackLength <= 0.0F)) {
                            // The thumb length is height × track / (height + maxValue). For
                            // example, height 800, track 784 and maxValue 1200 give 800 × 784 /
                            // 2000 = 313.6.
                            float thumbLength = Float.intBitsToFloat((int) (drawContext.C() & 0xffffffffL)) * trackLength
                                    / (Float.intBitsToFloat((int) (drawContext.C() & 0xffffffffL)) + maxValue.h());
                            float minThumbLength = drawScope.B(12);
                            // Clamping to B(12) keeps a very long scroll range from shrinking the
                            // thumb below that size.
                            if (thumbLength < minThumbLength) {
                                thumbLength = minThumbLength;
                            }
                            float topInset = drawScope.B(8);
                            // The thumb offset is the free track scaled by scrollState.a over
                            // maxValue, plus B(8). Continuing the example, position 600 with B(8)
                            // = 8 gives 470.4 × 0.5 + 8 = 243.2. The guard above keeps maxValue
                            // from being zero here.
                            float thumbTop = (trackLength - thumbLength) * scrollState.a.h() / maxValue.h() + topInset;
                            // The accent color marks an enabled overlay, and the muted color a
                            // disabled one.
                            long color = (this.focused != null ? (Boolean) this.focused.getValue() : this.enabled) ? ColorTokens.accent : ColorTokens.muted;
                            // The x position is the width, read from the high 32 bits of C(),
                            // minus B(7).
                            long leftBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawContext.C() >> 32)) - drawScope.B(7));
                            // Packs x into the high half and y into the low half as raw float
                            // bits, matching how C() stores width and height.
                            long topLeft = Float.floatToRawIntBits(thumbTop) & 0xffffffffL | leftBits << 32;
                            long widthBits = Float.floatToRawIntBits(drawScope.B(2.5f));
                            // Same packing for the size: width B(2.5f) goes in the high half and
                            // thumb length in the low half.
                            long thumbSize = Float.floatToRawIntBits(thumbLength) & 0xffffffffL | widthBits << 32;
                            float radius = drawScope.B(1.25f);
                            long radiusBits = Float.floatToRawIntBits(radius);
                            // The corner radius is packed with the same value in both halves,
                            // giving equal x and y radii.
                            e1.b_2.w(drawScope, color, topLeft, thumbSize, 0xffffffffL & Float.floatToRawIntBits(radius) | radiusBits << 32, null, 240);
                        }
                    }
                    return H3.n_2.a;
                }
        }
    }

    /**
     * Mode-0 constructor; unlike the mode-1 constructor, it takes enabled first and the callback
     * second.
     */
    public ProgressOverlayDrawer(boolean enabled, W3.a_2 target) {
        this.mode = 0;
        this.enabled = enabled;
        this.target = target;
        this.focused = null;
    }
}
