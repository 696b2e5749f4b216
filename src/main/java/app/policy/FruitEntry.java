/*
 * Represents one immutable fruit entry: a credit, exchange or adjustment with its amount in
 * hundredths, title, optional note and minute figures, session link, external and source ids,
 * creation time and status. A bitmask constructor lets callers leave optional arguments out. The
 * full constructor stores values as given, null-checking only title. withStatus builds a copy that
 * differs only in status. Equality and hashing cover all twelve fields.
 */
package app.policy;

import runtime.Checks;

public final class FruitEntry {
    public final long createdAtEpochMs;
    public final String externalId;
    public final long fruitHundredths;
    public final String id;
    public final FruitEntryKind kind;
    public final Integer minutes;
    public final Integer minutesPerFruit;
    public final String note;
    public final String sessionId;
    public final String sourceEntryId;
    public final FruitEntryStatus status;
    public final String title;

    // Set bits of defaults leave the matching optional argument at null; externalId is always null here.
    public FruitEntry(String id, FruitEntryKind kind, long fruitHundredths, String title, String note, Integer minutes, Integer minutesPerFruit, String sessionId, long createdAtEpochMs, FruitEntryStatus status, String sourceEntryId, int defaults) {
        // Example: defaults 48 sets bits 16 and 32, so note and minutes become null while
        // minutesPerFruit, sessionId and sourceEntryId pass through; id, kind, fruitHundredths,
        // title, createdAtEpochMs and status are never masked.
        this(id, kind, fruitHundredths, title, (defaults & 16) != 0 ? null : note, (defaults & 32) != 0 ? null : minutes, (defaults & 64) != 0 ? null : minutesPerFruit, (defaults & 128) != 0 ? null : sessionId, (String) null, createdAtEpochMs, status, (defaults & 2048) != 0 ? null : sourceEntryId);
    }

    /**
     * Returns a new entry equal to the given one except for status; the original stays unchanged
     * because all its fields are final.
     */
    public static FruitEntry withStatus(FruitEntry fruitEntry, FruitEntryStatus status) {
        String id = fruitEntry.id;
        FruitEntryKind kind = fruitEntry.kind;
        long fruitHundredths = fruitEntry.fruitHundredths;
        String title = fruitEntry.title;
        String note = fruitEntry.note;
        Integer minutes = fruitEntry.minutes;
        Integer minutesPerFruit = fruitEntry.minutesPerFruit;
        String sessionId = fruitEntry.sessionId;
        String externalId = fruitEntry.externalId;
        long createdAtEpochMs = fruitEntry.createdAtEpochMs;
        String sourceEntryId = fruitEntry.sourceEntryId;
        // Requires id, kind and title to be set on the source entry before copying, which is
        // stricter than the full constructor, since that checks only title.
        Checks.checkNotNullParam("id", id);
        Checks.checkNotNullParam("kind", kind);
        Checks.checkNotNullParam("title", title);
        // Goes through the full constructor so externalId is carried over, which the bitmask
        // constructor would replace with null.
        return new FruitEntry(id, kind, fruitHundredths, title, note, minutes, minutesPerFruit, sessionId, externalId, createdAtEpochMs, status, sourceEntryId);
    }

    /**
     * Stores every argument as given; nullable fields such as note, minutes, minutesPerFruit,
     * sessionId and sourceEntryId stay null when passed null.
     */
    public FruitEntry(String id, FruitEntryKind kind, long fruitHundredths, String title, String note, Integer minutes, Integer minutesPerFruit, String sessionId, String externalId, long createdAtEpochMs, FruitEntryStatus status, String sourceEntryId) {
        Checks.checkNotNullParam("title", title);
        this.id = id;
        this.kind = kind;
        this.fruitHundredths = fruitHundredths;
        this.title = title;
        this.note = note;
        this.minutes = minutes;
        this.minutesPerFruit = minutesPerFruit;
        this.sessionId = sessionId;
        this.externalId = externalId;
        this.createdAtEpochMs = createdAtEpochMs;
        this.status = status;
        this.sourceEntryId = sourceEntryId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FruitEntry)) {
            return false;
        }
        FruitEntry fruitEntry = (FruitEntry) obj;
        // Every field takes part, including externalId and status, so an entry and its withStatus
        // copy with a different status are unequal.
        if (Checks.areEqual(this.id, fruitEntry.id) && this.kind == fruitEntry.kind && this.fruitHundredths == fruitEntry.fruitHundredths && Checks.areEqual(this.title, fruitEntry.title) && Checks.areEqual(this.note, fruitEntry.note) && Checks.areEqual(this.minutes, fruitEntry.minutes) && Checks.areEqual(this.minutesPerFruit, fruitEntry.minutesPerFruit) && Checks.areEqual(this.sessionId, fruitEntry.sessionId) && Checks.areEqual(this.externalId, fruitEntry.externalId) && this.createdAtEpochMs == fruitEntry.createdAtEpochMs && this.status == fruitEntry.status && Checks.areEqual(this.sourceEntryId, fruitEntry.sourceEntryId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Dereferences id, kind, title and status directly, so hashing needs those four non-null;
        // the other object fields count as 0 when null.
        int result = (this.kind.hashCode() + this.id.hashCode() * 31) * 31;
        result = ((result + Long.hashCode(this.fruitHundredths)) * 31 + this.title.hashCode()) * 31;
        result = (result + (this.note == null ? 0 : this.note.hashCode())) * 31;
        result = (result + (this.minutes == null ? 0 : this.minutes.hashCode())) * 31;
        result = (result + (this.minutesPerFruit == null ? 0 : this.minutesPerFruit.hashCode())) * 31;
        result = (result + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31;
        result = (result + (this.externalId == null ? 0 : this.externalId.hashCode())) * 31;
        // createdAtEpochMs is folded in before status, following the full constructor's parameter
        // order.
        result = (this.status.hashCode() + (result + Long.hashCode(this.createdAtEpochMs)) * 31) * 31;
        return result + (this.sourceEntryId != null ? this.sourceEntryId.hashCode() : 0);
    }

    public final String toString() {
        return "FruitEntry(id=" + this.id + ", kind=" + this.kind + ", fruitHundredths=" + this.fruitHundredths + ", title=" + this.title + ", note=" + this.note + ", minutes=" + this.minutes + ", minutesPerFruit=" + this.minutesPerFruit + ", sessionId=" + this.sessionId + ", externalId=" + this.externalId + ", createdAtEpochMs=" + this.createdAtEpochMs + ", status=" + this.status + ", sourceEntryId=" + this.sourceEntryId + ")";
    }
}
