/*
 * Immutable bundle of a quiz config document together with the learner, revision, check-in, level
 * status and level data it was assembled from. Value semantics come from equals and hashCode over
 * all ten fields, and toString prints every field by name.
 */
package app.quiz2;

import app.text.BuilderHelpers;

import java.util.List;

import org.json.JSONObject;

import quiz.QuizConfigDocument;

public final class AssembledCloudDocument {
    public final QuizConfigDocument document;
    public final long qbLearnerId;
    public final Long memberId;
    public final String qbRevision;
    public final String levelsSource;
    public final JSONObject checkin;
    public final JSONObject levelStatus;
    /**
     * The field is typed Object, but the constructor stores a List in it.
     */
    public final Object levels;
    public final Integer learnerGrade;
    public final Integer excludedLevelCount;

    public AssembledCloudDocument(QuizConfigDocument quizConfigDocument, long j, Long l, String str, String str2, JSONObject jSONObject, JSONObject jSONObject2, List list, Integer num, Integer num2) {
        X3.j_2.e("levelsSource", str2);
        this.document = quizConfigDocument;
        this.qbLearnerId = j;
        this.memberId = l;
        this.qbRevision = str;
        this.levelsSource = str2;
        this.checkin = jSONObject;
        this.levelStatus = jSONObject2;
        this.levels = list;
        this.learnerGrade = num;
        this.excludedLevelCount = num2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssembledCloudDocument)) {
            return false;
        }
        AssembledCloudDocument assembledCloudDocument = (AssembledCloudDocument) other;
        // document, qbRevision, checkin, levelStatus and levels are compared with equals called
        // directly, so they must be non-null, while the other fields may be null. org.json's
        // JSONObject does not override equals, so checkin and levelStatus match only when they are
        // the same instances.
        return this.document.equals(assembledCloudDocument.document) && this.qbLearnerId == assembledCloudDocument.qbLearnerId && X3.j_2.a(this.memberId, assembledCloudDocument.memberId) && this.qbRevision.equals(assembledCloudDocument.qbRevision) && X3.j_2.a(this.levelsSource, assembledCloudDocument.levelsSource) && this.checkin.equals(assembledCloudDocument.checkin) && this.levelStatus.equals(assembledCloudDocument.levelStatus) && this.levels.equals(assembledCloudDocument.levels) && X3.j_2.a(this.learnerGrade, assembledCloudDocument.learnerGrade) && X3.j_2.a(this.excludedLevelCount, assembledCloudDocument.excludedLevelCount);
    }

    public int hashCode() {
        int iHashCode = this.document.hashCode() * 31;
        long j = this.qbLearnerId;
        // The long id folds into an int as (int)(j ^ (j >>> 32)); 5 gives 5, and 1L << 32 gives 1.
        int iHashCode2 = (iHashCode + ((int) (j ^ (j >>> 32)))) * 31;
        Long l = this.memberId;
        // Fields enter in the same order as in equals, and the running value is multiplied by 31
        // at each step. A null memberId, learnerGrade or excludedLevelCount contributes 0.
        int iHashCode3 = (this.levels.hashCode() + ((this.levelStatus.hashCode() + ((this.checkin.hashCode() + BuilderHelpers.mixHash(BuilderHelpers.mixHash((iHashCode2 + (l == null ? 0 : l.hashCode())) * 31, 31, this.qbRevision), 31, this.levelsSource)) * 31)) * 31)) * 31;
        Integer num2 = this.learnerGrade;
        int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.excludedLevelCount;
        return iHashCode4 + (num3 != null ? num3.hashCode() : 0);
    }

    public String toString() {
        return "AssembledCloudDocument(document=" + this.document + ", qbLearnerId=" + this.qbLearnerId + ", memberId=" + this.memberId + ", qbRevision=" + this.qbRevision + ", levelsSource=" + this.levelsSource + ", checkin=" + this.checkin + ", levelStatus=" + this.levelStatus + ", levels=" + this.levels + ", learnerGrade=" + this.learnerGrade + ", excludedLevelCount=" + this.excludedLevelCount + ")";
    }
}
