/*
 * Stand-in for ComposableLambdaKt under its minified name: rememberComposableLambda keeps one
 * lambda object per position and updates the block it calls.
 */
package W;

public final class k_2 {
    /** rememberComposableLambda */
    public static e_2 e(int key, Object block, O.Composer composer) {
        Object slot = composer.Q();
        if (slot instanceof e_2) {
            ((e_2) slot).block = block;
            return (e_2) slot;
        }
        e_2 lambda = new e_2(key, block, true);
        composer.m0(lambda);
        return lambda;
    }

    /** composableLambdaInstance */
    public static e_2 d(int key, Object block, boolean tracked) {
        return new e_2(key, block, tracked);
    }

    /** currentThreadId: what a snapshot records as the thread that made it */
    public static long b() {
        return Thread.currentThread().getId();
    }
}
