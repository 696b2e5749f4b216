/*
 * Zero-argument callbacks picked by kind, each reading four captured objects whose types depend on
 * that kind. Kind 0 asks the view model to unlock with an intent that may carry a query extra.
 * Kind 1 resets three form fields and sets a flag, kind 2 clears three Boolean fields and then
 * runs an action, and kind 3 stops speech and toggles or dismisses depending on the quiz status.
 * Kind 4 starts a coroutine only once, and any other kind rebuilds a float animation when its
 * bounds change. The fields are never reassigned; all effects go through the captured objects.
 */
package app.motion;

import app.motion.AnimatableFactory;
import m.B_2;
import app.animation.ScreenScope;
import app.animation.Wire;
import app.checks.Checks;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.Launcher;
import app.core.HorizontalAnchors;
import app.core.NamedValue;
import scopes.ContextScope;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.lang.UnitValue;
import app.quiz.QuizUiState;
import app.quiz2.PlaybackSupport;
import app.quiz3.ClockPanelKt;
import app.quiz3.ReminderMode;
import app.quiz3.QuizComposables;
import app.runtime.FormField;
import app.runtime.StateValue;
import app.sync.HomeViewModel;
import app.tasks.MultiTaskCoroutine;

import android.content.Intent;

public final class StateActionCallback implements SuspendFunction0 {
    public final Object capturedObj1;
    public final int kind;
    public final Object state;
    public final Object capturedObj2;
    public final Object capturedObj3;

    /**
     * capturedObj4 is stored as state, and the order of the four arguments must match the casts
     * the chosen kind makes in invoke.
     */
    public StateActionCallback(Object capturedObj1, Object capturedObj2, Object capturedObj3, Object capturedObj4, int kind) {
        this.kind = kind;
        this.capturedObj1 = capturedObj1;
        this.capturedObj2 = capturedObj2;
        this.capturedObj3 = capturedObj3;
        this.state = capturedObj4;
    }

    @Override // app.garden.funcs.SuspendFunction0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.capturedObj1;
                NamedValue namedValue = (NamedValue) this.capturedObj2;
                HomeViewModel homeViewModel = (HomeViewModel) this.capturedObj3;
                SuspendFunction1 callback = (SuspendFunction1) this.state;
                Intent intent;
                // A null or empty string reuses the captured intent as is; otherwise a copy is
                // made with a query extra, so the captured intent itself never gets the extra.
                if (str != null && str.length() != 0) {
                    intent = new Intent(((HorizontalAnchors) namedValue).intent).putExtra("query", str);
                    Checks.checkNotNull(intent);
                } else {
                    intent = ((HorizontalAnchors) namedValue).intent;
                }
                // SessionStart gets the callback and the chosen intent, and the unlock request is
                // handed to the view model.
                homeViewModel.runUnlocked((kotlin.jvm.functions.Function0) new SessionStart(callback, intent, 8));
                return UnitValue.INSTANCE;
            }
            case 1:
                ((FormField) this.capturedObj1).setValue(ReminderMode.UNLOCK);
                ((FormField) this.capturedObj2).setValue("");
                ((FormField) this.capturedObj3).setValue(null);
                ClockPanelKt.setFifthFlag((FormField) this.state, true);
                return UnitValue.INSTANCE;
            case 2: {
                W3.a_2 action = (W3.a_2) this.capturedObj1;
                FormField formField = (FormField) this.capturedObj2;
                FormField formField2 = (FormField) this.capturedObj3;
                FormField formField3 = (FormField) this.state;
                // All three fields are set false before the action runs, so the action sees them
                // cleared.
                Boolean off = Boolean.FALSE;
                formField.setValue(off);
                formField2.setValue(off);
                formField3.setValue(off);
                action.b();
                return UnitValue.INSTANCE;
            }
            case 3: {
                FormField formField = (FormField) this.capturedObj1;
                StateValue formField2 = (FormField) this.capturedObj2;
                StateValue uiState = (StateValue) this.capturedObj3;
                SuspendFunction0 onDismiss = (SuspendFunction0) this.state;
                ContextScope scope = PlaybackSupport.scope;
                // Speech stops on every call, before any state is checked.
                PlaybackSupport.stopSpeaking();
                // If the first field is true, it is cleared only when the second field is false.
                // If it is false, a running status sets it true. Any status other than running,
                // settling, starting or start_failed dismisses and resets.
                if ((Boolean) formField.getValue()) {
                    if (!(Boolean) formField2.getValue()) {
                        formField.setValue(Boolean.FALSE);
                    }
                } else if (((QuizUiState) uiState.getValue()).sessionStatus().equals("running")) {
                    formField.setValue(Boolean.TRUE);
                } else if (!((QuizUiState) uiState.getValue()).sessionStatus().equals("settling")
                        && !((QuizUiState) uiState.getValue()).sessionStatus().equals("starting")
                        && !((QuizUiState) uiState.getValue()).sessionStatus().equals("start_failed")) {
                    QuizComposables.dismissAndReset(onDismiss);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                CoroutineScope audioSession = (CoroutineScope) this.capturedObj1;
                FormField formField3 = (FormField) this.capturedObj2;
                FormField formField4 = (FormField) this.capturedObj3;
                SuspendFunction0 suspendFunction0 = (SuspendFunction0) this.state;
                // Runs only while the first field is false, and sets it true at once, so repeated
                // calls before it is reset launch nothing more.
                if (!((Boolean) formField3.getValue()).booleanValue()) {
                    formField3.setValue(true);
                    formField4.setValue(false);
                    // The coroutine gets both fields and the action.
                    Launcher.launch(audioSession, null, new MultiTaskCoroutine(formField3, suspendFunction0, formField4, null, 22), 3);
                }
                return UnitValue.INSTANCE;
            }
            default:
                Float f = (Float) this.capturedObj1;
                Wire wire = (Wire) this.capturedObj2;
                Float f2 = (Float) this.capturedObj3;
                B_2 infiniteLoadRef = (B_2) this.state;
                // Compares the boxed floats with equals. If either bound differs, both are
                // replaced, a new ScreenScope is built, and the finished and needsUpdate flags
                // mark the wire to run again. With start 0 and end 1, a call with 0 and 1 changes
                // nothing, while 0 and 2 rebuilds the animation.
                if (!f.equals(wire.startValue) || !f2.equals(wire.endValue)) {
                    wire.startValue = f;
                    wire.endValue = f2;
                    wire.animation = new ScreenScope(infiniteLoadRef, AnimatableFactory.floatConverter, f, f2, null);
                    wire.state.cornerRef.setValue(true);
                    wire.finished = false;
                    wire.needsUpdate = true;
                }
                return UnitValue.INSTANCE;
        }
    }
}
