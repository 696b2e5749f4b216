/*
 * No-argument callbacks over one captured state, chosen by kind. Kind 3 clears the state, kind 8
 * reads it (the clock text's layout result), kind 21 marks that the aerial screen needs a
 * permission and kind 22 that the media steps gave up (both set the state to true). Kind 5 is the
 * click action of a glass toggle's semantics (GlassDrawAction): it flips the state and answers true.
 */
package C;

public final class w_2 implements W3.a_2 {
    public final int kind;
    public final O.a0_2 state;

    public w_2(int kind, O.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 3:
                state.setValue(null);
                return H3.n_2.a;
            case 8:
                return state.getValue();
            case 5:
                state.setValue(!(Boolean) state.getValue());
                return Boolean.TRUE;
            default:
                // 21 and 22
                state.setValue(Boolean.TRUE);
                return H3.n_2.a;
        }
    }
}
