/*
 * Stand-in for the Mutator of Compose's MutatorMutex under its minified name: one running
 * mutation, its priority and the job that runs it.
 */
package o;

import kotlinx.coroutines.Job;

public final class T_2 {
    public final Q_2 a;
    public final Job b;

    public T_2(Q_2 priority, Job job) {
        this.a = priority;
        this.b = job;
    }
}
