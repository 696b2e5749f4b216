/*
 * Static helpers that update a screen's a0_2 state holders when the user acts, then write an
 * EventLog "fields" entry describing the action. applyActionState keeps at most one active mode by
 * clearing four other holders when a mode gains focus. resetStates clears several holders and
 * branches on its flag. sendPackageFields stores the chosen entry, may notify PolicyManager,
 * invokes the callback with TRUE, and logs the package, tier and session. All holders share one
 * type, so callers must pass them in the fixed positional order.
 */
package app.quiz3;

import H3.g_2;
import K0.P_2;
import O.a0_2;
import app.garden.funcs.SuspendFunction1;
import app.launcher.AppEntry;
import app.policy.ActiveState;
import app.policy.PolicyUiState;
import app.policy4.PolicyManager;
import events.EventLog;
import events.config.EventConfig;
import text.regex.h_2;
import java.util.Arrays;

public abstract class ClockPanelKt {
    public static final P_2 TitleTextStyle;
    public static final P_2 captionTextStyle;
    public static final P_2 captionStyle;
    public static final P_2 bodyStyle;
    public static final P_2 errorStyle;
    public static final float baseScale;

    public static final void applyActionState(a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, QuizMode quizMode, boolean z) {
        // On gaining focus, the four other holders are cleared before the mode is stored. On
        // losing focus, the mode is cleared only if it is still the stored one, so a newer mode
        // set by another call stays in place.
        if (z) {
            mutableState.setValue(null);
            mutableState2.setValue(null);
            mutableState3.setValue(null);
            mutableState4.setValue(null);
            mutableState5.setValue(quizMode);
        } else if (mutableState5.getValue() == quizMode) {
            mutableState5.setValue(null);
        }
        g_2[] pair2Arr = {new g_2("action", quizMode), new g_2("focused", Boolean.valueOf(z))};
        int level = EventConfig.level;
        EventLog.log("fields", (g_2[]) Arrays.copyOf(pair2Arr, 2));
    }

    public static final void resetStates(a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, a0_2 mutableState6, a0_2 mutableState7, boolean z) {
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        clearSecondFlag(mutableState2);
        mutableState3.setValue(null);
        mutableState4.setValue(null);
        // The cast assumes mutableState5 holds a non-null Boolean. Only when z is set and that
        // value is true does the method swap it to false, set mutableState6 to true, and return
        // early, which leaves mutableState7 untouched.
        if (z && ((Boolean) mutableState5.getValue()).booleanValue()) {
            mutableState5.setValue(bool);
            mutableState6.setValue(Boolean.TRUE);
            return;
        }
        setSecondFlag(mutableState5, false);
        mutableState7.setValue(null);
    }

    public static final void sendPackageFields(boolean z, SuspendFunction1 suspendFunction1, PolicyUiState policyUiState, a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, AppEntry appEntry) {
        mutableState.setValue(null);
        mutableState2.setValue(appEntry);
        mutableState3.setValue(null);
        // PolicyManager is notified only when z is true; the callback and logging below run either
        // way.
        if (z) {
            PolicyManager.notifyChange();
        }
        suspendFunction1.invoke(Boolean.TRUE);
        setEleventhFlag(mutableState4, true);
        String packageName;
        // A null entry or a null package name both fall back to "inputs", so appEntry == null logs
        // package "inputs".
        if (appEntry == null || (packageName = appEntry.packageName) == null) {
            packageName = "inputs";
        }
        g_2[] pair2Arr = new g_2[3];
        pair2Arr[0] = new g_2("package", packageName);
        String str = policyUiState.hostedDeviceControlTierLabel;
        // Any label that h_2.C0 accepts is logged as "-" instead.
        if (h_2.C0(str)) {
            str = "-";
        }
        pair2Arr[1] = new g_2("tier", str);
        ActiveState sessionState = policyUiState.sessionState;
        pair2Arr[2] = new g_2("session", sessionState);
        int level = EventConfig.level;
        EventLog.log("fields", (g_2[]) Arrays.copyOf(pair2Arr, 3));
    }
}
