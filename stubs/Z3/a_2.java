/*
 * Stand-in for a minified class into which the shrinker merged several Kotlin helpers (MathKt,
 * SetsKt, CharsKt, SetBuilder's build). Only these Kotlin members live here; the Compose members
 * of the same class (d, e, N) belong to the Compose stand-ins.
 */
package Z3;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.math.MathKt;

public final class a_2 {
    /** roundToInt */
    public static int G(float value) {
        return MathKt.roundToInt(value);
    }

    /** setOf(element) */
    public static Set I(Object element) {
        return SetsKt.setOf(element);
    }

    /** isWhitespace, for a code point */
    public static boolean w(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }

    /** visibleBounds(): the part of the coordinates' View not clipped away, in its own coordinates
     * (Rect.Zero when nothing of it shows) (a Compose member of this merged class) */
    public static g0.c_2 N(x0.v_2 coordinates) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!coordinates.view.getLocalVisibleRect(r)) {
            return g0.c_2.e;
        }
        return new g0.c_2(r.left, r.top, r.right, r.bottom);
    }

    /** Box(modifier) { content } (a Compose member of this merged class) */
    public static void d(a0.Modifier modifier, Object content, O.Composer composer, int changed) {
        r0.c_2.b(modifier, content, composer, changed);
    }

    /** Row(modifier) { content } (a Compose member of this merged class) */
    public static void e(a0.Modifier modifier, Object content, O.Composer composer, int changed) {
        composer.c0(0x726f77);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, u.Y_2.a(u.h_2.a, a0.c_2.r, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
        O.Fn.call(content, u.a0_2.a, composer, 0);
        composer.s();
        composer.q(false);
    }
}
