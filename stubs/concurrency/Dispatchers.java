/*
 * Stand-in for kotlinx.coroutines.Dispatchers under an invented name: DEFAULT is the real
 * Dispatchers.Default.
 */
package concurrency;

public final class Dispatchers {
    public static final schedulers.DefaultScheduler DEFAULT = new schedulers.DefaultScheduler(kotlinx.coroutines.Dispatchers.getDefault());
}
