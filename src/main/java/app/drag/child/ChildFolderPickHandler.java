/*
 * Three-argument callback with two modes chosen by the class id. Mode 0 starts dragging an app out
 * of the open folder held by the ItemState target. It records the picked bounds, the package name
 * as drag key, the source folder, the app and the grab offset, marks dragging, and sets the start
 * position from the bounds shifted by the scroll value. Any other mode treats the target as a
 * W3.a_2 dismiss callback and emits a u.l_2 node whose modifier carries that callback and a
 * remembered GlassAnimationAction.
 */
package app.drag.child;

import app.backdrop.GlassAnimationAction;
import app.brightness.BrightnessControls;
import app.diagnostics.Logger2;
import app.launcher.AppEntry;

import j$.util.concurrent.ConcurrentHashMap;

public final class ChildFolderPickHandler implements W3.f_2 {
    public final int $r8$classId;
    public final Object this$0;
    public final boolean $isFadeIn;

    public ChildFolderPickHandler(int classId, Object target, boolean isFadeIn) {
        this.$r8$classId = classId;
        this.this$0 = target;
        this.$isFadeIn = isFadeIn;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int classId = this.$r8$classId;
        H3.n_2 unit = H3.n_2.a;
        boolean isFadeIn = this.$isFadeIn;
        Object target = this.this$0;
        switch (classId) {
            case 0: {
                ItemState itemState = (ItemState) target;
                AppEntry appEntry = (AppEntry) obj;
                g0.c_2 bounds = (g0.c_2) obj2;
                g0.b_2 grab = (g0.b_2) obj3;
                X3.j_2.e("app", appEntry);
                String packageName = appEntry.packageName;
                X3.j_2.e("bounds", bounds);
                long grabOffset = grab.a;
                String folder = itemState.getFolder();
                m.c_2 scroll = itemState.scroll;
                // A pick is ignored unless a folder is open, no drag is already running and the
                // flag is true, so a second pick cannot overwrite an active drag.
                if (folder != null && itemState.getDragKey() == null && isFadeIn) {
                    itemState.pickedBounds.setValue(bounds);
                    itemState.setDragKey(packageName);
                    itemState.setTargetIndex(-1);
                    itemState.sourceFolder.setValue(folder);
                    itemState.draggedApp.setValue(appEntry);
                    itemState.grabOffset.setValue(new g0.b_2(grabOffset));
                    itemState.setDragging(true);
                    itemState.setMergeIndex(-1);
                    itemState.dropped.setValue(Boolean.FALSE);
                    // The left edge goes into the high 32 bits and y into the low 32, which is how
                    // ChildFolderEndHandler decodes the position.
                    float left = bounds.a;
                    float top = bounds.b;
                    // Adding the scroll value turns the on-screen top into a content coordinate;
                    // for example, top 120 with scroll 300 gives y 420.
                    float y = ((Number) scroll.e()).floatValue() + top;
                    // packs x and y into one offset value
                    itemState.setPosition((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                    ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
                    String grabText = g0.b_2.h(grabOffset);
                    String positionText = g0.b_2.h(itemState.getPosition());
                    Object scrollValue = scroll.e();
                    Logger2.log(y1.a_2.e("child folder pick pkg=", packageName, " folder=", folder, " grab=").append(grabText)
                            .append(" bounds=").append(bounds).append(" pos=").append(positionText).append(" scroll=").append(scrollValue)
                            .toString());
                }
                return unit;
            }
            default: {
                W3.a_2 onDismiss = (W3.a_2) target;
                l.v_2 scope = (l.v_2) obj;
                O.s_2 composer = (O.s_2) obj2;
                ((Integer) obj3).getClass();
                X3.j_2.e("$this$AnimatedVisibility", scope);
                a0.p_2 modifierWithOnDismiss = BrightnessControls.withOnDismiss(androidx.compose.foundation.layout.d_2.c, onDismiss);
                // The remembered action is rebuilt only when the flag changed or nothing is stored
                // yet (O.n_2.a). Calls with the same flag reuse it.
                boolean changed = composer.h(isFadeIn);
                Object remembered = composer.Q();
                if (changed || remembered == O.n_2.a) {
                    remembered = new GlassAnimationAction(10, isFadeIn);
                    composer.m0(remembered);
                }
                u.l_2.a(androidx.compose.ui.draw.a_2.a(modifierWithOnDismiss, (W3.c_2) remembered), composer, 0);
                return unit;
            }
        }
    }
}
