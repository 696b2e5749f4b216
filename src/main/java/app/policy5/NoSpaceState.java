/*
 * Shared NoSpace state of the BacklightReader kind: every instance is equal to every other, hashes
 * to one fixed value and prints as NoSpace.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class NoSpaceState extends BacklightReader {
    public static final NoSpaceState INSTANCE = new NoSpaceState();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NoSpaceState);
    }

    @Override
    public final int hashCode() {
        return 1058820638;
    }

    @Override
    public final String toString() {
        return "NoSpace";
    }

    public NoSpaceState() {
        super(0);
    }
}
