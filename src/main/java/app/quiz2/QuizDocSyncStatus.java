/*
 * Immutable snapshot of document sync status: state, learner, revision, etag, sync time, error
 * details and active source. It offers two mask-driven helpers: a constructor that nulls chosen
 * arguments, and copy$default, which replaces only the error fields.
 */
package app.quiz2;

public final class QuizDocSyncStatus {
    public final String activeSource;
    public final String errorField;
    public final String lastError;
    public final String lastErrorMessage;
    public final String levelsEtag;
    public final Long learnerId;
    public final Integer max;
    public final Integer requested;
    public final Long revision;
    /**
     * Always required. hashCode dereferences it without a null check.
     */
    public final String state;
    public final Long syncedAt;

    /**
     * Each mask bit nulls one argument: 2 learnerId, 4 revision, 8 levelsEtag, 0x10 syncedAt, 0x20
     * lastError, 0x400 activeSource. errorField, requested and max are always null.
     */
    public QuizDocSyncStatus(String state, Long learnerId, Long revision, String levelsEtag, Long syncedAt, String lastError,
            String activeSource, int mask) {
        this(state, (mask & 2) != 0 ? null : learnerId, (mask & 4) != 0 ? null : revision,
                (mask & 8) != 0 ? null : levelsEtag, (mask & 0x10) != 0 ? null : syncedAt,
                (mask & 0x20) != 0 ? null : lastError,
                (mask & 0x40) != 0 ? null
                : "\u7535\u89c6\u7f13\u5b58\u6e05\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u542f\u7535\u89c6\u540e\u91cd\u8bd5",
                null, null, null, (mask & 0x400) != 0 ? null : activeSource);
    }

    public QuizDocSyncStatus(String state, Long learnerId, Long revision, String levelsEtag, Long syncedAt, String lastError,
            String lastErrorMessage, String errorField, Integer requested, Integer max, String activeSource) {
        super();
        this.state = state;
        this.learnerId = learnerId;
        this.revision = revision;
        this.levelsEtag = levelsEtag;
        this.syncedAt = syncedAt;
        this.lastError = lastError;
        this.lastErrorMessage = lastErrorMessage;
        this.errorField = errorField;
        this.requested = requested;
        this.max = max;
        this.activeSource = activeSource;
    }

    /**
     * Keeps state, learnerId, revision, levelsEtag, syncedAt and activeSource, and always takes
     * lastError from the argument. Bits 0x40, 0x80, 0x100 and 0x200 keep the old message,
     * errorField, requested and max. Example: mask 0x3C0 replaces only lastError.
     */
    public static QuizDocSyncStatus copy$default(QuizDocSyncStatus status, String lastError, String lastErrorMessage,
            String errorField, Integer requested, Integer max, int mask) {
        String newMessage = (mask & 0x40) != 0 ? status.lastErrorMessage : lastErrorMessage;
        String newErrorField = (mask & 0x80) != 0 ? status.errorField : errorField;
        Integer newRequested = (mask & 0x100) != 0 ? status.requested : requested;
        Integer newMax = (mask & 0x200) != 0 ? status.max : max;
        return new QuizDocSyncStatus(status.state, status.learnerId, status.revision, status.levelsEtag, status.syncedAt,
                lastError, newMessage, newErrorField, newRequested, newMax, status.activeSource);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof QuizDocSyncStatus)) {
            return false;
        }

        QuizDocSyncStatus status = (QuizDocSyncStatus) other;

        if (!X3.j_2.a(this.state, status.state)) {
            return false;
        }

        if (!X3.j_2.a(this.learnerId, status.learnerId)) {
            return false;
        }

        if (!X3.j_2.a(this.revision, status.revision)) {
            return false;
        }

        if (!X3.j_2.a(this.levelsEtag, status.levelsEtag)) {
            return false;
        }

        if (!X3.j_2.a(this.syncedAt, status.syncedAt)) {
            return false;
        }

        if (!X3.j_2.a(this.lastError, status.lastError)) {
            return false;
        }

        if (!X3.j_2.a(this.lastErrorMessage, status.lastErrorMessage)) {
            return false;
        }

        if (!X3.j_2.a(this.errorField, status.errorField)) {
            return false;
        }

        if (!X3.j_2.a(this.requested, status.requested)) {
            return false;
        }

        if (!X3.j_2.a(this.max, status.max)) {
            return false;
        }

        if (!X3.j_2.a(this.activeSource, status.activeSource)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null, so two statuses that are equal field by field hash
        // alike.
        int result = this.state.hashCode() * 31;
        result = (result + (this.learnerId == null ? 0 : this.learnerId.hashCode())) * 31;
        result = (result + (this.revision == null ? 0 : this.revision.hashCode())) * 31;
        result = (result + (this.levelsEtag == null ? 0 : this.levelsEtag.hashCode())) * 31;
        result = (result + (this.syncedAt == null ? 0 : this.syncedAt.hashCode())) * 31;
        result = (result + (this.lastError == null ? 0 : this.lastError.hashCode())) * 31;
        result = (result + (this.lastErrorMessage == null ? 0 : this.lastErrorMessage.hashCode())) * 31;
        result = (result + (this.errorField == null ? 0 : this.errorField.hashCode())) * 31;
        result = (result + (this.requested == null ? 0 : this.requested.hashCode())) * 31;
        result = (result + (this.max == null ? 0 : this.max.hashCode())) * 31;
        return result + (this.activeSource != null ? this.activeSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder();
        v0.append("QuizDocSyncStatus(state=");
        v0.append(this.state);
        v0.append(", learnerId=");
        v0.append(this.learnerId);
        v0.append(", revision=");
        v0.append(this.revision);
        v0.append(", levelsEtag=");
        v0.append(this.levelsEtag);
        v0.append(", syncedAt=");
        v0.append(this.syncedAt);
        v0.append(", lastError=");
        v0.append(this.lastError);
        v0.append(", lastErrorMessage=");
        v0.append(this.lastErrorMessage);
        v0.append(", errorField=");
        v0.append(this.errorField);
        v0.append(", requested=");
        v0.append(this.requested);
        v0.append(", max=");
        v0.append(this.max);
        v0.append(", activeSource=");
        v0.append(this.activeSource);
        v0.append(")");
        return v0.toString();
    }
}
