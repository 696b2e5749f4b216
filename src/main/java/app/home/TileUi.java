/*
 * Renders one app tile as a composable that reacts to press, focus, key, drag and popup input, and
 * provides the geometry helpers its drawing uses. Tile first builds change flags from its
 * arguments. It then fills in defaulted arguments and keeps per-tile holders (focused, pressed,
 * bounds, press job, handled flags, dragging) in composer slots. The animated values derived from
 * those holders feed a chain of layer, focus, key, pointer and semantics modifiers on an inner
 * box, with an optional ring and label beside it. The handler objects share the same holders, so a
 * press seen by one handler is visible to the others. At the end Tile stores a lambda that calls
 * it again with the resolved arguments.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.Set;

import m.B_2;

public abstract class TileUi {
    /**
     * Shared instance passed as the easing of the jiggle tween in Tile, so every tile uses the
     * same object.
     */
    public static final b0.b_2 placeholder = new b0.b_2();
    public static final float dragPaddingDp;
    public static final float spacingDp;
    public static final float strokeDp;

    static {
        // Set once when the class loads; nothing in this class assigns them again.
        dragPaddingDp = 12;
        spacingDp = 5;
        strokeDp = 3;
    }

    /**
     * Arguments after onPopupSettings are bookkeeping. changed and changed1 carry the caller's
     * flag groups for the first and second runs of parameters. In defaults, each set bit means the
     * matching optional parameter was not supplied: 0x40 for onSelect, 0x400 for modifier, and so
     * on up to 0x100000 for onPopupSettings.
     */
    public static final void Tile(app.launcher.AppEntry app, float padding, float touchPadding, f0.s_2 focusRequester,
            boolean isSelected, boolean animateFocusEntry, W3.a_2 onSelect, W3.a_2 onFocused, W3.c_2 onClick,
            W3.c_2 onLongPress, a0.p_2 modifier, boolean enableDrag, boolean showLabel, boolean showIcon,
            boolean showPopup, boolean popupReducedMotion, boolean popupEmergency, W3.e_2 onPopupDrag,
            W3.c_2 onPopupDragEnd, W3.c_2 onPopupDismiss, W3.a_2 onPopupSettings, O.s_2 composer, int changed,
            int changed1, int defaults) {
        X3.j_2.e("app", app);
        X3.j_2.e("focusRequester", focusRequester);
        X3.j_2.e("onFocused", onFocused);
        X3.j_2.e("onClick", onClick);
        X3.j_2.e("onLongPress", onLongPress);
        composer.d0(416342567);
        // Compose change flags: which arguments differ from the previous composition
        int dirty0 = (composer.i(app) ? 4 : 2) | changed | (composer.d(padding) ? 32 : 16);
        int flag128 = 128;
        // Each parameter owns a three-bit group. When the caller already filled the group in
        // changed, no comparison is made. Otherwise the higher bit marks the value as different
        // and the lower bit as the same. For example, touchPadding sits in mask 0x380, where 256
        // means different and 128 means the same.
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.d(touchPadding) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty0 |= composer.g(focusRequester) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty0 |= composer.h(isSelected) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty0 |= composer.h(animateFocusEntry) ? 131072 : 65536;
        }
        // A defaulted onSelect gets both bits of its group (0x180000), so it never counts as
        // changed. Its value is swapped for a stored default lambda inside the composing branch.
        int onSelectDefault = defaults & 0x40;
        int dirty;
        W3.a_2 currentOnSelect;
        if (onSelectDefault != 0) {
            dirty = dirty0 | 0x180000;
            currentOnSelect = onSelect;
        } else {
            currentOnSelect = onSelect;
            dirty = dirty0 | (composer.i(onSelect) ? 1048576 : 524288);
        }
        int flag4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onFocused) ? 8388608 : 4194304;
        }
        int flag33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onClick) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onLongPress) ? 536870912 : 268435456;
        }
        int modifierDefault = defaults & 0x400;
        int dirty1;
        // The second run of parameters starts over at bit 1 in dirty1, so modifier uses the low
        // group (6) just as app does in dirty0.
        if (modifierDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.g(modifier) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int enableDragDefault = defaults & 0x800;
        if (enableDragDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(enableDrag) ? 32 : 16;
        }
        int showLabelDefault = defaults & 0x1000;
        if (showLabelDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(showLabel) ? 256 : flag128;
        }
        int showIconDefault = defaults & 0x2000;
        if (showIconDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(showIcon) ? 2048 : flag1024;
        }
        int showPopupDefault = defaults & 0x4000;
        if (showPopupDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(showPopup) ? 16384 : flag8192;
        }
        int reducedMotionDefault = defaults & 0x8000;
        if (reducedMotionDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.h(popupReducedMotion) ? 131072 : 65536;
        }
        int emergencyDefault = defaults & 0x10000;
        if (emergencyDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.h(popupEmergency) ? 1048576 : 524288;
        }
        int onPopupDragDefault = defaults & 0x20000;
        if (onPopupDragDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.i(onPopupDrag) ? 8388608 : flag4194304;
        }
        int onPopupDragEndDefault = defaults & 0x40000;
        if (onPopupDragEndDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.i(onPopupDragEnd) ? 67108864 : flag33554432;
        }
        int onPopupDismissDefault = defaults & 0x80000;
        if (onPopupDismissDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.i(onPopupDismiss) ? 536870912 : flag268435456;
        }
        int onPopupSettingsDefault = defaults & 0x100000;
        int dirty2;
        // dirty2 holds only onPopupSettings, so it is checked alone with mask 3 below.
        if (onPopupSettingsDefault != 0) {
            dirty2 = 6;
        } else {
            dirty2 = composer.i(onPopupSettings) ? 4 : 2;
        }
        boolean currentEnableDrag;
        a0.p_2 currentModifier;
        W3.e_2 currentOnPopupDrag;
        W3.c_2 currentOnPopupDragEnd;
        W3.c_2 currentOnPopupDismiss;
        W3.a_2 currentOnPopupSettings;
        // Mask 0x12492493 picks bit 0 plus the lower bit of every group, and 306783378
        // (0x12492492) is the pattern where every group reads "same" and bit 0 is clear. Any
        // differing argument, or bit 0, therefore feeds true into composer.T and selects the
        // composing branch. Otherwise control goes to the else branch at the end.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 3) != 2)) {
            // The marker that composer.Q() returns for a slot that was never filled. Each slot
            // below compares against it so a value is created once and reused on later passes.
            O.V_2 empty = O.n_2.a;
            if (onSelectDefault != 0) {
                // The default onSelect is stored in its own slot, so the same P2.j_2 instance is
                // used on every pass instead of a new lambda each time.
                Object defaultOnSelect = composer.Q();
                if (defaultOnSelect == empty) {
                    defaultOnSelect = new P2.j_2(23);
                    composer.m0(defaultOnSelect);
                }
                currentOnSelect = (W3.a_2) defaultOnSelect;
            }
            a0.m_2 modifierCompanion = a0.m_2.a;
            if (modifierDefault != 0) {
                currentModifier = modifierCompanion;
            } else {
                currentModifier = modifier;
            }
            // Resolved defaults: drag, icon, popup, reduced motion and emergency are off, and the
            // label is on.
            if (enableDragDefault != 0) {
                enableDrag = false;
            }
            if (showLabelDefault != 0) {
                showLabel = true;
            }
            if (showIconDefault != 0) {
                showIcon = false;
            }
            if (showPopupDefault != 0) {
                showPopup = false;
            }
            if (reducedMotionDefault != 0) {
                popupReducedMotion = false;
            }
            if (emergencyDefault != 0) {
                popupEmergency = false;
            }
            // Missing popup callbacks become null, which turns dragEnabled off further down.
            if (onPopupDragDefault != 0) {
                currentOnPopupDrag = null;
            } else {
                currentOnPopupDrag = onPopupDrag;
            }
            if (onPopupDragEndDefault != 0) {
                currentOnPopupDragEnd = null;
            } else {
                currentOnPopupDragEnd = onPopupDragEnd;
            }
            if (onPopupDismissDefault != 0) {
                currentOnPopupDismiss = null;
            } else {
                currentOnPopupDismiss = onPopupDismiss;
            }
            if (onPopupSettingsDefault != 0) {
                currentOnPopupSettings = null;
            } else {
                currentOnPopupSettings = onPopupSettings;
            }
            // Read as a Boolean. When true it removes the press dimming and the jiggle, and it is
            // also handed to the key handler.
            boolean highContrastTiles = (Boolean) composer.k(theme.LocalHighContrast.local);
            Object scopeSlot = composer.Q();
            if (scopeSlot == empty) {
                scopeSlot = O.b_2.p(composer);
                composer.m0(scopeSlot);
            }
            h4.x_2 coroutineScope = (h4.x_2) scopeSlot;
            f0.j_2 focusManager = (f0.j_2) composer.k(A0.G0_2.i);
            Object isFocusedSlot = composer.Q();
            if (isFocusedSlot == empty) {
                isFocusedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(isFocusedSlot);
            }
            O.a0_2 isFocused = (O.a0_2) isFocusedSlot;
            Object allowedSlot = composer.Q();
            if (allowedSlot == empty) {
                // A plain one-element array, not a holder with getValue. ArtworkDrawer receives
                // this same array object, and its single entry starts false.
                boolean[] initialAllowed = {false};
                composer.m0(initialAllowed);
                allowedSlot = initialAllowed;
            }
            boolean[] allowedArray = (boolean[]) allowedSlot;
            Object isPressedSlot = composer.Q();
            if (isPressedSlot == empty) {
                isPressedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(isPressedSlot);
            }
            O.a0_2 isPressed = (O.a0_2) isPressedSlot;
            // Starts null and is filled only by the bounds callback below. Key, gesture, popup and
            // semantics handlers all read it, so each must cope with null before the first layout.
            Object tileBoundsSlot = composer.Q();
            if (tileBoundsSlot == empty) {
                tileBoundsSlot = O.b_2.x(null);
                composer.m0(tileBoundsSlot);
            }
            O.a0_2 tileBounds = (O.a0_2) tileBoundsSlot;
            Object pressJobSlot = composer.Q();
            if (pressJobSlot == empty) {
                pressJobSlot = O.b_2.x(null);
                composer.m0(pressJobSlot);
            }
            O.a0_2 pressJob = (O.a0_2) pressJobSlot;
            // The long-press and key-press flags start false and are shared with the key handler.
            // The long-press flag also goes to the gesture and popup handlers through their shared
            // state.
            Object longPressHandledSlot = composer.Q();
            if (longPressHandledSlot == empty) {
                longPressHandledSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(longPressHandledSlot);
            }
            O.a0_2 longPressHandled = (O.a0_2) longPressHandledSlot;
            Object keyPressHandledSlot = composer.Q();
            if (keyPressHandledSlot == empty) {
                keyPressHandledSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(keyPressHandledSlot);
            }
            O.a0_2 keyPressHandled = (O.a0_2) keyPressHandledSlot;
            // Each callback is wrapped by O.b_2.E. The gesture, popup and semantics blocks hold
            // these wrappers rather than the raw lambdas, so they are rebuilt only when a wrapper
            // object changes.
            O.a0_2 onClickState = O.b_2.E(onClick, composer);
            O.a0_2 onLongPressState = O.b_2.E(onLongPress, composer);
            O.a0_2 onPopupDragState = O.b_2.E(currentOnPopupDrag, composer);
            O.a0_2 onPopupDragEndState = O.b_2.E(currentOnPopupDragEnd, composer);
            O.a0_2 onPopupDismissState = O.b_2.E(currentOnPopupDismiss, composer);
            O.a0_2 onPopupSettingsState = O.b_2.E(currentOnPopupSettings, composer);
            boolean dragEnabled;
            // Drag needs all three of drag, drag-end and dismiss. onPopupSettings may stay null.
            // For example, passing onPopupDrag and onPopupDragEnd without onPopupDismiss gives
            // false: no popup pointer handler is installed, and the pointer key is false.
            if (currentOnPopupDrag != null && currentOnPopupDragEnd != null && currentOnPopupDismiss != null) {
                dragEnabled = true;
            } else {
                dragEnabled = false;
            }
            Object isDraggingSlot = composer.Q();
            if (isDraggingSlot == empty) {
                isDraggingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(isDraggingSlot);
            }
            O.a0_2 isDragging = (O.a0_2) isDraggingSlot;
            float dragScaleTarget;
            // Emergency wins over reduced motion. With both true the target is 1.12, with only
            // reduced motion it is 1.08, and otherwise 1.0.
            if (popupEmergency) {
                dragScaleTarget = 1.12F;
            } else if (popupReducedMotion) {
                dragScaleTarget = 1.08F;
            } else {
                dragScaleTarget = 1.0F;
            }
            O.Q0_2 dragScale = m.e_2.b(dragScaleTarget, m.d_2.m(0.8F, 1500.0F, null, 4), "tile-drag-scale",
                    composer, 3120);
            // Both translations start at 0 and are created once. The key handler, the layer blocks
            // and animateDragTo all move these same objects.
            Object translationXSlot = composer.Q();
            if (translationXSlot == empty) {
                translationXSlot = m.d_2.a(0.0F);
                composer.m0(translationXSlot);
            }
            m.c_2 translationX = (m.c_2) translationXSlot;
            Object translationYSlot = composer.Q();
            if (translationYSlot == empty) {
                translationYSlot = m.d_2.a(0.0F);
                composer.m0(translationYSlot);
            }
            m.c_2 translationY = (m.c_2) translationYSlot;
            Object dragOffsetSlot = composer.Q();
            if (dragOffsetSlot == empty) {
                // Starts at the packed offset 0L, meaning x and y are both zero.
                dragOffsetSlot = new m.c_2(new g0.b_2(0L), m.d_2.o, null, 12);
                composer.m0(dragOffsetSlot);
            }
            m.c_2 dragOffset = (m.c_2) dragOffsetSlot;
            // The target is fixed at 1.0. Pressing only changes which animation spec m.e_2.b
            // receives.
            O.Q0_2 tileScale = m.e_2.b(1.0F,
                    ((Boolean) isPressed.getValue()).booleanValue() ? m.d_2.n(110, 2, j3.e_2.a)
                    : m.d_2.m(1.0F, 520.0F, null, 4), "tile-scale", composer, 3072);
            // Pressing dims towards 0.72, except with high contrast, where the value stays at 1.0.
            float pressDimTarget = ((Boolean) isPressed.getValue()).booleanValue() && !highContrastTiles ? 0.72F : 1.0F;
            m.r easing = j3.e_2.a;
            O.Q0_2 pressDim = m.e_2.b(pressDimTarget, m.d_2.n(90, 2, easing), "tile-press-dim", composer, 3120);
            // The lift target is 1 while the tile is focused or animateFocusEntry is set, and 0
            // otherwise.
            O.Q0_2 lift = m.e_2.b(!((Boolean) isFocused.getValue()).booleanValue() && !animateFocusEntry ? 0.0F : 1.0F,
                    m.d_2.m(1.0F, 380.0F, null, 4), "tile-lift", composer, 3120);
            // The target is a constant 0, so this value only moves when code outside this call
            // changes it.
            O.Q0_2 ring = m.e_2.b(0.0F, m.d_2.n(200, 2, easing), "tile-ring", composer, 3120);
            float ringInTarget = !((Boolean) isFocused.getValue()).booleanValue() && !animateFocusEntry ? 0.0F : 1.0F;
            float ringInStiffness;
            // The same condition as the target. Hiding uses the second spring parameter 2400 and
            // showing uses 700, so the two directions animate differently.
            if (!((Boolean) isFocused.getValue()).booleanValue() && !animateFocusEntry) {
                ringInStiffness = 2400.0F;
            } else {
                ringInStiffness = 700.0F;
            }
            O.Q0_2 ringIn = m.e_2.b(ringInTarget, m.d_2.m(1.0F, ringInStiffness, null, 4), "tile-ring-in", composer,
                    3072);
            // Built once from the first lift, ring and ringIn objects. Later passes reuse these
            // derived values without rebuilding them.
            Object liftVisibleSlot = composer.Q();
            if (liftVisibleSlot == empty) {
                liftVisibleSlot = O.b_2.r(new N.H_2(lift, 2));
                composer.m0(liftVisibleSlot);
            }
            O.Q0_2 liftVisible = (O.Q0_2) liftVisibleSlot;
            Object ringVisibleSlot = composer.Q();
            if (ringVisibleSlot == empty) {
                ringVisibleSlot = O.b_2.r(new C.o_2(ring, 19, ringIn));
                composer.m0(ringVisibleSlot);
            }
            O.Q0_2 ringVisible = (O.Q0_2) ringVisibleSlot;
            m.C_2 jiggleAngle;
            // The jiggle runs only with animateFocusEntry and no high contrast. It swings between
            // -1.3 and 1.3 and reverses each cycle. Otherwise jiggleAngle is null, and the layer
            // blocks receive null.
            if (animateFocusEntry && !highContrastTiles) {
                composer.c0(-596905111);
                m.E_2 jiggleTransition = m.d_2.k("jiggle", composer);
                m.k0_2 jiggleTween = m.d_2.n(130, 2, TileUi.placeholder);
                jiggleAngle = m.d_2.e(jiggleTransition, -1.3F, 1.3F, new B_2(jiggleTween, m.O_2.Reverse, 0),
                        "jiggle-angle", composer, 29064);
                composer.q(false);
            } else {
                composer.c0(-596543466);
                composer.q(false);
                jiggleAngle = null;
            }
            // Outer box holding the tile and its focus ring
            a0.p_2 sizedModifier = androidx.compose.foundation.layout.d_2.j(currentModifier, padding, touchPadding);
            a0.h_2 alignment = a0.c_2.i;
            x0.K_2 measurePolicy = u.l_2.d(alignment, false);
            long compositeKey = composer.T;
            // Folds the 64-bit composite key into an int by XOR of its halves. For example,
            // 0x0000000100000002 gives 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, sizedModifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, measurePolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
                e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materialized);
            composer.c0(-2015415455);
            composer.q(false);
            // Built from the empty companion with the same padding values, so the inner box
            // repeats the outer size instead of stacking the caller's modifier twice.
            a0.p_2 innerSize = androidx.compose.foundation.layout.d_2.j(modifierCompanion, padding, touchPadding);
            Object boundsCallback = composer.Q();
            if (boundsCallback == empty) {
                // Created once, and writes the laid-out bounds into tileBounds.
                boundsCallback = new C.u_2(9, tileBounds);
                composer.m0(boundsCallback);
            }
            a0.p_2 positioned = androidx.compose.ui.layout.a_2.b(innerSize, (W3.c_2) boundsCallback);
            // Isolates onSelect's group. A value of 1048576 means onSelect differs, and the layer,
            // ring and label blocks all test this.
            int onSelectBits = dirty & 0x380000;
            // The non-short-circuit | makes every comparison run on every pass, so the number of
            // comparisons made stays the same whichever one first differs.
            boolean layerChanged = onSelectBits == 1048576 | composer.g(pressDim) | composer.g(tileScale)
                    | composer.g(dragScale) | composer.i(translationX) | composer.i(translationY)
                    | composer.g(jiggleAngle) | composer.i(dragOffset);
            Object layerBlock = composer.Q();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new GraphicsLayerApplier(currentOnSelect, dragScale, translationX, translationY, jiggleAngle,
                        dragOffset, pressDim, tileScale);
                composer.m0(layerBlock);
            }
            a0.p_2 layered = androidx.compose.ui.graphics.a_2.a(positioned, (W3.c_2) layerBlock);
            a0.p_2 shadow;
            // Only in emergency mode is an extra modifier appended after the layer; otherwise the
            // companion adds nothing.
            if (popupEmergency) {
                shadow = j4.j_2.g(modifierCompanion, 3, h0.t_2.c(0.9F, h0.t_2.c), B.e_2.a(24));
            } else {
                shadow = modifierCompanion;
            }
            a0.p_2 focusTarget = androidx.compose.ui.focus.a_2.b(layered.d(shadow), focusRequester);
            // Checks whether onFocused's group (0x1c00000) reports a difference. If it does, the
            // focus callback is rebuilt to capture the new lambda.
            int onFocusedChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object focusCallback = composer.Q();
            if (onFocusedChanged != 0 || focusCallback == empty) {
                focusCallback = new C.A_2(onFocused, isFocused, isPressed, pressJob, 2);
                composer.m0(focusCallback);
            }
            a0.p_2 focusObserved = androidx.compose.ui.focus.a_2.c(focusTarget, (W3.c_2) focusCallback);
            // The key handler captures the raw onClick and onLongPress, not their wrappers. It
            // must therefore be rebuilt when either group reports a difference (0xe000000 ==
            // 67108864 for onClick, 0x70000000 == 536870912 for onLongPress).
            boolean keyHandlerChanged = (dirty & 0x70000000) == 536870912
                    | (composer.i(focusManager) | composer.h(highContrastTiles) | composer.i(coroutineScope)
                            | composer.i(dragOffset) | composer.i(translationX) | composer.i(translationY))
                    | (dirty & 0xe000000) == 67108864;
            Object keyHandler = composer.Q();
            if (keyHandlerChanged || keyHandler == empty) {
                KeyEventHandler2 keyEventHandler = new KeyEventHandler2(focusManager, onLongPress, coroutineScope,
                        onClick, highContrastTiles, dragOffset, translationX, translationY, keyPressHandled,
                        tileBounds, isPressed, longPressHandled, pressJob);
                composer.m0(keyEventHandler);
                keyHandler = keyEventHandler;
            }
            a0.p_2 keyed = androidx.compose.ui.input.key.a_2.a(focusObserved, (W3.c_2) keyHandler);
            // These are the keys of the pointer input element, so a change in selection or drag
            // availability restarts its handler.
            Boolean enabledKey = isSelected;
            Boolean dragKey = dragEnabled;
            int enabledBits = dirty & 0xe000;
            boolean gestureKeysChanged = enabledBits == 16384 | composer.h(dragEnabled);
            int focusRequesterBits = dirty & 0x1c00;
            // Rebuilt when focusRequester's group (0x1c00 == 2048) or isSelected's group reports a
            // difference, when dragEnabled changes, or when the click or long-press wrappers
            // change.
            boolean gestureChanged = focusRequesterBits == 2048 | gestureKeysChanged | composer.g(onLongPressState)
                    | composer.g(onClickState);
            Object gestureSlot = composer.Q();
            if (gestureChanged || gestureSlot == empty) {
                gestureSlot = new PointerGestureHandler(isSelected, dragEnabled, isPressed, focusRequester,
                        onLongPressState, tileBounds, isDragging, onClickState);
                composer.m0(gestureSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) gestureSlot;
            t0.k_2 pointerInputDefault = t0.A_2.a;
            a0.p_2 gestures = keyed.d(new SuspendPointerInputElement(enabledKey, dragKey, handler, 4));
            a0.p_2 popupGestures;
            // The popup pointer handler exists only while dragEnabled is true and is keyed on
            // isSelected alone. Otherwise the companion is appended, which adds nothing.
            if (dragEnabled) {
                composer.c0(-1311144772);
                Boolean popupKey = isSelected;
                boolean popupChanged = enabledBits == 16384 | composer.i(app) | focusRequesterBits == 2048
                        | composer.g(onPopupDragState) | composer.g(onPopupDismissState)
                        | composer.g(onPopupSettingsState) | composer.g(onPopupDragEndState);
                Object popupSlot = composer.Q();
                if (popupChanged || popupSlot == empty) {
                    popupSlot = new WallpaperPointerHandler(isSelected, app, isDragging, isPressed, tileBounds,
                            focusRequester, onPopupDragState, onPopupDismissState, onPopupSettingsState,
                            onPopupDragEndState);
                    composer.m0(popupSlot);
                }
                popupGestures = t0.A_2.a(modifierCompanion, popupKey, (PointerInputEventHandler) popupSlot);
                composer.q(false);
            } else {
                composer.c0(-1311048503);
                composer.q(false);
                popupGestures = modifierCompanion;
            }
            a0.p_2 withPopup = gestures.d(popupGestures);
            // enableDrag reaches only this focus-properties block. Drag gestures depend on
            // dragEnabled instead.
            int enableDragBits = (dirty1 & 0x70) == 32 ? 1 : 0;
            Object focusProps = composer.Q();
            // Assigned here, after the default was applied, so the restart lambda receives the
            // resolved value.
            currentEnableDrag = enableDrag;
            if (enableDragBits != 0 || focusProps == empty) {
                focusProps = new c3.m_2(2, currentEnableDrag);
                composer.m0(focusProps);
            }
            a0.p_2 focusProperties = androidx.compose.ui.focus.a_2.a(withPopup, (W3.c_2) focusProps);
            // The semantics block captures app, both wrappers and tileBounds, and is rebuilt when
            // app or either wrapper changes.
            boolean semanticsChanged = composer.i(app) | composer.g(onClickState) | composer.g(onLongPressState);
            Object semanticsSlot = composer.Q();
            if (semanticsChanged || semanticsSlot == empty) {
                semanticsSlot = new C.A_2(app, onClickState, tileBounds, onLongPressState, 3);
                composer.m0(semanticsSlot);
            }
            a0.p_2 clickable = androidx.compose.foundation.a_2.i(H0.m_2.a(focusProperties, (W3.c_2) semanticsSlot),
                    isSelected, 2);
            // Inner box drawing the tile artwork
            x0.K_2 innerMeasurePolicy = u.l_2.d(alignment, false);
            long innerCompositeKey = composer.T;
            int innerKeyHash = (int) (innerCompositeKey ^ innerCompositeKey >>> 32);
            O.n0_2 innerLocalMap = composer.m();
            // The inner node carries the whole chain from clickable down to layer. The outer box
            // only sizes, while input, focus and layer effects sit on the inner box.
            a0.p_2 innerMaterialized = a0.a_2.c(composer, clickable);
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, innerMeasurePolicy);
            O.b_2.F(composer, setLocalMap, innerLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), innerKeyHash)) {
                e1.b_2.G(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            O.b_2.F(composer, setModifier, innerMaterialized);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // isFocused is not compared because its holder is created once, so the captured object
            // never changes.
            boolean drawChanged = composer.i(app) | composer.g(tileScale) | composer.i(allowedArray) | composer.g(lift)
                    | composer.i(translationX) | composer.i(translationY);
            Object drawSlot = composer.Q();
            if (drawChanged || drawSlot == empty) {
                drawSlot = new ArtworkDrawer(app, translationX, tileScale, allowedArray, isFocused, lift, translationY);
                composer.m0(drawSlot);
            }
            u.c_2.d(composer, androidx.compose.ui.draw.a_2.b(fillMaxSize, (W3.c_2) drawSlot));
            // Closes the inner box. The ring and label that follow are siblings inside the outer
            // box.
            composer.q(true);
            // Reading ringVisible here decides on each pass whether the ring node exists at all.
            if ((Boolean) ringVisible.getValue()) {
                composer.c0(-1978360783);
                a0.p_2 ringSize = androidx.compose.foundation.layout.d_2.j(modifierCompanion, padding, touchPadding);
                // Mirrors the main layer check, using ring and ringIn in place of pressDim and
                // dragScale, so the ring follows the tile's translation, scale and jiggle.
                boolean ringLayerChanged = onSelectBits == 1048576
                        | (composer.g(tileScale) | composer.i(translationX) | composer.i(translationY)
                                | composer.g(jiggleAngle) | composer.i(dragOffset) | composer.g(ring)
                                | composer.g(ringIn));
                Object ringLayerBlock = composer.Q();
                if (ringLayerChanged || ringLayerBlock == empty) {
                    ringLayerBlock = new GraphicsLayerApplier(translationX, translationY, jiggleAngle, dragOffset,
                            currentOnSelect, tileScale, ring, ringIn);
                    composer.m0(ringLayerBlock);
                }
                a0.p_2 ringLayer = androidx.compose.ui.graphics.a_2.a(ringSize, (W3.c_2) ringLayerBlock);
                boolean ringInChanged = composer.g(ringIn);
                Object ringDraw = composer.Q();
                if (ringInChanged || ringDraw == empty) {
                    // The ring draw block depends only on ringIn and is rebuilt when that object
                    // changes.
                    ringDraw = new c3.r(ringIn, 4);
                    composer.m0(ringDraw);
                }
                j4.v_2.a(ringLayer, (W3.c_2) ringDraw, composer, 0);
                composer.q(false);
            } else {
                composer.c0(-2015415455);
                composer.q(false);
            }
            // The label needs showLabel and also requires that the set read from c3.a_2.b lacks
            // "names". For example, with "names" in the set the label is hidden even when
            // showLabel is true.
            if (showLabel && !((Set) c3.a_2.b.getValue()).contains("names")) {
                composer.c0(-1976629216);
                String label = app.label;
                K0.P_2 labelStyle = K0.P_2.a(j3.h_2.g, 0L, O0.s_2.H(12), O0.x_2.p, 0L,
                        new app.graphics.P_2(h0.t_2.c(0.55F, h0.t_2.b), 6.0F, 2), 3, 0L, 16736249);
                a0.h_2 labelAlignment = a0.c_2.j;
                // The placement values grow with the tile's padding. With padding 64 and
                // touchPadding 8, the values passed are 18 and 80.
                a0.p_2 labelModifier = androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.a_2.e(
                                androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, labelAlignment), 0.0F,
                                touchPadding + 10, 1),
                        padding + 16, 20);
                boolean showPopupChanged = (dirty1 & 0xe000) == 16384;
                // Besides onSelect and the animated values, this block is rebuilt when showPopup
                // (0xe000 in dirty1), touchPadding (0x380 == 256) or showIcon (0x1c00 in dirty1)
                // reports a difference, because GraphicsLayerBlock captures all three.
                boolean labelLayerChanged = composer.g(lift) | showPopupChanged | onSelectBits == 1048576
                        | (dirty & 0x380) == 256 | composer.g(tileScale) | (dirty1 & 0x1c00) == 2048
                        | composer.g(ring) | composer.g(ringIn);
                Object labelLayerBlock = composer.Q();
                if (labelLayerChanged || labelLayerBlock == empty) {
                    labelLayerBlock = new GraphicsLayerBlock(showPopup, currentOnSelect, touchPadding, showIcon, lift,
                            tileScale, ring, ringIn);
                    composer.m0(labelLayerBlock);
                }
                C.k0_2.b(label, androidx.compose.ui.graphics.a_2.a(labelModifier, (W3.c_2) labelLayerBlock),
                        labelStyle, null, 2, false, 1, 0, composer, 1597440, 936);
            } else {
                composer.c0(-2015415455);
            }
            // Closes the label branch's group, then the outer box.
            composer.q(false);
            composer.q(true);
        } else {
            // Nothing is rebuilt on this branch. The caller's values pass through unchanged, so
            // the restart lambda gets them as given, and onSelect is already in currentOnSelect.
            composer.W();
            currentModifier = modifier;
            currentEnableDrag = enableDrag;
            currentOnPopupDrag = onPopupDrag;
            currentOnPopupDragEnd = onPopupDragEnd;
            currentOnPopupDismiss = onPopupDismiss;
            currentOnPopupSettings = onPopupSettings;
        }
        // When a restart scope exists, ScreenContentBlock is stored in its d field with the resolved values
        // and the original flag words. A defaulted parameter is therefore resolved again on the
        // next call rather than read from the stored value.
        O.s0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenContentBlock(app, padding, touchPadding, focusRequester, isSelected, animateFocusEntry,
                    currentOnSelect, onFocused, onClick, onLongPress, currentModifier, currentEnableDrag, showLabel,
                    showIcon, showPopup, popupReducedMotion, popupEmergency, currentOnPopupDrag,
                    currentOnPopupDragEnd, currentOnPopupDismiss, currentOnPopupSettings, changed, changed1,
                    defaults);
        }
    }

    public static final float floatValue(androidx.compose.runtime.State state) {
        // Unboxes any Number the state holds. A non-Number value fails the cast.
        return ((Number) state.getValue()).floatValue();
    }

    /** Centered crop of the bitmap matching the aspect ratio of width x height, as (offset, size). */
    public static final H3.g_2 centerCrop(int width, int height, h0.g_2 image) {
        // Example: width and height 1 on a 1000x500 bitmap. The aspect is 1, and 1000 > 500, so
        // cropHeight is 500 and cropWidth 500, and the offset is ((1000 - 500) / 2, 0) = (250, 0).
        // The clamp keeps each side between 1 and the bitmap's own side.
        float aspect = (float) width / height;
        float bitmapWidth = image.a.getWidth();
        Bitmap bitmap = image.a;
        int cropHeight;
        int cropWidth;
        if (bitmapWidth > bitmap.getHeight() * aspect) {
            cropHeight = bitmap.getHeight();
            cropWidth = P.M_2.w(Z3.a_2.G(cropHeight * aspect), 1, bitmap.getWidth());
        } else {
            cropWidth = bitmap.getWidth();
            cropHeight = P.M_2.w(Z3.a_2.G(cropWidth / aspect), 1, bitmap.getHeight());
        }
        // & binds tighter than |, so this is x shifted into the upper 32 bits OR'd with y masked
        // to the lower 32. The size below uses the same layout, with width high and height low.
        long packedOffset = (long) ((bitmap.getWidth() - cropWidth) / 2) << 32
                | (bitmap.getHeight() - cropHeight) / 2 & 0xffffffffL;
        W0.j_2 offset = new W0.j_2(packedOffset);
        W0.l_2 size = new W0.l_2(cropHeight & 0xffffffffL | (long) cropWidth << 32);
        return new H3.g_2(offset, size);
    }

    public static final void animateDragTo(boolean skip, kotlinx.coroutines.CoroutineScope coroutineScope,
            app.animation.Animatable dragOffset, app.animation.Animatable translationX,
            app.animation.Animatable translationY, float x, float y) {
        // With skip true nothing moves, and all three values keep their current positions.
        if (skip) {
            return;
        }
        // Three coroutines are launched on the scope without waiting on one another. dragOffset
        // goes to (x, y) and each translation to its own coordinate, so the three run side by
        // side.
        h4.z_2.t(coroutineScope, null, new FloatAnimationCoroutine(dragOffset, x, y, null, 2), 3);
        h4.z_2.t(coroutineScope, null, new FloatAnimationCoroutine(translationX, x, null, 0), 3);
        h4.z_2.t(coroutineScope, null, new FloatAnimationCoroutine(translationY, y, null, 1), 3);
    }

    /** Size grown by about 15%, keeping the growth an even number of pixels. */
    public static final int scaledEvenSize(float size) {
        int rounded = Z3.a_2.G(size);
        // Doubling the rounded half-growth keeps the added amount even, so the result has the same
        // parity as rounded. An odd rounded size stays odd after growing.
        return Z3.a_2.G(rounded * 0.14999998F / 2.0F) * 2 + rounded;
    }

    /** Rounded rectangle path around a width x height area, expanded outward by spread. */
    public static final Path ringPath(int width, int height, float radius, float spread) {
        // The rectangle is grown by spread on every side and the corner radius by the same amount,
        // so the outline stays evenly spaced from the original. For example, 100x40 with radius 8
        // and spread 3 gives (-3, -3, 103, 43) with radius 11.
        float outset = -spread;
        return app.backdrop.PathBuilder.roundRect(new g0.c_2(outset, outset, width + spread, height + spread), radius + spread, 0.0F, 12).a;
    }

    public static final Paint strokePaint(float strokeWidth, long color) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so stroke edges are smoothed.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(h0.p_2.u(color));
        return paint;
    }

    /** Scales the layer towards the even-sized target, proportionally to how far scale is above 1. */
    public static final void applyScale(app.graphics.N_2 layerScope, float scale) {
        // Progress is 0 at scale 1 and 1 at scale 1.14999998, the same factor scaledEvenSize uses.
        // Example: if scaledEvenSize(100) returns 114, a width of 100 at scale 1.075 gives
        // progress 0.5 and a factor of 0.14 * 0.5 + 1 = 1.07.
        float progress = (scale - 1.0F) / 0.14999998F;
        // layerScope.z packs the layer size as two floats. The first factor uses the upper half
        // (width) and the second the lower half (height), so each axis gets its own even-sized
        // target.
        layerScope.k((scaledEvenSize(Float.intBitsToFloat((int) (layerScope.z >> 32)))
                / Float.intBitsToFloat((int) (layerScope.z >> 32)) - 1.0F) * progress + 1.0F);
        layerScope.l((scaledEvenSize(Float.intBitsToFloat((int) (layerScope.z & 0xffffffffL)))
                / Float.intBitsToFloat((int) (0xffffffffL & layerScope.z)) - 1.0F) * progress + 1.0F);
    }
}
