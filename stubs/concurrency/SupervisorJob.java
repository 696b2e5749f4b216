/*
 * Stand-in for kotlinx.coroutines.SupervisorJobImpl under an invented name: an h4.t0_2.
 */
package concurrency;

public final class SupervisorJob extends h4.t0_2 {
    public SupervisorJob(kotlinx.coroutines.CompletableJob job) {
        super(job);
    }
}
