/*
 * Stand-in for a minified two-slot holder: j and k hold what its owner keeps in it.
 */
package L;

public final class g_2 {
    public Object j;
    public Object k;

    public g_2(int kind, boolean unused) {
    }
}
