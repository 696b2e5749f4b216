/*
 * Stand-in for kotlin.Pair under its minified name: i is first, j is second. kotlin.Pair is final,
 * so this is a value class of its own with the same equality.
 */
package H3;

import java.io.Serializable;
import java.util.Objects;

public class g_2 implements Serializable {
    public final Object i;
    public final Object j;

    public g_2(Object first, Object second) {
        this.i = first;
        this.j = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && Objects.equals(i, ((g_2) o).i) && Objects.equals(j, ((g_2) o).j);
    }

    @Override
    public int hashCode() {
        return Objects.hash(i, j);
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(i, j).toString();
    }
}
