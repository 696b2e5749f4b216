/*
 * Stand-in for Compose's notifyFocusedRect (CoreTextField) under an invented name: while the field
 * has focus and an input session is open, the cursor's rectangle is worked out from the layout and
 * kept as the field's focused rectangle in root coordinates (the IME stand-in reads no more).
 */
package app.background;

public final class SelectionUpdater {
    private SelectionUpdater() {
    }

    public static void updateSelection(SessionSnapshot state, P0.t_2 value, Renderer offsetMapping) {
        if (!state.hasFocus() || state.session == null) {
            return;
        }
        TextLayoutHolder holder = state.layoutHolder();
        x0.v_2 coordinates = state.attachedCoordinates();
        if (holder == null || holder.layoutResult == null || coordinates == null) {
            return;
        }
        int end = offsetMapping.mapOffset((int) (value.b & 0xffffffffL));
        g0.c_2 box = holder.layoutResult.b(Math.max(0, end));
        long topLeft = coordinates.J(((long) Float.floatToRawIntBits(box.a) << 32)
                | (Float.floatToRawIntBits(box.b) & 0xffffffffL));
        float x = Float.intBitsToFloat((int) (topLeft >> 32));
        float y = Float.intBitsToFloat((int) topLeft);
        state.focusedRect = new g0.c_2(x, y, x + (box.c - box.a), y + (box.d - box.b));
    }
}
