/*
 * Describes one quiz level: id and name, answer scope, collection and tag, available count,
 * package source count, qbLevelId, question count, the wrongReview flag, preset bank and grade.
 * The constructor takes a defaults bitmask that can override some optional arguments before they
 * are stored. All twelve fields then feed equality and hashing.
 */
package app.quiz;

import X3.j_2;
import quiz.PresetBank;
import quiz.QuizAnswerScope;

public final class LevelState {
    public final String id;
    public final String name;
    public final QuizAnswerScope scope;
    public final String collectionId;
    public final String tagName;
    public final int available;
    public final int packageSourceCount;
    public final Long qbLevelId;
    public final Integer questionCount;
    public final boolean wrongReview;
    public final PresetBank presetBank;
    public final Integer grade;
    /** Set bits in {@code defaults} replace the matching optional arguments with their default values. */
    public LevelState(String id, String name, QuizAnswerScope scope, String collectionId, String tagName,
            int available, int packageSourceCount, Long qbLevelId, Integer questionCount,
            boolean wrongReview, PresetBank presetBank, Integer grade, int defaults) {
        // id is passed to j_2.e with its name before any field is set.
        j_2.e("id", id);
        this.id = id;
        this.name = name;
        // Bits map to fields as follows: 4 scope, 8 collectionId, 16 tagName (set to ""), 64
        // packageSourceCount (set to 0), 128 qbLevelId, 256 questionCount, 512 wrongReview (set to
        // false) and 1024 presetBank; fields without a stated default become null. Bits 1, 2, 32
        // and 2048 are never tested, so id, name, available and grade always keep the values
        // passed in. Example: defaults = 20 (4 + 16) gives a null scope and an empty tagName, and
        // keeps the passed collectionId.
        this.scope = (defaults & 4) != 0 ? null : scope;
        this.collectionId = (defaults & 8) != 0 ? null : collectionId;
        this.tagName = (defaults & 16) != 0 ? "" : tagName;
        this.available = available;
        this.packageSourceCount = (defaults & 64) != 0 ? 0 : packageSourceCount;
        this.qbLevelId = (defaults & 128) != 0 ? null : qbLevelId;
        this.questionCount = (defaults & 256) != 0 ? null : questionCount;
        this.wrongReview = (defaults & 512) != 0 ? false : wrongReview;
        this.presetBank = (defaults & 1024) != 0 ? null : presetBank;
        this.grade = grade;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LevelState)) return false;
        LevelState other = (LevelState) o;
        if (!j_2.a(id, other.id)) return false;
        if (!j_2.a(name, other.name)) return false;
        if (!j_2.a(scope, other.scope)) return false;
        if (!j_2.a(collectionId, other.collectionId)) return false;
        if (!j_2.a(tagName, other.tagName)) return false;
        if (available != other.available) return false;
        if (packageSourceCount != other.packageSourceCount) return false;
        if (!j_2.a(qbLevelId, other.qbLevelId)) return false;
        if (!j_2.a(questionCount, other.questionCount)) return false;
        if (wrongReview != other.wrongReview) return false;
        // presetBank is compared by reference with !=, unlike the other object fields.
        if (presetBank != other.presetBank) return false;
        if (!j_2.a(grade, other.grade)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // id, name and tagName are hashed without null checks. Bit 16 rules out a null tagName,
        // but a null name, or a null tagName passed without that bit, makes hashCode throw
        // NullPointerException.
        int h1 = id.hashCode();
        h1 = h1 * 31 + name.hashCode();
        h1 = h1 * 31 + (scope == null ? 0 : scope.hashCode());
        h1 = h1 * 31 + (collectionId == null ? 0 : collectionId.hashCode());
        h1 = h1 * 31 + tagName.hashCode();
        h1 = h1 * 31 + available;
        h1 = h1 * 31 + packageSourceCount;
        h1 = h1 * 31 + (qbLevelId == null ? 0 : qbLevelId.hashCode());
        h1 = h1 * 31 + (questionCount == null ? 0 : questionCount.hashCode());
        h1 = h1 * 31 + (wrongReview ? 1231 : 1237);
        h1 = h1 * 31 + (presetBank == null ? 0 : presetBank.hashCode());
        h1 = h1 * 31 + (grade == null ? 0 : grade.hashCode());
        return h1;
    }
    @Override public final String toString() {
        return "LevelState(id=" + id + ", name=" + name + ", scope=" + scope + ", collectionId=" + collectionId
                + ", tagName=" + tagName + ", available=" + available + ", packageSourceCount=" + packageSourceCount
                + ", qbLevelId=" + qbLevelId + ", questionCount=" + questionCount + ", wrongReview=" + wrongReview
                + ", presetBank=" + presetBank + ", grade=" + grade + ")";
    }
}
