/*
 * Immutable result of loading the levels for one learner: learner and member ids, the level list,
 * a checkin JSON object, a revision string, where the levels came from, the learner's grade and
 * how many levels were left out. All eight fields take part in equality, hashing and toString.
 */
package app.quiz2;

import java.util.List;

import org.json.JSONObject;

public final class CloudLevelsBundle {
    public final JSONObject checkin;
    public final Integer excludedLevelCount;
    public final Integer learnerGrade;
    public final long learnerId;
    /**
     * Declared as Object although the constructor only accepts a List, so equals and hashCode use
     * whatever the passed list implements.
     */
    public final Object levels;
    public final String levelsSource;
    /**
     * memberId, learnerGrade and excludedLevelCount may be null; levels, checkin and revision must
     * not be, since equals and hashCode call their methods directly.
     */
    public final Long memberId;
    public final String revision;

    public CloudLevelsBundle(long learnerId, Long memberId, List levels, JSONObject checkin, String revision, String levelsSource, Integer learnerGrade, Integer excludedLevelCount) {
        X3.j_2.e("levelsSource", levelsSource);
        this.learnerId = learnerId;
        this.memberId = memberId;
        this.levels = levels;
        this.checkin = checkin;
        this.revision = revision;
        this.levelsSource = levelsSource;
        this.learnerGrade = learnerGrade;
        this.excludedLevelCount = excludedLevelCount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudLevelsBundle)) {
            return false;
        }
        CloudLevelsBundle cloudLevelsBundle = (CloudLevelsBundle) other;
        if (this.learnerId != cloudLevelsBundle.learnerId) {
            return false;
        }
        if (!X3.j_2.a(this.memberId, cloudLevelsBundle.memberId)) {
            return false;
        }
        if (!this.levels.equals(cloudLevelsBundle.levels)) {
            return false;
        }
        // checkin is a JSONObject, which keeps Object's identity equals, so bundles only match
        // when they share the same checkin instance.
        if (!this.checkin.equals(cloudLevelsBundle.checkin)) {
            return false;
        }
        if (!this.revision.equals(cloudLevelsBundle.revision)) {
            return false;
        }
        if (!X3.j_2.a(this.levelsSource, cloudLevelsBundle.levelsSource)) {
            return false;
        }
        if (!X3.j_2.a(this.learnerGrade, cloudLevelsBundle.learnerGrade)) {
            return false;
        }
        if (!X3.j_2.a(this.excludedLevelCount, cloudLevelsBundle.excludedLevelCount)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long learnerId = this.learnerId;
        // The nested expression evaluates in field order: learnerId, memberId, levels, checkin,
        // revision, levelsSource, learnerGrade and then excludedLevelCount, multiplying by 31
        // between each step and using 0 for the three nullable fields when null. For example
        // learnerId 2 with a null memberId starts at 2 * 31 + 0 = 62.
        return (this.excludedLevelCount == null ? 0 : this.excludedLevelCount.hashCode()) + (((this.learnerGrade == null ? 0 : this.learnerGrade.hashCode()) + ((((this.checkin.hashCode() + ((this.levels.hashCode() + (((((int) (learnerId ^ (learnerId >>> 32))) * 31) + (this.memberId == null ? 0 : this.memberId.hashCode())) * 31)) * 31)) * 31 + this.revision.hashCode()) * 31 + this.levelsSource.hashCode()) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudLevelsBundle(learnerId=");
        sb.append(this.learnerId);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", levels=");
        sb.append(this.levels);
        sb.append(", checkin=");
        sb.append(this.checkin);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", levelsSource=");
        sb.append(this.levelsSource);
        sb.append(", learnerGrade=");
        sb.append(this.learnerGrade);
        sb.append(", excludedLevelCount=");
        return sb.append(this.excludedLevelCount).append(")").toString();
    }
}
