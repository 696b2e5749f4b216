/*
 * Wraps another W3.a_2. When run, it first closes the view model's unlockPrompt (NoDialog) and
 * then invokes next, so the follow-up runs with the prompt already changed. All kinds take the
 * same steps.
 */
package app.sync;

public final class ActionRunner implements W3.a_2 {
    public final int kind;
    public final HomeViewModel state;
    public final W3.a_2 next;

    public ActionRunner(HomeViewModel homeViewModel, W3.a_2 next, int i) {
        this.kind = i;
        this.state = homeViewModel;
        this.next = next;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // The prompt is set before next.b() runs, so next can replace it and its choice
                // wins.
                this.state.unlockPrompt.setValue(NoDialog.INSTANCE);
                this.next.b();
                return H3.n_2.a;
            case 1:
                this.state.unlockPrompt.setValue(NoDialog.INSTANCE);
                this.next.b();
                return H3.n_2.a;
            default:
                this.state.unlockPrompt.setValue(NoDialog.INSTANCE);
                this.next.b();
                return H3.n_2.a;
        }
    }
}
