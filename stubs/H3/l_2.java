/*
 * Stand-in for kotlin.Triple under its minified name: i, j, k are first, second, third.
 * kotlin.Triple is final, so this is a value class of its own with the same equality.
 */
package H3;

import java.io.Serializable;
import java.util.Objects;

public class l_2 implements Serializable {
    public final Object i;
    public final Object j;
    public final Object k;

    public l_2(Object first, Object second, Object third) {
        this.i = first;
        this.j = second;
        this.k = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && Objects.equals(i, ((l_2) o).i) && Objects.equals(j, ((l_2) o).j)
                && Objects.equals(k, ((l_2) o).k);
    }

    @Override
    public int hashCode() {
        return Objects.hash(i, j, k);
    }

    @Override
    public String toString() {
        return new kotlin.Triple<>(i, j, k).toString();
    }
}
