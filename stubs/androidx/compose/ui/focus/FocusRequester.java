/*
 * Stand-in for androidx.compose.ui.focus.FocusRequester (f0.s_2 is the same under its minified
 * name): it remembers the Views that its focusRequester modifier is on, and requestFocus asks the
 * last of them for Android focus.
 */
package androidx.compose.ui.focus;

import android.view.View;

import java.util.ArrayList;

public class FocusRequester {
    private final ArrayList<View> views = new ArrayList<>();

    public void attach(View v) {
        views.remove(v);
        views.add(v);
    }

    public void detach(View v) {
        views.remove(v);
    }

    public View view() {
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    public boolean requestFocus() {
        View v = view();
        if (v == null) {
            return false;
        }
        // As in Compose, the request makes nothing focusable: a View that takes no focus hands it
        // to a focusable View inside it, or the request fails.
        return v.requestFocus();
    }
}
