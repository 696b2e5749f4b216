/*
 * Puts two unrelated actions behind one Function0. Kind 0 forwards its captured states to
 * PolicyParentCenterKt.enableChild, and kind 1 handles a press on the read-aloud microphone. Both
 * constructors fill the same fields, but several Object-typed slots hold different things per
 * kind, so invoke casts each slot according to kind. The microphone path first deals with record
 * permission. It may then reset a finished attempt for a retry. Finally it either submits on
 * timeout or starts recording by launching a MicPressTask in the captured scope.
 */
package app.quiz3;

import X3.h_2;
import X3.i_2;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.focus.FocusRequester;
import app.policy.RemotePolicy;
import app.quiz2.ClipPlayer;
import app.quiz2.QuizRoundController;
import app.quiz2.PlaybackSupport;
import app.quiz2.ReadAloudRecorder;
import app.quiz2.SoeEvaluator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;
import java.util.Map;

public final class QuizMicActions extends h_2 implements W3.a_2 {
    // 0: enableChild, 1: onMicPress; some slots hold different values per kind.
    public final int kind;
    public final O.a0_2 micTouchedState;
    public final boolean flag;
    public final h4.x_2 coroutineScope;
    public final O.a0_2 permissionRequestedState;
    public final O.a0_2 recordingState;
    public final O.a0_2 retryFlagState;
    /**
     * Holds the ReadAloudRecorder for kind 1 and the RemotePolicy for kind 0.
     */
    public final Object recorderOrPolicy;
    public final O.a0_2 audioState;
    public final O.a0_2 scoreState;
    public final O.a0_2 feedbackState;
    public final O.a0_2 errorState;
    public final O.a0_2 busyState;
    public final O.a0_2 attemptState;
    public final O.a0_2 resultState;
    /**
     * Holds a Context for kind 1 and a O.a0_2 for kind 0.
     */
    public final Object contextOrState;
    /**
     * Holds the SoeEvaluator for kind 1 and a Map for kind 0.
     */
    public final Object evaluatorOrMap;
    /**
     * Holds the QuizReadAloudSpec for kind 1 and a FocusRequester for kind 0.
     */
    public final Object specOrFocus;
    /**
     * Holds the permission launcher for kind 1 and a O.a0_2 for kind 0.
     */
    public final Object launcherOrState;
    /**
     * Holds the ClipPlayer for kind 1 and a O.a0_2 for kind 0.
     */
    public final Object playerOrState;
    /**
     * A MutableLongState for kind 1 and a O.a0_2 for kind 0; invoke casts it back.
     */
    public final Object startMillisState;
    /**
     * Same as the start field: kind 1 stores a MutableLongState for the elapsed time.
     */
    public final Object elapsedMillisState;
    /**
     * Holds the QuizItem for kind 1 and a O.a0_2 for kind 0.
     */
    public final Object itemOrState;

    /**
     * Builds the microphone action, kind 1, spreading the arguments over the shared slots by the
     * kind-1 layout.
     */
    public QuizMicActions(Context context, O.a0_2 micTouchedState, ManagedActivityResultLauncher permissionLauncher, O.a0_2 permissionRequestedState, O.a0_2 recordingState, O.a0_2 retryFlagState, O.a0_2 audioState, ClipPlayer clipPlayer, MutableLongState startMillisState, MutableLongState elapsedMillisState, O.a0_2 scoreState, O.a0_2 feedbackState, O.a0_2 errorState, h4.x_2 coroutineScope, O.a0_2 busyState, QuizItem quizItem, boolean flag, ReadAloudRecorder recorder, O.a0_2 attemptState, O.a0_2 resultState, SoeEvaluator soeEvaluator, QuizReadAloudSpec readAloudSpec) {
        super(0, i_2.class, "onMicPress", "QuizReadAloudQuestionPage$onMicPress(Landroid/content/Context;Landroidx/compose/runtime/O.a0_2;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lkotlinx/coroutines/h4.x_2;Landroidx/compose/runtime/O.a0_2;Lcom/planyourtv/policy/quiz/QuizItem;ZLapp/orchard/tv/quiz/AndroidReadAloudRecorder;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lapp/orchard/tv/quiz/TencentSoeClient;Lcom/planyourtv/policy/quiz/QuizReadAloudSpec;)V", 0);
        this.kind = 1;
        this.contextOrState = context;
        this.micTouchedState = micTouchedState;
        this.launcherOrState = permissionLauncher;
        this.permissionRequestedState = permissionRequestedState;
        this.recordingState = recordingState;
        this.retryFlagState = retryFlagState;
        this.audioState = audioState;
        this.playerOrState = clipPlayer;
        this.startMillisState = startMillisState;
        this.elapsedMillisState = elapsedMillisState;
        this.scoreState = scoreState;
        this.feedbackState = feedbackState;
        this.errorState = errorState;
        this.coroutineScope = coroutineScope;
        this.busyState = busyState;
        this.itemOrState = quizItem;
        this.flag = flag;
        this.recorderOrPolicy = recorder;
        this.attemptState = attemptState;
        this.resultState = resultState;
        this.evaluatorOrMap = soeEvaluator;
        this.specOrFocus = readAloudSpec;
    }

