/*
 * Function object whose a method returns, as a boxed Boolean, whether its argument's key is in the
 * held set; mode decides how that key is taken from the argument.
 */
package quiz;

import java.util.Set;

import androidx.annotation.NonNull;

import app.launcher.AppEntry;

public final class SetContainsFilter implements W3.c_2 {

    public final int mode;

    @NonNull public final Set set;

    public SetContainsFilter(int mode, @NonNull Set set) {
        this.mode = mode;
        this.set = set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object a(Object it) {
        // Modes 2 and 3 read the packageName of an AppEntry, and every other mode casts the
        // argument to String; an argument of the wrong type throws ClassCastException.
        switch (mode) {
            case 0: return set.contains((String) it);
            case 1: return set.contains((String) it);
            case 2:
                AppEntry o = (AppEntry) it;
                String key = o.packageName;
                return set.contains(key);
            case 3:
                AppEntry o2 = (AppEntry) it;
                String key2 = o2.packageName;
                return set.contains(key2);
            default:
                return set.contains((String) it);
        }
    }
}
