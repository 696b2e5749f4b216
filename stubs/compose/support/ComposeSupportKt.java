/*
 * Stand-in for ComposableLambdaKt (rememberComposableLambda) under the name some screens import:
 * one lambda object per position whose block is refreshed on every pass (see W.k_2).
 */
package compose.support;

public final class ComposeSupportKt {
    public static ColumnScopeContent rememberLambda(int key, Object block, O.Composer composer) {
        Object slot = composer.Q();
        if (slot instanceof ColumnScopeContent) {
            ((ColumnScopeContent) slot).block = block;
            return (ColumnScopeContent) slot;
        }
        ColumnScopeContent lambda = new ColumnScopeContent(key, block, true);
        composer.m0(lambda);
        return lambda;
    }

    public static ColumnScopeContent composableLambda(int key, Object block, O.Composer composer) {
        return rememberLambda(key, block, composer);
    }
}
