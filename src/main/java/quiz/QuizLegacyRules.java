/*
 * Holds four integer rules (minimum correct count, minutes per point, minutes per question, points
 * per question) plus a JSONObject of extras. The four-argument constructor supplies a new empty
 * JSONObject, so extra is never null when that path is used. equals, hashCode and toString cover
 * all five fields.
 */
package quiz;

import org.json.JSONObject;

public final class QuizLegacyRules {
    public final int minCorrectCount;
    public final int minutesPerPoint;
    public final int minutesPerQuestion;
    public final int pointsPerQuestion;
    public final JSONObject extra;

    public QuizLegacyRules(int minCorrectCount, int minutesPerPoint, int minutesPerQuestion,
                           int pointsPerQuestion, JSONObject extra) {
        this.minCorrectCount = minCorrectCount;
        this.minutesPerPoint = minutesPerPoint;
        this.minutesPerQuestion = minutesPerQuestion;
        this.pointsPerQuestion = pointsPerQuestion;
        this.extra = extra;
    }

    /**
     * Each call creates its own JSONObject, so instances built this way never share an extras
     * object.
     */
    public QuizLegacyRules(int minCorrectCount, int minutesPerPoint, int minutesPerQuestion, int pointsPerQuestion) {
        this(minCorrectCount, minutesPerPoint, minutesPerQuestion, pointsPerQuestion, new JSONObject());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuizLegacyRules)) return false;
        QuizLegacyRules that = (QuizLegacyRules) o;
        if (minCorrectCount != that.minCorrectCount) return false;
        if (minutesPerPoint != that.minutesPerPoint) return false;
        if (minutesPerQuestion != that.minutesPerQuestion) return false;
        if (pointsPerQuestion != that.pointsPerQuestion) return false;
        // extra is compared through X3.j_2.a.
        if (!X3.j_2.a(extra, that.extra)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(minCorrectCount);
        result = 31 * result + Integer.hashCode(minutesPerPoint);
        result = 31 * result + Integer.hashCode(minutesPerQuestion);
        result = 31 * result + Integer.hashCode(pointsPerQuestion);
        // extra is hashed directly, so a null extra from the five-argument constructor would throw
        // here.
        result = 31 * result + extra.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QuizLegacyRules(minCorrectCount=" + minCorrectCount + ", minutesPerPoint=" + minutesPerPoint + ", minutesPerQuestion=" + minutesPerQuestion + ", pointsPerQuestion=" + pointsPerQuestion + ", extra=" + extra + ")";
    }

}
