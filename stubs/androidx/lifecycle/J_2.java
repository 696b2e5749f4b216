/*
 * Stand-in for an androidx.lifecycle helper under its minified name: g gives an activity's default
 * view-model factory.
 */
package androidx.lifecycle;

public final class J_2 {
    /** An activity's default view-model factory: a SavedStateViewModelFactory over its intent's extras. */
    public static SavedStateViewModelFactory g(android.app.Activity activity) {
        android.content.Intent intent = activity.getIntent();
        return new SavedStateViewModelFactory(activity.getApplication(), activity, intent != null ? intent.getExtras() : null);
    }
}
