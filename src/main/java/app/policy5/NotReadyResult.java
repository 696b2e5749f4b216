/*
 * Shared NotReady outcome of the BrightnessControls kind: every instance is equal to every other,
 * hashes to one fixed value and prints as NotReady.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class NotReadyResult extends BrightnessControls {
    public static final NotReadyResult INSTANCE = new NotReadyResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NotReadyResult);
    }

    @Override
    public final int hashCode() {
        return 675114533;
    }

    @Override
    public final String toString() {
        return "NotReady";
    }
}
