/*
 * Graphics-layer block that sets alpha, scale, pivots, translation, transform origin and a
 * density-based value on the receiver. The two variants use the fields in different roles and a
 * different order, chosen by the constructor used. The animated values are read on every call, so
 * the layer follows the current state.
 */
package app.home;

public final class GraphicsLayerApplier implements W3.c_2 {
    /**
     * 0 or 1, set by the constructor. The same field can feed a different setter in each variant.
     */
    public final int state;
    public final W3.a_2 alphaSource;
    public final O.Q0_2 scaleX;
    public final m.c_2 pivotX;
    public final m.c_2 pivotY;
    public final O.Q0_2 translateX;
    public final m.c_2 transformOrigin;
    public final O.Q0_2 rotation;
    public final O.Q0_2 alpha;

    public GraphicsLayerApplier(W3.a_2 alphaSource, O.Q0_2 scaleX, m.c_2 pivotX, m.c_2 pivotY, m.C_2 translateX, m.c_2 transformOrigin, O.Q0_2 rotation, O.Q0_2 alpha) {
        this.state = 0;
        this.alphaSource = alphaSource;
        this.scaleX = scaleX;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.translateX = translateX;
        this.transformOrigin = transformOrigin;
        this.rotation = rotation;
        this.alpha = alpha;
    }

    @Override
    public final Object a(Object receiver) {
        int variant = this.state;
        app.graphics.N_2 graphicsLayer = (app.graphics.N_2) receiver;
        switch (variant) {
            case 0:
                X3.j_2.e("$this$graphicsLayer", graphicsLayer);
                float alphaFactor = ((Number) this.alphaSource.b()).floatValue();
                // The rotation field's value is multiplied by alphaSource and passed to a. For
                // example, 0.5 × 0.8 gives 0.4.
                graphicsLayer.a(((Number) this.rotation.getValue()).floatValue() * alphaFactor);
                graphicsLayer.g(2);
                TileUi.applyScale(graphicsLayer, ((Number) this.alpha.getValue()).floatValue());
                O.Q0_2 scale = this.scaleX;
                // The same scale value goes to both k and l, so the two axes are always equal in
                // this variant.
                graphicsLayer.k(((Number) scale.getValue()).floatValue());
                graphicsLayer.l(((Number) scale.getValue()).floatValue());
                graphicsLayer.i(((Number) this.pivotX.e()).floatValue());
                graphicsLayer.h(((Number) this.pivotY.e()).floatValue());
                O.Q0_2 translate = this.translateX;
                // When the translate field is null, j receives 0 instead.
                graphicsLayer.j(translate != null ? ((Number) translate.getValue()).floatValue() : 0.0f);
                m.c_2 origin = this.transformOrigin;
                // The origin is a packed long holding two float bit patterns, high 32 bits for t
                // and low 32 bits for u. For example, bits 0x3F000000 in the high half give 0.5
                // for t.
                graphicsLayer.t(Float.intBitsToFloat((int) (((g0.b_2) origin.e()).a >> 32)));
                graphicsLayer.u(Float.intBitsToFloat((int) (((g0.b_2) origin.e()).a & 4294967295L)));
                // e gets A.c() × 14, so 2.0 gives 28.
                graphicsLayer.e(graphicsLayer.A.c() * 14.0f);
                break;
            default:
                X3.j_2.e("$this$graphicsLayer", graphicsLayer);
                // In this variant the translateX field feeds scaleContent and scaleX feeds j,
                // which is null-checked to 0.
                TileUi.applyScale(graphicsLayer, ((Number) this.translateX.getValue()).floatValue());
                graphicsLayer.i(((Number) this.pivotX.e()).floatValue());
                graphicsLayer.h(((Number) this.pivotY.e()).floatValue());
                O.Q0_2 scale2 = this.scaleX;
                graphicsLayer.j(scale2 != null ? ((Number) scale2.getValue()).floatValue() : 0.0f);
                m.c_2 origin2 = this.transformOrigin;
                graphicsLayer.t(Float.intBitsToFloat((int) (((g0.b_2) origin2.e()).a >> 32)));
                graphicsLayer.u(Float.intBitsToFloat((int) (((g0.b_2) origin2.e()).a & 4294967295L)));
                graphicsLayer.e(graphicsLayer.A.c() * 14.0f);
                float rotationValue = ((Number) this.rotation.getValue()).floatValue();
                float combined = ((Number) this.alpha.getValue()).floatValue() * rotationValue;
                // a gets alphaSource × alpha × rotation. For example, 1.0 × 0.5 × 0.8 gives 0.4.
                // Here a and g are set after all the other properties.
                graphicsLayer.a(((Number) this.alphaSource.b()).floatValue() * combined);
                graphicsLayer.g(2);
                break;
        }
        return H3.n_2.a;
    }

    /**
     * The second variant's constructor: its scaleX parameter is an m.C_2 and may be null, which is
     * why j is guarded.
     */
    public GraphicsLayerApplier(m.c_2 pivotX, m.c_2 pivotY, m.C_2 scaleX, m.c_2 transformOrigin, W3.a_2 alphaSource, O.Q0_2 translateX, O.Q0_2 rotation, O.Q0_2 alpha) {
        this.state = 1;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.transformOrigin = transformOrigin;
        this.alphaSource = alphaSource;
        this.translateX = translateX;
        this.rotation = rotation;
        this.alpha = alpha;
    }
}
