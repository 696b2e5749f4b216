/*
 * The click on a dialog's scrim: kind 1 dismisses the dialog through onDismiss, but only while
 * dismissEnabled answers true.
 */
package app.quiz3;

public final class DismissClick implements W3.a_2 {
    public final W3.a_2 dismissEnabled;
    public final W3.a_2 onDismiss;

    public DismissClick(W3.a_2 dismissEnabled, W3.a_2 onDismiss, int kind) {
        this.dismissEnabled = dismissEnabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object b() {
        if ((Boolean) dismissEnabled.b()) {
            onDismiss.b();
        }
        return H3.n_2.a;
    }
}
