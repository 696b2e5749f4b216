/*
 * Reports how an append of quiz items went: how many items were appended, how many were skipped as
 * duplicates, how many were rejected, whether capacity was reached, and the resulting item list.
 */
package app.quiz;

import runtime.Intrinsics;
import collections.EmptyList;
import java.util.List;

/** Outcome of appending items. */
public final class AppendResult {
    public final int appended;

    public final int duplicates;
    public final int rejected;
    public final boolean capacityReached;
    public final List items;

    public AppendResult(int appended, int duplicates, int rejected, boolean capacityReached, List items) {
        this.appended = appended;
        this.duplicates = duplicates;
        this.rejected = rejected;
        this.capacityReached = capacityReached;
        this.items = items;
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: bit 1 for appended, bit
     * 2 for duplicates, bit 4 for rejected and bit 8 for capacityReached. Items is always the
     * empty list. For example, mask 10 with (true, 3, 2, 1) yields appended 3, duplicates 0,
     * rejected 1 and capacityReached false.
     */
    public AppendResult(boolean capacityReached, int appended, int duplicates, int rejected, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : appended, (defaultsMask & 2) != 0 ? 0 : duplicates, (defaultsMask & 4) != 0 ? 0 : rejected, (defaultsMask & 8) != 0 ? false : capacityReached, EmptyList.INSTANCE);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppendResult)) return false;
        AppendResult that = (AppendResult) other;
        if (appended != that.appended) return false;
        if (duplicates != that.duplicates) return false;
        if (rejected != that.rejected) return false;
        if (capacityReached != that.capacityReached) return false;
        if (!Intrinsics.areEqual(items, that.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = appended;
        result = 31 * result + duplicates;
        result = 31 * result + rejected;
        result = 31 * result + (capacityReached ? 1231 : 1237);
        // Dereferences items, so it must be non-null for hashing.
        result = 31 * result + items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AppendResult(appended=" + appended + ", duplicates=" + duplicates + ", rejected=" + rejected + ", capacityReached=" + capacityReached + ", items=" + items + ")";
    }
}
