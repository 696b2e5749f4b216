/*
 * Stand-in for androidx.lifecycle.ViewModelStore: the view models by key (map).
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();
}
