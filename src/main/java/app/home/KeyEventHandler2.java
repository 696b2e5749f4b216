/*
 * Key handler for a remote or D-pad. Arrow keys are consumed and trigger a bump animation when
 * focus cannot move. The menu key fires onBack on release. The select key separates a short press,
 * which fires onSubmit on release, from a held press, which fires onBack once while the key
 * repeats. Mutable states carry a press across calls: busyState for menu; lockState, doneState and
 * jobState for select. pinState supplies the FilmRequest given to both callbacks. Returning true
 * consumes the event.
 */
package app.home;

import android.view.KeyEvent;

import app.animation.Animatable;
import app.brightness.BrightnessControls;
import app.checks.Intrinsics;
import app.coroutines.CoroutineScope;
import app.coroutines.Coroutines;
import app.coroutines.Job;
import app.download.SuspendBlock;
import app.focus.Direction;
import app.focus.FocusLookup;
import app.focus.FocusNavigator;
import app.garden.funcs.SuspendFunction1;
import app.input.KeyEventWrapper;
import app.input.ResultUtils;
import app.runtime.MutableState;
import app.flow.TvUtils;

public final class KeyEventHandler2 implements SuspendFunction1 {
    public final FocusNavigator focusManager;
    public final W3.c_2 onBack;
    public final CoroutineScope scope;
    public final W3.c_2 onSubmit;
    public final boolean enabled;
    public final Animatable upState;
    public final Animatable downState;
    public final Animatable menuState;
    public final MutableState busyState;
    public final MutableState pinState;
    public final MutableState lockState;
    public final MutableState doneState;
    public final MutableState jobState;

    public KeyEventHandler2(
        FocusNavigator focusManager, W3.c_2 onBack,
        CoroutineScope scope, W3.c_2 onSubmit,
        boolean enabled, Animatable upState, Animatable downState,
        Animatable menuState, MutableState busyState, MutableState pinState,
        MutableState lockState, MutableState doneState, MutableState jobState
    ) {
        this.focusManager  = focusManager;
        this.onBack   = onBack;
        this.scope    = scope;
        this.onSubmit = onSubmit;
        this.enabled  = enabled;
        this.upState      = upState;
        this.downState    = downState;
        this.menuState    = menuState;
        this.busyState    = busyState;
        this.pinState     = pinState;
        this.lockState    = lockState;
        this.doneState    = doneState;
        this.jobState     = jobState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEventWrapper wrapper = (KeyEventWrapper) obj;
        KeyEvent e = wrapper.event;
        Intrinsics.checkNotNullParameter("e", e);

        // Event type 2 is treated as key down, and type 1, checked below, as key up.
        boolean isDown = ResultUtils.actionOf(e) == 2;
        int keyCode = e.getKeyCode();

        // D-pad keys 19..22 map to focus directions
        Direction direction;
        // Standard Android key codes: 19 (up) maps to 5, 20 (down) to 6, 21 (left) to 3, 22
        // (right) to 4.
        switch (keyCode) {
            case 19:
                direction = new Direction(5);
                break;
            case 20:
                direction = new Direction(6);
                break;
            case 21:
                direction = new Direction(3);
                break;
            case 22:
                direction = new Direction(4);
                break;
            default:
                direction = null;
                break;
        }
        if (direction != null) {

            int dir = direction.value;
            // Only the first down event with no auto-repeat, when focus cannot move that way,
            // plays the limit sound and nudges the tiles; holding the key does not repeat the
            // sound.
            if (isDown
                && !((FocusLookup) focusManager).canMove(dir)
                && e.getRepeatCount() == 0) {
                TvUtils.playLimitSound();
                // The nudge vector follows the direction: left (3) is (−1, 0), right (4) is (1,
                // 0), up (5) is (0, −1), and anything else, i.e. down (6), is (0, 1).
                if (dir == 3)
                    TileUi.animateDragTo(enabled, scope, upState, downState, menuState, -1.0f, 0.0f);
                else if (dir == 4)
                    TileUi.animateDragTo(enabled, scope, upState, downState, menuState, 1.0f, 0.0f);
                else if (dir == 5)
                    TileUi.animateDragTo(enabled, scope, upState, downState, menuState, 0.0f, -1.0f);
                else
                    TileUi.animateDragTo(enabled, scope, upState, downState, menuState, 0.0f, 1.0f);
            }
            // Every D-pad event is consumed, down or up, whether focus can move or not.
            return true;
        } else if (e.getKeyCode() == 82) {
            // Menu key
            if (isDown && e.getRepeatCount() == 0) {
                // A down arms busyState; an up fires onBack only if it was armed, so a release
                // whose press was not seen here does nothing.
                busyState.setValue(true);
            } else if (ResultUtils.actionOf(e) == 1
                       && ((Boolean) busyState.getValue()).booleanValue()) {
                busyState.setValue(false);
                TvUtils.playSelectSound();
                onBack.invoke((g0.c_2) pinState.getValue());
            }
            return true;
        } else if (!BrightnessControls.isSelectKey(e)) {
            // Keys that are neither D-pad, menu (82) nor select are passed on unconsumed.
            return false;
        } else {
            if (isDown) {
                SuspendBlock suspendBlock;
                // A repeat with lock set and done clear fires onBack once and clears lock. Later
                // repeats then match neither branch and are ignored.
                if (e.getRepeatCount() > 0
                    && ((Boolean) lockState.getValue()).booleanValue()
                    && !((Boolean) doneState.getValue()).booleanValue()) {
                    // Held long enough: treat as a long press
                    Job existingJob = (Job) jobState.getValue();
                    if (existingJob != null) existingJob.cancel(null);

                    doneState.setValue(true);
                    lockState.setValue(false);
                    TvUtils.playSelectSound();
                    onBack.invoke((g0.c_2) pinState.getValue());
                } else if (e.getRepeatCount() == 0) {
                    // The first down arms the press and replaces any earlier job with a new
                    // SuspendBlock over the same states, so jobState holds at most one pending
                    // job.
                    lockState.setValue(true);
                    doneState.setValue(false);
                    Job existingJob = (Job) jobState.getValue();
                    if (existingJob != null) existingJob.cancel(null);

                    suspendBlock = new SuspendBlock(onBack, lockState, doneState, pinState, null, 7);
                    CoroutineScope coroutineScope = scope;
                    Job job = Coroutines.launch(coroutineScope, null, suspendBlock, 3);
                    jobState.setValue(job);
                }
            } else if (ResultUtils.actionOf(e) == 1) {
                // Release always cancels the pending job. Example: a press released with no repeat
                // leaves lock true and done false, so onSubmit fires. A held press set done true
                // on its first repeat, so its release skips onSubmit.
                Job existingJob = (Job) jobState.getValue();
                if (existingJob != null) existingJob.cancel(null);

                if (((Boolean) lockState.getValue()).booleanValue() && !((Boolean) doneState.getValue()).booleanValue()) {
                    TvUtils.playSelectSound();
                    onSubmit.invoke((g0.c_2) pinState.getValue());
                }
                // Clearing lock ends the press, so a stray later release cannot submit again.
                lockState.setValue(false);
            }
            // Select events are always consumed, including repeats that change nothing.
            return true;
        }
    }
}
