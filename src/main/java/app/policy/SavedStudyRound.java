/*
 * Immutable value record of one study round in its saved form: the study and target package names,
 * four second counters, three reward flags, the usage date, the start time and a BootStamp
 * reference. Every field is public and final and is set once in the constructor, so a changed
 * round is always a new instance. equals, hashCode and toString each walk the same twelve fields
 * in declaration order, so a new field has to be added to all three or equal rounds could hash
 * differently.
 */
package app.policy;

import X3.j_2;

/** 学习轮次的持久化形态；持有 {@link BootStamp} 引用。 */
public final class SavedStudyRound {
    public final String studyPackage;
    /**
     * targetPackage is not passed to j_2.e in the constructor, and hashCode maps a null value to
     * 0.
     */
    public final String targetPackage;
    /**
     * The four counters are stored exactly as given; nothing here checks that remainingSeconds,
     * studiedSeconds or rewardSeconds stay within totalSeconds or are non-negative.
     */
    public final long totalSeconds;
    public final long remainingSeconds;
    public final long studiedSeconds;
    public final long rewardSeconds;
    public final boolean rewardEnabled;
    public final boolean rewardAttempted;
    public final boolean rewardGranted;
    public final String usageDate;
    public final long startedAtEpochMs;
    public final BootStamp boot;

    public SavedStudyRound(String studyPackage, String targetPackage, long totalSeconds, long remainingSeconds, long studiedSeconds, long rewardSeconds, boolean rewardEnabled, boolean rewardAttempted, boolean rewardGranted, String usageDate, long startedAtEpochMs, BootStamp boot) {
        // Only studyPackage and usageDate are handed to j_2.e, each with its field name, and this
        // happens before any field is assigned.
        j_2.e("studyPackage", studyPackage);
        j_2.e("usageDate", usageDate);
        this.studyPackage = studyPackage;
        this.targetPackage = targetPackage;
        this.totalSeconds = totalSeconds;
        this.remainingSeconds = remainingSeconds;
        this.studiedSeconds = studiedSeconds;
        this.rewardSeconds = rewardSeconds;
        this.rewardEnabled = rewardEnabled;
        this.rewardAttempted = rewardAttempted;
        this.rewardGranted = rewardGranted;
        this.usageDate = usageDate;
        this.startedAtEpochMs = startedAtEpochMs;
        this.boot = boot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SavedStudyRound)) return false;
        SavedStudyRound that = (SavedStudyRound) obj;
        // Object fields go through j_2.a and primitives through !=; the first mismatch returns
        // false, and the last comparison, on boot, becomes the result itself.
        if (!j_2.a(this.studyPackage, that.studyPackage)) return false;
        if (!j_2.a(this.targetPackage, that.targetPackage)) return false;
        if (this.totalSeconds != that.totalSeconds) return false;
        if (this.remainingSeconds != that.remainingSeconds) return false;
        if (this.studiedSeconds != that.studiedSeconds) return false;
        if (this.rewardSeconds != that.rewardSeconds) return false;
        if (this.rewardEnabled != that.rewardEnabled) return false;
        if (this.rewardAttempted != that.rewardAttempted) return false;
        if (this.rewardGranted != that.rewardGranted) return false;
        if (!j_2.a(this.usageDate, that.usageDate)) return false;
        if (this.startedAtEpochMs != that.startedAtEpochMs) return false;
        return j_2.a(this.boot, that.boot);
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold in declaration order: each step multiplies the running value by 31
        // and adds the next field's hash, so for a studyPackage hash h and a null targetPackage
        // the value after the second step is 31*h.
        int result = studyPackage.hashCode();
        result = 31 * result + (targetPackage == null ? 0 : targetPackage.hashCode());
        // Same formula as Long.hashCode, folding the high 32 bits into the low ones; 5 gives 5,
        // and 1L<<32 gives 1.
        result = 31 * result + (int)(totalSeconds ^ (totalSeconds >>> 32));
        result = 31 * result + (int)(remainingSeconds ^ (remainingSeconds >>> 32));
        result = 31 * result + (int)(studiedSeconds ^ (studiedSeconds >>> 32));
        result = 31 * result + (int)(rewardSeconds ^ (rewardSeconds >>> 32));
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (rewardEnabled ? 1231 : 1237);
        result = 31 * result + (rewardAttempted ? 1231 : 1237);
        result = 31 * result + (rewardGranted ? 1231 : 1237);
        result = 31 * result + usageDate.hashCode();
        result = 31 * result + (int)(startedAtEpochMs ^ (startedAtEpochMs >>> 32));
        result = 31 * result + boot.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are printed as name=value pairs in declaration order; StringBuilder.append prints
        // a null reference as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("SavedStudyRound(studyPackage=");
        sb.append(studyPackage);
        sb.append(", targetPackage=");
        sb.append(targetPackage);
        sb.append(", totalSeconds=");
        sb.append(totalSeconds);
        sb.append(", remainingSeconds=");
        sb.append(remainingSeconds);
        sb.append(", studiedSeconds=");
        sb.append(studiedSeconds);
        sb.append(", rewardSeconds=");
        sb.append(rewardSeconds);
        sb.append(", rewardEnabled=");
        sb.append(rewardEnabled);
        sb.append(", rewardAttempted=");
        sb.append(rewardAttempted);
        sb.append(", rewardGranted=");
        sb.append(rewardGranted);
        sb.append(", usageDate=");
        sb.append(usageDate);
        sb.append(", startedAtEpochMs=");
        sb.append(startedAtEpochMs);
        sb.append(", boot=");
        sb.append(boot);
        sb.append(")");
        return sb.toString();
    }
}
