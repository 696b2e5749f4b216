/*
 * Stand-in for Arrangement.HorizontalOrVertical under its minified name: the spacing between
 * children in dp and the gravity of the children along the main axis.
 */
package u;

public class f_2 {
    public final float spacing;
    public final int gravity;
    public final int verticalGravity;

    public f_2(float spacing, int gravity, int verticalGravity) {
        this.spacing = spacing;
        this.gravity = gravity;
        this.verticalGravity = verticalGravity;
    }
}
