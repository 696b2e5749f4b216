/*
 * Stand-in for androidx.collection's MutableScatterSet under its minified name: a adds, h tells
 * whether it holds anything.
 */
package j;

import java.util.LinkedHashSet;

public class G_2 {
    public final LinkedHashSet<Object> items = new LinkedHashSet<>();

    public boolean a(Object item) {
        return items.add(item);
    }

    public boolean h() {
        return !items.isEmpty();
    }
}
