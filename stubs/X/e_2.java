/*
 * Stand-in for Compose's SaveableStateHolderImpl under its minified name: the saved states of its
 * keys, in the map it is given (TaskDispatcher kind 5 makes one with an empty map).
 */
package X;

import java.util.Map;

public final class e_2 {
    public final Map<Object, Object> savedStates;
    /** The parent registry (SaveableStateRegistry) that decides what can be saved; null accepts all. */
    public g_2 k;

    public e_2(Map<Object, Object> savedStates) {
        this.savedStates = savedStates;
    }
}
