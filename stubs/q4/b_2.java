/*
 * Stand-in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner under its
 * minified name (the compiled code only names its type).
 */
package q4;

public final class b_2 {
    private b_2() {
    }
}
