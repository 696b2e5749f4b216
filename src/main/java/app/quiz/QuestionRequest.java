/*
 * Immutable request for a batch of generated questions, compared by value. It holds the count, the
 * option count, language, subject, grade as text and as a number, prompt, difficulty and question
 * type.
 */
package app.quiz;

public final class QuestionRequest {
    public final int count;
    public final int options;
    public final String language, subject, grade, prompt, difficulty;
    public final int gradeNo;
    public final String questionType;

    public QuestionRequest(int count, int options, String language, String subject, String grade, String prompt, String difficulty, int gradeNo, String questionType) {
        this.count = count;
        this.options = options;
        this.language = language;
        this.subject = subject;
        this.grade = grade;
        this.prompt = prompt;
        this.difficulty = difficulty;
        this.gradeNo = gradeNo;
        this.questionType = questionType;
    }

    /**
     * The five text fields and questionType are dereferenced on this side without null checks, so
     * this request must hold non-null strings there.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionRequest)) {
            return false;
        }
        QuestionRequest that = (QuestionRequest) other;
        if (!(count == that.count && options == that.options && language.equals(that.language) && subject.equals(that.subject) && grade.equals(that.grade) && prompt.equals(that.prompt) && difficulty.equals(that.difficulty) && gradeNo == that.gradeNo && questionType.equals(that.questionType)))
            return false;
        return true;
    }

    /**
     * Besides the fields, the hash mixes in the constants 1 and 60, the same fixed values that
     * toString prints as points and timeLimitSec. Because they are constant, they never change
     * which requests collide.
     */
    public int hashCode() {
        int result = count * 31 + options;
        result = 31 * result + language.hashCode();
        result = 31 * result + subject.hashCode();
        result = 31 * result + grade.hashCode();
        result = 31 * result + prompt.hashCode();
        result = 31 * result + difficulty.hashCode();
        result = 31 * result + 1;
        result = 31 * result + 60;
        result = 31 * result + gradeNo;
        return 31 * result + questionType.hashCode();
    }

    /**
     * points=1 and timeLimitSec=60 are printed as fixed text; they are not fields.
     */
    public String toString() {
        return "Request(count=" + count + ", options=" + options + ", language=" + language + ", subject=" + subject + ", grade=" + grade + ", prompt=" + prompt + ", difficulty=" + difficulty + ", points=1, timeLimitSec=60, gradeNo=" + gradeNo + ", questionType=" + questionType + ")";
    }
}
