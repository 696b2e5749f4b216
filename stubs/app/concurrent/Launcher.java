/*
 * Stand-in for kotlinx.coroutines' launch under an invented name.
 */
package app.concurrent;

public final class Launcher {
    /** launch(scope, context, block, mask), as h4.z_2.t */
    public static h4.r0_2 launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return h4.z_2.t(scope, context, block, mask);
    }
}
