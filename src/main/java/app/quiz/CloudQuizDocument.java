/*
 * Holds one fetched quiz configuration as a value compared on all ten fields. These are the
 * QuizConfigDocument, the fetchedAt time, a qbRevision, the levelsSource string and the checkin
 * and levelStatus JSON, plus four optional fields: the rules ETag, the rules JSON, the learner
 * grade and the excluded level count. ActiveCloudQuizDocument pairs an instance with a learner id.
 */
package app.quiz;

import X3.j_2;
import org.json.JSONObject;
import quiz.QuizConfigDocument;

public final class CloudQuizDocument {
    public final QuizConfigDocument document;
    public final long fetchedAt;
    public final String qbRevision;
    public final String levelsSource;
    public final JSONObject checkin;
    public final JSONObject levelStatus;
    public final String rulesHttpEtag;
    public final JSONObject rulesPart;
    public final Integer learnerGrade;
    public final Integer excludedLevelCount;
    public CloudQuizDocument(QuizConfigDocument document, long fetchedAt, String qbRevision, String levelsSource,
            JSONObject checkin, JSONObject levelStatus, String rulesHttpEtag, JSONObject rulesPart,
            Integer learnerGrade, Integer excludedLevelCount) {
        // levelsSource is passed to j_2.e with its name before any field is assigned.
        j_2.e("levelsSource", levelsSource);
        this.document = document;
        this.fetchedAt = fetchedAt;
        this.qbRevision = qbRevision;
        this.levelsSource = levelsSource;
        this.checkin = checkin;
        this.levelStatus = levelStatus;
        this.rulesHttpEtag = rulesHttpEtag;
        this.rulesPart = rulesPart;
        this.learnerGrade = learnerGrade;
        this.excludedLevelCount = excludedLevelCount;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudQuizDocument)) return false;
        CloudQuizDocument other = (CloudQuizDocument) o;
        if (!j_2.a(document, other.document)) return false;
        if (fetchedAt != other.fetchedAt) return false;
        if (!j_2.a(qbRevision, other.qbRevision)) return false;
        if (!j_2.a(levelsSource, other.levelsSource)) return false;
        if (!j_2.a(checkin, other.checkin)) return false;
        if (!j_2.a(levelStatus, other.levelStatus)) return false;
        if (!j_2.a(rulesHttpEtag, other.rulesHttpEtag)) return false;
        if (!j_2.a(rulesPart, other.rulesPart)) return false;
        if (!j_2.a(learnerGrade, other.learnerGrade)) return false;
        if (!j_2.a(excludedLevelCount, other.excludedLevelCount)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // document, qbRevision, levelsSource, checkin and levelStatus are dereferenced without
        // null checks, so a null in any of them makes hashCode throw NullPointerException.
        int h1 = document.hashCode();
        long h0 = fetchedAt;
        h1 = h1 * 31 + (int) (h0 ^ (h0 >>> 32));
        h1 = h1 * 31 + qbRevision.hashCode();
        h1 = h1 * 31 + levelsSource.hashCode();
        // JSONObject from org.json does not override hashCode, so checkin and levelStatus add
        // identity-based hashes, not hashes based on their JSON content.
        h1 = h1 * 31 + checkin.hashCode();
        h1 = h1 * 31 + levelStatus.hashCode();
        // The last four fields are optional, and each one that is null adds 0.
        h1 = h1 * 31 + (rulesHttpEtag == null ? 0 : rulesHttpEtag.hashCode());
        h1 = h1 * 31 + (rulesPart == null ? 0 : rulesPart.hashCode());
        h1 = h1 * 31 + (learnerGrade == null ? 0 : learnerGrade.hashCode());
        h1 = h1 * 31 + (excludedLevelCount == null ? 0 : excludedLevelCount.hashCode());
        return h1;
    }
    @Override public final String toString() {
        return "CloudQuizDocument(document=" + document + ", fetchedAt=" + fetchedAt + ", qbRevision=" + qbRevision
                + ", levelsSource=" + levelsSource + ", checkin=" + checkin + ", levelStatus=" + levelStatus
                + ", rulesHttpEtag=" + rulesHttpEtag + ", rulesPart=" + rulesPart
                + ", learnerGrade=" + learnerGrade + ", excludedLevelCount=" + excludedLevelCount + ")";
    }
}
