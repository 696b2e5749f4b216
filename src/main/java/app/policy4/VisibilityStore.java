/*
 * Keeps a visibility flag that starts true. It stores the flag in SharedPreferences under
 * "visible" and mirrors it in visibleState for observers through visibleFlow.
 */
package app.policy4;

import android.content.SharedPreferences;

public abstract class VisibilityStore {
    public static SharedPreferences prefs;
    public static final k4.H_2 visibleState = k4.y_2.b(Boolean.TRUE);
    public static final k4.t_2 visibleFlow = new k4.t_2(visibleState);

    public static boolean isVisible() {
        return ((Boolean) visibleState.getValue()).booleanValue();
    }

    // Persists the flag first; the state only changes when the write succeeded.
    public static boolean setVisible(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        // Until prefs is assigned, every call fails and the flag keeps its current value.
        if (sharedPreferences == null) {
            return false;
        }
        Object failure;
        try {
            failure = Boolean.valueOf(sharedPreferences.edit().putBoolean("visible", z).commit());
        } catch (Throwable th) {
            // A thrown exception becomes a failure value, handled the same as commit returning
            // false.
            failure = r0.c_2.r(th);
        }
        if (failure instanceof H3.i_2) {
            failure = Boolean.FALSE;
        }
        if (!((Boolean) failure).booleanValue()) {
            return false;
        }
        k4.H_2 activityStateFlow = visibleState;
        Boolean valueOf = Boolean.valueOf(z);
        activityStateFlow.k(null, valueOf);
        return true;
    }
}
