/*
 * Stand-in for kotlinx.coroutines.sync.Mutex under an invented name: the real interface; the Mutex
 * stand-in q4.c_2 is one.
 */
package sync;

public interface SyncLock extends kotlinx.coroutines.sync.Mutex {
}
