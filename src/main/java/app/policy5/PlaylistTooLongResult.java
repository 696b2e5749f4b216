package app.policy5;

import app.brightness.BrightnessControls;

/**
 * Shared PlaylistTooLong outcome of the BrightnessControls kind: every instance is equal to every
 * other, hashes to one fixed value and prints as PlaylistTooLong.
 */
public final class PlaylistTooLongResult extends BrightnessControls {
    public static final PlaylistTooLongResult INSTANCE = new PlaylistTooLongResult();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PlaylistTooLongResult);
    }

    @Override
    public final int hashCode() {
        return 1355371145;
    }

    @Override
    public final String toString() {
        return "PlaylistTooLong";
    }
}
