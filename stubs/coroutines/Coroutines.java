/*
 * Stand-in for kotlinx.coroutines' builders under an invented name: hands on to h4.z_2 and the real
 * functions.
 */
package coroutines;

public final class Coroutines {
    /** launch(scope, context, block, mask), as h4.z_2.t */
    public static h4.r0_2 launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return h4.z_2.t(scope, context, block, mask);
    }
}
