/*
 * Stand-in for Compose's graphicsLayer(block) under its minified name: the block runs against a
 * h0.N_2 when the modifier is applied, and its values become View properties.
 */
package androidx.compose.ui.graphics;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    public static p_2 a(a0.Modifier m, Object block) {
        return Mod.on(m, s -> s.layerBlocks.add(block));
    }
}
