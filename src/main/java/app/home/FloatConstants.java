/*
 * Reads and writes of the home drag's shared states, as the drag handlers and animations call
 * them: the packed offset states (position, finger offset, and the finger's point, their sum), the
 * lift amount, a float offset state (offsetY), the selected index,
 * and the merge target, which is the hit test of HomeDrag under the handlers' own arguments.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class FloatConstants {
    private FloatConstants() {
    }

    /** Writes a packed offset (x high, y low) into an Offset state. */
    @SuppressWarnings("unchecked")
    public static void j(MutableState state, long packed) {
        state.setValue(new g0.b_2(packed));
    }

    /** Marks the item at index as the selected one. */
    @SuppressWarnings("unchecked")
    public static void updateSelection(int index, MutableState selected) {
        selected.setValue(index);
    }

    /** The packed position an Offset state holds. */
    public static long position(O.a0_2 state) {
        return ((g0.b_2) state.getValue()).a;
    }

    /** The packed finger offset inside the dragged tile. */
    public static long fingerOffset(O.a0_2 state) {
        return ((g0.b_2) state.getValue()).a;
    }

    /** The finger's point: the packed position plus the finger offset inside the tile. */
    public static long position(O.a0_2 state, O.a0_2 fingerState) {
        return g0.b_2.f(position(state), fingerOffset(fingerState));
    }

    /** The vertical offset (px) a float state holds. */
    public static float offsetY(O.Q0_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /** How far the dragged tile is lifted (0 resting, 1 fully raised). */
    public static float lift(O.Q0_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /** The tile a dragged tile would merge with, or -1 (HomeDrag.hitTestArm). */
    @SuppressWarnings("unchecked")
    public static int mergeTarget(List tiles, O.E_2 layoutInfo, float tileWidth, float tileHeight, GridLayoutMetrics layout,
            int columns, boolean mirrored, W0.c_2 density, O.a0_2 draggedKey, O.a0_2 scroll, O.a0_2 lift, O.a0_2 position,
            float reach, float liftScale) {
        return HomeDrag.hitTestArm(tiles, layoutInfo, tileWidth, tileHeight, layout, columns, mirrored, density, draggedKey,
                scroll, lift, position, reach, liftScale);
    }
}
