/*
 * Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner: the owner is kept as a tag on the View.
 */
package androidx.lifecycle;

import android.view.View;

public final class ViewTreeLifecycleOwner {
    static final int TAG = 0x7f7f0003;

    public static void set(View view, LifecycleOwner owner) {
        view.setTag(TAG, owner);
    }

    public static LifecycleOwner get(View view) {
        View v = view;
        while (v != null) {
            Object o = v.getTag(TAG);
            if (o instanceof LifecycleOwner) {
                return (LifecycleOwner) o;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }
}
