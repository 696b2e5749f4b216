/*
 * Combines two Function0 actions according to mode: a fallback, a conditional chain, or a plain
 * sequence. It always returns Unit and never the actions' own results.
 */
package app.quiz3;

import H3.Unit;
import W3.Function0;

public final class SequenceAction implements Function0 {
    public final int mode;
    public final Function0 first;
    public final Function0 second;

    public SequenceAction(Function0 function0, Function0 function02, int n) {
        this.mode = n;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                // Runs the first action, or the second one when there is no first
                Function0 first = this.first;
                (first == null ? this.second : first).b();
                break;
            }
            case 1: {
                // In mode 1 the first action must return a Boolean and must not be null. The
                // second runs only when that result is true.
                boolean success = (Boolean)this.first.b();
                if (success) {
                    this.second.b();
                }
                return Unit.INSTANCE;
            }
            default: {
                // For modes other than 0 and 1, both actions run in order, first then second, and
                // neither may be null.
                this.first.b();
                this.second.b();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
