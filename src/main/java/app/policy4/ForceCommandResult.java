/*
 * An immutable value pairing a success flag with a message and an endAt long, with equals,
 * hashCode and toString built from all three fields.
 */
package app.policy4;

import X3.Intrinsics;
import app.text.BuilderHelpers;

public final class ForceCommandResult {
    public final long endAt;
    public final String message;
    public final boolean success;

    public ForceCommandResult(long endAt, String message, boolean success) {
        this.success = success;
        this.message = message;
        this.endAt = endAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForceCommandResult)) {
            return false;
        }
        ForceCommandResult forceCommandResult = (ForceCommandResult) other;
        // Two instances are equal only when all three fields match; the message is compared with
        // areEqual, so two null messages count as equal.
        return this.success == forceCommandResult.success && Intrinsics.areEqual(this.message, forceCommandResult.message) && this.endAt == forceCommandResult.endAt;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the long is
        // folded to an int by xoring its high and low 32 bits, as Long.hashCode does.
        int hash = BuilderHelpers.hashCombine((this.success ? 1231 : 1237) * 31, 31, this.message);
        long endAt = this.endAt;
        return ((int) ((endAt >>> 32) ^ endAt)) + hash;
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendSuffix(new StringBuilder("ForceCommandResult(success=").append(this.success).append(", message=").append(this.message).append(", endAt="), this.endAt, ")");
    }
}
