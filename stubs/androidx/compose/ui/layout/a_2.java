/*
 * Stand-in for Compose's layout modifier functions under their minified name: onGloballyPositioned
 * and onPlaced become an OnLayoutChangeListener that hands the View's coordinates to the callback;
 * layout(measure) blocks are skipped (Android lays out).
 */
package androidx.compose.ui.layout;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** layout { measurable, constraints -> ... }: left to Android's layout */
    public static p_2 a(a0.Modifier m, Object measure) {
        return (p_2) m;
    }

    /** onGloballyPositioned */
    public static p_2 b(a0.Modifier m, Object onPositioned) {
        return Mod.on(m, s -> s.onPlaced.add(onPositioned));
    }

    /** onSizeChanged / onPlaced */
    public static p_2 c(a0.Modifier m, Object onPlaced) {
        return Mod.on(m, s -> s.onPlaced.add(onPlaced));
    }
}
