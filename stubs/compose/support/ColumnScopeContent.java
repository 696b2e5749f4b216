/*
 * Stand-in for ComposableLambdaImpl under the invented name the dream uses: a composable lambda
 * made outside a composition (composableLambdaInstance).
 */
package compose.support;

public class ColumnScopeContent extends W.e_2 {
    public ColumnScopeContent(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
