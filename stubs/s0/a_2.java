/*
 * Stand-in for Compose's NestedScrollConnection under its minified name: n onPreScroll, O
 * onPostScroll, i onPreFling, X onPostFling (the fling ones suspend and give a W0.q_2 velocity).
 */
package s0;

public interface a_2 {
    long n(long available, int source);

    long O(int source, long consumed, long available);

    Object i(long available, M3.c_2 continuation);

    Object X(long consumed, long available, M3.c_2 continuation);
}
