/*
 * Stand-in for Compose's LegacyTextFieldState under an invented name: what a text field knows
 * between frames. delegate holds the text (a) and density (g) it was laid out with, layoutHolder()
 * the last layout with its coordinates, coordinates the field's own layout coordinates, session
 * the open input session; the handle flags say which selection handles are drawn, focused whether
 * the floating toolbar is wanted.
 */
package app.background;

public final class SessionSnapshot {
    public Delegate delegate;
    public x0.v_2 coordinates;
    public P0.x_2 session;
    public boolean invalidated;
    private TextLayoutHolder layout;
    private boolean focus;
    public final O.i0_2<EdgeFlow> handle = new O.i0_2<>(EdgeFlow.None);
    public final O.i0_2<Boolean> focused = new O.i0_2<>(false);
    public final O.i0_2<Boolean> cursorHandleShown = new O.i0_2<>(false);
    public final O.i0_2<Boolean> startHandleShown = new O.i0_2<>(true);
    public final O.i0_2<Boolean> endHandleShown = new O.i0_2<>(true);

    /** recomposeScope: invalidated (its a, when set) after every value change */
    public final O.s0_2 b = new O.s0_2();
    /** keyboardController, when the field has one */
    public A0.s1_2 c;
    /** processor (EditProcessor): j holds the value it last took */
    public final L.g_2 d = new L.g_2(0, false);
    /** onValueChange: hands a new value on (StateUpdateHandler kind 1) */
    public final StateUpdateHandler v = new StateUpdateHandler(this, 1);
    /** untransformedText: the text of the last value shown */
    public K0.g_2 j;
    /** isInTouchMode */
    public final O.i0_2<Boolean> q = new O.i0_2<>(true);
    /** keyboardActionRunner */
    public final ActionRunner r = new ActionRunner();
    /** onValueChangeOriginal: the callback the field was given */
    public W3.c_2 u = value -> H3.n_2.a;

    /** layoutResult */
    public TextLayoutHolder layoutHolder() {
        return layout;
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

    /** layoutCoordinates, only while they are attached */
    public x0.v_2 attachedCoordinates() {
        x0.v_2 c = coordinates;
        return c != null && c.y() ? c : null;
    }

    /** setSelectionPreviewHighlight */
    public void f(long range) {
    }

    /** setDeletionPreviewHighlight */
    public void e(long range) {
    }

    /**
     * Compose's TextFieldKeyboardActionRunner: b(imeAction) runs the field's KeyboardActions (the
     * stand-in's only has onDone), else the default action: Done (7) hides the keyboard.
     */
    public final class ActionRunner {
        public C.m0_2 keyboardActions;

        public Object b(int imeAction) {
            if (imeAction == 7 && keyboardActions != null && keyboardActions.run()) {
                return H3.n_2.a;
            }
            if (imeAction == 7 && c != null) {
                c.a();
            }
            return H3.n_2.a;
        }
    }

    /** Compose's TextDelegate: the laid-out text (a) and the density (g). */
    public static final class Delegate {
        public K0.g_2 a;
        public W0.c_2 g;
    }
}
