/*
 * Has two behaviours, selected by variant, which each constructor fixes. Variant 0 draws an image
 * overlay on a canvas; variant 1 forwards a frame time to m.d_2.i. The four Object fields hold
 * different types in each variant and are cast back in a(), so a mismatched constructor and
 * variant would throw ClassCastException.
 */
package app.home;

public final class CanvasOverlayDrawer implements W3.c_2 {
    // 0: canvas overlay, 1: animation frame
    public final int variant;
    public final float amount;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;

    public CanvasOverlayDrawer(float amount, W3.a_2 firstProvider, W3.a_2 secondProvider, W3.a_2 thirdProvider, h0.g_2 image) {
        this.variant = 0;
        this.amount = amount;
        this.firstArg = firstProvider;
        this.secondArg = secondProvider;
        this.thirdArg = thirdProvider;
        this.fourthArg = image;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.variant) {
            case 0:
                W3.a_2 firstProvider = (W3.a_2) this.firstArg;
                W3.a_2 secondProvider = (W3.a_2) this.secondArg;
                W3.a_2 thirdProvider = (W3.a_2) this.thirdArg;
                h0.g_2 image = (h0.g_2) this.fourthArg;
                j0.d_2 drawScope = (j0.d_2) obj;
                X3.j_2.e("$this$Canvas", drawScope);
                // max, the larger of the first two provider values, serves both as a skip test and
                // as an argument to the draw call.
                float max = Math.max(((Number) firstProvider.b()).floatValue(), ((Number) secondProvider.b()).floatValue());
                // Drawing is skipped when max is below 0.01, when the second provider alone is
                // below 0.01, or when the third provider exceeds 0.7 × amount. For example, with
                // amount 100 a third value of 80 skips the draw and 60 draws.
                if (!(max < 0.01f)) {
                    if (!(((Number) secondProvider.b()).floatValue() < 0.01f)) {
                        if (!(((Number) thirdProvider.b()).floatValue() > this.amount * 0.7f)) {
                            // The size argument is d() split into its high and low float halves,
                            // each passed through Z3.a_2.G and repacked into a long.
                            e1.b_2.p(drawScope, image, 0L, 0L, 0L,
                                    (long) Z3.a_2.G(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                                    | Z3.a_2.G(Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL))) & 0xffffffffL, max, null,
                                    1, 462);
                        }
                    }
                }
                return H3.n_2.a;
            default:
                X3.t_2 scopeRef = (X3.t_2) this.firstArg;
                m.f_2 animation = (m.f_2) this.secondArg;
                m.k_2 animationState = (m.k_2) this.thirdArg;
                W3.c_2 block = (W3.c_2) this.fourthArg;
                long frameTime = (Long) obj;
                // scopeRef.j must already hold a value when a frame arrives. It goes through
                // X3.j_2.b and is then cast to m.i_2.
                Object animationScope = scopeRef.j;
                X3.j_2.b(animationScope);
                m.d_2.i((m.i_2) animationScope, frameTime, this.amount, animation, animationState, block);
                return H3.n_2.a;
        }
    }

    public CanvasOverlayDrawer(X3.t_2 scopeRef, float amount, m.f_2 animation, m.k_2 animationState, W3.c_2 block) {
        this.variant = 1;
        this.amount = amount;
        this.firstArg = scopeRef;
        this.secondArg = animation;
        this.thirdArg = animationState;
        this.fourthArg = block;
    }
}
