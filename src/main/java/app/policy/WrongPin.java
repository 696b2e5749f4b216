/*
 * Marker carrying the PasscodeState produced by a failed PIN check. equals compares results with
 * ==, so two markers are equal only when they hold the same object; hashCode requires the result
 * to be non-null.
 */
package app.policy;

import androidx.annotation.NonNull;

/**
 * Marker: a wrong PIN, with the result of its check.
 */
public final class WrongPin implements Marker {
    public final PasscodeState result;

    public WrongPin(@NonNull PasscodeState result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WrongPin)) return false;
        return result == ((WrongPin) o).result;
    }

    @Override
    public final int hashCode() {
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "WrongPin(result=" + result + ")";
    }

}
