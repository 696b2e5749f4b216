/*
 * Immutable state of a local study round. It holds the study package and an optional target
 * package; total, remaining and studied seconds; reward seconds with enabled, attempted and
 * granted flags; the usage date, start time, boot evidence and pause time. copy produces updated
 * rounds, and equals, hashCode and toString cover all thirteen fields. isPaused looks only at
 * pausedAtEpochMs.
 */
package app.policy2;

import app.policy.BootStamp;
import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class LocalStudyRound {
    public final String studyPackage;
    /**
     * May be null; hashCode counts a null target as 0.
     */
    public final String targetPackage;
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
    /**
     * Zero while running; isPaused is true only for a positive value.
     */
    public final long pausedAtEpochMs;

    public LocalStudyRound(String str, String str2, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, String str3, long j5, BootStamp bootEvidence, long j6) {
        Intrinsics.e("studyPackage", str);
        Intrinsics.e("usageDate", str3);
        this.studyPackage = str;
        this.targetPackage = str2;
        this.totalSeconds = j;
        this.remainingSeconds = j2;
        this.studiedSeconds = j3;
        this.rewardSeconds = j4;
        this.rewardEnabled = z;
        this.rewardAttempted = z2;
        this.rewardGranted = z3;
        this.usageDate = str3;
        this.startedAtEpochMs = j5;
        this.boot = bootEvidence;
        this.pausedAtEpochMs = j6;
    }

    // a set bit in the mask keeps the current value; otherwise rewardAttempted becomes true
    public static LocalStudyRound copy(LocalStudyRound localStudyRound, long j, long j2, long j3, int i) {
        String str = localStudyRound.studyPackage;
        String str2 = localStudyRound.targetPackage;
        long j4 = localStudyRound.totalSeconds;
        // Bits 8, 16, 128 and 4096 guard remainingSeconds, studiedSeconds, rewardAttempted and
        // pausedAtEpochMs. For example, mask 4224 (128 + 4096) takes j and j2 as the new remaining
        // and studied seconds and leaves rewardAttempted and the pause time alone.
        long j5 = (i & 8) != 0 ? localStudyRound.remainingSeconds : j;
        long j6 = (i & 16) != 0 ? localStudyRound.studiedSeconds : j2;
        long j7 = localStudyRound.rewardSeconds;
        boolean z = localStudyRound.rewardEnabled;
        // There is no parameter for this flag, so copy can keep it or set it but never clear it.
        boolean z2 = (i & 128) != 0 ? localStudyRound.rewardAttempted : true;
        boolean z3 = localStudyRound.rewardGranted;
        String str3 = localStudyRound.usageDate;
        long j8 = localStudyRound.startedAtEpochMs;
        BootStamp bootEvidence = localStudyRound.boot;
        long j9 = (i & 4096) != 0 ? localStudyRound.pausedAtEpochMs : j3;
        Intrinsics.e("studyPackage", str);
        Intrinsics.e("usageDate", str3);
        return new LocalStudyRound(str, str2, j4, j5, j6, j7, z, z2, z3, str3, j8, bootEvidence, j9);
    }

    public final boolean isPaused() {
        return this.pausedAtEpochMs > 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalStudyRound)) {
            return false;
        }
        LocalStudyRound other = (LocalStudyRound) obj;
        if (!Intrinsics.a(this.studyPackage, other.studyPackage) || !Intrinsics.a(this.targetPackage, other.targetPackage) || this.totalSeconds != other.totalSeconds || this.remainingSeconds != other.remainingSeconds || this.studiedSeconds != other.studiedSeconds || this.rewardSeconds != other.rewardSeconds || this.rewardEnabled != other.rewardEnabled || this.rewardAttempted != other.rewardAttempted || this.rewardGranted != other.rewardGranted || !Intrinsics.a(this.usageDate, other.usageDate) || this.startedAtEpochMs != other.startedAtEpochMs || !Intrinsics.a(this.boot, other.boot) || this.pausedAtEpochMs != other.pausedAtEpochMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.studyPackage.hashCode();
        String str = this.targetPackage;
        int hashCode2 = hashCode * 31;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        int i1 = hashCode2 + i;
        long j = this.totalSeconds;
        int hashCode3 = (i1 * 31) + ((int) (j ^ (j >>> 32)));
        long j2 = this.remainingSeconds;
        int hashCode4 = (hashCode3 * 31) + ((int) (j2 ^ (j2 >>> 32)));
        long j3 = this.studiedSeconds;
        int hashCode5 = (hashCode4 * 31) + ((int) (j3 ^ (j3 >>> 32)));
        long j4 = this.rewardSeconds;
        // Booleans hash as 1231 and 1237, the values Boolean.hashCode uses; longs use the high XOR
        // low 32-bit fold.
        int e = BuilderHelpers.combineHash(((((((((hashCode5 * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + (this.rewardEnabled ? 1231 : 1237)) * 31) + (this.rewardAttempted ? 1231 : 1237)) * 31) + (this.rewardGranted ? 1231 : 1237)) * 31, 31, this.usageDate);
        long j5 = this.startedAtEpochMs;
        // boot.hashCode() is called directly, so hashing requires a non-null boot, unlike
        // targetPackage.
        int hashCode6 = (this.boot.hashCode() + ((e + ((int) ((j5 >>> 32) ^ j5))) * 31)) * 31;
        long j6 = this.pausedAtEpochMs;
        return ((int) ((j6 >>> 32) ^ j6)) + hashCode6;
    }

    public final String toString() {
        StringBuilder sb = BuilderHelpers.newBuilder("LocalStudyRound(studyPackage=", this.studyPackage, ", targetPackage=", this.targetPackage, ", totalSeconds=");
        sb.append(this.totalSeconds);
        BuilderHelpers.appendLong(sb, ", remainingSeconds=", this.remainingSeconds, ", studiedSeconds=");
        sb.append(this.studiedSeconds);
        BuilderHelpers.appendLong(sb, ", rewardSeconds=", this.rewardSeconds, ", rewardEnabled=");
        BuilderHelpers.appendBooleans(sb, this.rewardEnabled, ", rewardAttempted=", this.rewardAttempted, ", rewardGranted=");
        sb.append(this.rewardGranted);
        sb.append(", usageDate=");
        sb.append(this.usageDate);
        sb.append(", startedAtEpochMs=");
        sb.append(this.startedAtEpochMs);
        sb.append(", boot=");
        sb.append(this.boot);
        sb.append(", pausedAtEpochMs=");
        sb.append(this.pausedAtEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
