/*
 * Flattens one cached question and the state of its latest attempt into a single row of the
 * question bank. The row records where the question came from (source kind, reference, scope key,
 * collection and owner), when it was received, and an optional expiry time. It also holds the
 * answer snapshot: state, last result, wrong count, answer time, timeout flag and picks. It is a
 * value object: equals compares all sixteen fields and hashCode folds them in declaration order,
 * so rows with identical contents are interchangeable as map keys.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.List;
import quiz.QuizItem;

/** One question row together with its attempt snapshot. */
public final class BankRow {
    public final String cacheId;

    public final QuizItem question;
    /**
     * sourceKind and scopeKey must be non-null because hashCode dereferences them; sourceRef and
     * collectionId may be null.
     */
    public final String sourceKind;
    public final String sourceRef;
    public final String scopeKey;
    public final String collectionId;
    /**
     * A primitive, so every row has a receipt time; expiresAt is a nullable Long and is null when
     * absent.
     */
    public final long receivedAt;
    public final Long expiresAt;
    /**
     * state must be non-null, while lastResult may be null.
     */
    public final String state;
    public final String lastResult;
    public final int wrongCount;
    /**
     * Null when no answer time is recorded, and then it hashes as 0.
     */
    public final Long answeredAt;
    public final boolean timedOut;
    /**
     * selectedIndex may be null, but hashCode dereferences selectedIndices, so that must be a
     * list, possibly empty.
     */
    public final Integer selectedIndex;
    public final List selectedIndices;
    /**
     * Nullable owner id, hashed as 0 when absent.
     */
    public final String ownerUserId;

    /**
     * Arguments are positional and mostly Strings; sourceKind, sourceRef, scopeKey and
     * collectionId sit next to each other, so swapping two of them still compiles.
     */
    public BankRow(String cacheId, QuizItem question, String sourceKind, String sourceRef, String scopeKey, String collectionId, long receivedAt, Long expiresAt, String state, String lastResult, int wrongCount, Long answeredAt, boolean timedOut, Integer selectedIndex, List selectedIndices, String ownerUserId) {
        this.cacheId = cacheId;
        this.question = question;
        this.sourceKind = sourceKind;
        this.sourceRef = sourceRef;
        this.scopeKey = scopeKey;
        this.collectionId = collectionId;
        this.receivedAt = receivedAt;
        this.expiresAt = expiresAt;
        this.state = state;
        this.lastResult = lastResult;
        this.wrongCount = wrongCount;
        this.answeredAt = answeredAt;
        this.timedOut = timedOut;
        this.selectedIndex = selectedIndex;
        this.selectedIndices = selectedIndices;
        this.ownerUserId = ownerUserId;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BankRow)) return false;
        BankRow that = (BankRow) other;
        if (!Intrinsics.areEqual(cacheId, that.cacheId)) return false;
        if (!Intrinsics.areEqual(question, that.question)) return false;
        if (!Intrinsics.areEqual(sourceKind, that.sourceKind)) return false;
        if (!Intrinsics.areEqual(sourceRef, that.sourceRef)) return false;
        if (!Intrinsics.areEqual(scopeKey, that.scopeKey)) return false;
        if (!Intrinsics.areEqual(collectionId, that.collectionId)) return false;
        if (receivedAt != that.receivedAt) return false;
        if (!Intrinsics.areEqual(expiresAt, that.expiresAt)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(lastResult, that.lastResult)) return false;
        if (wrongCount != that.wrongCount) return false;
        if (!Intrinsics.areEqual(answeredAt, that.answeredAt)) return false;
        if (timedOut != that.timedOut) return false;
        if (!Intrinsics.areEqual(selectedIndex, that.selectedIndex)) return false;
        if (!Intrinsics.areEqual(selectedIndices, that.selectedIndices)) return false;
        if (!Intrinsics.areEqual(ownerUserId, that.ownerUserId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = cacheId.hashCode();
        // question must be non-null, and its own hashCode decides how its content contributes.
        result = 31 * result + question.hashCode();
        result = 31 * result + sourceKind.hashCode();
        result = 31 * result + (sourceRef == null ? 0 : sourceRef.hashCode());
        result = 31 * result + scopeKey.hashCode();
        result = 31 * result + (collectionId == null ? 0 : collectionId.hashCode());
        // Folds the 64-bit receivedAt to an int the way Long.hashCode does, then continues the
        // chain of multiplications by 31.
        result = 31 * result + (int) (receivedAt ^ (receivedAt >>> 32));
        result = 31 * result + (expiresAt == null ? 0 : expiresAt.hashCode());
        result = 31 * result + state.hashCode();
        result = 31 * result + (lastResult == null ? 0 : lastResult.hashCode());
        result = 31 * result + wrongCount;
        result = 31 * result + (answeredAt == null ? 0 : answeredAt.hashCode());
        result = 31 * result + (timedOut ? 1231 : 1237);
        result = 31 * result + (selectedIndex == null ? 0 : selectedIndex.hashCode());
        result = 31 * result + selectedIndices.hashCode();
        result = 31 * result + (ownerUserId == null ? 0 : ownerUserId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Appends each name and value in field order, so the text lists all sixteen fields; the
        // question and the list print through their own toString.
        StringBuilder builder = new StringBuilder("BankRow(cacheId=");
        builder.append(cacheId);
        builder.append(", question=");
        builder.append(question);
        builder.append(", sourceKind=");
        builder.append(sourceKind);
        builder.append(", sourceRef=");
        builder.append(sourceRef);
        builder.append(", scopeKey=");
        builder.append(scopeKey);
        builder.append(", collectionId=");
        builder.append(collectionId);
        builder.append(", receivedAt=");
        builder.append(receivedAt);
        builder.append(", expiresAt=");
        builder.append(expiresAt);
        builder.append(", state=");
        builder.append(state);
        builder.append(", lastResult=");
        builder.append(lastResult);
        builder.append(", wrongCount=");
        builder.append(wrongCount);
        builder.append(", answeredAt=");
        builder.append(answeredAt);
        builder.append(", timedOut=");
        builder.append(timedOut);
        builder.append(", selectedIndex=");
        builder.append(selectedIndex);
        builder.append(", selectedIndices=");
        builder.append(selectedIndices);
        builder.append(", ownerUserId=");
        builder.append(ownerUserId);
        builder.append(")");
        return builder.toString();
    }
}
