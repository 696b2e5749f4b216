/*
 * Shared SubjectUnavailable outcome of the BrightnessControls kind: every instance is equal to
 * every other, hashes to one fixed value and prints as SubjectUnavailable.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class SubjectUnavailableResult extends BrightnessControls {
    public static final SubjectUnavailableResult INSTANCE = new SubjectUnavailableResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SubjectUnavailableResult);
    }

    @Override
    public final int hashCode() {
        return 147203289;
    }

    @Override
    public final String toString() {
        return "SubjectUnavailable";
    }
}
