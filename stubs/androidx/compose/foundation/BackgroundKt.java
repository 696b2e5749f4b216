/*
 * Stand-in for Compose's BackgroundKt under its real name: background(color, shape) is the same
 * drawn shape behind the View as androidx.compose.foundation.a_2.
 */
package androidx.compose.foundation;

public final class BackgroundKt {
    public static a0.p_2 background(a0.Modifier m, long color, Object shape) {
        return a_2.b(m, color, shape);
    }
}
