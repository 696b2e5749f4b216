/*
 * Stand-in for androidx.collection's MutableScatterSet under its minified name: a adds, h tells
 * whether it holds anything; b and a mirror the elements in the real set's layout (elements, and
 * metadata words of eight bytes, a byte below 128 marking a full slot) for code that walks them.
 */
package j;

import java.util.LinkedHashSet;

public class G_2 {
    public final LinkedHashSet<Object> items = new LinkedHashSet<>();
    public Object[] b = new Object[8];
    public long[] a = {0x8080808080808080L, 0x8080808080808080L};

    public boolean a(Object item) {
        if (!items.add(item)) {
            return false;
        }
        int n = items.size();
        int words = (n + 8) / 8 + 1;
        Object[] elements = new Object[words * 8];
        long[] metadata = new long[words];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        int i = 0;
        for (Object e : items) {
            elements[i] = e;
            metadata[i >> 3] &= ~(0xffL << ((i & 7) * 8));
            i++;
        }
        b = elements;
        a = metadata;
        return true;
    }

    public boolean h() {
        return !items.isEmpty();
    }
}
