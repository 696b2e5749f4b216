/*
 * Immutable daily limit: a number of seconds, where the limit is enforced, and a JSON object of
 * further settings, all compared and hashed by value.
 */
package quiz;

import org.json.JSONObject;

import X3.j_2;

/**
 * 日上限。
 */
public final class QuizQuota {
    public final int dailyMaxSeconds;
    public final JSONObject extra;
    public final QuotaEnforcement enforcedBy;

    public QuizQuota(int dailyMaxSeconds, QuotaEnforcement enforcedBy, JSONObject extra) {
        // Only enforcedBy is passed to j_2.e; dailyMaxSeconds gets no range check, so zero or
        // negative values are kept.
        j_2.e("enforcedBy", enforcedBy);
        this.dailyMaxSeconds = dailyMaxSeconds;
        this.enforcedBy = enforcedBy;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuota)) {
            return false;
        }
        QuizQuota quizQuota = (QuizQuota) obj;
        // enforcedBy is compared by reference with ==, and extra goes through j_2.a.
        return this.dailyMaxSeconds == quizQuota.dailyMaxSeconds && this.enforcedBy == quizQuota.enforcedBy && j_2.a(this.extra, quizQuota.extra);
    }

    public final int hashCode() {
        // Folds in constructor order: (dailyMaxSeconds*31 + enforcedBy)*31 + extra.
        return this.extra.hashCode() + ((this.enforcedBy.hashCode() + (this.dailyMaxSeconds * 31)) * 31);
    }

    public final String toString() {
        return "QuizQuota(dailyMaxSeconds=" + this.dailyMaxSeconds + ", enforcedBy=" + this.enforcedBy + ", extra=" + this.extra + ")";
    }
}
