/*
 * Reports a fixed score step of 15 for one key through onDelta, with the sign chosen by mode.
 */
package app.quiz3;

import H3.Unit;
import W3.Function0;
import W3.Function2;

public final class ScoreDeltaAction implements Function0 {

    public final int mode;

    public final Function2 onDelta;

    public final String key;

    public ScoreDeltaAction(Function2 onDelta, String key, int mode) {
        this.mode = mode;
        this.onDelta = onDelta;
        this.key = key;
    }

    @Override
    public final Object b() {

        // Modes 0 and 2 send -15 and mode 1 sends +15. Any other mode falls to the default and
        // also sends +15, so mode 7 with key k calls onDelta(k, 15).
        switch (this.mode) {
            case 0: {
                Integer delta = -15;
                this.onDelta.f(this.key, delta);
                break;
            }
            case 1: {
                Integer delta = 15;
                this.onDelta.f(this.key, delta);
                break;
            }
            case 2: {
                Integer delta = -15;
                this.onDelta.f(this.key, delta);
                break;
            }
            default: {
                Integer delta = 15;
                this.onDelta.f(this.key, delta);
                break;
            }
        }
        return Unit.a;
    }
}
