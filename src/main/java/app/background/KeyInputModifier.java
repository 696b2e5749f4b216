/*
 * Builds a key-event modifier inside a composition. It remembers a N.f0_2 and a C.a0_2
 * across recompositions, combines them with the values captured by the constructor into a
 * C.I0_2, and passes that object's process method as the handler to the key-input modifier
 * factory. The group opened with c0 at the start must be closed with q(false) before the result is
 * returned.
 */
package app.background;

public final class KeyInputModifier implements W3.f_2 {

    public final SessionSnapshot state;
    public final N.Y_2 scope;
    public final P0.t_2 layoutState;
    public final boolean enabled;
    public final boolean readOnly;
    public final Renderer drawState;
    public final C.f1_2 keyHandler;
    public final W3.c_2 onKeyEvent;
    public final int flags;

    public KeyInputModifier(SessionSnapshot state, N.Y_2 scope, P0.t_2 layoutState, boolean enabled, boolean readOnly, Renderer drawState, C.f1_2 keyHandler, W3.c_2 onKeyEvent, int flags) {
        this.state = state;
        this.scope = scope;
        this.layoutState = layoutState;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.drawState = drawState;
        this.keyHandler = keyHandler;
        this.onKeyEvent = onKeyEvent;
        this.flags = flags;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        a0.p_2 modifier = (a0.p_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        ((Number) obj3).intValue();
        composer.c0(851809892);

        // Q reads the next remembered slot; only when it holds the empty marker is a new object
        // created and stored with m0, so later recompositions reuse the same instance.
        Object cached = composer.Q();
        O.V_2 empty = O.n_2.a;
        if (cached == empty) {
            cached = new N.f0_2();
            composer.m0(cached);
        }
        N.f0_2 selectionState = (N.f0_2) cached;

        Object cached2 = composer.Q();
        if (cached2 == empty) {
            cached2 = new C.a0_2();
            composer.m0(cached2);
        }
        C.a0_2 keyInputState = (C.a0_2) cached2;

        W3.c_2 onKeyEvent = this.onKeyEvent;
        C.I0_2 keyEventImpl = new C.I0_2(this.state, this.scope, this.layoutState, this.enabled, this.readOnly, selectionState, this.drawState, this.keyHandler, keyInputState, onKeyEvent, this.flags);

        // The QuestionRecord wrapping process is rebuilt when composer.i reports a different
        // keyEventImpl or the slot is still empty, so the handler always targets the current
        // C.I0_2.
        boolean changed = composer.i(keyEventImpl);
        Object cached3 = composer.Q();
        if (changed || cached3 == empty) {
            cached3 = new QuestionRecord(1, keyEventImpl, C.I0_2.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 0);
            composer.m0(cached3);
        }
        W3.c_2 handler = (W3.c_2) (X3.h_2) cached3;

        a0.p_2 result = androidx.compose.ui.input.key.a_2.a(a0.m_2.a, handler);
        // Closes the group opened by c0(851809892); the open and close calls must stay paired on
        // every return path.
        composer.q(false);
        return result;
    }
}
