/*
 * Stand-in for Compose's SaveableStateHolderImpl under its minified name, built with a map of
 * saved states (TaskDispatcher kind 5 makes one with an empty map).
 */
package X;

import java.util.Map;

public final class e_2 {
    /** The parent registry (SaveableStateRegistry) that decides what can be saved; null accepts all. */
    public g_2 k;

    public e_2(Map<Object, Object> savedStates) {
    }
}
