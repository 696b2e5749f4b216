/*
 * Validated record of one usage event for a rule session: a START, PROGRESS or END entry with the
 * session id, usage date, timing in epoch milliseconds and seconds, template version, app scope,
 * optional route, member id and sequence number. The constructor assigns every field, then checks
 * them in a fixed order and throws IllegalArgumentException with a message for the first rule
 * broken. So any instance that exists satisfies all of them. equals and hashCode cover all fifteen
 * fields, and toString lists them in declaration order.
 */
package app.policy;

import app.error.IllegalBranchException;
import app.util.Checks;
import app.util.RegexPattern;
import text.regex.StringUtils;

public final class RuleUsageEvent {
    /**
     * Shape required of usageDate: groups of four, two and two digits joined by hyphens.
     */
    public static final RegexPattern USAGE_DATE_PATTERN = new RegexPattern("\\d{4}-\\d{2}-\\d{2}");
    public final String sessionId;
    public final UsageEventType type;
    public final String usageDate;
    public final long startedAtEpochMs;
    /**
     * Null except on END events, where it must be present and positive.
     */
    public final Long endedAtEpochMs;
    public final long plannedSeconds;
    public final long sessionUsedSeconds;
    public final long usedSecondsToday;
    /**
     * Null except on END events, where it is required.
     */
    public final EndReason3 endReason;
    public final long templateVersion;
    public final AppScope accessMode;
    public final String appScopeHash;
    /**
     * Nullable; when set, memberId must be at least 1.
     */
    public final Route route;
    public final long memberId;
    /**
     * Must be zero or greater. equals includes it, so otherwise identical events with different
     * seq values are unequal.
     */
    public final long seq;

    public RuleUsageEvent(String sessionId, UsageEventType type, String usageDate, long startedAtEpochMs, Long endedAtEpochMs, long plannedSeconds, long sessionUsedSeconds, long usedSecondsToday, EndReason3 endReason, long templateVersion, AppScope accessMode, String appScopeHash, Route route, long memberId, long seq) {
        Checks.checkNotNullParameter("sessionId", sessionId);
        Checks.checkNotNullParameter("type", type);
        Checks.checkNotNullParameter("usageDate", usageDate);
        Checks.checkNotNullParameter("accessMode", accessMode);
        Checks.checkNotNullParameter("appScopeHash", appScopeHash);
        this.sessionId = sessionId;
        this.type = type;
        this.usageDate = usageDate;
        this.startedAtEpochMs = startedAtEpochMs;
        this.endedAtEpochMs = endedAtEpochMs;
        this.plannedSeconds = plannedSeconds;
        this.sessionUsedSeconds = sessionUsedSeconds;
        this.usedSecondsToday = usedSecondsToday;
        this.endReason = endReason;
        this.templateVersion = templateVersion;
        this.accessMode = accessMode;
        this.appScopeHash = appScopeHash;
        this.route = route;
        this.memberId = memberId;
        this.seq = seq;
        // Fields are assigned before these checks, so a failing check throws after assignment and
        // the half-built object is never returned. sessionId must be non-blank and at most 64
        // characters.
        if (StringUtils.isBlank(sessionId) || sessionId.length() > 64) {
            throw new IllegalArgumentException("invalid sessionId");
        } else if (memberId < 0) {
            throw new IllegalArgumentException("memberId must not be negative");
        } else if (route == null || memberId > 0) {
            if (!USAGE_DATE_PATTERN.matches(usageDate)) {
                throw new IllegalArgumentException("invalid usageDate");
            } else if (startedAtEpochMs <= 0) {
                throw new IllegalArgumentException("startedAtEpochMs must be positive");
            } else if (plannedSeconds < 0) {
                throw new IllegalArgumentException("plannedSeconds must not be negative");
            } else if (sessionUsedSeconds < 0) {
                throw new IllegalArgumentException("sessionUsedSeconds must not be negative");
            } else if (usedSecondsToday < 0) {
                throw new IllegalArgumentException("usedSecondsToday must not be negative");
            } else if (sessionUsedSeconds > plannedSeconds + 300) {
                throw new IllegalArgumentException("sessionUsedSeconds exceeds the plan");
            } else if (1 + usedSecondsToday < sessionUsedSeconds) {
                throw new IllegalArgumentException("usedSecondsToday is smaller than this session");
            } else if (templateVersion < 0) {
                throw new IllegalArgumentException("templateVersion must not be negative");
            } else if (appScopeHash.length() > 128) {
                throw new IllegalArgumentException("appScopeHash is too long");
            } else if (seq < 0) {
                throw new IllegalArgumentException("seq must not be negative");
            } else {
                // Type-specific rules run last. START and PROGRESS must carry neither an end
                // reason nor an end time, while END needs both, and its end time must be positive.
                switch (type) {
                    case START:
                        if (endReason != null) {
                            throw new IllegalArgumentException("only END carries an end reason");
                        } else if (endedAtEpochMs != null) {
                            throw new IllegalArgumentException("only END carries an end time");
                        }
                        break;
                    case PROGRESS:
                        if (endReason != null) {
                            throw new IllegalArgumentException("only END carries an end reason");
                        } else if (endedAtEpochMs != null) {
                            throw new IllegalArgumentException("only END carries an end time");
                        }
                        break;
                    case END:
                        if (endReason == null) {
                            throw new IllegalArgumentException("END needs an end reason");
                        } else if (endedAtEpochMs == null || endedAtEpochMs.longValue() <= 0) {
                            throw new IllegalArgumentException("END needs a positive end time");
                        }
                        break;
                    default:
                        // Reached only by a type outside START, PROGRESS and END; type was already
                        // checked non-null at the top.
                        throw new IllegalBranchException(0);
                }
            }
        } else {
            throw new IllegalArgumentException("route events need a memberId");
        }
    }

