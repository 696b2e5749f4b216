/*
 * A single-instance ActionSheet state for a cleared sheet; every Cleared is equal to every other,
 * and describe hands it to Formats.describeState.
 */
package app.quiz2;

import app.core.Formats;

public final class Cleared implements ActionSheet {
    public static final Cleared INSTANCE = new Cleared();

    @Override
    public final java.lang.String describe() {
        return Formats.describeState(this);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cleared)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed value, so every Cleared hashes the same, as it must, since equals is true for
        // any two Cleared objects.
        return 1193334715;
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Cleared";
    }
}
