/*
 * Stand-in for InfiniteRepeatableSpec under its minified name.
 */
package m;

public class B_2 implements x_2 {
    public B_2(Object animation, O_2 repeatMode, long initialStartOffset) {
    }

    public B_2(Object animation, O_2 repeatMode, int mask) {
        this(animation, repeatMode, 0L);
    }
}
