/*
 * Filters key events for a screen: only D-pad keys and select keys are consumed, and everything
 * else returns false. Holders for the reveal state, a held vertical key and a pending select press
 * are read and updated across calls, so a key-down and its key-up are matched through them.
 */
package app.quiz3;

import android.view.KeyEvent;
import app.brightness.BrightnessControls;
import app.flow.TvUtils;

public final class KeyEventHandler implements W3.c_2 {
    public final boolean allowBackNavigation;
    public final boolean focusEnabled;
    public final W3.a_2 onBackNavigation;
    public final W3.c_2 onVerticalStart;
    public final O.a0_2 pulseReveal;
    public final O.a0_2 nextRevealAt;
    public final O.a0_2 heldVerticalKey;
    public final O.a0_2 longPressHandledByKeyDown;

    public KeyEventHandler(boolean z, boolean z2, W3.a_2 onBackNavigation, W3.c_2 onVerticalStart, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4) {
        this.allowBackNavigation = z;
        this.focusEnabled = z2;
        this.onBackNavigation = onBackNavigation;
        this.onVerticalStart = onVerticalStart;
        this.pulseReveal = mutableState;
        this.nextRevealAt = mutableState2;
        this.heldVerticalKey = mutableState3;
        this.longPressHandledByKeyDown = mutableState4;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent event = ((r0.b_2) obj).a;
        int keyCode = event.getKeyCode();
        int eventType = r0.c_2.F(event);
        boolean isKeyDown = eventType == 2;
        boolean isKeyUp = r0.c_2.F(event) == 1;
        boolean isRepeat = event.getRepeatCount() > 0;
        // 19..22 are the D-pad up, down, left and right keys
        switch (keyCode) {
            case 19:
            case 20:
            case 21:
            case 22:
                break;
            default:
                if (!BrightnessControls.isSelectKey(event)) {
                    return Boolean.FALSE;
                }
                break;
        }
        // While this holder is false, the keys are swallowed without any effect.
        if (!(Boolean) this.pulseReveal.getValue()) {
            return Boolean.TRUE;
        }
        O.a0_2 nextRevealAt = this.nextRevealAt;
        boolean revealed = (Boolean) nextRevealAt.getValue();
        boolean focusEnabled = this.focusEnabled;
        O.a0_2 heldVerticalKey = this.heldVerticalKey;
        if (!revealed) {
            // Before reveal, only the first key-down of an arrow counts; repeats fall through to
            // the key-up check below.
            if (isKeyDown && !isRepeat) {
                switch (keyCode) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        QuizComposables.handleArrowKey(focusEnabled, nextRevealAt, heldVerticalKey, keyCode);
                        return Boolean.TRUE;
                    default:
                        break;
                }
            }
            if (isKeyUp) {
                Integer heldKey = (Integer) heldVerticalKey.getValue();
                // Only the key recorded as held is cleared, so releasing a different arrow leaves
                // it set.
                if (heldKey != null && heldKey.intValue() == keyCode) {
                    heldVerticalKey.setValue(null);
                }
            }
            return Boolean.TRUE;
        }
        // After reveal, a key still held from before blocks all handling until any key-up clears
        // it.
        if ((Integer) heldVerticalKey.getValue() != null) {
            if (isKeyUp) {
                heldVerticalKey.setValue(null);
            }
            return Boolean.TRUE;
        }
        O.a0_2 longPressHandledByKeyDown = this.longPressHandledByKeyDown;
        // The select and vertical handling below runs only when both allowBackNavigation and
        // focusEnabled are false.
        if (!this.allowBackNavigation && !focusEnabled) {
            if (BrightnessControls.isSelectKey(event)) {
                // A back action needs a down seen here followed by an up: down sets the flag, and
                // up reads and resets it, so a stray key-up does nothing. Example: down, repeat,
                // up plays one sound and calls onBackNavigation once.
                if (isKeyDown && !isRepeat) {
                    longPressHandledByKeyDown.setValue(Boolean.TRUE);
                } else if (isKeyUp) {
                    boolean wasPressed = (Boolean) longPressHandledByKeyDown.getValue();
                    longPressHandledByKeyDown.setValue(Boolean.FALSE);
                    if (wasPressed) {
                        TvUtils.playSelectSound();
                        this.onBackNavigation.b();
                    }
                }
                return Boolean.TRUE;
            }
            if (isKeyDown && !isRepeat) {
                W3.c_2 sfn = this.onVerticalStart;
                // Keycode 19 sends -1 and 20 sends 1. Left and right send nothing, and a null
                // callback is skipped.
                if (keyCode != 19) {
                    if (keyCode == 20 && sfn != null) {
                        sfn.a(Integer.valueOf(1));
                    }
                } else if (sfn != null) {
                    sfn.a(Integer.valueOf(-1));
                }
            }
            return Boolean.TRUE;
        }
        // Outside that mode, the pending-press flag is reset to false on every event that reaches
        // this point.
        longPressHandledByKeyDown.setValue(Boolean.FALSE);
        return Boolean.TRUE;
    }
}
