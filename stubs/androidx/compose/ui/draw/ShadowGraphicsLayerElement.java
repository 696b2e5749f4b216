/*
 * Stand-in for Compose's ShadowGraphicsLayerElement (Modifier.shadow): the View's elevation is
 * not drawn by the stand-in; the shape gives the node its corners, and clip clips it.
 */
package androidx.compose.ui.draw;

public final class ShadowGraphicsLayerElement implements a0.p_2 {
    public final Object shape;
    public final boolean clip;

    public ShadowGraphicsLayerElement(float elevation, Object shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public void contribute(a0.Spec spec) {
        B.d_2.into(shape, spec);
        if (clip) {
            spec.clip = true;
        }
    }
}
