/*
 * Restart callbacks for two composables. Kind 0 re-runs ComponentsKt.DetailRow with four strings,
 * a content lambda and a modifier. Kind 1, or any other kind, re-runs u.c_2.c with five captured
 * objects, an int and a modifier. The two constructors fill the shared fields with swapped roles
 * for the two ints, so f reads flags and changed differently per kind.
 */
package app.quiz3;

/** Composable restart lambdas; {@code kind} selects which content is recomposed. */
public final class FunctionTwoWrapper implements W3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kind 0 these are the change bits given to O.b_2.I; for kind 1 a plain int argument to
     * u.c_2.c.
     */
    public final int flags;
    public final Object callback;
    public final W.e_2 modifier;
    /**
     * For kind 0 it is passed unchanged as DetailRow's last argument; for kind 1 it holds the bits
     * given to O.b_2.I.
     */
    public final int changed;

    /**
     * Sets kind 1. The fifth parameter is stored in flags but serves as an ordinary argument, not
     * as change bits.
     */
    public FunctionTwoWrapper(a0.p_2 first, u.e_2 second, u.g_2 third, a0.g_2 fourth, int flags, u.G_2 callback, W.e_2 modifier, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Sets kind 0; here flags carries the change bits and changed is forwarded as is.
     */
    public FunctionTwoWrapper(String first, String second, String third, String fourth, W3.e_2 callback, W.e_2 modifier, int flags, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    String fourth = (String) this.fourth;
                    W3.e_2 callback = (W3.e_2) this.callback;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // flags | 1 turns a stored 6 into 7 before O.b_2.I.
                    int composeChanged = O.b_2.I(this.flags | 1);
                    ComponentsKt.DetailRow(first, second, third, fourth, callback, this.modifier, composer, composeChanged, this.changed);
                    return H3.n_2.a;
                }
            // Reached for kind 1 and any other kind besides 0.
            default:
                {
                    a0.p_2 modifierArg = (a0.p_2) this.first;
                    u.e_2 arg2 = (u.e_2) this.second;
                    u.g_2 arg3 = (u.g_2) this.third;
                    a0.g_2 arg4 = (a0.g_2) this.fourth;
                    u.G_2 arg5 = (u.G_2) this.callback;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Reads changed, not flags, because the kind-1 constructor stored its change
                    // bits there.
                    int composeChanged = O.b_2.I(this.changed | 1);
                    u.c_2.c(modifierArg, arg2, arg3, arg4, this.flags, arg5, this.modifier, composer, composeChanged);
                    return H3.n_2.a;
                }
        }
    }
}
