/*
 * Stand-in for kotlinx.coroutines.sync.Mutex under its minified name: the real interface.
 */
package q4;

public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
