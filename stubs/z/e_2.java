/*
 * Stand-in for Compose foundation's bring-into-view node (ContentInViewNode) under its minified
 * name. F0 is localRectOf: the rectangle of a child in this node's coordinates. Without a layout
 * engine no child has a rectangle, so it is null (nothing to bring into view).
 */
package z;

public class e_2 {
    /** The responder (the scroll container's ContentInViewNode) that maps a rectangle to its parent. */
    public q.g_2 w;

    /** localRectOf(node, childCoordinates, boundsProvider) */
    public static g0.c_2 F0(e_2 node, z0.f0_2 childCoordinates, A0.u_2 boundsProvider) {
        return null;
    }
}
