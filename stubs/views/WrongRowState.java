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
        // As in Compose, a node draws beyond its own bounds (a translated tile below a wrap-content
        // box); only the host's own bounds clip, through its parent.
        setClipChildren(false);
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
        // As in Compose, the handlers see a key only when they or a child have focus.
        View v = focused;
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

    /** As ComposeView's default strategy: the composition goes when the View leaves its window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    /** disposeComposition */
    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
