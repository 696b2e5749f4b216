/*
 * Holds up to three reward profiles, a default one and separate weekday and weekend ones, along
 * with a JSON object of extra data, as an immutable value with field-by-field equality. Any of the
 * three profiles may be null. equals compares them in the order default, weekday, weekend, extra,
 * and hashCode folds the same four values in that order with a multiplier of 31, counting a null
 * profile as 0.
 */
package quiz;

import X3.Intrinsics;

import org.json.JSONObject;

public final class QuizRewardProfiles {
    public final QuizRewardProfile defaultProfile;
    public final QuizRewardProfile weekdayProfile;
    public final QuizRewardProfile weekendProfile;
    public final JSONObject extra;

    // Bit 0 of mask set means no default profile is given.
    public QuizRewardProfiles(QuizRewardProfile defaultProfile, int mask) {
        // Only bit 0 of mask is read: mask 1 drops defaultProfile and mask 0 keeps it. The weekday
        // and weekend profiles are always null here, and extra is always a fresh empty JSONObject.
        this((mask & 1) != 0 ? null : defaultProfile, null, null, new JSONObject());
    }

    public QuizRewardProfiles(QuizRewardProfile defaultProfile,
                               QuizRewardProfile weekdayProfile,
                               QuizRewardProfile weekendProfile,
                               JSONObject extra) {
        Intrinsics.e("extra", extra);
        this.defaultProfile = defaultProfile;
        this.weekdayProfile = weekdayProfile;
        this.weekendProfile = weekendProfile;
        this.extra = extra;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizRewardProfiles)) {
            return false;
        }
        QuizRewardProfiles that = (QuizRewardProfiles) other;
        if (!Intrinsics.areEqual(this.defaultProfile, that.defaultProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekdayProfile, that.weekdayProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekendProfile, that.weekendProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, that.extra)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With all three profiles null the code stays 0 through each multiply, so the hash is
        // extra.hashCode() alone.
        int code = (this.defaultProfile == null) ? 0 : this.defaultProfile.hashCode();
        code *= 31;
        code += (this.weekdayProfile == null) ? 0 : this.weekdayProfile.hashCode();
        code *= 31;
        code += (this.weekendProfile == null) ? 0 : this.weekendProfile.hashCode();
        code *= 31;
        return code + this.extra.hashCode();
    }

    public String toString() {
        return "QuizRewardProfiles(default=" + this.defaultProfile
                + ", weekday=" + this.weekdayProfile
                + ", weekend=" + this.weekendProfile
                + ", extra=" + this.extra + ")";
    }
}
