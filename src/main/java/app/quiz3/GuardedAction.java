/*
 * Runs the wrapped action or skips it depending on the negated flag, and returns H3.n_2.a either
 * way. Mode 1 runs the action only when negated is true. Every other mode, including any value
 * above 3, runs it only when negated is false.
 */
package app.quiz3;

public final class GuardedAction implements W3.a_2 {
    public final int mode;
    public final boolean negated;
    public final W3.a_2 action;

    public GuardedAction(boolean z, W3.a_2 function0, int i) {
        this.mode = i;
        this.negated = z;
        this.action = function0;
    }

    @Override
    public final Object b() {
        // Cases 0, 2 and 3 and the default behave the same, and only case 1 inverts the test. For
        // example, new GuardedAction(true, a, 1) runs a, while new GuardedAction(true, a, 0) does
        // not.
        switch (this.mode) {
            case 0:
                if (!this.negated) {
                    this.action.b();
                }
                return H3.n_2.a;
            case 1:
                if (this.negated) {
                    this.action.b();
                }
                return H3.n_2.a;
            case 2:
                if (!this.negated) {
                    this.action.b();
                }
                return H3.n_2.a;
            case 3:
                if (!this.negated) {
                    this.action.b();
                }
                return H3.n_2.a;
            default:
                if (!this.negated) {
                    this.action.b();
                }
                return H3.n_2.a;
        }
    }
}
