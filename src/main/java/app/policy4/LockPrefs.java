/*
 * Static holders: lock preferences, null until assigned, and state created from FALSE.
 */
package app.policy4;

import android.content.SharedPreferences;

public abstract class LockPrefs {
    public static SharedPreferences prefs;
    public static final k4.H_2 state = k4.y_2.b(Boolean.FALSE);
}
