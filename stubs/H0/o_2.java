/*
 * Stand-in for Compose's SemanticsNode under its minified name: its configuration d, its
 * children (i(mergingEnabled, includeFake)), its layout coordinates (d()), its layout node c and id g.
 */
package H0;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public j_2 d;
    public final List<o_2> children = new ArrayList<>();
    /** Its layout node (c) and semantics id (g), the tie-breakers of the semantics order. */
    public z0.k_2 c;
    public int g;
    private z0.f0_2 coordinates;

    /** children */
    public List<o_2> i(boolean mergingEnabled, boolean includeFakeNodes) {
        return children;
    }

    /** the coordinates, null while the node is not placed */
    public z0.f0_2 d() {
        return coordinates;
    }
}
