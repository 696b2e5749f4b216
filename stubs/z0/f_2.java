/*
 * Stand-in for Compose's node helpers (DelegatableNodeKt) under their minified name. x is
 * requireLayoutNode: here the node's H (view configuration), whose d() is the touch slop in pixels
 * (8 dp on the device's screen).
 */
package z0;

public final class f_2 {
    private f_2() {
    }

    /** requireLayoutNode */
    public static LayoutNode x(Object node) {
        return new LayoutNode();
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
