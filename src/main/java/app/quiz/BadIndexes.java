/*
 * Value wrapper around a list of indexes: equality, hashCode and toString all come from the list,
 * so two instances with equal lists are interchangeable.
 */
package app.quiz;

import app.util.Intrinsics;
import java.util.List;

public final class BadIndexes {
    public final List indexes;

    public BadIndexes(List list) {
        this.indexes = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BadIndexes) && Intrinsics.areEqual(this.indexes, ((BadIndexes) other).indexes);
    }

    public final int hashCode() {
        return this.indexes.hashCode();
    }

    public final String toString() {
        return "BadIndexes(indexes=" + this.indexes + ")";
    }
}
