/*
 * Handles a press on the record button of a read-aloud question by either obtaining the
 * record-audio permission or starting one recording attempt. It first marks the screen as
 * processing. Without permission, it walks the context chain to find the hosting Activity and
 * chooses between the system permission request and the app settings screen. With permission, it
 * proceeds only when no recording is running or already started and the phase allows a fresh
 * attempt. It then stops guide audio, raises recordingStarted and hands a PermissionCheckJob every
 * shared state holder, so the job and this callback read and write the same values.
 */
package app.quiz3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.quiz2.ReadAloudRecorder;
import app.quiz2.PlaybackSupport;
import app.quiz2.ClipPlayer;
import app.quiz2.SoeEvaluator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class ReadAloudPracticeBlock extends X3.h_2 implements Function0<Object> {
    public final Context context;
    public final MutableState processing;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState rationaleShown;
    public final MutableState recordState;
    public final CoroutineScope scope;
    public final MutableState recordingStarted;
    public final ReadAloudRecorder recorder;
    public final ClipPlayer clipPlayer;
    public final MutableState feedbackState;
    public final MutableLongState startTimeMillis;
    public final MutableLongState elapsedMillis;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState overlayState;
    public final MutableState statusState;
    public final MutableState enabledState;
    public final QuizItem item;
    public final SoeEvaluator evaluator;
    public final QuizReadAloudSpec spec;

    /**
     * Every argument is stored as given. The states are shared holders, so writes made here are
     * seen by whatever else holds the same objects.
     */
    public ReadAloudPracticeBlock(
            Context context,
            MutableState processing,
            ManagedActivityResultLauncher permissionLauncher,
            MutableState rationaleShown,
            MutableState recordState,
            CoroutineScope scope,
            MutableState recordingStarted,
            ReadAloudRecorder recorder,
            ClipPlayer clipPlayer,
            MutableState feedbackState,
            MutableLongState startTimeMillis,
            MutableLongState elapsedMillis,
            MutableState resultState,
            MutableState pendingState,
            MutableState overlayState,
            MutableState statusState,
            MutableState enabledState,
            QuizItem item,
            SoeEvaluator evaluator,
            QuizReadAloudSpec spec) {
        super(0, X3.i_2.class, "onMicPress", "ReadAloudPracticeBlock$onMicPress(Landroid/content/Context;Landroidx/compose/runtime/MutableState;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lapp/orchard/tv/quiz/AndroidReadAloudRecorder;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/planyourtv/policy/quiz/QuizItem;Lapp/orchard/tv/quiz/TencentSoeClient;Lcom/planyourtv/policy/quiz/QuizReadAloudSpec;)V", 0);
        this.context = context;
        this.processing = processing;
        this.permissionLauncher = permissionLauncher;
        this.rationaleShown = rationaleShown;
        this.recordState = recordState;
        this.scope = scope;
        this.recordingStarted = recordingStarted;
        this.recorder = recorder;
        this.clipPlayer = clipPlayer;
        this.feedbackState = feedbackState;
        this.startTimeMillis = startTimeMillis;
        this.elapsedMillis = elapsedMillis;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.overlayState = overlayState;
        this.statusState = statusState;
        this.enabledState = enabledState;
        this.item = item;
        this.evaluator = evaluator;
        this.spec = spec;
    }

    @Override
    public final Object invoke() {
        // Set before any branch, so it is raised even when the press only opens a permission
        // dialog or the settings screen; this method never sets it back.
        processing.setValue(Boolean.TRUE);
        Context context3 = context;
        boolean granted = ComponentsKt.hasRecordAudioPermission(context3);
        // Stays null when no wrapper in the chain is an Activity, as with an application context.
        // In that case canShowRationale is false and d1.a_2.B is not called.
        Activity activity = null;
        if (!granted) {
            // find the hosting activity behind any context wrappers
            for (Context ctx = context3; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                if (ctx instanceof Activity) {
                    activity = (Activity) ctx;
                    break;
                }
            }
            boolean canShowRationale = activity != null && d1.a_2.B(activity);
            // Settings are opened only when rationaleShown holds true and no rationale can be
            // shown now. Every other case, including a first press, goes to the request launcher.
            // The cast expects rationaleShown to hold a non-null Boolean.
            if ((Boolean) rationaleShown.getValue() && !canShowRationale) {
                // the permission can no longer be requested, only granted from the settings screen
                ComponentsKt.openAppSettings(context3);
            } else {
                permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
        } else {
            MutableState state = recordState;
            // A press while the phase is RECORDING falls through and changes nothing beyond the
            // processing flag.
            if ((QuizPhase) state.getValue() != QuizPhase.RECORDING) {
                // Both conditions are needed. recordingStarted blocks a second start before the
                // job runs, and the phase test limits starts to READY, RESULT and FAILED, so a
                // press in PERMISSION or any other phase is ignored.
                if (!(Boolean) recordingStarted.getValue() && ((QuizPhase) state.getValue() == QuizPhase.READY
                        || (QuizPhase) state.getValue() == QuizPhase.RESULT
                        || (QuizPhase) state.getValue() == QuizPhase.FAILED)) {
                    // Permission is tested a second time here; if it is missing, the phase becomes
                    // PERMISSION and no job is created.
                    if (!ComponentsKt.hasRecordAudioPermission(context3)) {
                        state.setValue(QuizPhase.PERMISSION);
                    } else {
                        PlaybackSupport.stopSpeaking();
                        MutableState state2 = recordingStarted;
                        // Raised before the job is handed off, so a quick second press already
                        // fails the check above. The job receives this same holder.
                        state2.setValue(Boolean.TRUE);
                        // The job gets the recorder, player, evaluator, item and spec together
                        // with all state holders and the scope, plus null as its last argument.
                        // h4.z_2.t is called with scope, null, the job and 3.
                        h4.z_2.t(scope, null, new PermissionCheckJob(
                                recorder,
                                state2,
                                clipPlayer,
                                feedbackState,
                                startTimeMillis,
                                elapsedMillis,
                                resultState,
                                pendingState,
                                overlayState,
                                statusState,
                                enabledState,
                                state,
                                processing,
                                scope,
                                item,
                                evaluator,
                                spec,
                                rationaleShown,
                                null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
