/*
 * Immutable value holding three millisecond readings, wallMs, elapsedMs and asleepMs, together
 * with a BootStamp. Equality requires all four fields to match. hashCode folds each long into
 * an int by xoring its high and low halves, as Long.hashCode does, combines them with the usual 31
 * multiplier and adds boot's hash last, so boot must be non-null for hashing.
 */
package app.policy;

import app.core.Formats;
import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class RecoveryNow {
    public final long wallMs;
    public final long elapsedMs;
    public final long asleepMs;
    public final BootStamp boot;

    public RecoveryNow(long wallMs, long elapsedMs, long asleepMs, BootStamp boot) {
        this.wallMs = wallMs;
        this.elapsedMs = elapsedMs;
        this.asleepMs = asleepMs;
        this.boot = boot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryNow)) {
            return false;
        }
        RecoveryNow recoveryNow = (RecoveryNow) obj;
        return this.wallMs == recoveryNow.wallMs && this.elapsedMs == recoveryNow.elapsedMs && this.asleepMs == recoveryNow.asleepMs && Intrinsics.a(this.boot, recoveryNow.boot);
    }

    @Override
    public final int hashCode() {
        long wall = this.wallMs;
        long elapsed = this.elapsedMs;
        long asleep = this.asleepMs;
        return this.boot.hashCode() + (((((((int) (wall ^ (wall >>> 32))) * 31) + ((int) (elapsed ^ (elapsed >>> 32)))) * 31) + ((int) (asleep ^ (asleep >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Formats.builderWithLong(this.wallMs, "RecoveryNow(wallMs=", ", elapsedMs=");
        builder.append(this.elapsedMs);
        BuilderHelpers.appendLongField(builder, ", asleepMs=", this.asleepMs, ", boot=");
        builder.append(this.boot);
        builder.append(")");
        return builder.toString();
    }
}
