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
    private a_2() {
    }

    /** roundToInt */
    public static int G(float value) {
        return MathKt.roundToInt(value);
    }

    /** setOf(element) */
    public static Set I(Object element) {
        return SetsKt.setOf(element);
    }

    /** build(setBuilder) */
    public static Set l(J3.j_2 builder) {
        return builder.build();
    }

    /** isWhitespace, for a code point */
    public static boolean w(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }
}
