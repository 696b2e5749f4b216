/*
 * Stand-in for Compose's TextFieldSelectionManager under its minified name: the text field's
 * value (m()), the shown text (l()), offsetMapping b, the field state d, the handle being dragged
 * (q) and where the drag is (i()); q()/n() (show and hide the selection toolbar) have no toolbar here, k(isStart) is
 * where a selection handle sits in the field.
 */
package N;

public final class Y_2 {
    public app.background.Renderer b = app.background.Renderer.IDENTITY;
    public app.background.SessionSnapshot d;
    public K0.g_2 transformedText;
    public final O.i0_2<P0.t_2> value = new O.i0_2<>(new P0.t_2(0L, "", 7));
    public final O.i0_2<Object> q = new O.i0_2<>(null);
    public final O.i0_2<g0.b_2> dragPosition = new O.i0_2<>(null);

    /** currentDragPosition */
    public g0.b_2 i() {
        return dragPosition.getValue();
    }

    /** transformedText */
    public K0.g_2 l() {
        return transformedText;
    }

    /** value */
    public P0.t_2 m() {
        return value.getValue();
    }

    /** showSelectionToolbar */
    public void q() {
    }

    /** hideSelectionToolbar */
    public void n() {
    }

    /** setShowFloatingToolbar */
    public void s(boolean show) {
        if (d != null) {
            d.focused.setValue(show);
        }
        if (!show) {
            n();
        }
    }

    /** setHandleState */
    public void p(app.background.EdgeFlow state) {
        if (d != null) {
            d.setHandleState(state);
        }
    }

    /**
     * deselect(position): a selection collapses to the tapped offset (to its end when no layout
     * is known); the handle state becomes Cursor for a tap in non-empty text, else None, and the
     * toolbar hides.
     */
    public void g(g0.b_2 position) {
        P0.t_2 current = m();
        long selection = current.b;
        int start = (int) (selection >> 32);
        int end = (int) (selection & 0xffffffffL);
        if (start != end) {
            app.background.TextLayoutHolder holder = d != null ? d.layoutHolder() : null;
            int offset = position != null && holder != null && holder.layoutResult != null
                    ? b.toOriginal(holder.b(position.a, true)) : Math.max(start, end);
            value.setValue(P0.t_2.a(current, null, K0.F_2.b(offset, offset), 5));
        }
        p(position != null && current.a.j_3.length() > 0 ? app.background.EdgeFlow.Cursor : app.background.EdgeFlow.None);
        s(false);
    }

    /** getHandlePosition(isStartHandle): the bottom-left of the handle's character box */
    public long k(boolean isStart) {
        long selection = m().b;
        int offset = b.mapOffset(isStart ? (int) (selection >> 32) : (int) (selection & 0xffffffffL));
        app.background.TextLayoutHolder holder = d != null ? d.layoutHolder() : null;
        if (holder == null || holder.layoutResult == null) {
            return 0L;
        }
        g0.c_2 box = holder.layoutResult.b(Math.max(0, offset));
        return ((long) Float.floatToRawIntBits(box.a) << 32) | (Float.floatToRawIntBits(box.d) & 0xffffffffL);
    }
}
