/*
 * Stand-in for Compose's node helpers (DelegatableNodeKt) under their minified name. x is
 * requireLayoutNode: here the node's H (view configuration), whose d() is the touch slop in pixels
 * (8 dp on the device's screen). t is observeReads (runs the block once), o invalidateSemantics
 * (nothing to invalidate), w requireLayoutCoordinates.
 */
package z0;

public final class f_2 {
    /** requireLayoutNode */
    public static LayoutNode x(Object node) {
        return new LayoutNode();
    }

    /** observeReads: runs the block now (the stand-in recomposes instead of re-observing) */
    public static void t(Object node, W3.a_2 block) {
        block.b();
    }

    /** invalidateSemantics (the stand-in keeps no semantics tree) */
    public static void o(Object node) {
    }

    /** requireLayoutCoordinates */
    public static f0_2 w(Object node) {
        return new f0_2() {
        };
    }

    /**
     * currentValueOf(node, local): a node of the stand-in is not tied to a composition, so no
     * provided value can be read; the local's value is unknown (null).
     */
    public static Object i(Object node, O.B_2 local) {
        return null;
    }

    public static final class LayoutNode {
        public final ViewConfig H = new ViewConfig();
    }

    public static final class ViewConfig {
        /** touchSlop */
        public float d() {
            return 8 * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }
    }
}
