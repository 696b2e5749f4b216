/*
 * Part of the Compose stand-in: what a modifier chain asks of one node's View, collected from its
 * elements (outer first) and applied to the View: size and weight become LayoutParams, padding
 * becomes margins (outside a size or background) or View padding (inside one), background and
 * draw blocks become Drawables that draw on the View's Canvas, click/key/focus/pointer modifiers
 * become View listeners that call the project's lambdas, graphics layers become View properties.
 */
package a0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class Spec {
    public static final float UNSET = Float.NaN;

    public float width = UNSET;
    public float height = UNSET;
    public boolean fillWidth;
    public boolean fillHeight;
    public float minWidth;
    public float minHeight;
    public float weight;
    /** Whether a weighted child fills its share (else it keeps its own size). */
    public boolean weightFill = true;
    public int align = -1;
    /** Padding met before any size, background or input element: the View's margins. */
    public final float[] margin = new float[4];
    /** Padding met after one: the View's padding. */
    public final float[] padding = new float[4];
    private boolean inner;

    public Integer background;
    /** A vertical gradient background (Brush.verticalGradient): ARGB colours at their stops. */
    public int[] gradientColors;
    public float[] gradientStops;
    public float corner;
    public boolean circle;
    public Integer borderColor;
    public float borderWidth;
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** A TV surface's scale while its View has focus (ClickableSurfaceDefaults.scale(focusedScale)). */
    public float focusedScale = 1f;
    public float translationX;
    public float translationY;
    public float rotation;
    /** offset in dp */
    public float offsetX;
    public float offsetY;
    public final List<Object> layerBlocks = new ArrayList<>();

    public Object onClick;
    public Object onLongClick;
    public boolean clickEnabled = true;
    public Boolean focusable;
    public final List<Object> keyHandlers = new ArrayList<>();
    public final List<Object> previewKeyHandlers = new ArrayList<>();
    public final List<androidx.compose.ui.focus.FocusRequester> focusRequesters = new ArrayList<>();
    /** bringIntoViewRequester: the requesters that bring this node's View onto the screen. */
    public final List<z.b_2> bringRequesters = new ArrayList<>();
    /** verticalScroll's ScrollState: the View scrolls a brought-into-view child onto the screen (z0.k_2). */
    public Object verticalScroll;
    public final List<Object> focusCallbacks = new ArrayList<>();
    public final List<Object> focusEventCallbacks = new ArrayList<>();
    public final List<Object> drawBehind = new ArrayList<>();
    public final List<Object> drawOver = new ArrayList<>();
    public final List<Object> onPlaced = new ArrayList<>();
    public final List<Object> pointerHandlers = new ArrayList<>();
    public String contentDescription;
    public String testTag;
    public boolean clip;
    /** The composition's LocalDensity at the node (pixels per dp; 0: the display's). */
    public float density;

    public static Spec of(p_2 modifier, z0.k_2 node) {
        Spec s = new Spec();
        s.density = node.density;
        modifier.forEachElement(e -> e.contribute(s));
        return s;
    }

    /** Later padding goes inside the View. */
    public void inner() {
        inner = true;
    }

    public void pad(float left, float top, float right, float bottom) {
        float[] p = inner ? padding : margin;
        p[0] += left;
        p[1] += top;
        p[2] += right;
        p[3] += bottom;
    }

    public void size(float w, float h) {
        if (!Float.isNaN(w) && Float.isNaN(width) && !fillWidth) {
            width = w;
        }
        if (!Float.isNaN(h) && Float.isNaN(height) && !fillHeight) {
            height = h;
        }
        inner();
    }

    public void fill(boolean w, boolean h) {
        if (w && Float.isNaN(width)) {
            fillWidth = true;
        }
        if (h && Float.isNaN(height)) {
            fillHeight = true;
        }
        inner();
    }

    int px(View v, float dp) {
        return Math.round(dp * density(v));
    }

    float density(View v) {
        return density > 0 ? density : v.getResources().getDisplayMetrics().density;
    }

    public void applyTo(View v) {
        v.setPadding(px(v, padding[0]), px(v, padding[1]), px(v, padding[2]), px(v, padding[3]));
        if (minWidth > 0) {
            v.setMinimumWidth(px(v, minWidth));
        }
        if (minHeight > 0) {
            v.setMinimumHeight(px(v, minHeight));
        }
        if (background != null || gradientColors != null || borderColor != null || !drawBehind.isEmpty()) {
            v.setBackground(new Hooks(v, this, true));
        } else if (!(v instanceof android.widget.ImageView) || v.getBackground() instanceof Hooks) {
            v.setBackground(null);
        }
        v.setForeground(drawOver.isEmpty() ? null : new Hooks(v, this, false));
        applyLayer(v);
        if (!layerBlocks.isEmpty()) {
            // Layer blocks may read the layer's size (h0.N_2.z): they run again once the View has
            // its size, and whenever the size changes.
            Object old = v.getTag(TAG_LAYER);
            if (old instanceof View.OnLayoutChangeListener) {
                v.removeOnLayoutChangeListener((View.OnLayoutChangeListener) old);
            }
            View.OnLayoutChangeListener l = (x, l1, t1, r1, b1, l0, t0, r0, b0) -> {
                if (r1 - l1 != r0 - l0 || b1 - t1 != b0 - t0) {
                    applyLayer(x);
                }
            };
            v.setTag(TAG_LAYER, l);
            v.addOnLayoutChangeListener(l);
        }
        if (contentDescription != null) {
            v.setContentDescription(contentDescription);
        }
        if (testTag != null) {
            v.setTag(testTag);
        }
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setClipChildren(clip);
        }
        applyListeners(v);
    }

    /** Alpha, scale, translation and rotation, with the graphicsLayer blocks run on the View's size. */
    void applyLayer(View v) {
        float a = alpha;
        float sx = v.isFocused() ? scaleX * focusedScale : scaleX;
        float sy = v.isFocused() ? scaleY * focusedScale : scaleY;
        float tx = translationX + px(v, offsetX);
        float ty = translationY + px(v, offsetY);
        float rot = rotation;
        for (Object block : layerBlocks) {
            h0.N_2 layer = new app.graphics.N_2(density(v));
            layer.z = ((long) Float.floatToRawIntBits(v.getWidth()) << 32)
                    | (Float.floatToRawIntBits(v.getHeight()) & 0xFFFFFFFFL);
            O.Fn.call(block, layer);
            a *= layer.alpha;
            sx *= layer.scaleX;
            sy *= layer.scaleY;
            tx += layer.translationX;
            ty += layer.translationY;
            rot += layer.rotationZ;
        }
        v.setAlpha(a);
        // A block that scales by the layer's size gets no size before the first layout.
        v.setScaleX(Float.isNaN(sx) ? 1f : sx);
        v.setScaleY(Float.isNaN(sy) ? 1f : sy);
        v.setTranslationX(tx);
        v.setTranslationY(ty);
        v.setRotation(rot);
    }

    /**
     * Runs change, which takes the focus from view (or a View inside it), as Compose drops a focused
     * node: the focus is cleared, where Android would hand it to the first focusable View.
     */
    public static void dropFocused(View view, Runnable change) {
        ViewGroup root = view.hasFocus() && view.getRootView() instanceof ViewGroup ? (ViewGroup) view.getRootView() : null;
        int descendants = root != null ? root.getDescendantFocusability() : 0;
        if (root != null) {
            root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        change.run();
        if (root != null) {
            root.setDescendantFocusability(descendants);
        }
    }

    private void applyListeners(View v) {
        // As in Compose, clickable and focusable make a node focusable; key and focus callbacks
        // alone do not.
        boolean wantsFocus = focusable != null ? focusable : onClick != null;
        if (!wantsFocus && v.isFocused()) {
            dropFocused(v, () -> v.setFocusable(false));
        }
        v.setFocusable(wantsFocus);
        v.setFocusableInTouchMode(wantsFocus);
        if (onClick != null) {
            Object click = onClick;
            v.setOnClickListener(x -> O.Fn.call(click));
            v.setClickable(true);
            v.setEnabled(clickEnabled);
        } else if (v.hasOnClickListeners()) {
            v.setOnClickListener(null);
            v.setClickable(false);
        }
        if (onLongClick != null) {
            Object longClick = onLongClick;
            v.setOnLongClickListener(x -> {
                O.Fn.call(longClick);
                return true;
            });
        }
        // Pointer handlers run on the View's presses (t0.E_2).
        if (!pointerHandlers.isEmpty()) {
            List<Object> handlers = new ArrayList<>(pointerHandlers);
            v.setOnTouchListener((x, event) -> t0.E_2.touch(x, handlers, event));
        } else {
            v.setOnTouchListener(null);
        }
        // Key handlers are kept on the View; the host dispatches keys through the focused View's
        // ancestors as Compose does (views.WrongRowState.dispatchKeyEvent).
        v.setTag(TAG_SPEC, this);
        for (androidx.compose.ui.focus.FocusRequester r : focusRequesters) {
            r.attach(v);
        }
        for (z.b_2 r : bringRequesters) {
            r.attach(v);
        }
        if (!focusCallbacks.isEmpty() || !focusEventCallbacks.isEmpty() || focusedScale != 1f) {
            List<Object> callbacks = new ArrayList<>(focusCallbacks);
            callbacks.addAll(focusEventCallbacks);
            v.setOnFocusChangeListener((x, has) -> {
                if (focusedScale != 1f) {
                    applyLayer(x);
                }
                f0.v_2 state = new f0.v_2(has);
                for (Object cb : callbacks) {
                    O.Fn.call(cb, state);
                }
            });
        } else {
            v.setOnFocusChangeListener(null);
        }
        if (!onPlaced.isEmpty()) {
            List<Object> placed = new ArrayList<>(onPlaced);
            Object old = v.getTag(TAG_PLACED);
            if (old instanceof View.OnLayoutChangeListener) {
                v.removeOnLayoutChangeListener((View.OnLayoutChangeListener) old);
            }
            View.OnLayoutChangeListener l = (x, l1, t1, r1, b1, l0, t0, r0, b0) -> {
                x0.v_2 coordinates = new x0.v_2(x);
                for (Object cb : placed) {
                    O.Fn.call(cb, coordinates);
                }
            };
            v.setTag(TAG_PLACED, l);
            v.addOnLayoutChangeListener(l);
        }
    }

    private static final int TAG_PLACED = 0x7f7f0001;
    private static final int TAG_LAYER = 0x7f7f0005;
    /** The tag under which a View keeps its Spec. */
    public static final int TAG_SPEC = 0x7f7f0004;

    /** onPreviewKeyEvent handlers: true when one consumed the key. */
    public boolean previewKey(KeyEvent event) {
        r0.b_2 e = new r0.b_2(event);
        for (Object h : previewKeyHandlers) {
            if (Boolean.TRUE.equals(O.Fn.call(h, e))) {
                return true;
            }
        }
        return false;
    }

    /** onKeyEvent handlers: true when one consumed the key. */
    public boolean key(KeyEvent event) {
        r0.b_2 e = new r0.b_2(event);
        for (Object h : keyHandlers) {
            if (Boolean.TRUE.equals(O.Fn.call(h, e))) {
                return true;
            }
        }
        return false;
    }

    /** The View left the composition. */
    public void detached(View v) {
        for (androidx.compose.ui.focus.FocusRequester r : focusRequesters) {
            r.detach(v);
        }
    }

    /** Size, weight, alignment and margins as the parent View's LayoutParams. */
    public void applyLayout(View v, z0.k_2 parentNode) {
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent == null) {
            return;
        }
        int w = fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : Float.isNaN(width) ? ViewGroup.LayoutParams.WRAP_CONTENT : px(v, width);
        int h = fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                : Float.isNaN(height) ? ViewGroup.LayoutParams.WRAP_CONTENT : px(v, height);
        ViewGroup.MarginLayoutParams lp;
        if (parent instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) parent;
            boolean horizontal = ll.getOrientation() == LinearLayout.HORIZONTAL;
            if (weight > 0 && weightFill) {
                if (horizontal) {
                    w = 0;
                } else {
                    h = 0;
                }
            }
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h, weight);
            if (align >= 0) {
                p.gravity = align;
            }
            Object spacing = parent.getTag(u.G_2.TAG_SPACING);
            if (spacing instanceof Float && parent.indexOfChild(v) > 0) {
                if (horizontal) {
                    p.leftMargin += px(v, (Float) spacing);
                } else {
                    p.topMargin += px(v, (Float) spacing);
                }
            }
            lp = p;
        } else if (parent instanceof FrameLayout) {
            int gravity = align;
            if (gravity < 0 && parentNode != null && parentNode.policy instanceof u.BoxMeasurePolicy) {
                gravity = ((u.BoxMeasurePolicy) parentNode.policy).alignment.gravity;
            }
            lp = new FrameLayout.LayoutParams(w, h, gravity < 0 ? android.view.Gravity.TOP | android.view.Gravity.START : gravity);
        } else {
            lp = new ViewGroup.MarginLayoutParams(w, h);
        }
        lp.leftMargin += px(v, margin[0]);
        lp.topMargin += px(v, margin[1]);
        lp.rightMargin += px(v, margin[2]);
        lp.bottomMargin += px(v, margin[3]);
        v.setLayoutParams(lp);
    }

    /** Draws the background, border and draw-behind blocks (behind) or draw-with-content blocks (over). */
    static final class Hooks extends Drawable {
        private final View view;
        private final Spec spec;
        private final boolean behind;

        Hooks(View view, Spec spec, boolean behind) {
            this.view = view;
            this.spec = spec;
            this.behind = behind;
        }

        @Override
        public void draw(Canvas canvas) {
            float density = spec.density(view);
            int w = getBounds().width();
            int h = getBounds().height();
            if (behind) {
                if (spec.background != null || spec.borderColor != null) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(spec.circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                    if (!spec.circle) {
                        shape.setCornerRadius(spec.corner * density);
                    }
                    if (spec.background != null) {
                        shape.setColor(spec.background);
                    }
                    if (spec.borderColor != null) {
                        shape.setStroke(Math.max(1, Math.round(spec.borderWidth * density)), spec.borderColor);
                    }
                    shape.setBounds(getBounds());
                    shape.draw(canvas);
                }
                if (spec.gradientColors != null) {
                    android.graphics.Paint paint = new android.graphics.Paint();
                    paint.setShader(new android.graphics.LinearGradient(0, 0, 0, h, spec.gradientColors,
                            spec.gradientStops, android.graphics.Shader.TileMode.CLAMP));
                    canvas.drawRect(getBounds(), paint);
                }
                for (Object block : spec.drawBehind) {
                    j0.d_2 scope = new j0.d_2(canvas, w, h, density);
                    try {
                        O.Fn.call(block, scope);
                    } catch (RuntimeException skipped) {
                        // A draw call without a one-to-one Canvas counterpart is skipped.
                    }
                }
            } else {
                for (Object block : spec.drawOver) {
                    z0.J_2 scope = new z0.J_2(canvas, w, h, density);
                    try {
                        O.Fn.call(block, scope);
                    } catch (RuntimeException skipped) {
                        // As above.
                    }
                }
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
