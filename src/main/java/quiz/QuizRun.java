/*
 * Captures the state of one quiz attempt as an immutable value. It records when the attempt
 * started, the current question index, correct answers, and earned points, minutes and seconds. It
 * also holds a deadline, saved timer values, whether feedback is showing and its remaining time,
 * any start error, a config version and the submissions list. A fresh run comes from the
 * three-argument constructor with every counter at zero, and progress is recorded by building a
 * new run with copy, which replaces selected fields and carries the rest over.
 */
package quiz;

import java.util.ArrayList;
import java.util.List;

import I3.EmptyList;
import X3.Intrinsics;

public final class QuizRun {
    /**
     * startedAt, startedDate, savedRemainingMs, savedAt, startErrorMessage and configVersion have
     * no parameter in copy, which always takes them from the source run, so only the full
     * constructor can set them.
     */
    public final long startedAt;
    public final String startedDate;
    public final int index;
    public final int correctCount;
    public final int earnedPoints;
    public final int earnedMinutes;
    public final int earnedSeconds;
    public final long deadlineAt;
    public final long savedRemainingMs;
    public final long savedAt;
    public final boolean feedbackOpen;
    public final long feedbackRemainingMs;
    public final String startErrorCode;
    public final String startErrorMessage;
    public final long configVersion;
    public final List submissions;

    public QuizRun(long startedAt, String startedDate, long deadlineAt) {
        // A new run starts at index 0 with no correct answers or earnings, no saved timer,
        // feedback closed, no start error, config version 0 and an empty submissions list.
        this(startedAt, startedDate, 0, 0, 0, 0, 0, deadlineAt, 0L, 0L, false, 0L, null, null, 0L, EmptyList.INSTANCE);
    }

    public QuizRun(long startedAt, String startedDate, int index, int correctCount,
                   int earnedPoints, int earnedMinutes, int earnedSeconds,
                   long deadlineAt, long savedRemainingMs, long savedAt,
                   boolean feedbackOpen, long feedbackRemainingMs,
                   String startErrorCode, String startErrorMessage,
                   long configVersion, List submissions) {
        this.startedAt = startedAt;
        this.startedDate = startedDate;
        this.index = index;
        this.correctCount = correctCount;
        this.earnedPoints = earnedPoints;
        this.earnedMinutes = earnedMinutes;
        this.earnedSeconds = earnedSeconds;
        this.deadlineAt = deadlineAt;
        this.savedRemainingMs = savedRemainingMs;
        this.savedAt = savedAt;
        this.feedbackOpen = feedbackOpen;
        this.feedbackRemainingMs = feedbackRemainingMs;
        this.startErrorCode = startErrorCode;
        this.startErrorMessage = startErrorMessage;
        this.configVersion = configVersion;
        this.submissions = submissions;
    }

    // Copies the run; a field whose bit is set in mask keeps the run's value.
    public static QuizRun copy(QuizRun run, int index, int correctCount, int earnedPoints, int earnedMinutes,
                               int earnedSeconds, long deadlineAt, boolean feedbackOpen, long feedbackRemainingMs,
                               String startErrorCode, ArrayList submissions, int mask) {
        // startedAt and startedDate always come from run whatever mask holds, so copy never moves
        // a run's start.
        long startedAt = run.startedAt;
        String startedDate = run.startedDate;
        // Each argument-backed field has its own bit, from 0x4 for index up to 0x8000 for
        // submissions. For example, mask 0x8004 keeps run.index and run.submissions and takes
        // every other argument, while mask 0 takes all of them.
        int newIndex = (mask & 4) != 0 ? run.index : index;
        int newCorrectCount = (mask & 8) != 0 ? run.correctCount : correctCount;
        int newEarnedPoints = (mask & 0x10) != 0 ? run.earnedPoints : earnedPoints;
        int newEarnedMinutes = (mask & 0x20) != 0 ? run.earnedMinutes : earnedMinutes;
        int newEarnedSeconds = (mask & 0x40) != 0 ? run.earnedSeconds : earnedSeconds;
        long newDeadlineAt = (mask & 0x80) != 0 ? run.deadlineAt : deadlineAt;
        // savedRemainingMs and savedAt always come from run, so no mask value changes them.
        long savedRemainingMs = run.savedRemainingMs;
        long savedAt = run.savedAt;
        boolean newFeedbackOpen = (mask & 0x400) != 0 ? run.feedbackOpen : feedbackOpen;
        long newFeedbackRemainingMs = (mask & 0x800) != 0 ? run.feedbackRemainingMs : feedbackRemainingMs;
        String newStartErrorCode = (mask & 0x1000) != 0 ? run.startErrorCode : startErrorCode;
        // startErrorMessage and configVersion always come from run, even when startErrorCode is
        // replaced above.
        String startErrorMessage = run.startErrorMessage;
        long configVersion = run.configVersion;
        List newSubmissions;
        // With bit 0x8000 set, the new run shares run's submissions list. Otherwise it stores the
        // submissions argument itself, so later changes to that ArrayList show through the new
        // run.
        if ((mask & 0x8000) != 0) {
            newSubmissions = run.submissions;
        } else {
            newSubmissions = submissions;
        }
        Intrinsics.e("startedDate", startedDate);
        Intrinsics.e("submissions", newSubmissions);
        return new QuizRun(startedAt, startedDate, newIndex, newCorrectCount, newEarnedPoints, newEarnedMinutes,
                newEarnedSeconds, newDeadlineAt, savedRemainingMs, savedAt, newFeedbackOpen, newFeedbackRemainingMs,
                newStartErrorCode, startErrorMessage, configVersion, newSubmissions);
    }

