/*
 * Stand-in for Compose's lazy-list prefetch scope under its minified name: a (the field) is how
 * many items ahead to prefetch (-1 for the default), a(index) schedules one item.
 */
package y;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public int a = -1;
    public final List<Integer> scheduled = new ArrayList<>();

    public void a(int index) {
        scheduled.add(index);
    }
}
