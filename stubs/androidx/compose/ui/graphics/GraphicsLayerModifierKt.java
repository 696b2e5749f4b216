/*
 * Stand-in for graphicsLayer(block) under its real name (see a_2): the block's values become View
 * properties.
 */
package androidx.compose.ui.graphics;

public final class GraphicsLayerModifierKt {
    public static a0.p_2 graphicsLayer(a0.Modifier m, Object block) {
        return a_2.a(m, block);
    }
}
