/*
 * Stand-in for androidx's SavedStateRegistryController under the invented name the dream uses: it
 * belongs to an owner (a LifecycleOwner); restore attaches it once (running onAttach, through which
 * the owner observes its own lifecycle).
 */
package activation;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

public final class Activation {
    private final kotlin.jvm.functions.Function0<?> onAttach;
    private boolean attached;

    public Activation(LifecycleOwner owner, kotlin.jvm.functions.Function0<?> onAttach) {
        this.onAttach = onAttach;
    }

    /** performRestore */
    public void restore(Bundle state) {
        if (!attached) {
            attached = true;
            onAttach.invoke();
        }
    }
}
