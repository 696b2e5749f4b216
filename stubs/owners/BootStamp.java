/*
 * Stand-in for androidx's SavedStateRegistryOwner under the invented name the dream uses: a
 * LifecycleOwner that gives its saved-state registry (the dream names the getter
 * getViewModelStore).
 */
package owners;

public interface BootStamp extends androidx.lifecycle.LifecycleOwner {
    Object getViewModelStore();
}
