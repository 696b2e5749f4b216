/*
 * Calls onAction with message only while dismissed is false. Both variant branches run the same
 * check, so variant does not change what b does.
 */
package app.quiz3;

public final class DelayedCallback implements W3.a_2 {
    public final int variant;
    public final boolean dismissed;
    public final W3.c_2 onAction;
    public final String message;

    public DelayedCallback(boolean dismissed, W3.c_2 onAction, String message, int variant) {
        this.variant = variant;
        this.dismissed = dismissed;
        this.onAction = onAction;
        this.message = message;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // dismissed is fixed at construction, so an instance made with true never calls
                // onAction.
                if (!this.dismissed) {
                    this.onAction.a(this.message);
                }
                return H3.n_2.a;
            default:
                if (!this.dismissed) {
                    this.onAction.a(this.message);
                }
                return H3.n_2.a;
        }
    }
}
