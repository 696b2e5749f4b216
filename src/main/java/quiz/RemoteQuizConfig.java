/*
 * Holds one snapshot of remote quiz settings: device and family identity, on/off flag, source
 * type, pull count, per-question minutes, time limits, answer display time, shuffling,
 * earned-minute cap, answer scope, a raw JSON session config and three version counters. It has
 * one constructor that stores all arguments with no checks. equals, hashCode and toString cover
 * the stored fields and also a fixed pointsPerQuestion of 1, which is not a field of the class.
 */
package quiz;

import org.json.JSONObject;

public final class RemoteQuizConfig {
    /**
     * Must be non-null, because equals and hashCode call equals and hashCode on it directly.
     */
    public final String deviceNo;
    /**
     * Nullable: equals compares it through X3.j_2.a, and hashCode counts a null as 0.
     */
    public final Long familyId;
    public final boolean enabled;
    public final SourceType source;
    public final int pullCount;
    public final int minutesPerQuestion;
    public final int defaultTimeLimitSec;
    public final int answerDisplaySec;
    public final boolean shuffleOptions;
    public final int maxEarnedMinutes;
    /**
     * Nullable in hashCode. scopeProvided is a separate flag that is stored and compared
     * independently of whether scope is null.
     */
    public final QuizAnswerScope scope;
    public final boolean scopeProvided;
    /**
     * Nullable raw JSON. hashCode counts null as 0, and equals compares it through X3.j_2.a.
     */
    public final JSONObject sessionConfig;
    /**
     * The three version numbers are independent longs. The constructor does not relate them to one
     * another.
     */
    public final long version;
    public final long appliedVersion;
    public final long localVersion;
    public final boolean localUploaded;
    /**
     * Must be non-null, like deviceNo, for equals and hashCode to run.
     */
    public final String reportSource;

    public RemoteQuizConfig(String deviceNo, Long familyId, boolean enabled, SourceType source, int pullCount,
                            int minutesPerQuestion, int defaultTimeLimitSec, int answerDisplaySec,
                            boolean shuffleOptions, int maxEarnedMinutes, QuizAnswerScope scope,
                            boolean scopeProvided, JSONObject sessionConfig, long version,
                            long appliedVersion, long localVersion, boolean localUploaded, String reportSource) {
        this.deviceNo = deviceNo;
        this.familyId = familyId;
        this.enabled = enabled;
        this.source = source;
        this.pullCount = pullCount;
        this.minutesPerQuestion = minutesPerQuestion;
        this.defaultTimeLimitSec = defaultTimeLimitSec;
        this.answerDisplaySec = answerDisplaySec;
        this.shuffleOptions = shuffleOptions;
        this.maxEarnedMinutes = maxEarnedMinutes;
        this.scope = scope;
        this.scopeProvided = scopeProvided;
        this.sessionConfig = sessionConfig;
        this.version = version;
        this.appliedVersion = appliedVersion;
        this.localVersion = localVersion;
        this.localUploaded = localUploaded;
        this.reportSource = reportSource;
    }

    /**
     * Compares the stored fields in declaration order and returns false at the first mismatch. The
     * constant pointsPerQuestion needs no comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteQuizConfig)) return false;
        RemoteQuizConfig that = (RemoteQuizConfig) o;
        if (!deviceNo.equals(that.deviceNo)) return false;
        if (!X3.j_2.a(familyId, that.familyId)) return false;
        if (enabled != that.enabled) return false;
        // source is an enum, so == is identity comparison.
        if (source != that.source) return false;
        if (pullCount != that.pullCount) return false;
        if (minutesPerQuestion != that.minutesPerQuestion) return false;
        if (defaultTimeLimitSec != that.defaultTimeLimitSec) return false;
        if (answerDisplaySec != that.answerDisplaySec) return false;
        if (shuffleOptions != that.shuffleOptions) return false;
        if (maxEarnedMinutes != that.maxEarnedMinutes) return false;
        if (!X3.j_2.a(scope, that.scope)) return false;
        if (scopeProvided != that.scopeProvided) return false;
        if (!X3.j_2.a(sessionConfig, that.sessionConfig)) return false;
        if (version != that.version) return false;
        if (appliedVersion != that.appliedVersion) return false;
        if (localVersion != that.localVersion) return false;
        if (localUploaded != that.localUploaded) return false;
        if (!reportSource.equals(that.reportSource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals uses, with the constant
        // slotted in after minutesPerQuestion.
        int r = deviceNo.hashCode();
        r = 31 * r + (familyId == null ? 0 : familyId.hashCode());
        r = 31 * r + Boolean.hashCode(enabled);
        r = 31 * r + source.hashCode();
        r = 31 * r + Integer.hashCode(pullCount);
        r = 31 * r + Integer.hashCode(minutesPerQuestion);
        // pointsPerQuestion is always 1
        r = 31 * r + 1;
        r = 31 * r + Integer.hashCode(defaultTimeLimitSec);
        r = 31 * r + Integer.hashCode(answerDisplaySec);
        r = 31 * r + Boolean.hashCode(shuffleOptions);
        r = 31 * r + Integer.hashCode(maxEarnedMinutes);
        r = 31 * r + (scope == null ? 0 : scope.hashCode());
        r = 31 * r + Boolean.hashCode(scopeProvided);
        r = 31 * r + (sessionConfig == null ? 0 : sessionConfig.hashCode());
        r = 31 * r + Long.hashCode(version);
        r = 31 * r + Long.hashCode(appliedVersion);
        r = 31 * r + Long.hashCode(localVersion);
        r = 31 * r + Boolean.hashCode(localUploaded);
        r = 31 * r + reportSource.hashCode();
        return r;
    }

    @Override
    public String toString() {
        // Prints pointsPerQuestion as the literal 1 in the same position hashCode folds it, so the
        // two stay aligned.
        return "RemoteQuizConfig(deviceNo=" + deviceNo + ", familyId=" + familyId + ", enabled=" + enabled + ", source=" + source + ", pullCount=" + pullCount + ", minutesPerQuestion=" + minutesPerQuestion + ", pointsPerQuestion=" + 1 + ", defaultTimeLimitSec=" + defaultTimeLimitSec + ", answerDisplaySec=" + answerDisplaySec + ", shuffleOptions=" + shuffleOptions + ", maxEarnedMinutes=" + maxEarnedMinutes + ", scope=" + scope + ", scopeProvided=" + scopeProvided + ", sessionConfig=" + sessionConfig + ", version=" + version + ", appliedVersion=" + appliedVersion + ", localVersion=" + localVersion + ", localUploaded=" + localUploaded + ", reportSource=" + reportSource + ")";
    }

}
