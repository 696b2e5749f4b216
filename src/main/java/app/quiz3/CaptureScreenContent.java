/*
 * Builds the capture controls for a read-aloud quiz item from a set of shared state holders. It
 * reads the recording state, the processing flag and the level, then remembers two action objects,
 * QuizMicActions (onMicPress) and ReadAloudMicReleaseAction (onMicRelease), which are built from the same holders. It
 * passes those actions and the derived flags to CaptureControls.show. Each action is stored
 * through composer.m0 and read back through composer.Q, and is rebuilt only when one of its
 * checked inputs reports a change or the slot still holds the O.n_2.a marker.
 */
package app.quiz3;

import android.content.Context;
import app.quiz2.ClipPlayer;
import app.quiz2.ReadAloudRecorder;
import app.quiz2.SoeEvaluator;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class CaptureScreenContent implements W3.e_2 {
    /**
     * Every field is set once in the constructor and never reassigned. Each call to f reads the
     * O.a0_2 holders again through getValue, so the controls always reflect the holders' current
     * contents.
     */
    public final boolean enabled;
    public final O.a0_2 itemState;
    public final Context context;
    public final O.a0_2 resultState;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final O.a0_2 recordingState;
    public final O.a0_2 audioState;
    public final O.a0_2 scoreState;
    public final ClipPlayer clipPlayer;
    public final O.g0_2 startTimeState;
    public final O.g0_2 durationState;
    public final O.a0_2 transcriptState;
    public final O.a0_2 errorState;
    public final O.a0_2 attemptState;
    public final O.a0_2 processingState;
    public final O.a0_2 feedbackState;
    public final QuizItem quizItem;
    public final boolean autoPlay;
    public final ReadAloudRecorder recorder;
    public final h4.x_2 scope;
    public final O.a0_2 evaluationState;
    public final QuizReadAloudSpec readAloudSpec;
    public final O.Q0_2 levelState;
    public final SoeEvaluator evaluator;

    public CaptureScreenContent(boolean enabled, O.a0_2 itemState, Context context, O.a0_2 resultState, androidx.activity.compose.ManagedActivityResultLauncher launcher,
            O.a0_2 recordingState, O.a0_2 audioState, O.a0_2 scoreState, ClipPlayer clipPlayer, O.g0_2 startTimeState,
            O.g0_2 durationState, O.a0_2 transcriptState, O.a0_2 errorState, O.a0_2 attemptState,
            O.a0_2 processingState, O.a0_2 feedbackState, QuizItem quizItem, boolean autoPlay,
            ReadAloudRecorder recorder, h4.x_2 scope, O.a0_2 evaluationState, QuizReadAloudSpec readAloudSpec,
            O.Q0_2 levelState, SoeEvaluator evaluator) {
        this.enabled = enabled;
        this.itemState = itemState;
        this.context = context;
        this.resultState = resultState;
        this.launcher = launcher;
        this.recordingState = recordingState;
        this.audioState = audioState;
        this.scoreState = scoreState;
        this.clipPlayer = clipPlayer;
        this.startTimeState = startTimeState;
        this.durationState = durationState;
        this.transcriptState = transcriptState;
        this.errorState = errorState;
        this.attemptState = attemptState;
        this.processingState = processingState;
        this.feedbackState = feedbackState;
        this.quizItem = quizItem;
        this.autoPlay = autoPlay;
        this.recorder = recorder;
        this.scope = scope;
        this.evaluationState = evaluationState;
        this.readAloudSpec = readAloudSpec;
        this.levelState = levelState;
        this.evaluator = evaluator;
    }

    @Override
    public final Object f(Object o, Object o1) {
        O.s_2 composer = (O.s_2) o;
        int changed = (Integer) o1;
        // Stays false unless the recording state is exactly PERMISSION.
        boolean permission = false;
        // composer.T receives the low bit of changed and whether its two low bits differ from 2.
        // For example, changed = 2 passes false as the second argument. When T returns false, the
        // else branch calls composer.W and no controls are shown.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            RecordingState value = (RecordingState) recordingState.getValue();
            // processingState is unboxed here, so it must hold a non-null Boolean. busy is true
            // while recording or while processing is under way.
            boolean busy = value == RecordingState.RECORDING || (Boolean) processingState.getValue();
            if ((RecordingState) recordingState.getValue() == RecordingState.PERMISSION) {
                permission = true;
            }
            // levelState must hold a Number. Its float value reaches CaptureControls.show without
            // any scaling.
            float level = ((Number) levelState.getValue()).floatValue();
            // Every input is checked in a fixed order; any change rebuilds the remembered action.
            boolean primaryChanged = composer.g(itemState) | composer.i(context) | composer.g(resultState)
                    | composer.i(launcher) | composer.g(recordingState) | composer.g(audioState)
                    | composer.g(scoreState) | composer.i(clipPlayer) | composer.g(startTimeState)
                    | composer.g(durationState) | composer.g(transcriptState) | composer.g(errorState)
                    | composer.g(attemptState) | composer.g(processingState) | composer.g(feedbackState)
                    | composer.i(quizItem) | composer.h(autoPlay) | composer.i(recorder) | composer.i(scope)
                    | composer.g(evaluationState) | composer.i(readAloudSpec);
            // The slot value read here is compared with O.n_2.a, held in empty, to detect that no
            // action has been stored yet.
            Object primaryRemembered = composer.Q();
            O.V_2 empty = O.n_2.a;
            // The checks are joined with | rather than ||, so every g, i and h call runs on each
            // pass even after one returns true. This keeps the sequence of composer calls the same
            // every time.
            if (primaryChanged || primaryRemembered == empty) {
                primaryRemembered = new QuizMicActions(context, itemState, launcher, resultState, recordingState,
                        audioState, scoreState, clipPlayer, startTimeState, durationState, transcriptState, errorState,
                        attemptState, scope, processingState, quizItem, autoPlay, recorder, feedbackState,
                        evaluationState, evaluator, readAloudSpec);
                // Storing the new action means the next pass gets it back from composer.Q instead
                // of rebuilding it.
                composer.m0(primaryRemembered);
            }
            W3.a_2 primaryAction = (W3.a_2) primaryRemembered;
            // This set leaves out context, resultState, launcher and processingState. A change to
            // any of those rebuilds only the primary action.
            boolean secondaryChanged = composer.g(itemState) | composer.g(recordingState) | composer.i(scope)
                    | composer.i(recorder) | composer.i(quizItem) | composer.g(scoreState) | composer.g(startTimeState)
                    | composer.g(durationState) | composer.g(transcriptState) | composer.g(errorState)
                    | composer.g(attemptState) | composer.g(audioState) | composer.i(clipPlayer)
                    | composer.g(feedbackState) | composer.h(autoPlay) | composer.g(evaluationState)
                    | composer.i(readAloudSpec);
            // This second composer.Q call reads the slot after the primary one, so the primary
            // block must keep running before the secondary block.
            Object secondaryRemembered = composer.Q();
            if (secondaryChanged || secondaryRemembered == empty) {
                ReadAloudMicReleaseAction action = new ReadAloudMicReleaseAction(itemState, recordingState, scope, recorder,
                        quizItem, clipPlayer, scoreState, startTimeState, durationState, transcriptState, errorState,
                        attemptState, audioState, feedbackState, autoPlay, evaluationState, evaluator, readAloudSpec);
                composer.m0(action);
                secondaryRemembered = action;
            }
            W3.a_2 secondaryAction = (W3.a_2) secondaryRemembered;
            CaptureControls.show(busy, enabled, permission, level, primaryAction, secondaryAction, composer, 0);
        } else {
            composer.W();
        }
        // The same H3.n_2.a value is returned whether or not the controls were shown.
        return H3.n_2.a;
    }
}
