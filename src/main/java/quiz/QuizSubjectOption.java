/*
 * Holds a grade range from minGrade to maxGrade, a default textbook string and a list of
 * textbooks, as an immutable value compared and hashed field by field.
 */
package quiz;

import java.util.List;

import X3.Intrinsics;

public final class QuizSubjectOption {
    public final int minGrade;
    public final int maxGrade;
    public final String defaultTextbook;
    public final List<String> textbooks;

    /**
     * No argument is checked. equals compares defaultTextbook and textbooks with
     * Intrinsics.areEqual, but hashCode calls their hashCode methods directly, so both must be
     * non-null for hashCode to return.
     */
    public QuizSubjectOption(int minGrade, int maxGrade, String defaultTextbook, List textbooks) {
        this.minGrade = minGrade;
        this.maxGrade = maxGrade;
        this.defaultTextbook = defaultTextbook;
        this.textbooks = textbooks;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizSubjectOption)) {
            return false;
        }
        QuizSubjectOption that = (QuizSubjectOption) other;
        if (this.minGrade != that.minGrade) {
            return false;
        }
        if (this.maxGrade != that.maxGrade) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultTextbook, that.defaultTextbook)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textbooks, that.textbooks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.minGrade;
        int code = (result * 31) + this.maxGrade;
        code = (code * 31) + this.defaultTextbook.hashCode();
        // Example: grades 1 to 6 seed 1*31+6 = 37 before the textbook hashes are folded in with
        // the same multiplier.
        return (code * 31) + this.textbooks.hashCode();
    }

    public String toString() {
        return "SubjectOption(minGrade=" + this.minGrade
                + ", maxGrade=" + this.maxGrade
                + ", defaultTextbook=" + this.defaultTextbook
                + ", textbooks=" + this.textbooks + ")";
    }
}
