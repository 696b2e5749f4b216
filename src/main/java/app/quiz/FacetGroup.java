/*
 * One combination of facet values (grade, semester, subject, textbook, scope type, unit number,
 * difficulty, answer kind) with a count of matching items. The count is part of equality, so the
 * same facets with a different count are unequal. FacetSnapshot holds a list of these.
 */
package app.quiz;

import app.text.BuilderHelpers;
import app.util.Intrinsics;

public final class FacetGroup {
    public final String answerKind;
    public final int count;
    public final String difficulty;
    public final Integer grade;
    public final Integer semester;
    public final String subject;
    public final String textbook;
    public final String scopeType;
    public final Integer unitNo;

    /**
     * Any facet may be null; only count is a primitive.
     */
    public FacetGroup(Integer num, Integer num2, String str, String str2, String str3, Integer num3, String str4, String str5, int i) {
        this.grade = num;
        this.semester = num2;
        this.subject = str;
        this.textbook = str2;
        this.scopeType = str3;
        this.unitNo = num3;
        this.difficulty = str4;
        this.answerKind = str5;
        this.count = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacetGroup)) {
            return false;
        }
        FacetGroup facetGroup = (FacetGroup) other;
        return Intrinsics.areEqual(this.grade, facetGroup.grade) && Intrinsics.areEqual(this.semester, facetGroup.semester) && Intrinsics.areEqual(this.subject, facetGroup.subject) && Intrinsics.areEqual(this.textbook, facetGroup.textbook) && Intrinsics.areEqual(this.scopeType, facetGroup.scopeType) && Intrinsics.areEqual(this.unitNo, facetGroup.unitNo) && Intrinsics.areEqual(this.difficulty, facetGroup.difficulty) && Intrinsics.areEqual(this.answerKind, facetGroup.answerKind) && this.count == facetGroup.count;
    }

    /**
     * grade, semester and unitNo count as 0 when null. count is added last without a multiplier,
     * so counts 3 and 4 on equal facets give hashes one apart.
     */
    public final int hashCode() {
        Integer num = this.grade;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.semester;
        int iHashCode2 = BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep((iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31, 31, this.subject), 31, this.textbook), 31, this.scopeType);
        Integer num3 = this.unitNo;
        return BuilderHelpers.hashStep(BuilderHelpers.hashStep((iHashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31, 31, this.difficulty), 31, this.answerKind) + this.count;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FacetGroup(grade=");
        sb.append(this.grade);
        sb.append(", semester=");
        sb.append(this.semester);
        sb.append(", subject=");
        BuilderHelpers.appendAll(sb, this.subject, ", textbook=", this.textbook, ", scopeType=");
        sb.append(this.scopeType);
        sb.append(", unitNo=");
        sb.append(this.unitNo);
        sb.append(", difficulty=");
        BuilderHelpers.appendAll(sb, this.difficulty, ", answerKind=", this.answerKind, ", count=");
        // Appends the count and the closing ")" to finish the text.
        return BuilderHelpers.appendIntAndFinish(sb, this.count, ")");
    }
}
