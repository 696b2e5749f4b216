/*
 * Chooses a font size for one line of text from an int width derived from the scope's b value,
 * then passes the text with that size to C.k0_2.b. The size is computed inside a cached block that
 * reruns only when the text, style, either stored size, the width, its boundedness, constraints or
 * colors change; otherwise the earlier W0.o_2 value is reused. By the clamping below, minSize acts
 * as the upper limit and maxSize as the lower one.
 */
package app.quiz3;

public final class AutoSizeTextContent implements W3.f_2 {
    public final String text;
    public final K0.P_2 style;
    public final long minSize;
    public final long maxSize;
    public final W0.c_2 constraints;
    public final K0.N_2 colors;

    public AutoSizeTextContent(String str, K0.P_2 textStyle2, long availableWidth, long j, W0.c_2 density, K0.N_2 density2) {
        this.text = str;
        this.style = textStyle2;
        this.minSize = availableWidth;
        this.maxSize = j;
        this.constraints = density;
        this.colors = density2;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.c_2) obj, (O.s_2) obj2, (Integer) obj3);
        return H3.n_2.a;
    }

    public final void invoke(androidx.compose.foundation.layout.c_2 boxWithConstraintsScope, O.s_2 composer, int i) {
        int i2;
        X3.j_2.e("$this$BoxWithConstraints", boxWithConstraintsScope);
        long iMaxWidth = boxWithConstraintsScope.b;
        if ((i & 6) == 0) {
            i2 = i | (composer.g(boxWithConstraintsScope) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (!composer.T(i2 & 1, (i2 & 19) != 18)) {
            composer.W();
            return;
        }
        int iMaxWidth2 = W0.a_2.h(iMaxWidth);
        boolean zHasBoundedWidth = W0.a_2.d(iMaxWidth);
        boolean zG = composer.g(this.text);
        K0.P_2 textStyle2 = this.style;
        boolean zG2 = zG | composer.g(textStyle2);
        long j = this.minSize;
        long j2 = this.maxSize;
        boolean z = zG2 | composer.f(j) | composer.f(j2) | composer.e(iMaxWidth2);
        boolean z2 = composer.h(zHasBoundedWidth) | z | composer.g(this.constraints);
        K0.N_2 density = this.colors;
        boolean z3 = z2 | composer.g(density);
        Object objQ = composer.Q();
        if (z3 || objQ == O.n_2.a) {
            // Scale the font so the text fills 98% of the available width, clamped between the two sizes.
            if (W0.a_2.d(iMaxWidth) && iMaxWidth2 > 0) {
                String str = this.text;
                // The text is measured with the style's size replaced by minSize, and the upper 32
                // bits of the result's c field are taken as the measured extent.
                int iMeasure = (int) (K0.N_2.a(density, new K0.g_2(str), K0.P_2.a(textStyle2, 0L, j, null, 0L, null, 0, 0L, 16777213)).c >> 32);
                long j3 = j;
                // A zero or negative measurement leaves the size at minSize rather than dividing
                // by it.
                if (iMeasure > 0) {
                    O0.s_2.n(j);
                    // Example: width 300 and a measured 400 at size 20 give 20 × (300 × 0.98 /
                    // 400) = 14.7.
                    j3 = O0.s_2.O(W0.o_2.c(j) * (iMaxWidth2 * 0.98f / iMeasure), 0xff00000000L & j);
                }
                long size = j3;
                O0.s_2.o(j3, j2);
                // A result below maxSize is raised to maxSize; otherwise one above minSize is
                // lowered to minSize. With maxSize 12 and minSize 20, 14.7 is kept, while a raw
                // 39.2 would drop back to 20.
                if (Float.compare(W0.o_2.c(j3), W0.o_2.c(j2)) < 0) {
                    size = j2;
                } else {
                    O0.s_2.o(j3, j);
                    if (Float.compare(W0.o_2.c(j3), W0.o_2.c(j)) > 0) {
                        size = j;
                    }
                }
                j = size;
            }
            // When the width is unbounded or zero, minSize is cached unchanged.
            objQ = new W0.o_2(j);
            composer.m0(objQ);
        }
        C.k0_2.b(this.text, null, K0.P_2.a(this.style, 0L, ((W0.o_2) objQ).a, null, 0L, null, this.style.b.a, 0L, 16744445), null, 1, false, 1, 0, composer, 1794048, 906);
    }
}