    /**
     * Builds the enableChild action, kind 0. invoke passes the arguments back out in this same
     * parameter order.
     */
    public QuizMicActions(RemotePolicy remotePolicy, O.a0_2 micTouchedState, O.a0_2 permissionRequestedState, O.a0_2 recordingState, O.a0_2 retryFlagState, O.a0_2 audioState, O.a0_2 scoreState, O.a0_2 feedbackState, O.a0_2 errorState, O.a0_2 busyState, O.a0_2 attemptState, O.a0_2 resultState, O.a0_2 contextOrState, O.a0_2 launcherOrState, O.a0_2 playerOrState, O.a0_2 startMillisState, O.a0_2 elapsedMillisState, O.a0_2 itemOrState, FocusRequester focusRequester, h4.x_2 coroutineScope, Map map, boolean flag) {
        super(0, i_2.class, "enableChild", "PolicyParentCenter$enableChild(Landroidx/compose/runtime/O.a0_2;ZLkotlinx/coroutines/h4.x_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lcom/planyourtv/policy/RemotePolicy;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;)V", 0);
        this.kind = 0;
        this.micTouchedState = micTouchedState;
        this.flag = flag;
        this.coroutineScope = coroutineScope;
        this.permissionRequestedState = permissionRequestedState;
        this.recordingState = recordingState;
        this.retryFlagState = retryFlagState;
        this.recorderOrPolicy = remotePolicy;
        this.audioState = audioState;
        this.scoreState = scoreState;
        this.feedbackState = feedbackState;
        this.errorState = errorState;
        this.busyState = busyState;
        this.attemptState = attemptState;
        this.resultState = resultState;
        this.contextOrState = contextOrState;
        this.evaluatorOrMap = map;
        this.specOrFocus = focusRequester;
        this.launcherOrState = launcherOrState;
        this.playerOrState = playerOrState;
        this.startMillisState = startMillisState;
        this.elapsedMillisState = elapsedMillisState;
        this.itemOrState = itemOrState;
    }

    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                RemotePolicy remotePolicy = (RemotePolicy) this.recorderOrPolicy;
                O.a0_2 mutableState = (O.a0_2) this.contextOrState;
                Map map = (Map) this.evaluatorOrMap;
                f0.s_2 focusRequester = (f0.s_2) this.specOrFocus;
                O.a0_2 launcherState = (O.a0_2) this.launcherOrState;
                O.a0_2 playerState = (O.a0_2) this.playerOrState;
                O.a0_2 elapsedState = (O.a0_2) this.elapsedMillisState;
                O.a0_2 itemState = (O.a0_2) this.itemOrState;
                // Apart from casting the Object slots, kind 0 adds nothing and just delegates.
                MainScreenKt.handleSwitch(remotePolicy, this.micTouchedState, this.permissionRequestedState, this.recordingState, this.retryFlagState, this.audioState, this.scoreState, this.feedbackState, this.errorState, this.busyState, this.attemptState, this.resultState, mutableState, launcherState, playerState, (O.a0_2) this.startMillisState, elapsedState, itemState, focusRequester, this.coroutineScope, map, this.flag);
                return unit;
            }
            default: {
                Context context = (Context) this.contextOrState;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.launcherOrState;
                ClipPlayer clipPlayer = (ClipPlayer) this.playerOrState;
                MutableLongState startMillisState = (MutableLongState) this.startMillisState;
                MutableLongState elapsedMillisState = (MutableLongState) this.elapsedMillisState;
                QuizItem quizItem = (QuizItem) this.itemOrState;
                ReadAloudRecorder readAloudRecorder = (ReadAloudRecorder) this.recorderOrPolicy;
                SoeEvaluator soeEvaluator = (SoeEvaluator) this.evaluatorOrMap;
                QuizReadAloudSpec quizReadAloudSpec = (QuizReadAloudSpec) this.specOrFocus;
                Boolean yes = Boolean.TRUE;
                O.a0_2 micTouchedState = this.micTouchedState;
                // The mic is marked as touched before any permission check, so the flag is set
                // even when the press only leads to a permission request.
                micTouchedState.setValue(yes);
                boolean hasPermission = ComponentsKt.hasRecordAudioPermission(context);
                O.a0_2 permissionRequestedState = this.permissionRequestedState;
                if (!hasPermission) {
                    // Unwrap the context chain to find the hosting activity.
                    Context current = context;
                    Activity activity;
                    // The walk returns null as soon as a context is not a ContextWrapper, and
                    // otherwise stops at the first Activity. Because an Activity is itself a
                    // ContextWrapper, the wrapper check does not skip it.
                    while (true) {
                        if (!(current instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (current instanceof Activity) {
                            activity = (Activity) current;
                            break;
                        }
                        current = ((ContextWrapper) current).getBaseContext();
                    }
                    // showRationale is false whenever no activity was found, without consulting
                    // d1.a_2.B.
                    boolean showRationale = activity != null && d1.a_2.B(activity);
                    // If a request was already made and showRationale is false, the press opens
                    // app settings instead of asking again. Otherwise it launches the RECORD_AUDIO
                    // request. Either way this press does not start recording.
                    if ((Boolean) permissionRequestedState.getValue() && !showRationale) {
                        ComponentsKt.openAppSettings(context);
                        return unit;
                    }
                    permissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return unit;
                }
                O.a0_2 recordingState = this.recordingState;
                // The press does nothing more while already recording, or when the round reports
                // zero or fewer seconds left.
                if ((RecordingState) recordingState.getValue() != RecordingState.RECORDING && QuizRoundController.remainingSeconds() > 0L) {
                    O.a0_2 retryFlagState = this.retryFlagState;
                    O.a0_2 audioState = this.audioState;
                    boolean canRetry = ComponentsKt.canRetry(recordingState, retryFlagState, audioState);
                    RecordingState ready = RecordingState.READY;
                    O.a0_2 scoreState = this.scoreState;
                    O.a0_2 feedbackState = this.feedbackState;
                    O.a0_2 errorState = this.errorState;
                    if (canRetry && ComponentsKt.canRetry(recordingState, retryFlagState, audioState)) {
                        // The retry reset stops playback and clears the audio, both timers, score,
                        // feedback, error and retry flag. It then sets READY, so the start check
                        // below passes if not busy.
                        clipPlayer.stop();
                        audioState.setValue(null);
                        startMillisState.setLongValue(0L);
                        elapsedMillisState.setLongValue(0L);
                        scoreState.setValue(null);
                        feedbackState.setValue(null);
                        errorState.setValue(null);
                        ComponentsKt.setStateFlag(retryFlagState, false);
                        recordingState.setValue(ready);
                    }
                    O.a0_2 busyState = this.busyState;
                    // Recording may start only when not busy and the state is READY, INVALID,
                    // FAILED or REVIEW. Any other state, such as PERMISSION, ends the press here.
                    if (!(Boolean) busyState.getValue() && ((RecordingState) recordingState.getValue() == ready || (RecordingState) recordingState.getValue() == RecordingState.INVALID
                            || (RecordingState) recordingState.getValue() == RecordingState.FAILED || (RecordingState) recordingState.getValue() == RecordingState.REVIEW)) {
                        long remaining = QuizRoundController.remainingSeconds();
                        h4.x_2 coroutineScope = this.coroutineScope;
                        boolean flag = this.flag;
                        O.a0_2 attemptState = this.attemptState;
                        O.a0_2 resultState = this.resultState;
                        // remainingSeconds is read again. Since the outer check needed it above
                        // zero, this branch runs only if the count reached zero in between.
                        if (remaining <= 0L) {
                            QuizReadAloudQuestionPageKt.submitOnReadAloudTimeout(quizItem, flag, readAloudRecorder, clipPlayer, coroutineScope, attemptState, scoreState, feedbackState, recordingState, resultState, errorState, retryFlagState);
                        } else if (!ComponentsKt.hasRecordAudioPermission(context)) {
                            // Permission is checked a second time. If it is missing now, the state
                            // becomes PERMISSION instead of recording.
                            recordingState.setValue(RecordingState.PERMISSION);
                        } else {
                            // busy is set before PlaybackSupport.stopSpeaking and the launch, so
                            // another press before the task runs fails the busy check. This method
                            // never clears busy itself and returns right after the launch.
                            busyState.setValue(yes);
                            PlaybackSupport.stopSpeaking();
                            h4.z_2.t(coroutineScope, null,
                                    new MicPressTask(readAloudRecorder, quizItem, clipPlayer, busyState, audioState, startMillisState, elapsedMillisState, resultState, scoreState, feedbackState, errorState, retryFlagState, recordingState, micTouchedState, coroutineScope, attemptState, flag,
                                    soeEvaluator, quizReadAloudSpec, permissionRequestedState, null), 3);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
