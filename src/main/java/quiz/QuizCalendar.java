/*
 * Immutable value holding a timezone name, a weekend day list and an extra JSON object, with
 * equality and hashing over all three fields.
 */
package quiz;

import java.util.List;

import org.json.JSONObject;

public final class QuizCalendar {
    public final String timezone;

    public final List weekendDays;

    public final JSONObject extra;

    /**
     * No null checks are made here, but hashCode calls hashCode on timezone and extra, so it
     * throws NullPointerException if either of them is null.
     */
    public QuizCalendar(String timezone, List weekendDays, JSONObject extra) {
        this.timezone = timezone;
        this.weekendDays = weekendDays;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizCalendar)) {
            return false;
        }
        QuizCalendar quizCalendar = (QuizCalendar) obj;
        if (!X3.j_2.a(this.timezone, quizCalendar.timezone)) {
            return false;
        }
        if (!X3.j_2.a(this.weekendDays, quizCalendar.weekendDays)) {
            return false;
        }
        if (X3.j_2.a(this.extra, quizCalendar.extra)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // org.json's JSONObject does not override hashCode, so the extra part of the hash depends
        // on the object instance rather than its content.
        return this.extra.hashCode() + e1.b_2.y(this.timezone.hashCode() * 31, 31, this.weekendDays);
    }

    @Override
    public final String toString() {
        return "QuizCalendar(timezone=" + this.timezone + ", weekendDays=" + this.weekendDays + ", extra=" + this.extra + ")";
    }
}
