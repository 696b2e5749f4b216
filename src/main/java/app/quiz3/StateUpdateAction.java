/*
 * One-argument callbacks over a single state holder, chosen by kind. Kinds 1 and 21 store the
 * argument in the holder (the pending app entry, a search query). Kind 5 is the key sink that a
 * PendingItems router hands its key events to: the holder keeps the newest onKey callback, and the
 * event goes to it; the answer says whether the key was consumed.
 */
package app.quiz3;

public final class StateUpdateAction implements W3.c_2 {
    public final int kind;
    public final O.a0_2 state;

    public StateUpdateAction(int kind, O.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object value) {
        switch (kind) {
            case 5:
                return ((W3.c_2) state.getValue()).a(value);
            default:
                state.setValue(value);
                return H3.n_2.a;
        }
    }
}
