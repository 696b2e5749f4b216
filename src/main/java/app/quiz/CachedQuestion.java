/*
 * Immutable record of one stored QuizItem with its origin (source kind, reference, scope key,
 * collection), receive and expiry times, a state string and an owner. equals and hashCode cover
 * all ten fields, so any change, even to state alone, gives a different value. copy$default builds
 * a copy that differs only in question and state.
 */
package app.quiz;

import app.text.BuilderHelpers;
import app.util.Intrinsics;
import quiz.QuizItem;

public final class CachedQuestion {
    public final String cacheId;
    public final String collectionId;
    public final Long expiresAt;
    public final String ownerUserId;
    public final QuizItem question;
    public final long receivedAt;
    public final String scopeKey;
    public final String sourceKind;
    public final String sourceRef;
    public final String state;

    public CachedQuestion(String str, QuizItem quizItem, String str2, String str3, String str4, String str5, long j, Long l, String str6, String str7) {
        this.cacheId = str;
        this.question = quizItem;
        this.sourceKind = str2;
        this.sourceRef = str3;
        this.scopeKey = str4;
        this.collectionId = str5;
        this.receivedAt = j;
        this.expiresAt = l;
        this.state = str6;
        this.ownerUserId = str7;
    }

    /**
     * The mask chooses which of the two fields change. Bit 2 set keeps the old question, otherwise
     * the quizItem argument is used. Bit 256 set keeps the old state, otherwise state becomes
     * "RESERVED". For example, mask 2 keeps the question but still sets "RESERVED". All other
     * fields are copied.
     */
    public static CachedQuestion copy$default(CachedQuestion cachedQuestion, QuizItem quizItem, int i) {
        String str = cachedQuestion.cacheId;
        QuizItem quizItem2 = (i & 2) != 0 ? cachedQuestion.question : quizItem;
        return new CachedQuestion(str, quizItem2, cachedQuestion.sourceKind, cachedQuestion.sourceRef, cachedQuestion.scopeKey, cachedQuestion.collectionId, cachedQuestion.receivedAt, cachedQuestion.expiresAt, (i & 256) != 0 ? cachedQuestion.state : "RESERVED", cachedQuestion.ownerUserId);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedQuestion)) {
            return false;
        }
        CachedQuestion cachedQuestion = (CachedQuestion) other;
        // receivedAt is a primitive and is compared with ==. expiresAt is a boxed Long and goes
        // through areEqual, so two nulls are equal.
        return Intrinsics.areEqual(this.cacheId, cachedQuestion.cacheId) && Intrinsics.areEqual(this.question, cachedQuestion.question) && Intrinsics.areEqual(this.sourceKind, cachedQuestion.sourceKind) && Intrinsics.areEqual(this.sourceRef, cachedQuestion.sourceRef) && Intrinsics.areEqual(this.scopeKey, cachedQuestion.scopeKey) && Intrinsics.areEqual(this.collectionId, cachedQuestion.collectionId) && this.receivedAt == cachedQuestion.receivedAt && Intrinsics.areEqual(this.expiresAt, cachedQuestion.expiresAt) && Intrinsics.areEqual(this.state, cachedQuestion.state) && Intrinsics.areEqual(this.ownerUserId, cachedQuestion.ownerUserId);
    }

    /**
     * Standard 31-multiplier hash over the same fields that equals uses. sourceRef, collectionId,
     * expiresAt and ownerUserId count as 0 when null.
     */
    public final int hashCode() {
        int iHashCode = this.cacheId.hashCode() * 31;
        int iHashCode1 = BuilderHelpers.hashStep((this.question.hashCode() + iHashCode) * 31, 31, this.sourceKind);
        String sourceRef = this.sourceRef;
        int iHashCode2 = BuilderHelpers.hashStep((iHashCode1 + (sourceRef == null ? 0 : sourceRef.hashCode())) * 31, 31, this.scopeKey);
        String str = this.collectionId;
        int iHashCode3 = str == null ? 0 : str.hashCode();
        long j = this.receivedAt;
        int i = (iHashCode2 + iHashCode3) * 31;
        Long l = this.expiresAt;
        // receivedAt is folded to an int by XORing its high and low halves. For example, 2^32 + 5
        // gives 1 ^ (2^32 + 5), whose low 32 bits are 4.
        int iHashCode4 = BuilderHelpers.hashStep(((i + ((int) (j ^ (j >>> 32)))) * 31 + (l == null ? 0 : l.hashCode())) * 31, 31, this.state);
        String str2 = this.ownerUserId;
        return iHashCode4 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedQuestion(cacheId=");
        sb.append(this.cacheId);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", sourceKind=");
        BuilderHelpers.appendAll(sb, this.sourceKind, ", sourceRef=", this.sourceRef, ", scopeKey=");
        BuilderHelpers.appendAll(sb, this.scopeKey, ", collectionId=", this.collectionId, ", receivedAt=");
        sb.append(this.receivedAt);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        BuilderHelpers.appendAll(sb, ", state=", this.state, ", ownerUserId=", this.ownerUserId);
        return sb.append(")").toString();
    }
}
