/*
 * Stand-in for kotlinx.coroutines.Job under its minified name: the real interface, with
 * a(cause) as cancel. Real jobs come wrapped as h4.r0_2.
 */
package h4;

import java.util.concurrent.CancellationException;

public interface k0_2 extends kotlinx.coroutines.Job, M3.f_2 {
    /** complete(value) of a CompletableDeferred (or complete() of a CompletableJob) */
    boolean Y(Object value);

    /** cancel */
    default void a(CancellationException cause) {
        cancel(cause);
    }
}
