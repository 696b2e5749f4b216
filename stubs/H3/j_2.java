/*
 * Stand-in for kotlin.Result under its minified name. Compiled code boxes a result value as
 * new j_2(value) where value is either the plain value or an i_2 failure; a(value) is
 * exceptionOrNull.
 */
package H3;

import java.io.Serializable;
import java.util.Objects;

public class j_2 implements Serializable {
    public final Object i;

    public j_2(Object value) {
        this.i = value;
    }

    /** exceptionOrNull of a raw result value. */
    public static Throwable a(Object value) {
        return value instanceof i_2 ? ((i_2) value).i : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && Objects.equals(i, ((j_2) o).i);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(i);
    }

    @Override
    public String toString() {
        return i instanceof i_2 ? i.toString() : "Success(" + i + ")";
    }
}
