/*
 * Wraps an action so that b runs it only when both constructor flags are true.
 */
package app.quiz3;

public final class ConditionalInvoker2 implements W3.a_2 {
    public final boolean isEnabled;
    public final boolean isActive;
    public final W3.a_2 action;

    public ConditionalInvoker2(boolean isEnabled, boolean isActive, W3.a_2 action) {
        this.isEnabled = isEnabled;
        this.isActive = isActive;
        this.action = action;
    }

    @Override
    public final Object b() {
        // Both flags are final, so whether the action runs is fixed for this instance.
        if (isEnabled && isActive) {
            action.b();
        }
        return H3.n_2.a;
    }
}
