/*
 * Stand-in for ViewModelProvider.Factory under its minified name.
 */
package androidx.lifecycle;

public interface Q_2 {
    <T extends ViewModel> T create(Class<T> type);
}
