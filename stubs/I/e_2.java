/*
 * Stand-in for Compose's TextContextMenuDataProvider under its minified name: where the context
 * menu of node opens. J(coordinates) gives the requested position (a packed Offset) in those
 * coordinates.
 */
package I;

public final class e_2 implements J.e_2 {
    public final long position;

    public e_2(f_2 node, long position) {
        this.position = position;
    }

    @Override
    public long J(x0.v_2 coordinates) {
        return position;
    }
}
