/*
 * Shared RoleInvalid outcome of the BrightnessControls kind: every instance is equal to every
 * other, hashes to one fixed value and prints as RoleInvalid.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class RoleInvalidResult extends BrightnessControls {
    public static final RoleInvalidResult INSTANCE = new RoleInvalidResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof RoleInvalidResult);
    }

    @Override
    public final int hashCode() {
        return 2043621612;
    }

    @Override
    public final String toString() {
        return "RoleInvalid";
    }
}
