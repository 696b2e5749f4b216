/*
 * Stand-in for Compose's Color companion under the name the motion lambdas use: BASE is
 * Color.Black (the scrim behind a dialog), withAlpha is copy(alpha = ...), packed as h0.t_2 packs
 * colours.
 */
package app.graphics;

public final class Colors {
    public static final long BASE = h0.t_2.a;

    public static long withAlpha(float alpha, long color) {
        return h0.t_2.c(alpha, color);
    }
}
