/*
 * Reacts to lifecycle events by looking only at ON_RESUME. Kinds 0 and 1 move a quiz or a
 * recording out of its PERMISSION phase to READY once `ComponentsKt.hasRecordAudioPermission` succeeds,
 * clearing a Boolean flag first. Kind 2, built by the second constructor, reloads the home view
 * model and re-reads whether kids mode is set up (DeviceCheck) on every resume.
 */
package app.quiz3;

import android.content.Context;
import app.device.DeviceCheck;
import app.sync.HomeViewModel;
import O.MutableState;

public final class ResumeObserver implements androidx.lifecycle.s_2 {
    public final int kind;
    /**
     * Holds a MutableState of Boolean for kinds 0 and 1 and the HomeViewModel for kind 2, so how
     * it is cast depends on `kind`.
     */
    public final Object target;
    public final Context context;
    public final MutableState state;

    /**
     * Takes the phase state first and the flag second; the second state is stored as `target`.
     */
    public ResumeObserver(Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.context = context;
        this.state = mutableState;
        this.target = mutableState2;
    }

    public ResumeObserver(HomeViewModel homeViewModel, Context context, MutableState mutableState) {
        this.kind = 2;
        this.target = homeViewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                QuizPhase quizPhase;
                // Nothing changes unless the phase is still PERMISSION, so later resumes after
                // READY have no effect.
                if (event == androidx.lifecycle.n_2.ON_RESUME && (quizPhase = (QuizPhase) this.state.getValue()) == QuizPhase.PERMISSION && ComponentsKt.hasRecordAudioPermission(this.context)) {
                    ((MutableState) this.target).setValue(Boolean.FALSE);
                    this.state.setValue(QuizPhase.READY);
                }
                break;
            case 1:
                RecordingState recordingState;
                if (event == androidx.lifecycle.n_2.ON_RESUME && (recordingState = (RecordingState) this.state.getValue()) == RecordingState.PERMISSION && ComponentsKt.hasRecordAudioPermission(this.context)) {
                    ((MutableState) this.target).setValue(Boolean.FALSE);
                    this.state.setValue(RecordingState.READY);
                }
                break;
            default:
                // Kind 2 has no phase check: every resume starts a reload and refreshes the
                // kids mode flag.
                if (event == androidx.lifecycle.n_2.ON_RESUME) {
                    ((HomeViewModel) this.target).reloadPackages();
                    this.state.setValue(DeviceCheck.isEnabled(this.context));
                    break;
                }
                break;
        }
    }
}
