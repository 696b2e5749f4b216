/*
 * A BacklightReader subclass built with 0 that carries a reason string and is compared, hashed and
 * printed by that reason alone.
 */
package app.core;

import app.flow.BacklightReader;

import app.text.BuilderHelpers;

public final class FailedState extends BacklightReader {
    public final String reason;

    public FailedState(String reason) {
        super(0);
        X3.j_2.e("reason", reason);
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState failedState = (FailedState) obj;
        // Two FailedState values are equal exactly when their reasons are equal, which matches
        // hashCode.
        if (X3.j_2.a(this.reason, failedState.reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Failed(reason=...), so a reason of timeout gives Failed(reason=timeout).
        return BuilderHelpers.wrap("Failed(reason=", this.reason, ")");
    }
}
