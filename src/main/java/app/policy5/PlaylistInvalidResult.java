package app.policy5;

import app.brightness.BrightnessControls;

/**
 * Shared PlaylistInvalid outcome of the BrightnessControls kind: every instance is equal to every
 * other, hashes to one fixed value and prints as PlaylistInvalid.
 */
public final class PlaylistInvalidResult extends BrightnessControls {
    public static final PlaylistInvalidResult INSTANCE = new PlaylistInvalidResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PlaylistInvalidResult);
    }

    @Override
    public final int hashCode() {
        return 161223312;
    }

    @Override
    public final String toString() {
        return "PlaylistInvalid";
    }
}
