/*
 * Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler under an invented name: an o4.e_2.
 */
package schedulers;

public class DefaultScheduler extends o4.e_2 {
    public DefaultScheduler(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
