/*
 * Pairs a QuizItem with a topic string and a count. It decides whether the item passes a
 * FacetFilters set, optionally leaving one axis out, and otherwise compares by value.
 */
package app.melnovan;

import app.text.BuilderHelpers;
import quiz.QuizItem;

public final class FacetRow {
    public final QuizItem item;
    public final String topic;
    public final int count;

    public FacetRow(QuizItem item, String topic, int count) {
        this.item = item;
        this.topic = topic;
        this.count = count;
    }

    // Checks the item against every filter except the one named by axis.
    public final boolean matches(FacetFilters filters, String axis) {
        String textbook = filters.textbook;
        String subject = filters.subject;
        // An axis name that matches none of the checks, such as null, leaves every filter applied.
        if (!X3.j_2.a(axis, "grade")) {
            // Example: filters with grade=3 and semester=1, the rest null, and axis "grade". This
            // grade check is skipped, and the result is true exactly when the semester check
            // passes.
            Integer grade = filters.grade;
            if (grade != null && !X3.j_2.a(this.item.scopeGrade, grade)) {
                return false;
            }
        }
        if (!X3.j_2.a(axis, "semester")) {
            Integer semester = filters.semester;
            if (semester != null && !X3.j_2.a(this.item.scopeSemester, semester)) {
                return false;
            }
        }
        // A subject or textbook equal to ALL, ignoring case, switches that filter off just as null
        // does.
        if (!X3.j_2.a(axis, "subject") && subject != null && !subject.equalsIgnoreCase("ALL") && !f4.o_2.g0(this.item.subject, subject)) {
            return false;
        }
        if (!X3.j_2.a(axis, "textbook") && textbook != null && !textbook.equalsIgnoreCase("ALL") && !f4.o_2.g0(this.item.scopeTextbook, textbook)) {
            return false;
        }
        if (!X3.j_2.a(axis, "topic")) {
            String topic = filters.topic;
            // The topic filter is checked against this row's own topic field, not against a field
            // of the item.
            if (topic != null && !X3.j_2.a(this.topic, topic)) {
                return false;
            }
        }
        if (!X3.j_2.a(axis, "difficulty")) {
            String difficulty = filters.difficulty;
            if (difficulty != null && !f4.o_2.g0(this.item.difficulty, difficulty)) {
                return false;
            }
        }
        if (!X3.j_2.a(axis, "answerKind")) {
            String answerKind = filters.answerKind;
            // The answer-kind comparison ignores case. When this filter is set, item.answerKind
            // must be non-null.
            if (answerKind != null && !this.item.answerKind.wireName.equalsIgnoreCase(answerKind)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacetRow)) {
            return false;
        }
        FacetRow facetRow = (FacetRow) other;
        return X3.j_2.a(this.item, facetRow.item) && X3.j_2.a(this.topic, facetRow.topic) && this.count == facetRow.count;
    }

    @Override
    public final int hashCode() {
        // item must be non-null, since its hashCode is called directly; topic and count are folded
        // in after it.
        return BuilderHelpers.hashStep(this.item.hashCode() * 31, 31, this.topic) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FacetRow(item=");
        builder.append(this.item);
        builder.append(", topic=");
        builder.append(this.topic);
        builder.append(", count=");
        return BuilderHelpers.finishWithInt(builder, this.count, ")");
    }
}
