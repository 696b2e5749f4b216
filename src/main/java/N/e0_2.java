/*
 * Graphics-layer block of the clock's weather line (ClockWidgetKt.drawDateTime, kind 2): the line
 * fades out as the date's fade offset grows, fully shown at 0 and gone at 1.
 */
package N;

public final class e0_2 implements W3.c_2 {
    public final W3.a_2 fade;

    public e0_2(W3.a_2 fade, int kind) {
        this.fade = fade;
    }

    @Override
    public final Object a(Object obj) {
        h0.N_2 layer = (h0.N_2) obj;
        layer.a(1.0F - P.M_2.v(((Number) fade.b()).floatValue(), 0.0F, 1.0F));
        return H3.n_2.a;
    }
}
