/*
 * Stand-in for Compose foundation's BringIntoViewRequester under its minified name: it remembers
 * the View its bringIntoViewRequester modifier is on, and bringIntoView asks that View's scrolling
 * ancestors (a column with verticalScroll, z0.k_2) to scroll it onto the screen.
 */
package z;

import android.graphics.Rect;
import android.view.View;

public class b_2 {
    private View view;

    /** Modifier.bringIntoViewRequester(requester) */
    public static a0.p_2 modifier(a0.Modifier modifier, b_2 requester) {
        return a0.Mod.on(modifier, s -> s.bringRequesters.add(requester));
    }

    public void attach(View v) {
        view = v;
    }

    /** bringIntoView() (the stand-in scrolls at once) */
    public void bringIntoView() {
        if (view != null && view.isAttachedToWindow()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }
}
