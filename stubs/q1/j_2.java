/*
 * Stand-in for androidx.emoji2's loader callback under its minified name: a failure goes to the
 * EmojiCompat init callback (j4.j_2.o) and the loading executor is shut down.
 */
package q1;

public final class j_2 {
    public final j4.j_2 callback;
    public final java.util.concurrent.ThreadPoolExecutor executor;

    public j_2(j4.j_2 callback, java.util.concurrent.ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void a(Throwable error) {
        try {
            callback.o(error);
        } finally {
            executor.shutdown();
        }
    }
}
