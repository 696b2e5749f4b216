/*
 * Stand-in for Compose's MutableVector under its minified name: i holds the items, k counts
 * them; a adds an item at the end, d(index, items) inserts a list at index and k(index) removes
 * and returns one item.
 */
package Q;

import java.util.Arrays;
import java.util.List;

public final class e_2 {
    public Object[] i;
    public int k;

    public e_2(Object[] content) {
        this.i = content;
    }

    /** add */
    public boolean a(Object item) {
        if (k == i.length) {
            i = Arrays.copyOf(i, Math.max(16, i.length * 2));
        }
        i[k++] = item;
        return true;
    }

    public void d(int index, List<?> items) {
        if (items.isEmpty()) {
            return;
        }
        int added = items.size();
        if (k + added > i.length) {
            i = Arrays.copyOf(i, Math.max(k + added, i.length * 2));
        }
        System.arraycopy(i, index, i, index + added, k - index);
        for (int n = 0; n < added; n++) {
            i[index + n] = items.get(n);
        }
        k += added;
    }

    public Object k(int index) {
        Object item = i[index];
        System.arraycopy(i, index + 1, i, index, k - index - 1);
        k--;
        i[k] = null;
        return item;
    }
}
