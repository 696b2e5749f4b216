/*
 * Adapts a modifier and content to a two-argument composable callback. flags chooses which of five
 * composables receives them, and each one is passed the stored changed mask with its low bit
 * forced on through O.b_2.I.
 */
package app.compose.lambdas;

public final class ComposeSlotAdapter implements W3.e_2 {
    public final int flags;
    public final a0.p_2 modifier;
    public final W.e_2 content;
    public final int changed;

    public ComposeSlotAdapter(a0.p_2 modifier, W.e_2 content, int changed, int flags) {
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        // flags values 0 to 3 each select a target. Any other value falls through to Z3.a_2.d.
        int kind = flags;
        O.s_2 composer = (O.s_2) composerValue;
        ((Integer) changedValue).getClass();
        switch (kind) {
            case 0:
                {
                    // OR-ing with 1 sets the low bit. For example, changed 6 becomes 7 before
                    // O.b_2.I.
                    int updated = O.b_2.I(changed | 1);
                    r0.c_2.b(modifier, content, composer, updated);
                    break;
                }
            case 1:
                {
                    int updated = O.b_2.I(changed | 1);
                    r0.c_2.c(modifier, content, composer, updated);
                    break;
                }
            case 2:
                {
                    int updated = O.b_2.I(changed | 1);
                    AnswerResultState.container(modifier, content, composer, updated);
                    break;
                }
            case 3:
                {
                    int updated = O.b_2.I(changed | 1);
                    Z3.a_2.e(modifier, content, composer, updated);
                    break;
                }
            default:
                {
                    int updated = O.b_2.I(changed | 1);
                    Z3.a_2.d(modifier, content, composer, updated);
                    break;
                }
        }
        // Every branch returns the same H3.n_2.a result.
        return H3.n_2.a;
    }
}
