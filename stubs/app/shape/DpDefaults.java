/*
 * Stand-in for Compose's RoundedCornerShape builders under the invented name the backdrop code
 * uses: uniformShape rounds all four corners; pairedShape rounds the top pair and the bottom pair
 * with their own radii (the stand-in's View outline takes one radius, the larger).
 */
package app.shape;

public final class DpDefaults {
    public static DpValue uniformShape(float cornerDp) {
        return new DpValue(cornerDp);
    }

    public static DpValue pairedShape(float topDp, float bottomDp) {
        return new DpValue(Math.max(topDp, bottomDp));
    }
}