    /**
     * Compares enums and primitives with ==, and the strings and the boxed endedAtEpochMs through
     * Checks.areEqual. It returns false at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleUsageEvent)) {
            return false;
        }
        if (!Checks.areEqual(this.sessionId, ((RuleUsageEvent) obj).sessionId)) {
            return false;
        }
        if (this.type != ((RuleUsageEvent) obj).type) {
            return false;
        }
        if (!Checks.areEqual(this.usageDate, ((RuleUsageEvent) obj).usageDate)) {
            return false;
        }
        if (this.startedAtEpochMs != ((RuleUsageEvent) obj).startedAtEpochMs) {
            return false;
        }
        if (!Checks.areEqual(this.endedAtEpochMs, ((RuleUsageEvent) obj).endedAtEpochMs)) {
            return false;
        }
        if (this.plannedSeconds != ((RuleUsageEvent) obj).plannedSeconds) {
            return false;
        }
        if (this.sessionUsedSeconds != ((RuleUsageEvent) obj).sessionUsedSeconds) {
            return false;
        }
        if (this.usedSecondsToday != ((RuleUsageEvent) obj).usedSecondsToday) {
            return false;
        }
        if (this.endReason != ((RuleUsageEvent) obj).endReason) {
            return false;
        }
        if (this.templateVersion != ((RuleUsageEvent) obj).templateVersion) {
            return false;
        }
        if (this.accessMode != ((RuleUsageEvent) obj).accessMode) {
            return false;
        }
        if (!Checks.areEqual(this.appScopeHash, ((RuleUsageEvent) obj).appScopeHash)) {
            return false;
        }
        if (this.route != ((RuleUsageEvent) obj).route) {
            return false;
        }
        if (this.memberId != ((RuleUsageEvent) obj).memberId) {
            return false;
        }
        if (this.seq != ((RuleUsageEvent) obj).seq) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain over all fields in declaration order. Long fields are folded by
        // XOR of their high and low halves, and the nullable endedAtEpochMs, endReason and route
        // count as 0 when absent.
        int endedHash = 0;
        int hashCode = ((((((this.sessionId.hashCode() * 31) + this.type.hashCode()) * 31) + this.usageDate.hashCode()) * 31) + ((int) (this.startedAtEpochMs ^ (this.startedAtEpochMs >>> 32)))) * 31;
        if (this.endedAtEpochMs != null) {
            endedHash = this.endedAtEpochMs.hashCode();
        }
        int i = endedHash;
        int i2 = ((((((((((((((((((((hashCode + i) * 31) + ((int) (this.plannedSeconds ^ (this.plannedSeconds >>> 32)))) * 31) + ((int) (this.sessionUsedSeconds ^ (this.sessionUsedSeconds >>> 32)))) * 31) + ((int) (this.usedSecondsToday ^ (this.usedSecondsToday >>> 32)))) * 31) + (this.endReason == null ? 0 : this.endReason.hashCode())) * 31) + ((int) (this.templateVersion ^ (this.templateVersion >>> 32)))) * 31) + this.accessMode.hashCode()) * 31) + this.appScopeHash.hashCode()) * 31) + (this.route != null ? this.route.hashCode() : 0)) * 31) + ((int) (this.memberId ^ (this.memberId >>> 32)))) * 31) + ((int) (this.seq ^ (this.seq >>> 32)));
        return i2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RuleUsageEvent(sessionId=");
        sb.append(this.sessionId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", usageDate=");
        sb.append(this.usageDate);
        sb.append(", startedAtEpochMs=");
        sb.append(this.startedAtEpochMs);
        sb.append(", endedAtEpochMs=");
        sb.append(this.endedAtEpochMs);
        sb.append(", plannedSeconds=");
        sb.append(this.plannedSeconds);
        sb.append(", sessionUsedSeconds=");
        sb.append(this.sessionUsedSeconds);
        sb.append(", usedSecondsToday=");
        sb.append(this.usedSecondsToday);
        sb.append(", endReason=");
        sb.append(this.endReason);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append(", accessMode=");
        sb.append(this.accessMode);
        sb.append(", appScopeHash=");
        sb.append(this.appScopeHash);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(')');
        return sb.toString();
    }
}
