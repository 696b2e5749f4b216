/*
 * Stand-in for rememberComposableLambda under the name some files use (see W.k_2).
 */
package app.lambdas;

public final class ComposableLambdas {
    public static W.e_2 rememberComposableLambda(int key, Object block, O.Composer composer) {
        return W.k_2.e(key, block, composer);
    }

    public static W.e_2 rememberLambda(int key, Object block, O.Composer composer) {
        return W.k_2.e(key, block, composer);
    }

    public static W.e_2 remember(int key, Object block, O.Composer composer) {
        return W.k_2.e(key, block, composer);
    }
}
