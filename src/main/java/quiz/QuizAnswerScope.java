/*
 * Immutable answer scope: grade, semester, subject, textbook, scope type, an optional unit number
 * and an optional difficulty. It can be written out as a JSON object or flattened into one string
 * key, and Course.resolveScope builds copies of it that differ only in difficulty. The two static
 * sets list the scope types and difficulties, but nothing in the class checks fields against them.
 */
package quiz;

import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import I3.G_2;
import I3.n_2;
import I3.p_2;

/** 答题范围。 */
public final class QuizAnswerScope {
    public final int grade;
    public final int semester;
    @NonNull public final String subject;
    @NonNull public final String textbook;
    @NonNull public final String scopeType;
    public final Integer unitNo;
    public final String difficulty;

    public QuizAnswerScope(int grade, int semester, String subject, String textbook,
                           String scopeType, Integer unitNo, String difficulty) {
        this.grade = grade;
        this.semester = semester;
        this.subject = subject;
        this.textbook = textbook;
        this.scopeType = scopeType;
        this.unitNo = unitNo;
        this.difficulty = difficulty;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("grade", grade)
                .put("semester", semester)
                .put("subject", subject)
                .put("textbook", textbook)
                .put("scopeType", scopeType)
                .put("unitNo", unitNo == null ? JSONObject.NULL : unitNo)
                .put("difficulty", difficulty == null ? JSONObject.NULL : difficulty);
    }

    /** 各字段以 "|" 连接，空的 unitNo / difficulty 记为 "-"。 */
    @NonNull
    public String toKey() {
        // Example: grade 3, semester 1, subject "MATH", textbook "T1", scopeType "UNIT", unitNo
        // null and difficulty "EASY" give "3|1|MATH|T1|UNIT|-|EASY".
        return p_2.M0(
                n_2.s0(new Object[]{grade, semester, subject, textbook, scopeType,
                        unitNo == null ? "-" : unitNo, difficulty == null ? "-" : difficulty}),
                "|", null, null, null, 62);
    }

    /**
     * Listed values only; the constructor accepts any scopeType string.
     */
    public static final Set<String> EXAM_SCOPE_TYPES =
            G_2.V(new String[]{"UNIT", "MIDTERM", "FINAL", "REVIEW"});
    /**
     * Course.resolveScope writes only these three strings, or else keeps the base difficulty.
     */
    public static final Set<String> DIFFICULTIES =
            G_2.V(new String[]{"EASY", "MEDIUM", "HARD"});

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof QuizAnswerScope
                && grade == ((QuizAnswerScope) o).grade
                && semester == ((QuizAnswerScope) o).semester
                && Objects.equals(subject, ((QuizAnswerScope) o).subject)
                && Objects.equals(textbook, ((QuizAnswerScope) o).textbook)
                && Objects.equals(scopeType, ((QuizAnswerScope) o).scopeType)
                && Objects.equals(unitNo, ((QuizAnswerScope) o).unitNo)
                && Objects.equals(difficulty, ((QuizAnswerScope) o).difficulty);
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
        return result;
    }

    @Override
    public String toString() {
        return "QuizAnswerScope(grade=" + grade + ", semester=" + semester
                + ", subject=" + subject + ", textbook=" + textbook
                + ", scopeType=" + scopeType + ", unitNo=" + unitNo
                + ", difficulty=" + difficulty + ")";
    }
}
