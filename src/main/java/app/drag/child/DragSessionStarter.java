/*
 * Re-invokes AppUtils.AppPanelList with every value captured at construction, adding the O.s_2
 * passed as the first argument and a flag value derived from a fixed constant. The drag state,
 * item layout state, eleven callbacks, three booleans and the modifier are forwarded unchanged and
 * in constructor order, so that order must match the AppPanelList parameters. The result is always
 * the unit value H3.n_2.a.
 */
package app.drag.child;

import app.brightness.AppUtils;

public final class DragSessionStarter implements W3.e_2 {
    public final int $r8$classId;
    public final LockDockFolderState dragState;
    public final ItemState layoutState;
    public final W3.c_2 onPress;
    public final W3.c_2 onMove;
    public final W3.c_2 onRelease;
    public final W3.c_2 onCancel;
    public final W3.c_2 onDragEnd;
    public final W3.e_2 onSettle;
    public final W3.c_2 onReset;
    public final W3.e_2 onFinish;
    public final W3.c_2 onStart;
    public final boolean allowFolders;
    public final boolean allowMerge;
    public final boolean vertical;
    public final a0.p_2 modifier;

    public DragSessionStarter(LockDockFolderState dragState, ItemState layoutState, W3.c_2 onPress, W3.c_2 onMove, W3.c_2 onRelease, W3.c_2 onCancel, W3.c_2 onDragEnd, W3.e_2 onSettle, W3.c_2 onReset, W3.e_2 onFinish, W3.c_2 onStart, boolean allowFolders, boolean allowMerge, boolean vertical, a0.p_2 modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.dragState = dragState;
        this.layoutState = layoutState;
        this.onPress = onPress;
        this.onMove = onMove;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.onDragEnd = onDragEnd;
        this.onSettle = onSettle;
        this.onReset = onReset;
        this.onFinish = onFinish;
        this.onStart = onStart;
        this.allowFolders = allowFolders;
        this.allowMerge = allowMerge;
        this.vertical = vertical;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        O.s_2 composer = (O.s_2) obj;
        // Both branches make the identical call, so the stored class id does not change behaviour;
        // any value other than 0 takes the default branch.
        switch (classId) {
            case 0: {
                ((Integer) obj2).getClass();
                // The flags come from O.b_2.I applied to a constant, so they are the same on every
                // call whatever the arguments are.
                int flags = O.b_2.I(102260737);
                AppUtils.AppPanelList(dragState, layoutState, onPress, onMove, onRelease, onCancel, onDragEnd, onSettle, onReset, onFinish, onStart, allowFolders, allowMerge, vertical, modifier, composer, flags);
                break;
            }
            default: {
                ((Integer) obj2).getClass();
                int flags = O.b_2.I(102260737);
                AppUtils.AppPanelList(dragState, layoutState, onPress, onMove, onRelease, onCancel, onDragEnd, onSettle, onReset, onFinish, onStart, allowFolders, allowMerge, vertical, modifier, composer, flags);
                break;
            }
        }
        return H3.n_2.a;
    }
}
