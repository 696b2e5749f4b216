/*
 * Shared Ok outcome of the BrightnessControls kind: every instance is equal to every other, hashes
 * to one fixed value and prints as Ok.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class OkResult2 extends BrightnessControls {
    public static final OkResult2 INSTANCE = new OkResult2();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof OkResult2);
    }

    @Override
    public final int hashCode() {
        return 468124977;
    }

    @Override
    public final String toString() {
        return "Ok";
    }
}
