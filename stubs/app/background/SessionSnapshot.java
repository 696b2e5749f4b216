/*
 * Stand-in for Compose's LegacyTextFieldState under an invented name: what a text field knows
 * between frames. delegate holds the text (a) and density (g) it was laid out with, layoutHolder()
 * the last layout with its coordinates, coordinates the field's own layout coordinates, session
 * the open input session; the handle flags say which selection handles are drawn, focused whether
 * the floating toolbar is wanted.
 */
package app.background;

public final class SessionSnapshot {
    public final Delegate delegate;
    public x0.v_2 coordinates;
    public P0.x_2 session;
    public boolean invalidated;
    /** the cursor rectangle last reported for the focused field (root coordinates) */
    public g0.c_2 focusedRect;
    private TextLayoutHolder layout;
    private boolean focus;
    public final O.i0_2<EdgeFlow> handle = new O.i0_2<>(EdgeFlow.None);
    public final O.i0_2<Boolean> focused = new O.i0_2<>(false);
    public final O.i0_2<Boolean> cursorHandleShown = new O.i0_2<>(false);
    public final O.i0_2<Boolean> startHandleShown = new O.i0_2<>(true);
    public final O.i0_2<Boolean> endHandleShown = new O.i0_2<>(true);

    public SessionSnapshot(K0.g_2 text, W0.c_2 density) {
        this.delegate = new Delegate(text, density);
    }

    /** layoutResult */
    public TextLayoutHolder layoutHolder() {
        return layout;
    }

    public void setLayoutHolder(TextLayoutHolder holder) {
        this.layout = holder;
    }

    public EdgeFlow handleState() {
        return handle.getValue();
    }

    public void setHandleState(EdgeFlow state) {
        handle.setValue(state);
    }

    public boolean hasFocus() {
        return focus;
    }

    public void setHasFocus(boolean value) {
        this.focus = value;
    }

    /** layoutCoordinates, only while they are attached */
    public x0.v_2 attachedCoordinates() {
        x0.v_2 c = coordinates;
        return c != null && c.y() ? c : null;
    }

    /** Compose's TextDelegate: the laid-out text (a) and the density (g). */
    public static final class Delegate {
        public final K0.g_2 a;
        public final W0.c_2 g;

        public Delegate(K0.g_2 text, W0.c_2 density) {
            this.a = text;
            this.g = density;
        }
    }
}
