/*
 * Immutable course settings: an answer scope, the allowed answer kind, a cloud mode, one
 * difficulty filter each for read-aloud and dictation, and the read-aloud pass score. resolveScope
 * derives the scope actually used from these, changing only the difficulty and only for read-aloud
 * or dictation. The second constructor fills in defaults from a bit mask.
 */
package quiz;

import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * 答题课程：题目范围、作答方式、来源，以及朗读 / 默写的难度分类与朗读通过分。
 */
public final class Course implements ItemRef {

    @NonNull public final QuizAnswerScope scope;
    @NonNull public final AnswerKindFilter answerKind;
    @NonNull public final CloudMode origin;
    public final DifficultyFilter readAloudCategory;
    /**
     * Plain int with no range check; the mask constructor sets it to 90.
     */
    public final int readAloudPassScore;
    public final DifficultyFilter dictationCategory;

    public Course(@NonNull QuizAnswerScope scope,
                  AnswerKindFilter answerKind,
                  CloudMode origin,
                  DifficultyFilter readAloudCategory,
                  int readAloudPassScore,
                  DifficultyFilter dictationCategory) {
        this.scope = scope;
        this.answerKind = answerKind;
        this.origin = origin;
        this.readAloudCategory = readAloudCategory;
        this.readAloudPassScore = readAloudPassScore;
        this.dictationCategory = dictationCategory;
    }

    /** 朗读 / 默写时，用对应的难度分类覆盖 scope 的 difficulty。 */
    @NonNull
    public QuizAnswerScope resolveScope() {
        // Any other answer kind returns this same scope instance untouched; only the two kinds
        // checked below produce a new object.
        QuizAnswerScope base = scope;
        if (answerKind != AnswerKindFilter.READ_ALOUD
                && answerKind != AnswerKindFilter.DICTATION) {
            return base;
        }
        // Read-aloud uses readAloudCategory and dictation uses dictationCategory; a null category
        // throws NullPointerException at ordinal().
        DifficultyFilter category = answerKind == AnswerKindFilter.READ_ALOUD
                ? readAloudCategory
                : dictationCategory;
        String difficulty;
        // Branches on DifficultyFilter's declaration order: position 0 keeps base.difficulty,
        // positions 1 to 3 give EASY, MEDIUM and HARD, and any other position throws. Reordering
        // the enum changes this mapping. Example: a dictation course whose dictationCategory is at
        // position 3, over a scope with difficulty EASY, returns a copy with difficulty HARD.
        switch (category.ordinal()) {
            case 0:
                difficulty = base.difficulty;
                break;
            case 1:
                difficulty = "EASY";
                break;
            case 2:
                difficulty = "MEDIUM";
                break;
            case 3:
                difficulty = "HARD";
                break;
            default:
                throw new F0.e_2(0);
        }
        // All other fields are copied from base, so the result differs from scope only in
        // difficulty.
        return new QuizAnswerScope(base.grade, base.semester, base.subject, base.textbook,
                base.scopeType, base.unitNo, difficulty);
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof Course
                && Objects.equals(scope, ((Course) o).scope)
                && answerKind == ((Course) o).answerKind
                && origin == ((Course) o).origin
                && readAloudCategory == ((Course) o).readAloudCategory
                && readAloudPassScore == ((Course) o).readAloudPassScore
                && dictationCategory == ((Course) o).dictationCategory;
    }

    @Override
    public int hashCode() {
        // Enum hashes are identity-based, so this value can change between runs; readAloudCategory
        // and dictationCategory must be non-null here.
        int result = scope.hashCode();
        result = 31 * result + answerKind.hashCode();
        result = 31 * result + origin.hashCode();
        result = 31 * result + readAloudCategory.hashCode();
        result = 31 * result + readAloudPassScore;
        result = 31 * result + dictationCategory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Course(scope=" + scope
                + ", answerKind=" + answerKind + ", origin=" + origin
                + ", readAloudCategory=" + readAloudCategory
                + ", readAloudPassScore=" + readAloudPassScore
                + ", dictationCategory=" + dictationCategory + ")";
    }

    /**
     * mask 含 2 时 answerKind 取 ANY；含 4 时 origin 取 ALL，否则为 PRESET。
     * 两个难度分类均为 ANY，朗读通过分为 90。
     */
    public Course(QuizAnswerScope scope, AnswerKindFilter answerKind, int mask) {
        // Example: mask 6 sets both bits, giving ANY and ALL; mask 2 gives ANY with PRESET; mask 0
        // or 1 keeps the given answerKind with PRESET, because other bits are ignored.
        this(scope,
                (mask & 2) != 0 ? AnswerKindFilter.ANY : answerKind,
                (mask & 4) != 0 ? CloudMode.ALL : CloudMode.PRESET,
                DifficultyFilter.ANY,
                90,
                DifficultyFilter.ANY);
    }
}
