/*
 * Small callbacks that keep what they are handed in a captured state, chosen by kind: kind 8 is
 * an onFocusChanged callback keeping whether the element is focused, 11 an onGloballyPositioned
 * callback keeping the layout coordinates, and 25 and 26 keep the Boolean flag they are given
 * (the detail section's audio suppression flags). Each returns H3.n_2.a.
 */
package app.background;

import androidx.compose.runtime.MutableState;

import app.garden.funcs.SuspendFunction1;

public final class Lambda implements SuspendFunction1 {
    public final int kind;
    public final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public Lambda(int kind, MutableState<?> state) {
        this.kind = kind;
        this.state = (MutableState<Object>) state;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 8:
                state.setValue(((f0.v_2) arg).isFocused());
                break;
            default:
                state.setValue(arg);
                break;
        }
        return H3.n_2.a;
    }
}
