/*
 * Graphics drawn from a drawable resource: the primary one fitted inside its bounds, the secondary
 * one cropped to fill them.
 */
package app.quiz3;

import android.widget.ImageView;

public final class ResourceGraphicsKt {
    private ResourceGraphicsKt() {
    }

    public static final void PrimaryGraphic(int resource, int changed, O.Composer composer, a0.p_2 modifier) {
        graphic(resource, ImageView.ScaleType.FIT_CENTER, composer, modifier);
    }

    public static final void SecondaryGraphic(int resource, int changed, O.Composer composer, a0.p_2 modifier) {
        graphic(resource, ImageView.ScaleType.CENTER_CROP, composer, modifier);
    }

    private static void graphic(int resource, ImageView.ScaleType scale, O.Composer composer, a0.p_2 modifier) {
        composer.leaf(0x726773, ImageView::new, iv -> {
            iv.setImageResource(resource);
            iv.setScaleType(scale);
        }, modifier);
    }
}
