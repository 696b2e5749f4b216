/*
 * Describes one validated focus-session event for a learner: the session and package, whether it
 * starts, progresses or ends, planned and studied seconds, an end reason and a sequence number.
 * The constructor stores the fields and then checks them, throwing on the first broken rule, so
 * every instance obeys the length, sign and end-reason rules. Equality and hashing cover all eight
 * fields.
 */
package app.policy;

import text.regex.StringUtils;
import runtime.Checks;

public final class StudyFocusEvent {
    public final FocusAction action;
    public final String endReason;
    public final long learnerId;
    public final long plannedSeconds;
    public final long seq;
    public final String sessionId;
    public final long studiedSeconds;
    public final String studyPackage;

    public StudyFocusEvent(String sessionId, FocusAction action, long learnerId, String studyPackage, long plannedSeconds, long studiedSeconds, String endReason, long seq) {
        // Null checks come first; the blank and length rules for these strings are applied after
        // assignment.
        Checks.checkNotNullParam("sessionId", sessionId);
        Checks.checkNotNullParam("action", action);
        Checks.checkNotNullParam("studyPackage", studyPackage);
        this.sessionId = sessionId;
        this.action = action;
        this.learnerId = learnerId;
        this.studyPackage = studyPackage;
        this.plannedSeconds = plannedSeconds;
        this.studiedSeconds = studiedSeconds;
        this.endReason = endReason;
        this.seq = seq;
        // The sessionId test guards every other check, so a bad sessionId is reported as such even
        // when other fields are also wrong; its throw sits at the very end of the constructor.
        if (!StringUtils.isBlank(sessionId) && sessionId.length() <= 64) {
            // Example: learnerId 0 with a valid sessionId throws here before studyPackage is
            // examined.
            if (learnerId <= 0) {
                throw new IllegalArgumentException("learnerId must be positive");
            }
            // studyPackage must have visible text and at most 200 characters; failing this reaches
            // the invalid studyPackage throw.
            if (!StringUtils.isBlank(studyPackage) && studyPackage.length() <= 200) {
                if (plannedSeconds < 0) {
                    throw new IllegalArgumentException("plannedSeconds must not be negative");
                }
                if (studiedSeconds < 0) {
                    throw new IllegalArgumentException("studiedSeconds must not be negative");
                }
                // The length limit applies to every action and is checked before the
                // action-specific rule below.
                if (endReason != null && endReason.length() > 64) {
                    throw new IllegalArgumentException("endReason is too long");
                }
                if (seq < 0) {
                    throw new IllegalArgumentException("seq must not be negative");
                }
                // END needs a non-blank reason: a value such as "timeout" passes, while null or
                // whitespace-only text throws.
                if (action == FocusAction.END) {
                    boolean missingReason = true;
                    if (endReason != null && !StringUtils.isBlank(endReason)) {
                        missingReason = false;
                    }
                    if (!missingReason) {
                        return;
                    } else {
                        throw new IllegalArgumentException("END needs a reason");
                    }
                }
                // For START and PROGRESS the reason must be null; any non-null string, blank or
                // not, throws.
                if (endReason != null) {
                    throw new IllegalArgumentException("only END carries an end reason");
                }
                return;
            }
            throw new IllegalArgumentException("invalid studyPackage");
        }
        throw new IllegalArgumentException("invalid sessionId");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyFocusEvent)) {
            return false;
        }
        StudyFocusEvent studyFocusEvent = (StudyFocusEvent) obj;
        if (Checks.areEqual(this.sessionId, studyFocusEvent.sessionId) && this.action == studyFocusEvent.action && this.learnerId == studyFocusEvent.learnerId && Checks.areEqual(this.studyPackage, studyFocusEvent.studyPackage) && this.plannedSeconds == studyFocusEvent.plannedSeconds && this.studiedSeconds == studyFocusEvent.studiedSeconds && Checks.areEqual(this.endReason, studyFocusEvent.endReason) && this.seq == studyFocusEvent.seq) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // sessionId, action and studyPackage are non-null by the constructor's checks; endReason
        // counts as 0 when null.
        int result = (this.action.hashCode() + this.sessionId.hashCode() * 31) * 31;
        result = ((result + Long.hashCode(this.learnerId)) * 31 + this.studyPackage.hashCode()) * 31;
        result = ((result + Long.hashCode(this.plannedSeconds)) * 31 + Long.hashCode(this.studiedSeconds)) * 31;
        result = (result + (this.endReason == null ? 0 : this.endReason.hashCode())) * 31;
        return result + Long.hashCode(this.seq);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StudyFocusEvent(sessionId=");
        sb.append(this.sessionId);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", learnerId=");
        sb.append(this.learnerId);
        sb.append(", studyPackage=");
        sb.append(this.studyPackage);
        sb.append(", plannedSeconds=");
        sb.append(this.plannedSeconds);
        sb.append(", studiedSeconds=");
        sb.append(this.studiedSeconds);
        sb.append(", endReason=");
        sb.append(this.endReason);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(")");
        return sb.toString();
    }
}
