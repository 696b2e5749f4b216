/*
 * Immutable description of one level in a Quiz Cloud category. equals compares every field, and
 * hashCode folds the fields in declaration order with multiplier 31, so two levels are equal only
 * when ids, name, count, both lists, run scope, availability, reason and grade all match.
 */
package app.quiz;

import X3.j_2;


import app.text.BuilderHelpers;

import java.util.List;

import org.json.JSONObject;

/**
 * Level item inside a Quiz Cloud category.
 *
 * @property id level id.
 * @property name level name.
 * @property questionCount question count.
 * @property sources source types.
 * @property questionTypes question types.
 * @property runScope run-scope JSON, or null.
 * @property available availability value.
 * @property unavailableReason optional reason when unavailable.
 * @property grade optional grade value.
 */
public final class QuizCloudLevel {
    public final String id;
    public final long qbLevelId;
    public final String name;
    public final int questionCount;
    /**
     * sources and questionTypes keep the caller's lists without copying, so later changes to those
     * lists alter equality and hash.
     */
    public final List sources;
    public final List questionTypes;
    /**
     * hashCode uses JSONObject.hashCode, which org.json does not override, so the hash depends on
     * the instance rather than on the run-scope content.
     */
    public final JSONObject runScope;
    public final int available;
    public final String unavailableReason;
    /**
     * Boxed so that a missing grade can be null; hashCode counts it as 0 in that case.
     */
    public final Integer grade;

    /**
     * name, runScope, unavailableReason and grade may be null, and hashCode counts each null as 0;
     * id must be non-null because its hashCode is called directly.
     */
    public QuizCloudLevel(String id, long qbLevelId, String name, int questionCount, List sources,
            List questionTypes, JSONObject runScope, int available, String unavailableReason, Integer grade) {
        j_2.e("id", id);
        j_2.e("sources", sources);
        j_2.e("questionTypes", questionTypes);
        this.id = id;
        this.qbLevelId = qbLevelId;
        this.name = name;
        this.questionCount = questionCount;
        this.sources = sources;
        this.questionTypes = questionTypes;
        this.runScope = runScope;
        this.available = available;
        this.unavailableReason = unavailableReason;
        this.grade = grade;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizCloudLevel)) {
            return false;
        }
        QuizCloudLevel quizCloudLevel = (QuizCloudLevel) obj;
        if (!j_2.a(this.id, quizCloudLevel.id)) {
            return false;
        }
        if (this.qbLevelId != quizCloudLevel.qbLevelId) {
            return false;
        }
        if (!j_2.a(this.name, quizCloudLevel.name)) {
            return false;
        }
        if (this.questionCount != quizCloudLevel.questionCount) {
            return false;
        }
        if (!j_2.a(this.sources, quizCloudLevel.sources)) {
            return false;
        }
        if (!j_2.a(this.questionTypes, quizCloudLevel.questionTypes)) {
            return false;
        }
        if (!j_2.a(this.runScope, quizCloudLevel.runScope)) {
            return false;
        }
        if (this.available != quizCloudLevel.available) {
            return false;
        }
        if (!j_2.a(this.unavailableReason, quizCloudLevel.unavailableReason)) {
            return false;
        }
        if (!j_2.a(this.grade, quizCloudLevel.grade)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int id = this.id.hashCode() * 31;
        // qbLevelId is folded as in Long.hashCode, so 5 contributes 5 and 4294967297 contributes
        // 0.
        long levelId = this.qbLevelId;
        // id, qbLevelId, name, questionCount and both lists are folded first through
        // BuilderHelpers.hashString and BuilderHelpers.hashStep, each given the running total and 31.
        int listsHash = BuilderHelpers.hashStep(
                BuilderHelpers.hashStep(
                        (BuilderHelpers.hashString((id + (int) (levelId ^ (levelId >>> 32))) * 31, 31, this.name) +
                                this.questionCount) *
                                31,
                        31, this.sources),
                31, this.questionTypes);
        JSONObject jSONObject = this.runScope;
        int hashCode = (((listsHash + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31) +
                this.available) *
                31;
        String str = this.unavailableReason;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.grade;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order; runScope prints as its JSON text.
     */
    public final String toString() {
        StringBuilder builder = BuilderHelpers.startBuilder("QuizCloudLevel(id=", this.id, ", qbLevelId=", this.qbLevelId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", questionCount=");
        builder.append(this.questionCount);
        builder.append(", sources=");
        builder.append(this.sources);
        builder.append(", questionTypes=");
        builder.append(this.questionTypes);
        builder.append(", runScope=");
        builder.append(this.runScope);
        builder.append(", available=");
        builder.append(this.available);
        builder.append(", unavailableReason=");
        builder.append(this.unavailableReason);
        builder.append(", grade=");
        builder.append(this.grade);
        builder.append(")");
        return builder.toString();
    }
}
