/*
 * Stand-in for Compose's LazyVerticalGrid and its LazyGridScope: the grid's content block is run
 * on this scope, whose items(count, itemContent) records the cells; the cells are then composed one
 * after another in a wrapping row (u.c_2's flow row) with the grid's spacings. Nothing is lazy: every
 * cell is composed.
 */
package x;

public final class LazyGrid {
    private int count;
    private Object itemContent;

    /** items(count) { index -> ... } */
    public void items(int count, Object itemContent) {
        this.count = count;
        this.itemContent = itemContent;
    }

    /** LazyVerticalGrid(columns, modifier, verticalArrangement, horizontalArrangement, content) */
    public static void verticalGrid(a_2 columns, a0.Modifier modifier, u.f_2 vertical, u.f_2 horizontal, Object content,
            O.Composer composer) {
        LazyGrid scope = new LazyGrid();
        O.Fn.call(content, scope);
        flow.FlowRows.flowRow(modifier, horizontal, vertical, null, 0, 0, (W3.f_2) (rowScope, cm, changed) -> {
            O.Composer c = (O.Composer) cm;
            for (int i = 0; i < scope.count; i++) {
                c.c0(i);
                O.Fn.call(scope.itemContent, scope, i, c, 0);
                c.q(false);
            }
            return H3.n_2.a;
        }, composer, 0, 0);
    }
}
