/*
 * Stand-in for androidx.emoji2's FontRequestMetadataLoader under its minified name: l is its lock,
 * n the executor it loads on; a starts loading and reports to the callback. No emoji font
 * provider answers here, so loading fails at once.
 */
package q1;

public class p_2 {
    public final Object l = new Object();
    public java.util.concurrent.Executor n;

    public void a(j_2 callback) {
        callback.a(new RuntimeException("no emoji font provider answered"));
    }
}
