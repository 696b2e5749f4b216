/*
 * Holds a reward's mode, its profiles and an extra JSONObject, with field-wise equality, hashing
 * and a readable toString; CurriculumValidator reads mode and profiles from it.
 */
package quiz;

import org.json.JSONObject;

public final class QuizReward {
    public final RewardMode mode;
    public final QuizRewardProfiles profiles;
    public final JSONObject extra;

    public QuizReward(RewardMode mode, QuizRewardProfiles profiles, JSONObject jSONObject) {
        X3.j_2.e("mode", mode);
        this.mode = mode;
        this.profiles = profiles;
        this.extra = jSONObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizReward)) {
            return false;
        }
        QuizReward quizReward = (QuizReward) obj;
        if (this.mode != quizReward.mode || !X3.j_2.a(this.profiles, quizReward.profiles) || !X3.j_2.a(this.extra, quizReward.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.mode.hashCode() * 31;
        // Computes (mode hash × 31 + profiles hash) × 31 + extra hash, dereferencing profiles and
        // extra directly, so hashing needs both to be non-null.
        return this.extra.hashCode() + ((this.profiles.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        return "QuizReward(mode=" + this.mode + ", profiles=" + this.profiles + ", extra=" + this.extra + ")";
    }
}
