/*
 * ItemRef that points at one collection by its id; equality and hash follow the id string.
 */
package quiz;

import androidx.annotation.NonNull;

/** 题单范围。 */
public final class CollectionScope implements ItemRef {

    @NonNull public final String collectionId;

    /**
     * The id is stored unchecked; COLLECTION_ID_PATTERN is not applied here.
     */
    public CollectionScope(@NonNull String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof CollectionScope
                && collectionId.equals(((CollectionScope) o).collectionId);
    }

    @Override
    public int hashCode() {
        return collectionId.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label "Collection" rather than the class name.
        return "Collection(collectionId=" + collectionId + ")";
    }
}
