/*
 * Stand-in for two Compose foundation functions under the invented name the home screen uses:
 * padding(paddingValues) (see androidx.compose.foundation.layout.a_2.a) and Canvas(modifier)
 * { onDraw } (see j4.v_2.a).
 */
package app.util;

public final class ChannelUtil {
    public static void drawCanvas(a0.Modifier modifier, Object onDraw, O.Composer composer, int changed) {
        j4.v_2.a(modifier, onDraw, composer, changed);
    }
}
