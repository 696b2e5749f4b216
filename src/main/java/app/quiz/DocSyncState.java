/*
 * Records the synchronisation bookkeeping of the quiz configuration document: a required state
 * string plus optional revision, error, timing, limit, schema and source details. Only state is
 * checked at construction. Every other field may be null, and equals, hashCode and toString each
 * handle null for them. The hash and text forms also account for a pendingMutationId that has no
 * field and always reads as null.
 */
package app.quiz;

import runtime.Intrinsics;

/** Sync bookkeeping of the quiz document. */
public final class DocSyncState {
    public final String state;
    /**
     * A nullable boxed Long, so absence stays distinct from 0.
     */
    public final Long baseRevision;
    public final String lastError;
    public final Long lastSyncAt;
    public final String lastErrorMessage;
    public final String errorField;
    /**
     * requested and max are nullable Integers, and each hashes as 0 when null.
     */
    public final Integer requested;
    public final Integer max;
    /**
     * A nullable schema number, compared with areEqual like the other boxed fields.
     */
    public final Integer cacheSchemaVersion;
    /**
     * A free-form string here, not a BankSource value.
     */
    public final String activeSource;

    public DocSyncState(String state, Long baseRevision, String lastError, Long lastSyncAt, String lastErrorMessage, String errorField, Integer requested, Integer max, Integer cacheSchemaVersion, String activeSource) {
        // Throws before any assignment when state is null, so every instance has a non-null state,
        // which hashCode relies on.
        Intrinsics.checkNotNullParameter("state", state);

        this.state = state;
        this.baseRevision = baseRevision;
        this.lastError = lastError;
        this.lastSyncAt = lastSyncAt;
        this.lastErrorMessage = lastErrorMessage;
        this.errorField = errorField;
        this.requested = requested;
        this.max = max;
        this.cacheSchemaVersion = cacheSchemaVersion;
        this.activeSource = activeSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocSyncState)) return false;
        DocSyncState that = (DocSyncState) other;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(baseRevision, that.baseRevision)) return false;
        if (!Intrinsics.areEqual(lastError, that.lastError)) return false;
        if (!Intrinsics.areEqual(lastSyncAt, that.lastSyncAt)) return false;
        if (!Intrinsics.areEqual(lastErrorMessage, that.lastErrorMessage)) return false;
        if (!Intrinsics.areEqual(errorField, that.errorField)) return false;
        if (!Intrinsics.areEqual(requested, that.requested)) return false;
        if (!Intrinsics.areEqual(max, that.max)) return false;
        if (!Intrinsics.areEqual(cacheSchemaVersion, that.cacheSchemaVersion)) return false;
        if (!Intrinsics.areEqual(activeSource, that.activeSource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only state is dereferenced without a null check.
        int result = state.hashCode();
        // pendingMutationId is always null and adds nothing
        result = 31 * result;
        // With a non-null state and all nine optional fields null, the result is state.hashCode()
        // multiplied by 31 ten times in wrapping int arithmetic.
        result = 31 * result + (baseRevision == null ? 0 : baseRevision.hashCode());
        result = 31 * result + (lastError == null ? 0 : lastError.hashCode());
        result = 31 * result + (lastSyncAt == null ? 0 : lastSyncAt.hashCode());
        result = 31 * result + (lastErrorMessage == null ? 0 : lastErrorMessage.hashCode());
        result = 31 * result + (errorField == null ? 0 : errorField.hashCode());
        result = 31 * result + (requested == null ? 0 : requested.hashCode());
        result = 31 * result + (max == null ? 0 : max.hashCode());
        result = 31 * result + (cacheSchemaVersion == null ? 0 : cacheSchemaVersion.hashCode());
        result = 31 * result + (activeSource == null ? 0 : activeSource.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label is QuizDocSyncState, not the class name.
        StringBuilder builder = new StringBuilder("QuizDocSyncState(state=");
        builder.append(state);
        // Writes the pendingMutationId pair as fixed text between state and baseRevision; no
        // stored value feeds it.
        builder.append(", pendingMutationId=null, baseRevision=");
        builder.append(baseRevision);
        builder.append(", lastError=");
        builder.append(lastError);
        builder.append(", lastSyncAt=");
        builder.append(lastSyncAt);
        builder.append(", lastErrorMessage=");
        builder.append(lastErrorMessage);
        builder.append(", errorField=");
        builder.append(errorField);
        builder.append(", requested=");
        builder.append(requested);
        builder.append(", max=");
        builder.append(max);
        builder.append(", cacheSchemaVersion=");
        builder.append(cacheSchemaVersion);
        builder.append(", activeSource=");
        builder.append(activeSource);
        builder.append(")");
        return builder.toString();
    }
}
