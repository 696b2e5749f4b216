/*
 * Stand-in for Compose's pointer input node (SuspendingPointerInputModifierNodeImpl) under its
 * minified name: the pointer scope a pointerInput handler is given. The View of a node with pointer
 * handlers takes touch (Spec): each press runs the handlers in a fresh scope, and the drag detector
 * one of them installs there (q.z_2.d, detectDragGesturesAfterLongPress) is driven by the View's
 * MotionEvents: a press held for the long-press timeout without leaving the touch slop starts the
 * drag at the press point, each move after that is a step (the change and the move), the lift ends
 * it and a cancelled stream cancels it. Other detectors are not run.
 */
package t0;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public class E_2 implements v_2 {
    private static final int TAG_GESTURE = 0x7f7f0006;

    private Object onDragStart;
    private Object onDragEnd;
    private Object onDragCancel;
    private Object onDrag;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable longPress;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    /** detectDragGesturesAfterLongPress: the callbacks of this press. */
    public void afterLongPress(Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onDrag = onDrag;
    }

    /** The View's touch listener: true while a handler of the node follows the gesture. */
    public static boolean touch(View view, List<Object> handlers, MotionEvent event) {
        E_2 scope = (E_2) view.getTag(TAG_GESTURE);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (scope != null) {
                scope.end(view, null);
            }
            scope = new E_2();
            for (Object h : handlers) {
                if (h instanceof androidx.compose.ui.input.pointer.PointerInputEventHandler) {
                    ((androidx.compose.ui.input.pointer.PointerInputEventHandler) h).invoke(scope, null);
                }
            }
            if (scope.onDragStart == null) {
                return false;
            }
            view.setTag(TAG_GESTURE, scope);
            scope.down(view, event);
            return true;
        }
        if (scope == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scope.move(view, event);
                break;
            case MotionEvent.ACTION_UP:
                scope.end(view, scope.onDragEnd);
                break;
            case MotionEvent.ACTION_CANCEL:
                scope.end(view, scope.onDragCancel);
                break;
            default:
                break;
        }
        return true;
    }

    private void down(View view, MotionEvent event) {
        downX = lastX = event.getRawX();
        downY = lastY = event.getRawY();
        long start = pack(event.getX(), event.getY());
        longPress = () -> {
            longPress = null;
            dragging = true;
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            O.Fn.call(onDragStart, new g0.b_2(start));
        };
        handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
    }

    private void move(View view, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (!dragging) {
            // Leaving the touch slop before the long press gives the gesture up.
            if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                end(view, null);
            }
            return;
        }
        s_2 change = new s_2();
        change.previousPosition = pack(lastX, lastY);
        change.position = pack(x, y);
        long step = pack(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        O.Fn.call(onDrag, change, new g0.b_2(step));
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Ends the gesture; a drag that had started hears it through callback (end or cancel). */
    private void end(View view, Object callback) {
        if (longPress != null) {
            handler.removeCallbacks(longPress);
            longPress = null;
        }
        boolean started = dragging;
        dragging = false;
        view.setTag(TAG_GESTURE, null);
        if (started && callback != null) {
            O.Fn.call(callback);
        }
    }
}
