/*
 * Stand-in for kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher under an invented name:
 * an o4.e_2.
 */
package scheduling;

public class SchedulerDispatcher extends o4.e_2 {
    public SchedulerDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
