/*
 * Handles a study app being chosen. With autoLaunch set, it hands everything to
 * ClockPanelKt.sendPackageFields using the stored studyApp. Otherwise it asks
 * PolicyManager.checkLaunch and acts on the result, updating the shared state objects and session
 * fields and calling onSuccess.
 */
package app.quiz3;

import android.os.SystemClock;

import app.family.FamilySupportKt;
import app.launcher.AppEntry;
import app.policy.GrantAccepted;
import app.policy.PolicyUiState;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.SucceededResult;
import app.policy4.PolicyManager;

import java.util.Arrays;

public final class StudyAppLaunchHandler implements W3.c_2 {
    public final AppEntry studyApp;
    public final boolean autoLaunch;
    public final W3.e_2 onSuccess;
    public final boolean flag;
    public final W3.c_2 callback;
    public final PolicyUiState launcher;
    public final O.a0_2 loadingState;
    public final O.a0_2 errorState;
    public final O.a0_2 messageState;
    public final O.a0_2 doneState;

    public StudyAppLaunchHandler(AppEntry appEntry, boolean z, W3.e_2 function2, boolean z2, W3.c_2 function1, PolicyUiState policyUiState, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4) {
        this.studyApp = appEntry;
        this.autoLaunch = z;
        this.onSuccess = function2;
        this.flag = z2;
        this.callback = function1;
        this.launcher = policyUiState;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.messageState = mutableState3;
        this.doneState = mutableState4;
    }

    @Override
    public final Object a(Object obj) {
        AppEntry selected = (AppEntry) obj;
        X3.j_2.e("studyApp", selected);
        // In auto mode the selected argument is only checked, and the stored studyApp, not the
        // selection, is what gets sent.
        if (this.autoLaunch) {
            ClockPanelKt.sendPackageFields(this.flag, this.callback, this.launcher, this.loadingState, this.errorState, this.messageState, this.doneState, this.studyApp);
        } else {
            // studyApp may be null, in which case its package name is passed as null.
            RecordMarker result = PolicyManager.checkLaunch(selected.packageName, this.studyApp != null ? this.studyApp.packageName : null, false);
            if (result.equals(SucceededResult.INSTANCE)) {
                // On success, the done, error and message states are cleared before the session
                // fields are set and onSuccess runs.
                this.doneState.setValue(Boolean.FALSE);
                this.errorState.setValue(null);
                this.messageState.setValue(null);
                FamilySupportKt.currentSessionId = selected.packageName;
                // uptimeMillis counts time since boot, excluding deep sleep, so lastSyncTime is
                // only comparable with other uptime readings.
                FamilySupportKt.lastSyncTime = SystemClock.uptimeMillis();
                String target;
                // target falls back to "inputs" when studyApp or its package name is null.
                if (this.studyApp == null || (target = this.studyApp.packageName) == null) {
                    target = "inputs";
                }
                H3.g_2[] fields = {new H3.g_2("package", selected.packageName), new H3.g_2("target", target)};
                int level = logging.Defaults.level;
                X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 2));
                // onSuccess receives the selected entry, with null as its second argument.
                this.onSuccess.f(selected, null);
            } else if (result instanceof RejectedByPolicy) {
                // A rejection sets only the message, taken from the reason's string resource, and
                // the other states keep their values.
                this.messageState.setValue(RewardScreens.reasonTextRes(((RejectedByPolicy) result).reason));
            } else if (!result.equals(GrantAccepted.INSTANCE)) {
                throw new F0.e_2(0);
            }
        }
        return H3.n_2.a;
    }
}
