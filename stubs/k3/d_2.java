/*
 * Stand-in for Compose's bring-into-view responder node (of a scrolling container) under its
 * minified name: v attached, z placed, w the viewport whose b holds its height in pixels (0 until
 * measured; the stand-in lays out whole, so nothing measures it).
 */
package k3;

public class d_2 extends modifier.ModifierNode {
    public boolean z;
    public final Viewport w = new Viewport();

    public static final class Viewport {
        public final O.f0_2 b = new O.f0_2(0);
    }
}
