/*
 * Holds three int settings named easy, medium and hard plus an extra JSONObject, as a value with
 * equals, hashCode and toString over all four.
 */
package quiz;

import X3.Intrinsics;
import org.json.JSONObject;

public final class QuizDifficultySeconds {
    public final int easy;
    public final int medium;
    public final int hard;
    public final JSONObject extra;

    /**
     * extra is stored as passed, and hashCode calls it directly, so it must be non-null for
     * hashing.
     */
    public QuizDifficultySeconds(final int easy, final int medium, final int hard, final JSONObject extra) {
        this.easy = easy;
        this.medium = medium;
        this.hard = hard;
        this.extra = extra;
    }

    /**
     * Gives each instance its own new JSONObject as extra, so instances made here never share one.
     */
    public QuizDifficultySeconds(final int easy, final int medium, final int hard) {
        this(easy, medium, hard, new JSONObject());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuizDifficultySeconds)) {
            return false;
        } else {
            QuizDifficultySeconds other = (QuizDifficultySeconds) obj;
            if (this.easy != other.easy) {
                return false;
            } else if (this.medium != other.medium) {
                return false;
            } else if (this.hard != other.hard) {
                return false;
            } else {
                return Intrinsics.a(this.extra, other.extra);
            }
        }
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 over the ints, then the extra hash added; example easy 1, medium 2, hard
        // 3 gives ((1 * 31 + 2) * 31 + 3) * 31 = 31806 before extra.hashCode() is added.
        return this.extra.hashCode() + ((((this.easy * 31) + this.medium) * 31) + this.hard) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuizDifficultySeconds(easy=");
        sb.append(this.easy);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", hard=");
        sb.append(this.hard);
        sb.append(", extra=");
        sb.append(this.extra);
        sb.append(")");
        return sb.toString();
    }
}
