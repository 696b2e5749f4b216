/*
 * Immutable record of one outbox entry: id, kind, dedupe key, payload text, a ready flag, creation
 * and next-attempt times, an attempt count and the last error text. It is a plain value type.
 * Equality covers all nine fields, so a changed attempt count or error makes a different value.
 */
package app.quiz;

import app.text.BuilderHelpers;
import app.util.Intrinsics;

public final class OutboxEntry {
    public final int attempts;
    public final long createdAtMs;
    public final long entryId;
    public final String kind;
    public final String dedupeKey;
    public final String lastError;
    public final long nextAttemptAtMs;
    public final String payload;
    public final boolean ready;

    public OutboxEntry(long j, String str, String str2, String str3, boolean z, long j2, long j3, int i, String str4) {
        this.entryId = j;
        this.kind = str;
        this.dedupeKey = str2;
        this.payload = str3;
        this.ready = z;
        this.createdAtMs = j2;
        this.nextAttemptAtMs = j3;
        this.attempts = i;
        this.lastError = str4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxEntry)) {
            return false;
        }
        OutboxEntry outboxEntry = (OutboxEntry) other;
        return this.entryId == outboxEntry.entryId && Intrinsics.areEqual(this.kind, outboxEntry.kind) && Intrinsics.areEqual(this.dedupeKey, outboxEntry.dedupeKey) && Intrinsics.areEqual(this.payload, outboxEntry.payload) && this.ready == outboxEntry.ready && this.createdAtMs == outboxEntry.createdAtMs && this.nextAttemptAtMs == outboxEntry.nextAttemptAtMs && this.attempts == outboxEntry.attempts && Intrinsics.areEqual(this.lastError, outboxEntry.lastError);
    }

    public final int hashCode() {
        long j = this.entryId;
        // The three longs are folded by XORing their high and low halves. The ready flag adds 1231
        // for true and 1237 for false, the same values Boolean.hashCode uses.
        int iHashCode = BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep(((int) (j ^ (j >>> 32))) * 31, 31, this.kind), 31, this.dedupeKey), 31, this.payload) + (this.ready ? 1231 : 1237);
        long j2 = this.createdAtMs;
        long j3 = this.nextAttemptAtMs;
        int i = (((((iHashCode * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + this.attempts;
        String str = this.lastError;
        // lastError is the only field hashed as 0 when null.
        return (i * 31) + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        // The text starts with "Entry(" rather than the class name, so log lines show that prefix.
        StringBuilder sb = new StringBuilder("Entry(id=");
        sb.append(this.entryId);
        sb.append(", kind=");
        sb.append(this.kind);
        BuilderHelpers.appendAll(sb, ", dedupeKey=", this.dedupeKey, ", payload=", this.payload);
        sb.append(", ready=");
        sb.append(this.ready);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        BuilderHelpers.appendLong(sb, ", nextAttemptAtMs=", this.nextAttemptAtMs, ", attempts=");
        sb.append(this.attempts);
        sb.append(", lastError=");
        sb.append(this.lastError);
        sb.append(")");
        return sb.toString();
    }
}
