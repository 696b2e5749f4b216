/*
 * Stand-in for kotlin.Result.Failure under its minified name: the boxed failure that a caught
 * runCatching or a failed resume leaves as a result value; i is the exception.
 * O3 continuations turn the real kotlin.Result failure into this one before the minified code
 * sees it. It carries every invented Failure marker too.
 */
package H3;

import java.io.Serializable;

public final class i_2 implements Serializable, Failure, app.outcome.Failure,
        app.outcome.FailureValue, app.result.Failure, app.util.Failure, base.Failure,
        base.ResultFailure, basics.Failure, core.Failure, lang.Failure, outcome.Failure,
        result.Failure {
    public final Throwable i;

    public i_2(Throwable exception) {
        this.i = exception;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && i.equals(((i_2) o).i);
    }

    @Override
    public int hashCode() {
        return i.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + i + ")";
    }
}
