/*
 * Immutable set of scope fields for a local level. grade and semester are required ints; subject,
 * textbook and scope type are strings; unit number and difficulty are optional; extra holds JSON.
 * It carries the same fields as QuizAnswerScope plus extra, and equals, hashCode and toString
 * cover every field. The constructor stores values as given, without checks.
 */
package quiz;

import java.util.Objects;

import org.json.JSONObject;

/** 本地题库层的范围字段。 */
public final class QuizLocalScope {
    /**
     * Primitive, so always present; 0 is an ordinary value here, not a marker for missing.
     */
    public final int grade;
    public final int semester;
    public final String subject;
    public final String textbook;
    public final String scopeType;
    /**
     * Boxed, so null is allowed and equals another null.
     */
    public final Integer unitNo;
    public final String difficulty;
    /**
     * hashCode calls extra.hashCode() without a guard, so pass a non-null object if instances are
     * put into hash-based collections.
     */
    public final JSONObject extra;

    public QuizLocalScope(int grade,
                          int semester,
                          String subject,
                          String textbook,
                          String scopeType,
                          Integer unitNo,
                          String difficulty,
                          JSONObject extra) {
        this.grade = grade;
        this.semester = semester;
        this.subject = subject;
        this.textbook = textbook;
        this.scopeType = scopeType;
        this.unitNo = unitNo;
        this.difficulty = difficulty;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        // extra compares through JSONObject's equals, so two scopes match only when they share the
        // same extra instance.
        return this == o
                || o instanceof QuizLocalScope
                && grade == ((QuizLocalScope) o).grade
                && semester == ((QuizLocalScope) o).semester
                && Objects.equals(subject, ((QuizLocalScope) o).subject)
                && Objects.equals(textbook, ((QuizLocalScope) o).textbook)
                && Objects.equals(scopeType, ((QuizLocalScope) o).scopeType)
                && Objects.equals(unitNo, ((QuizLocalScope) o).unitNo)
                && Objects.equals(difficulty, ((QuizLocalScope) o).difficulty)
                && Objects.equals(extra, ((QuizLocalScope) o).extra);
    }

    @Override
    public int hashCode() {
        int result = grade;
        result = 31 * result + semester;
        result = 31 * result + Objects.hashCode(subject);
        result = 31 * result + Objects.hashCode(textbook);
        result = 31 * result + Objects.hashCode(scopeType);
        result = 31 * result + Objects.hashCode(unitNo);
        result = 31 * result + Objects.hashCode(difficulty);
        result = 31 * result + extra.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QuizLocalScope(grade=" + grade + ", semester=" + semester
                + ", subject=" + subject + ", textbook=" + textbook
                + ", scopeType=" + scopeType + ", unitNo=" + unitNo
                + ", difficulty=" + difficulty + ", extra=" + extra + ")";
    }
}
