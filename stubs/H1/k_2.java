/*
 * Stand-in for media3's DefaultLoadControl under its minified name: the buffer sizes, checked as
 * the real one checks them (a is assertGreaterOrEqual).
 */
package H1;

public final class k_2 {
    public k_2(Object allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
    }

    public static void a(String name, int value, int min, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
