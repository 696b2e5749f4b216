/*
 * Immutable set of optional quiz filters, one per facet axis, with value equality over all seven
 * fields. A null field leaves that axis unfiltered. FacetRow.matches reads these fields and also
 * treats a subject or textbook of ALL, in any letter case, as unfiltered.
 */
package app.melnovan;

import app.text.BuilderHelpers;

public final class FacetFilters {
    /**
     * grade and semester are boxed Integers so they can be null when no filter is chosen for that
     * axis.
     */
    public final Integer grade;
    public final Integer semester;
    public final String subject;
    public final String textbook;
    public final String topic;
    public final String difficulty;
    public final String answerKind;

    public FacetFilters(Integer grade, Integer semester, String subject, String textbook, String topic, String difficulty, String answerKind) {
        this.grade = grade;
        this.semester = semester;
        this.subject = subject;
        this.textbook = textbook;
        this.topic = topic;
        this.difficulty = difficulty;
        this.answerKind = answerKind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacetFilters)) {
            return false;
        }
        FacetFilters facetFilters = (FacetFilters) other;
        // Two filter sets are equal only when all seven fields agree pairwise.
        return X3.j_2.a(this.grade, facetFilters.grade) && X3.j_2.a(this.semester, facetFilters.semester) && X3.j_2.a(this.subject, facetFilters.subject) && X3.j_2.a(this.textbook, facetFilters.textbook) && X3.j_2.a(this.topic, facetFilters.topic) && X3.j_2.a(this.difficulty, facetFilters.difficulty) && X3.j_2.a(this.answerKind, facetFilters.answerKind);
    }

    @Override
    public final int hashCode() {
        Integer grade = this.grade;
        // Each null field contributes 0 before the next multiply by 31, so a filter set with every
        // field null hashes to 0.
        int hashCode = (grade == null ? 0 : grade.hashCode()) * 31;
        Integer semester = this.semester;
        int hashCode2 = (hashCode + (semester == null ? 0 : semester.hashCode())) * 31;
        String subject = this.subject;
        int hashCode3 = (hashCode2 + (subject == null ? 0 : subject.hashCode())) * 31;
        String textbook = this.textbook;
        int hashCode4 = (hashCode3 + (textbook == null ? 0 : textbook.hashCode())) * 31;
        String topic = this.topic;
        int hashCode5 = (hashCode4 + (topic == null ? 0 : topic.hashCode())) * 31;
        String difficulty = this.difficulty;
        int hashCode6 = (hashCode5 + (difficulty == null ? 0 : difficulty.hashCode())) * 31;
        String answerKind = this.answerKind;
        return hashCode6 + (answerKind != null ? answerKind.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form FacetFilters(grade=..., semester=..., ..., answerKind=...),
        // with the labels in field order.
        StringBuilder builder = new StringBuilder("FacetFilters(grade=");
        builder.append(this.grade);
        builder.append(", semester=");
        builder.append(this.semester);
        builder.append(", subject=");
        BuilderHelpers.appendAll(builder, this.subject, ", textbook=", this.textbook, ", topic=");
        BuilderHelpers.appendAll(builder, this.topic, ", difficulty=", this.difficulty, ", answerKind=");
        return BuilderHelpers.finish(builder, this.answerKind, ")");
    }
}
