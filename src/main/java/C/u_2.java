/*
 * One-argument callbacks that write what they are given into one captured state, chosen by kind.
 * Kind 4 keeps the layout coordinates, kind 9 the laid-out bounds in window coordinates (g0.c_2),
 * kind 10 the laid-out size as a g0.e_2, kind 12 the text layout result, kinds 15 to 20 the value
 * of the settings row that took focus (the status caption below the rows), and kinds 22 and 23 the
 * message id a refused start command reports. Kind 21 keeps the placed size as a W0.l_2 (an app
 * tile's art size, LauncherUiKt).
 */
package C;

public final class u_2 implements W3.c_2 {
    public final int kind;
    public final O.a0_2 state;

    public u_2(int kind, O.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 9:
                state.setValue(((x0.v_2) arg).boundsInWindow());
                break;
            case 10:
                {
                    // The size in pixels, as floats packed x high and y low.
                    long size = ((x0.v_2) arg).h();
                    float width = (int) (size >> 32);
                    float height = (int) size;
                    state.setValue(new g0.e_2(((long) Float.floatToRawIntBits(width) << 32)
                            | ((long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL)));
                    break;
                }
            case 21:
                state.setValue(new W0.l_2(((x0.v_2) arg).h()));
                break;
            default:
                // 4, 12, 15 to 20, 22 and 23 keep the argument as it came.
                state.setValue(arg);
                break;
        }
        return H3.n_2.a;
    }
}
