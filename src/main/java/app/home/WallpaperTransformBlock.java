/*
 * Compose blocks driven by two states, where kind 0 is an offset block returning a W0.j_2 and any
 * other kind is a graphics-layer block. The fields are used differently in each. In kind 0, offset
 * holds a W0.j_2 and scale feeds FloatConstants.offsetY; in the other kind, both hold numbers.
 */
package app.home;

public final class WallpaperTransformBlock implements W3.c_2 {

    public final int kind;
    public final O.Q0_2 offset;
    public final O.Q0_2 scale;

    public WallpaperTransformBlock(O.Q0_2 state, O.Q0_2 state2, int i) {
        this.kind = i;
        this.offset = state;
        this.scale = state2;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                X3.j_2.e("$this$offset", (W0.c_2) obj);
                // Packs 0 into the upper 32 bits and Z3.a_2.G of offsetY into the lower 32 bits,
                // then takes the result off the stored value through W0.j_2.b (IntOffset minus).
                return new W0.j_2(W0.j_2.b(((W0.j_2) this.offset.getValue()).a, (((long) 0) << 32) | (((long) Z3.a_2.G(FloatConstants.offsetY(this.scale))) & 4294967295L)));
            default:
                app.graphics.N_2 layerScope = (app.graphics.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", layerScope);
                O.Q0_2 state = this.offset;
                layerScope.a(((Number) state.getValue()).floatValue());
                // The offset value feeds both a and u. At 1 the u value is 0, and at 0.5 it is
                // A.c() * 15.
                layerScope.u((layerScope.A.c() * 30) * (1.0f - ((Number) state.getValue()).floatValue()));
                O.Q0_2 state2 = this.scale;
                layerScope.k(((Number) state2.getValue()).floatValue());
                layerScope.l(((Number) state2.getValue()).floatValue());
                layerScope.r(h0.p_2.h(0.5f, 1.0f));
                return H3.n_2.a;
        }
    }
}
