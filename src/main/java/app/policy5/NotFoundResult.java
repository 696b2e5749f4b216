/*
 * Shared NotFound outcome of the BrightnessControls kind: every instance is equal to every other,
 * hashes to one fixed value and prints as NotFound.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class NotFoundResult extends BrightnessControls {
    public static final NotFoundResult INSTANCE = new NotFoundResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NotFoundResult);
    }

    @Override
    public final int hashCode() {
        return 664349700;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
