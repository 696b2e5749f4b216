/*
 * Immutable value object for one quiz level: its id, whether it came from the cloud or was stored
 * locally, display and ordering fields, the question sources and subjects it uses, an optional
 * grade, semester, textbook, unit and difficulty scope, and raw JSON for scopes and extra data.
 * The single constructor sets every public final field once. equals, hashCode and toString cover
 * every field, so two docs built from the same values act as the same key in sets and maps. No
 * validation runs, so callers must pass consistent values.
 */
package quiz;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 题库层文档。
 */
public final class QuizLevelDoc {

    /**
     * hashCode reads this first with no null check, so it must never be null.
     */
    @NonNull public final String levelId;
    @NonNull public final LevelOrigin origin;
    public final String name;
    public final boolean enabled;
    /**
     * Plain int ordering key with no range check; duplicates and negative values are accepted as
     * given.
     */
    public final int sortNo;
    /**
     * The constructor keeps the caller's list itself, so later changes to that list also change
     * this doc and its hash.
     */
    @NonNull public final List<QuestionSource> sources;
    @NonNull public final List<String> subjects;
    @Nullable public final String scopeType;
    @NonNull public final List<Integer> unitNos;
    @NonNull public final List<Integer> unitGroups;
    /**
     * Boxed so that null is allowed; equals and hashCode treat two nulls as equal.
     */
    @Nullable public final Integer grade;
    @Nullable public final Integer semester;
    @Nullable public final Long textbookId;
    @Nullable public final String textbook;
    @Nullable public final String difficulty;
    @Nullable public final Integer advisoryQuestionCount;
    @NonNull public final List<QuestionType> questionTypes;
    /**
     * Kept as raw JSON; see equals for how these objects compare.
     */
    @Nullable public final JSONObject sourceScopes;
    @Nullable public final JSONObject runScope;

    /**
     * May be null; when present it is compared through QuizLocalScope.equals.
     */
    @Nullable public final QuizLocalScope localScope;
    /**
     * Must be non-null, because hashCode calls extra.hashCode() directly.
     */
    @NonNull public final JSONObject extra;

    public QuizLevelDoc(@NonNull String levelId,
                        @NonNull LevelOrigin origin,
                        String name,
                        boolean enabled,
                        int sortNo,
                        @NonNull List<QuestionSource> sources,
                        @NonNull List<String> subjects,
                        @Nullable String scopeType,
                        @NonNull List<Integer> unitNos,
                        @NonNull List<Integer> unitGroups,
                        @Nullable Integer grade,
                        @Nullable Integer semester,
                        @Nullable Long textbookId,
                        @Nullable String textbook,
                        @Nullable String difficulty,
                        @Nullable Integer advisoryQuestionCount,
                        @NonNull List<QuestionType> questionTypes,
                        @Nullable JSONObject sourceScopes,
                        @Nullable JSONObject runScope,
                        @Nullable QuizLocalScope localScope,
                        @NonNull JSONObject extra) {
        this.levelId = levelId;
        this.origin = origin;
        this.name = name;
        this.enabled = enabled;
        this.sortNo = sortNo;
        this.sources = sources;
        this.subjects = subjects;
        this.scopeType = scopeType;
        this.unitNos = unitNos;
        this.unitGroups = unitGroups;
        this.grade = grade;
        this.semester = semester;
        this.textbookId = textbookId;
        this.textbook = textbook;
        this.difficulty = difficulty;
        this.advisoryQuestionCount = advisoryQuestionCount;
        this.questionTypes = questionTypes;
        this.sourceScopes = sourceScopes;
        this.runScope = runScope;
        this.localScope = localScope;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizLevelDoc)) {
            return false;
        }
        QuizLevelDoc other = (QuizLevelDoc) o;
        // Compares origin by identity and the lists element by element in order, so [MATH,
        // CHINESE] and [CHINESE, MATH] differ. sourceScopes, runScope and extra go through
        // JSONObject's equals, which org.json does not override, so they match only when both docs
        // share the same instances.
        return Objects.equals(levelId, other.levelId)
                && origin == other.origin
                && Objects.equals(name, other.name)
                && enabled == other.enabled
                && sortNo == other.sortNo
                && Objects.equals(sources, other.sources)
                && Objects.equals(subjects, other.subjects)
                && Objects.equals(scopeType, other.scopeType)
                && Objects.equals(unitNos, other.unitNos)
                && Objects.equals(unitGroups, other.unitGroups)
                && Objects.equals(grade, other.grade)
                && Objects.equals(semester, other.semester)
                && Objects.equals(textbookId, other.textbookId)
                && Objects.equals(textbook, other.textbook)
                && Objects.equals(difficulty, other.difficulty)
                && Objects.equals(advisoryQuestionCount, other.advisoryQuestionCount)
                && Objects.equals(questionTypes, other.questionTypes)
                && Objects.equals(sourceScopes, other.sourceScopes)
                && Objects.equals(runScope, other.runScope)
                && Objects.equals(localScope, other.localScope)
                && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        // levelId and origin are hashed without null guards, as their @NonNull contract expects;
        // nullable fields go through Objects.hashCode, which yields 0 for null.
        int result = levelId.hashCode();
        // An enum's hashCode is identity-based, so this hash can differ between process runs and
        // should not be persisted.
        result = 31 * result + origin.hashCode();
        result = 31 * result + Objects.hashCode(name);
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (enabled ? 1231 : 1237);
        result = 31 * result + sortNo;
        result = 31 * result + sources.hashCode();
        result = 31 * result + subjects.hashCode();
        result = 31 * result + Objects.hashCode(scopeType);
        result = 31 * result + unitNos.hashCode();
        result = 31 * result + unitGroups.hashCode();
        result = 31 * result + Objects.hashCode(grade);
        result = 31 * result + Objects.hashCode(semester);
        result = 31 * result + Objects.hashCode(textbookId);
        result = 31 * result + Objects.hashCode(textbook);
        result = 31 * result + Objects.hashCode(difficulty);
        result = 31 * result + Objects.hashCode(advisoryQuestionCount);
        result = 31 * result + questionTypes.hashCode();
        result = 31 * result + Objects.hashCode(sourceScopes);
        result = 31 * result + Objects.hashCode(runScope);
        result = 31 * result + Objects.hashCode(localScope);
        result = 31 * result + extra.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order; the JSON objects use their own toString, so the
        // output can be long.
        return "QuizLevelDoc(levelId=" + levelId + ", origin=" + origin + ", name=" + name
                + ", enabled=" + enabled + ", sortNo=" + sortNo
                + ", sources=" + sources + ", subjects=" + subjects + ", scopeType=" + scopeType
                + ", unitNos=" + unitNos + ", unitGroups=" + unitGroups
                + ", grade=" + grade + ", semester=" + semester + ", textbookId=" + textbookId
                + ", textbook=" + textbook + ", difficulty=" + difficulty
                + ", advisoryQuestionCount=" + advisoryQuestionCount
                + ", questionTypes=" + questionTypes + ", sourceScopes=" + sourceScopes
                + ", runScope=" + runScope + ", localScope=" + localScope + ", extra=" + extra + ")";
    }
}
