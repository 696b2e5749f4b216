/*
 * Stand-in for kotlinx.coroutines.SupervisorJobImpl under its minified name: a real
 * SupervisorJob under the minified Job types.
 */
package h4;

public class t0_2 extends r0_2 implements d0_2 {
    public t0_2(kotlinx.coroutines.CompletableJob job) {
        super(job);
    }

    @Override
    public boolean l(Throwable cause) {
        return ((kotlinx.coroutines.CompletableJob) job()).completeExceptionally(cause);
    }
}
