/*
 * Stand-in for androidx.lifecycle's ViewModelKt under its minified name: h is viewModelScope, the
 * view model's own scope, cancelled when the view model is cleared.
 */
package androidx.lifecycle;

public final class J_2 {
    private J_2() {
    }

    /** An activity's default view-model factory: a SavedStateViewModelFactory over its intent's extras. */
    public static SavedStateViewModelFactory g(android.app.Activity activity) {
        android.content.Intent intent = activity.getIntent();
        return new SavedStateViewModelFactory(activity.getApplication(), activity, intent != null ? intent.getExtras() : null);
    }
}
