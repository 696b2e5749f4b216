/*
 * Stand-in for Compose's LayoutCoordinates under the invented name the backdrop code uses: where a
 * piece of layout stands (localToRoot of a packed Offset), its packed IntSize and the coordinates
 * of the layout holding it (null at the root). The stand-in's coordinates (x0.v_2) are these.
 */
package app.layout;

public abstract class TransformSource {
    public abstract long localToRoot(long local);

    public abstract long getSize();

    public abstract TransformSource getParentCoordinates();
}
