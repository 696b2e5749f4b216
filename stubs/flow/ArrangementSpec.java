/*
 * Stand-in for Compose's Arrangement (Horizontal and Vertical) under the name the quiz's flow rows
 * use: a u.G_2 with its spacing and gravities.
 */
package flow;

public class ArrangementSpec extends u.G_2 {
    public ArrangementSpec(float spacing, int gravity, int verticalGravity) {
        super(spacing, gravity, verticalGravity);
    }
}
