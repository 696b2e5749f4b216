/*
 * Stand-in for kotlinx.coroutines.MainCoroutineDispatcher under its minified name: wraps the real
 * Dispatchers.Main (which needs kotlinx-coroutines-android on the class path); n is its
 * immediate form.
 */
package i4;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class d_2 extends h4.t_2 {
    public final d_2 n;
    /** n, under the name the invented MainDispatcherLoader users read */
    public final d_2 immediate;

    public d_2(MainCoroutineDispatcher dispatcher) {
        super(dispatcher);
        this.n = new d_2(dispatcher.getImmediate(), this);
        this.immediate = n;
    }

    private d_2(MainCoroutineDispatcher immediate, d_2 main) {
        super(immediate);
        this.n = this;
        this.immediate = this;
    }
}
