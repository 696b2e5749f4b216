/*
 * Pairs a collection id with its BankCounts. Equality and hash use both fields, with the id
 * weighted by 31.
 */
package app.quiz;

import app.util.Intrinsics;

public final class CollectionCounts {
    public final String collectionId;
    public final BankCounts counts;

    public CollectionCounts(String str, BankCounts bankCounts) {
        // Only collectionId is checked at construction; counts is stored as given.
        Intrinsics.checkNotNullParameter("collectionId", str);
        this.collectionId = str;
        this.counts = bankCounts;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionCounts)) {
            return false;
        }
        CollectionCounts collectionCounts = (CollectionCounts) other;
        return Intrinsics.areEqual(this.collectionId, collectionCounts.collectionId) && Intrinsics.areEqual(this.counts, collectionCounts.counts);
    }

    public final int hashCode() {
        return this.counts.hashCode() + (this.collectionId.hashCode() * 31);
    }

    public final String toString() {
        return "CollectionCounts(collectionId=" + this.collectionId + ", counts=" + this.counts + ")";
    }
}
