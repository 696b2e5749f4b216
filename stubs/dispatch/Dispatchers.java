/*
 * Stand-in for kotlinx.coroutines.Dispatchers under an invented name: defaultScheduler is the real
 * Dispatchers.Default.
 */
package dispatch;

public final class Dispatchers {
    public static final scheduling.SchedulerDispatcher defaultScheduler = new scheduling.SchedulerDispatcher(kotlinx.coroutines.Dispatchers.getDefault());
}
