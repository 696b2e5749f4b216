/*
 * Immutable set of parameters for one generation request: target count, options, language,
 * subject, grade and curriculum position (gradeNo, semester, textbook, scopeType, unitNo), prompt,
 * difficulty and question type. All fourteen fields take part in equality and hashing, so two
 * requests with the same values are equal and hash alike.
 */
package app.quiz;

import X3.j_2;

public final class Request {
    public final int targetCount;
    public final int options;
    public final String language;
    public final String subject;
    public final String grade;
    public final String prompt;
    public final String difficulty;
    public final String subjectId;
    public final int gradeNo;
    public final int semester;
    public final String textbook;
    public final String scopeType;
    public final Integer unitNo;
    public final String questionType;
    /**
     * The first parameter, target, is stored as targetCount. Keep the argument order exact: many
     * parameters are neighbouring Strings or ints, so a swapped pair still compiles and silently
     * stores values in the wrong fields.
     */
    public Request(int target, int options, String language, String subject, String grade, String prompt,
            String difficulty, String subjectId, int gradeNo, int semester, String textbook,
            String scopeType, Integer unitNo, String questionType) {
        this.targetCount = target;
        this.options = options;
        this.language = language;
        this.subject = subject;
        this.grade = grade;
        this.prompt = prompt;
        this.difficulty = difficulty;
        this.subjectId = subjectId;
        this.gradeNo = gradeNo;
        this.semester = semester;
        this.textbook = textbook;
        this.scopeType = scopeType;
        this.unitNo = unitNo;
        this.questionType = questionType;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Request)) return false;
        Request other = (Request) o;
        if (targetCount != other.targetCount) return false;
        if (options != other.options) return false;
        if (!j_2.a(language, other.language)) return false;
        if (!j_2.a(subject, other.subject)) return false;
        if (!j_2.a(grade, other.grade)) return false;
        if (!j_2.a(prompt, other.prompt)) return false;
        if (!j_2.a(difficulty, other.difficulty)) return false;
        if (!j_2.a(subjectId, other.subjectId)) return false;
        if (gradeNo != other.gradeNo) return false;
        if (semester != other.semester) return false;
        if (!j_2.a(textbook, other.textbook)) return false;
        if (!j_2.a(scopeType, other.scopeType)) return false;
        if (!j_2.a(unitNo, other.unitNo)) return false;
        if (!j_2.a(questionType, other.questionType)) return false;
        return true;
    }
    /**
     * Only unitNo is null-checked. A null language, subject, grade, prompt, difficulty, subjectId,
     * textbook, scopeType or questionType makes hashCode throw NullPointerException, so those
     * fields need values whenever a Request is hashed.
     */
    @Override public final int hashCode() {
        int h1 = targetCount;
        h1 = h1 * 31 + options;
        h1 = h1 * 31 + language.hashCode();
        h1 = h1 * 31 + subject.hashCode();
        h1 = h1 * 31 + grade.hashCode();
        h1 = h1 * 31 + prompt.hashCode();
        h1 = h1 * 31 + difficulty.hashCode();
        h1 = h1 * 31 + subjectId.hashCode();
        h1 = h1 * 31 + gradeNo;
        h1 = h1 * 31 + semester;
        h1 = h1 * 31 + textbook.hashCode();
        h1 = h1 * 31 + scopeType.hashCode();
        h1 = h1 * 31 + (unitNo == null ? 0 : unitNo.hashCode());
        h1 = h1 * 31 + questionType.hashCode();
        return h1;
    }
    /**
     * The output includes the full prompt text.
     */
    @Override public final String toString() {
        return "Request(targetCount=" + targetCount + ", options=" + options + ", language=" + language
                + ", subject=" + subject + ", grade=" + grade + ", prompt=" + prompt + ", difficulty=" + difficulty
                + ", subjectId=" + subjectId + ", gradeNo=" + gradeNo + ", semester=" + semester + ", textbook=" + textbook
                + ", scopeType=" + scopeType + ", unitNo=" + unitNo + ", questionType=" + questionType + ")";
    }
}
