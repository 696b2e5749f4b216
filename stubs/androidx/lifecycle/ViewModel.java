/*
 * Stand-in for androidx.lifecycle.ViewModel: its coroutine scope (viewModelScope) runs on the main
 * thread and is cancelled when the view model is cleared (b).
 */
package androidx.lifecycle;

public abstract class ViewModel {
    private kotlinx.coroutines.CoroutineScope scope;

    /** viewModelScope */
    public final synchronized kotlinx.coroutines.CoroutineScope scope() {
        if (scope == null) {
            scope = O.Coroutines.newScope();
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
