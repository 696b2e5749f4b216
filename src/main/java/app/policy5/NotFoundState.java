/*
 * Shared NotFound state of the BacklightReader kind: every instance is equal to every other,
 * hashes to one fixed value and prints as NotFound.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class NotFoundState extends BacklightReader {
    public static final NotFoundState INSTANCE = new NotFoundState();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NotFoundState);
    }

    @Override
    public final int hashCode() {
        return -629889738;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }

    public NotFoundState() {
        super(0);
    }
}
