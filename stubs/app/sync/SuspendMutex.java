/*
 * Stand-in for kotlinx.coroutines.sync.Mutex under an invented name: the real interface; the Mutex
 * stand-in q4.c_2 is one.
 */
package app.sync;

public interface SuspendMutex extends kotlinx.coroutines.sync.Mutex {
}
