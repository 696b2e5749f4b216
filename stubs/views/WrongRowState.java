/*
 * Stand-in for Compose's ComposeView (androidx.compose.ui.platform.ComposeView) under the name the
 * dream uses: a FrameLayout whose setContent composes the content into Android Views under it.
 */
package views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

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

    /**
     * Keys go as in Compose: the onPreviewKeyEvent handlers from this View down to the focused one,
     * then the onKeyEvent handlers from the focused View up; else Android's own handling (focus
     * moves, clicks on Enter and D-pad centre).
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focused = findFocus();
        ArrayList<a0.Spec> chain = new ArrayList<>();
        View v = focused;
        // With nothing focused, the key goes to the handlers that hold the whole content: down
        // from this View as long as a group has one child.
        if (v == null) {
            v = this;
            while (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() == 1) {
                v = ((android.view.ViewGroup) v).getChildAt(0);
            }
        }
        while (v != null) {
            Object spec = v.getTag(a0.Spec.TAG_SPEC);
            if (spec instanceof a0.Spec) {
                chain.add((a0.Spec) spec);
            }
            if (v == this) {
                break;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        for (int i = chain.size() - 1; i >= 0; i--) {
            if (chain.get(i).previewKey(event)) {
                return true;
            }
        }
        for (a0.Spec spec : chain) {
            if (spec.key(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** disposeComposition */
    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
