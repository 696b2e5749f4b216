/*
 * Per-day tally of grants along four routes, keyed by a date string. countFor reads one tally by
 * route, and copy builds a changed record while keeping the date. forDay either starts a fresh
 * all-zero record for another day or returns a clamped copy for the same day. Negative counts can
 * be stored, but countFor reports them as 0 and forDay clears them to 0.
 */
package app.policy;

import app.error.IllegalBranchException;
import app.util.Checks;

public final class RouteUsage {
    public final String date;
    public final int quizGranted;
    public final int studyRewardGranted;
    public final int directGranted;
    public final int fruitGranted;

    public RouteUsage(String date, int quizGranted, int studyRewardGranted, int directGranted, int fruitGranted) {
        Checks.checkNotNullParameter("date", date);
        this.date = date;
        this.quizGranted = quizGranted;
        this.studyRewardGranted = studyRewardGranted;
        this.directGranted = directGranted;
        this.fruitGranted = fruitGranted;
    }

    // Set bits of keepMask keep the current value instead of the given one.
    public static RouteUsage copy(RouteUsage routeUsage, int quizGranted, int studyRewardGranted, int directGranted, int fruitGranted, int keepMask) {
        // The date always comes from the source record. Bit 2 keeps quizGranted, 4 keeps
        // studyRewardGranted, 8 keeps directGranted and 16 keeps fruitGranted; bit 1 keeps
        // nothing. With keepMask 6 and new values 1,2,3,4 against a record holding 9,9,9,9, the
        // result is 9,9,3,4.
        String date = routeUsage.date;
        if ((keepMask & 2) != 0) {
            quizGranted = routeUsage.quizGranted;
        }
        int quiz = quizGranted;
        if ((keepMask & 4) != 0) {
            studyRewardGranted = routeUsage.studyRewardGranted;
        }
        int studyReward = studyRewardGranted;
        if ((keepMask & 8) != 0) {
            directGranted = routeUsage.directGranted;
        }
        int direct = directGranted;
        if ((keepMask & 16) != 0) {
            fruitGranted = routeUsage.fruitGranted;
        }
        Checks.checkNotNullParameter("date", date);
        return new RouteUsage(date, quiz, studyReward, direct, fruitGranted);
    }

    /**
     * Maps the route's ordinal 0 to 3 onto the quiz, study-reward, direct and fruit counts; any
     * other ordinal throws IllegalBranchException. A stored -3 is returned as 0.
     */
    public final int countFor(Route route) {
        int count;
        switch (route.ordinal()) {
            case 0:
                count = this.quizGranted;
                break;
            case 1:
                count = this.studyRewardGranted;
                break;
            case 2:
                count = this.directGranted;
                break;
            case 3:
                count = this.fruitGranted;
                break;
            default:
                throw new IllegalBranchException(0);
        }
        return Math.max(0, count);
    }

    // Same day: counts clamped at zero; another day: a fresh record.
    public final RouteUsage forDay(String day) {
        Checks.checkNotNullParameter("day", day);
        if (Checks.areEqual(this.date, day)) {
            // Mask 1 keeps none of the four counts, so every clamped value replaces the stored
            // one: counts of -2, 5, 0, 1 come back as 0, 5, 0, 1.
            return copy(this, Math.max(0, this.quizGranted), Math.max(0, this.studyRewardGranted), Math.max(0, this.directGranted), Math.max(0, this.fruitGranted), 1);
        }
        // The day test is exact string equality, so any differing day, earlier or later, resets
        // all four counts to zero.
        return new RouteUsage(day, 0, 0, 0, 0);
    }

    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof RouteUsage)) {
                result = false;
            } else {
                if (!Checks.areEqual(this.date, ((RouteUsage) obj).date)) {
                    return false;
                }
                if (this.quizGranted != ((RouteUsage) obj).quizGranted) {
                    return false;
                }
                if (this.studyRewardGranted != ((RouteUsage) obj).studyRewardGranted) {
                    return false;
                }
                if (this.directGranted != ((RouteUsage) obj).directGranted) {
                    return false;
                }
                if (this.fruitGranted != ((RouteUsage) obj).fruitGranted) {
                    return false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        return (((((((this.date.hashCode() * 31) + this.quizGranted) * 31) + this.studyRewardGranted) * 31) + this.directGranted) * 31) + this.fruitGranted;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RouteUsage(date=");
        sb.append(this.date);
        sb.append(", quizGranted=");
        sb.append(this.quizGranted);
        sb.append(", studyRewardGranted=");
        sb.append(this.studyRewardGranted);
        sb.append(", directGranted=");
        sb.append(this.directGranted);
        sb.append(", fruitGranted=");
        sb.append(this.fruitGranted);
        sb.append(")");
        return sb.toString();
    }
}