    public int getCorrectCount() {
        return this.correctCount;
    }

    public String getStartErrorCode() {
        return this.startErrorCode;
    }

    public String getStartErrorMessage() {
        return this.startErrorMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizRun)) {
            return false;
        }
        QuizRun that = (QuizRun) other;
        // Fields are compared in declaration order and the first difference ends the check, so two
        // runs that differ only in submissions are told apart last.
        if (this.startedAt != that.startedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedDate, that.startedDate)) {
            return false;
        }
        if (this.index != that.index) {
            return false;
        }
        if (this.correctCount != that.correctCount) {
            return false;
        }
        if (this.earnedPoints != that.earnedPoints) {
            return false;
        }
        if (this.earnedMinutes != that.earnedMinutes) {
            return false;
        }
        if (this.earnedSeconds != that.earnedSeconds) {
            return false;
        }
        if (this.deadlineAt != that.deadlineAt) {
            return false;
        }
        if (this.savedRemainingMs != that.savedRemainingMs) {
            return false;
        }
        if (this.savedAt != that.savedAt) {
            return false;
        }
        if (this.feedbackOpen != that.feedbackOpen) {
            return false;
        }
        if (this.feedbackRemainingMs != that.feedbackRemainingMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startErrorCode, that.startErrorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startErrorMessage, that.startErrorMessage)) {
            return false;
        }
        if (this.configVersion != that.configVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submissions, that.submissions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        // For example, startedAt 0x100000002 gives 2 XOR 1 = 3.
        int result = (int) (this.startedAt ^ (this.startedAt >>> 32));
        int code = ((((((result * 31) + this.startedDate.hashCode()) * 31) + this.index) * 31 + this.correctCount) * 31 + this.earnedPoints) * 31 + this.earnedMinutes;
        code = code * 31 + this.earnedSeconds;
        code = code * 31 + (int) (this.deadlineAt ^ (this.deadlineAt >>> 32));
        code = code * 31 + (int) (this.savedRemainingMs ^ (this.savedRemainingMs >>> 32));
        code = code * 31 + (int) (this.savedAt ^ (this.savedAt >>> 32));
        code = code * 31 + (this.feedbackOpen ? 1231 : 1237);
        code = code * 31 + (int) (this.feedbackRemainingMs ^ (this.feedbackRemainingMs >>> 32));
        // The two start-error strings may be null and add 0 when they are, while startedDate and
        // submissions are dereferenced and must be non-null.
        code = code * 31 + (this.startErrorCode == null ? 0 : this.startErrorCode.hashCode());
        code = code * 31 + (this.startErrorMessage == null ? 0 : this.startErrorMessage.hashCode());
        code = code * 31 + (int) (this.configVersion ^ (this.configVersion >>> 32));
        return code * 31 + this.submissions.hashCode();
    }

    public String toString() {
        return "QuizRun(startedAt=" + this.startedAt
                + ", startedDate=" + this.startedDate
                + ", index=" + this.index
                + ", correctCount=" + this.correctCount
                + ", earnedPoints=" + this.earnedPoints
                + ", earnedMinutes=" + this.earnedMinutes
                + ", earnedSeconds=" + this.earnedSeconds
                + ", deadlineAt=" + this.deadlineAt
                + ", savedRemainingMs=" + this.savedRemainingMs
                + ", savedAt=" + this.savedAt
                + ", feedbackOpen=" + this.feedbackOpen
                + ", feedbackRemainingMs=" + this.feedbackRemainingMs
                + ", startErrorCode=" + this.startErrorCode
                + ", startErrorMessage=" + this.startErrorMessage
                + ", configVersion=" + this.configVersion
                + ", submissions=" + this.submissions + ")";
    }
}
