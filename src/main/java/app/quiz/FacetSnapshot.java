/*
 * A total paired with a list of groups; the no-argument form gives an empty snapshot. Equality
 * covers both fields.
 */
package app.quiz;

import app.util.Intrinsics;
import app.util.ListConstants;
import java.util.List;

public final class FacetSnapshot {
    public final List groups;
    public final int total;

    public FacetSnapshot(int i, List list) {
        this.total = i;
        this.groups = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacetSnapshot)) {
            return false;
        }
        FacetSnapshot facetSnapshot = (FacetSnapshot) other;
        return this.total == facetSnapshot.total && Intrinsics.areEqual(this.groups, facetSnapshot.groups);
    }

    public final int hashCode() {
        return this.groups.hashCode() + (this.total * 31);
    }

    public final String toString() {
        return "FacetSnapshot(total=" + this.total + ", groups=" + this.groups + ")";
    }

    /**
     * Empty snapshot: total 0 and the shared empty-list constant, so no new list is made.
     */
    public FacetSnapshot() {
        this(0, ListConstants.EmptyList.items);
    }
}
