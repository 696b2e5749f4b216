/*
 * Stand-in for kotlinx.coroutines.sync.MutexKt under its minified name: a() is Mutex().
 */
package q4;

public final class d_2 {
    /** Mutex() */
    public static c_2 a() {
        return new c_2(kotlinx.coroutines.sync.MutexKt.Mutex(false));
    }
}
