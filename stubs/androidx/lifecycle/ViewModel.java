/*
 * Stand-in for androidx.lifecycle.ViewModel: its coroutine scope (viewModelScope) runs on
 * Dispatchers.Main.immediate, as the real one does (a launch from the main thread runs at once until
 * its first suspension), and is cancelled when the view model is cleared (b).
 */
package androidx.lifecycle;

public abstract class ViewModel {
    private kotlinx.coroutines.CoroutineScope scope;

    /** viewModelScope */
    public final synchronized kotlinx.coroutines.CoroutineScope scope() {
        if (scope == null) {
            scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                    .plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        }
        return scope;
    }

    protected void onCleared() {
    }

    /** clear */
    public final void b() {
        if (scope != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
        onCleared();
    }
}
