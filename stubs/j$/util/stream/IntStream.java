/*
 * Stand-in for the Android desugar library's j$.util.stream.IntStream, made from a
 * java.util.stream.IntStream.
 */
package j$.util.stream;

public final class IntStream {
    public IntStream(java.util.stream.IntStream t) {
    }
}
