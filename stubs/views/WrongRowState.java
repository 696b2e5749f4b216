/*
 * Stand-in for Compose's ComposeView (androidx.compose.ui.platform.ComposeView) under the name the
 * dream uses: a FrameLayout whose setContent composes the content into Android Views under it.
 */
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class WrongRowState extends FrameLayout {
    private O.Recomposition composition;

    public WrongRowState(Context context) {
        super(context);
    }

    /** Composes content (a composable lambda of the composer and the changed flags) into this View. */
    public void setContent(Object content) {
        if (composition == null) {
            composition = new O.Recomposition(this);
        }
        composition.setContent(content);
    }

    public O.Recomposition getComposition() {
        return composition;
    }

    /** disposeComposition */
    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
