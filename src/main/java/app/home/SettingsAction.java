/*
 * The confirm button of a consent card (ComposeScreenLambda kind 3): hands onConfirm whether the
 * card's "do not show this again" box is checked.
 */
package app.home;

public final class SettingsAction implements W3.a_2 {
    public final W3.c_2 onConfirm;
    public final O.a0_2 checkedState;

    public SettingsAction(W3.c_2 onConfirm, O.a0_2 checkedState, int kind) {
        this.onConfirm = onConfirm;
        this.checkedState = checkedState;
    }

    @Override
    public Object b() {
        onConfirm.a(checkedState.getValue());
        return H3.n_2.a;
    }
}
