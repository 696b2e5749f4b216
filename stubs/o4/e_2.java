/*
 * Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default) under its
 * minified name: the real dispatcher under the minified type.
 */
package o4;

public class e_2 extends h4.t_2 {
    public e_2(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
