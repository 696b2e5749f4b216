/*
 * Stand-in for the Android desugar library's j$.util.stream.IntStream: wraps a
 * java.util.stream.IntStream and hands calls on to it.
 */
package j$.util.stream;

public final class IntStream {
    public final java.util.stream.IntStream t;

    public IntStream(java.util.stream.IntStream t) {
        this.t = t;
    }
}
