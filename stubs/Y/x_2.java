/*
 * Stand-in for Compose's StateObjectImpl under its minified name: a snapshot state object that
 * remembers which kinds of reader (composition 1, snapshot observer 2, snapshotFlow 4) have read
 * it; g(kind) records one.
 */
package Y;

public class x_2 {
    public int readerKinds;

    public final void g(int kind) {
        readerKinds |= kind;
    }
}
