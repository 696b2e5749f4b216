/*
 * Immutable description of one quiz level as the cloud supplies it: identity and ordering, content
 * scope (sources, subjects, units, textbook, grade, semester), question settings, JSON scope
 * objects and availability. Equality, hashing and the text form cover all twenty-two fields in the
 * same order. Some fields may be null and others must not be, because hashCode calls hashCode on
 * the non-null ones directly.
 */
package app.quiz2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CloudLevel {
    public final boolean available;
    public final int availableCount;
    /**
     * Nullable, as are semester, textbookId, scopeType, difficulty, advisoryQuestionCount,
     * runScope and unavailableReason; hashCode adds 0 for each of these when null.
     */
    public final Integer grade;
    public final long id;
    public final ArrayList questionTypes;
    public final int questionCount;
    /**
     * runScope may be null; sourceScopes may not, since equals and hashCode call it directly.
     */
    public final JSONObject runScope;
    public final boolean enabled;
    public final Integer advisoryQuestionCount;
    public final String difficulty;
    public final String name;
    public final String origin;
    public final String scopeType;
    /**
     * Raw lists with no element type; they are compared element by element by ArrayList.equals, so
     * their order matters.
     */
    public final ArrayList sources;
    public final JSONObject sourceScopes;
    public final int sortNo;
    public final Integer semester;
    public final ArrayList subjects;
    public final Long textbookId;
    public final String unavailableReason;
    public final ArrayList unitGroups;
    public final ArrayList unitNos;

    /**
     * Lists and JSON objects are stored as the caller's references without copying, so a later
     * change to a passed list also changes what equals, hashCode and toString see here.
     */
    public CloudLevel(long id, String name, boolean enabled, int sortNo, ArrayList sources, ArrayList subjects, String scopeType, ArrayList unitNos, ArrayList unitGroups, Long textbookId, Integer grade, Integer semester, String difficulty, Integer advisoryQuestionCount, ArrayList questionTypes, JSONObject sourceScopes, JSONObject runScope, String origin, int questionCount, boolean available, int availableCount, String unavailableReason) {
        X3.j_2.e("origin", origin);
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.sortNo = sortNo;
        this.sources = sources;
        this.subjects = subjects;
        this.scopeType = scopeType;
        this.unitNos = unitNos;
        this.unitGroups = unitGroups;
        this.textbookId = textbookId;
        this.grade = grade;
        this.semester = semester;
        this.difficulty = difficulty;
        this.advisoryQuestionCount = advisoryQuestionCount;
        this.questionTypes = questionTypes;
        this.sourceScopes = sourceScopes;
        this.runScope = runScope;
        this.origin = origin;
        this.questionCount = questionCount;
        this.available = available;
        this.availableCount = availableCount;
        this.unavailableReason = unavailableReason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudLevel)) {
            return false;
        }
        CloudLevel that = (CloudLevel) other;
        // The long id is compared first, which is cheaper than the string and list comparisons
        // that follow and rules out most unequal pairs early.
        if (this.id != that.id) {
            return false;
        }
        if (!this.name.equals(that.name)) {
            return false;
        }
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.sortNo != that.sortNo) {
            return false;
        }
        if (!this.sources.equals(that.sources)) {
            return false;
        }
        if (!this.subjects.equals(that.subjects)) {
            return false;
        }
        if (!X3.j_2.a(this.scopeType, that.scopeType)) {
            return false;
        }
        if (!this.unitNos.equals(that.unitNos)) {
            return false;
        }
        if (!this.unitGroups.equals(that.unitGroups)) {
            return false;
        }
        if (!X3.j_2.a(this.textbookId, that.textbookId)) {
            return false;
        }
        if (!X3.j_2.a(this.grade, that.grade)) {
            return false;
        }
        if (!X3.j_2.a(this.semester, that.semester)) {
            return false;
        }
        if (!X3.j_2.a(this.difficulty, that.difficulty)) {
            return false;
        }
        if (!X3.j_2.a(this.advisoryQuestionCount, that.advisoryQuestionCount)) {
            return false;
        }
        if (!this.questionTypes.equals(that.questionTypes)) {
            return false;
        }
        // JSONObject does not override equals, so sourceScopes only matches when both levels hold
        // the very same JSONObject instance; two levels parsed separately from identical JSON are
        // therefore not equal.
        if (!this.sourceScopes.equals(that.sourceScopes)) {
            return false;
        }
        if (!X3.j_2.a(this.runScope, that.runScope)) {
            return false;
        }
        if (!X3.j_2.a(this.origin, that.origin)) {
            return false;
        }
        if (this.questionCount != that.questionCount) {
            return false;
        }
        if (this.available != that.available) {
            return false;
        }
        if (this.availableCount != that.availableCount) {
            return false;
        }
        if (!X3.j_2.a(this.unavailableReason, that.unavailableReason)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.id;
        // Applies the usual 31-multiplier fold field by field; for example id 5 and name "a" give
        // 5 * 31 + 97 = 252 before the enabled flag is folded in.
        int result = (((((((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode()) * 31 + (this.enabled ? 1231 : 1237)) * 31 + this.sortNo) * 31 + this.sources.hashCode()) * 31 + this.subjects.hashCode()) * 31;
        String scopeType = this.scopeType;
        // scopeType is the first nullable field and adds 0 when absent; the following nullable
        // fields repeat that pattern.
        int result2 = (((((result + (scopeType == null ? 0 : scopeType.hashCode())) * 31) + this.unitNos.hashCode()) * 31) + this.unitGroups.hashCode()) * 31;
        Long textbookId = this.textbookId;
        int result3 = (result2 + (textbookId == null ? 0 : textbookId.hashCode())) * 31;
        Integer grade = this.grade;
        int result4 = (result3 + (grade == null ? 0 : grade.hashCode())) * 31;
        Integer semester = this.semester;
        int result5 = (result4 + (semester == null ? 0 : semester.hashCode())) * 31;
        String difficulty = this.difficulty;
        int result6 = (result5 + (difficulty == null ? 0 : difficulty.hashCode())) * 31;
        Integer advisoryQuestionCount = this.advisoryQuestionCount;
        int result7 = (((((result6 + (advisoryQuestionCount == null ? 0 : advisoryQuestionCount.hashCode())) * 31) + this.questionTypes.hashCode()) * 31) + this.sourceScopes.hashCode()) * 31;
        JSONObject runScope = this.runScope;
        // runScope and sourceScopes hash by JSONObject identity, matching the identity-based
        // equals above, so equal levels still have equal hashes.
        int result8 = (((((result7 + (runScope == null ? 0 : runScope.hashCode())) * 31 + this.origin.hashCode()) * 31 + this.questionCount) * 31 + (this.available ? 1231 : 1237)) * 31 + this.availableCount) * 31;
        String unavailableReason = this.unavailableReason;
        return result8 + (unavailableReason != null ? unavailableReason.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        long id = this.id;
        String name = this.name;
        boolean enabled = this.enabled;
        int sortNo = this.sortNo;
        ArrayList sources = this.sources;
        ArrayList subjects = this.subjects;
        String scopeType = this.scopeType;
        ArrayList unitNos = this.unitNos;
        ArrayList unitGroups = this.unitGroups;
        Long textbookId = this.textbookId;
        Integer grade = this.grade;
        Integer semester = this.semester;
        String difficulty = this.difficulty;
        Integer advisoryQuestionCount = this.advisoryQuestionCount;
        ArrayList questionTypes = this.questionTypes;
        JSONObject sourceScopes = this.sourceScopes;
        JSONObject runScope = this.runScope;
        String origin = this.origin;
        int questionCount = this.questionCount;
        boolean available = this.available;
        int availableCount = this.availableCount;
        String unavailableReason = this.unavailableReason;
        // The fields are first copied into locals and then joined in declaration order; lists
        // print in their usual bracket form and the JSON objects print as JSON text.
        return "CloudLevel(id=" + id + ", name=" + name + ", enabled=" + enabled + ", sortNo=" + sortNo + ", sources=" + sources + ", subjects=" + subjects + ", scopeType=" + scopeType + ", unitNos=" + unitNos + ", unitGroups=" + unitGroups + ", textbookId=" + textbookId + ", grade=" + grade + ", semester=" + semester + ", difficulty=" + difficulty + ", advisoryQuestionCount=" + advisoryQuestionCount + ", questionTypes=" + questionTypes + ", sourceScopes=" + sourceScopes + ", runScope=" + runScope + ", origin=" + origin + ", questionCount=" + questionCount + ", available=" + available + ", availableCount=" + availableCount + ", unavailableReason=" + unavailableReason + ")";
    }
}
