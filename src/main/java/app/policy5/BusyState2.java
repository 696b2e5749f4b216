/*
 * Shared Busy state of the BacklightReader kind: every instance is equal to every other, hashes to
 * one fixed value and prints as Busy.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class BusyState2 extends BacklightReader {
    public static final BusyState2 INSTANCE = new BusyState2();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BusyState2);
    }

    @Override
    public final int hashCode() {
        return -485447104;
    }

    @Override
    public final String toString() {
        return "Busy";
    }

    public BusyState2() {
        super(0);
    }
}
