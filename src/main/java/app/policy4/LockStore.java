/*
 * Holds a preferences handle and a locked flag that starts false, observable through lockedFlow.
 */
package app.policy4;

import android.content.SharedPreferences;

public abstract class LockStore {
    public static SharedPreferences prefs;
    public static final k4.H_2 lockedState = k4.y_2.b(Boolean.FALSE);
    public static final k4.t_2 lockedFlow = new k4.t_2(lockedState);
    /** The system entry's visibility ("visible" in prefs), set by the web page; starts shown. */
    public static final k4.H_2 visibleFlow = k4.y_2.b(Boolean.TRUE);
}
