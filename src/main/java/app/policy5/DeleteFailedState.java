/*
 * A singleton BrightnessControls value printed as DeleteFailed; any DeleteFailedState equals any
 * other, and all share one fixed hash code.
 */
package app.policy5;

import app.brightness.BrightnessControls;

/** The delete-failed state. */
public final class DeleteFailedState extends BrightnessControls {
    public static final DeleteFailedState INSTANCE = new DeleteFailedState();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DeleteFailedState);
    }

    public final int hashCode() {
        return -935236899;
    }

    public final String toString() {
        return "DeleteFailed";
    }
}
