/*
 * Singleton session state: any Started instance equals any other, all share one fixed hash, and
 * describe defers to Formats.describeState.
 */
package app.quiz2;

import app.core.Formats;

public final class Started implements SessionState {
    public static final Started INSTANCE = new Started();

    @Override
    public final String describe() {
        return Formats.describeState(this);
    }

    public boolean equals(Object other) {
        return this == other || other instanceof Started;
    }

    public int hashCode() {
        return -1560628080;
    }

    public String toString() {
        return "Started";
    }
}
