/*
 * Stand-in for Compose's LayoutNode under its minified name: one node of the UI tree, held as an
 * Android View. Its measure policy picks the View (a Box becomes a FrameLayout, a Row or Column a
 * LinearLayout, any other layout a FrameLayout); its modifier becomes the View's size, padding,
 * background, listeners and draw hooks (a0.Spec). Android lays the Views out.
 */
package z0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class k_2 {
    /** LayoutNode.Companion */
    public static final Object h = new Object();
    /** LayoutNode.ZComparator: by the View's z, then by its place among its parent's children. */
    public static final java.util.Comparator<k_2> a0_3 = (a, b) -> {
        View va = a != null ? a.view : null;
        View vb = b != null ? b.view : null;
        if (va == null || vb == null) {
            return 0;
        }
        int byZ = Float.compare(va.getZ(), vb.getZ());
        if (byZ != 0) {
            return byZ;
        }
        ViewGroup pa = va.getParent() instanceof ViewGroup ? (ViewGroup) va.getParent() : null;
        ViewGroup pb = vb.getParent() instanceof ViewGroup ? (ViewGroup) vb.getParent() : null;
        return pa != null && pa == pb ? Integer.compare(pa.indexOfChild(va), pa.indexOfChild(vb)) : 0;
    };

    public final Context context;
    public View view;
    public Object policy;
    public a0.p_2 modifier = a0.m_2.a;
    public a0.Spec spec;
    /** The LocalDensity its modifier is applied with (pixels per dp; 0: the display's). */
    public float density;
    private boolean isRoot;
    public k_2 pendingParent;
    public int pendingIndex;

    public k_2(Context context) {
        this.context = context;
    }

    public static k_2 root(ViewGroup host) {
        k_2 node = new k_2(host.getContext());
        node.view = host;
        node.isRoot = true;
        return node;
    }

    public View view() {
        if (view == null) {
            view = createView(policy);
            if (spec != null) {
                spec.applyTo(view);
            }
        }
        return view;
    }

    private View createView(Object p) {
        if (p instanceof u.Z_2) {
            LinearLayout row = new Line(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            ((u.Z_2) p).configure(row);
            return row;
        }
        if (p instanceof u.r) {
            LinearLayout column = new Line(context);
            column.setOrientation(LinearLayout.VERTICAL);
            ((u.r) p).configure(column);
            return column;
        }
        FrameLayout box = new FrameLayout(context);
        box.setClipChildren(false);
        return box;
    }

    /**
     * As Compose's Row and Column: with a weighted child that fills its share it takes all the room
     * its parent offers along its axis.
     */
    static final class Line extends LinearLayout {
        Line(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            boolean row = getOrientation() == HORIZONTAL;
            if (!row && scrolls() && View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
                // verticalScroll: the content is measured at its whole height; the column keeps the room it is given.
                super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightSpec));
                return;
            }
            int spec = row ? widthSpec : heightSpec;
            // A weighted child that fills its share (its size 0 here) makes the line take all the room it may.
            for (int i = 0; i < getChildCount() && View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST; i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (getChildAt(i).getVisibility() != GONE && lp.weight > 0 && (row ? lp.width : lp.height) == 0) {
                    spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
                }
            }
            super.onMeasure(row ? spec : widthSpec, row ? heightSpec : spec);
        }

        /** Whether its modifier has verticalScroll (the Spec the View keeps, a0.Spec.TAG_SPEC). */
        private boolean scrolls() {
            Object spec = getTag(a0.Spec.TAG_SPEC);
            return spec instanceof a0.Spec && ((a0.Spec) spec).verticalScroll != null;
        }

        /** With verticalScroll the content is drawn only inside the column, as Compose's scrollable clips it. */
        @Override
        protected void dispatchDraw(android.graphics.Canvas canvas) {
            if (scrolls()) {
                canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            }
            super.dispatchDraw(canvas);
        }

        /**
         * With verticalScroll, as Compose's scrollable: the column scrolls the
         * least that puts the rectangle a child asks for (bringIntoView) on the screen.
         */
        @Override
        public boolean requestChildRectangleOnScreen(View child, android.graphics.Rect rect, boolean immediate) {
            if (!scrolls() || getOrientation() != VERTICAL || getChildCount() == 0) {
                return super.requestChildRectangleOnScreen(child, rect, immediate);
            }
            int top = child.getTop() - child.getScrollY() + rect.top;
            int bottom = child.getTop() - child.getScrollY() + rect.bottom;
            int y = getScrollY();
            if (bottom > y + getHeight()) {
                y = Math.min(top, bottom - getHeight());
            }
            if (top < y) {
                y = top;
            }
            int end = getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
            y = Math.max(0, Math.min(y, end - getHeight()));
            boolean moved = y != getScrollY();
            scrollTo(getScrollX(), y);
            return moved;
        }
    }

    private static int kind(Object p) {
        return p instanceof u.Z_2 ? 1 : p instanceof u.r ? 2 : 0;
    }

    public void setPolicy(Object p) {
        Object old = policy;
        policy = p;
        if (view == null || isRoot) {
            return;
        }
        if (kind(old) != kind(p) && view instanceof ViewGroup) {
            ViewGroup oldGroup = (ViewGroup) view;
            ViewGroup parent = (ViewGroup) oldGroup.getParent();
            int index = parent == null ? -1 : parent.indexOfChild(oldGroup);
            View fresh = createView(p);
            while (oldGroup.getChildCount() > 0) {
                View c = oldGroup.getChildAt(0);
                oldGroup.removeViewAt(0);
                ((ViewGroup) fresh).addView(c);
            }
            if (parent != null) {
                parent.removeViewAt(index);
            }
            view = fresh;
            if (spec != null) {
                spec.applyTo(view);
            }
            if (parent != null) {
                parent.addView(view, index, view.getLayoutParams() != null ? view.getLayoutParams()
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else if (p instanceof u.Z_2 && view instanceof LinearLayout) {
            ((u.Z_2) p).configure((LinearLayout) view);
        } else if (p instanceof u.r && view instanceof LinearLayout) {
            ((u.r) p).configure((LinearLayout) view);
        }
    }

    public void setModifier(a0.p_2 m) {
        modifier = m == null ? a0.m_2.a : m;
        spec = a0.Spec.of(modifier, this);
        if (view != null && !isRoot) {
            spec.applyTo(view);
            if (view.getParent() != null) {
                spec.applyLayout(view, pendingParent);
            }
        }
    }

    /** Puts the View at its place under the parent node's View. */
    public void attach() {
        if (isRoot || pendingParent == null) {
            return;
        }
        View v = view();
        ViewGroup parent = (ViewGroup) pendingParent.view();
        int index = Math.min(pendingIndex, parent.getChildCount());
        if (v.getParent() != parent) {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            parent.addView(v, index);
        } else if (parent.indexOfChild(v) != index) {
            // Moved without leaving its parent (bringChildToFront keeps focus), as a moved node keeps its focus.
            parent.bringChildToFront(v);
            for (int n = parent.getChildCount() - 1 - index; n > 0; n--) {
                parent.bringChildToFront(parent.getChildAt(index));
            }
        }
        if (spec == null) {
            spec = a0.Spec.of(modifier, this);
            spec.applyTo(v);
        }
        spec.applyLayout(v, pendingParent);
    }

    /** Takes the View out of the View tree (the node left the composition). */
    public void detach() {
        if (isRoot || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            // As in Compose, a focused node that leaves clears the focus.
            ViewGroup parent = (ViewGroup) view.getParent();
            a0.Spec.dropFocused(view, () -> parent.removeView(view));
        }
        if (spec != null) {
            spec.detached(view);
        }
    }
}
