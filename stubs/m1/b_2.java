/*
 * Stand-in for the desugared CharSequence stream helpers under their minified name: b gives the
 * chars of a text, c its code points, each as a j$ IntStream.
 */
package m1;

import j$.util.stream.IntStream;

public final class b_2 {
    public static IntStream b(CharSequence text) {
        return new IntStream(text.chars());
    }

    public static IntStream c(CharSequence text) {
        return new IntStream(text.codePoints());
    }
}
