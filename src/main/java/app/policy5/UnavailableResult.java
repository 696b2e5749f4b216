/*
 * Shared Unavailable outcome of the AppUtils kind: every instance is equal to every other, hashes
 * to one fixed value and prints as Unavailable.
 */
package app.policy5;

import app.brightness.AppUtils;

public final class UnavailableResult extends AppUtils {
    public static final UnavailableResult INSTANCE = new UnavailableResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UnavailableResult);
    }

    @Override
    public final int hashCode() {
        return -660728671;
    }

    @Override
    public final String toString() {
        return "Unavailable";
    }
}
