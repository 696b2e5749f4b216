/*
 * Stand-in for Compose's GraphicsLayerScope under the invented name some graphicsLayer blocks cast
 * their receiver to: the same scope as h0.N_2 (which it extends); a0.Spec hands one of these to
 * every graphicsLayer block.
 */
package app.graphics;

public class N_2 extends h0.N_2 {
    public N_2(float density) {
        super(density);
    }
}
