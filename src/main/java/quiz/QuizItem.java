/*
 * Defines an immutable quiz question that carries its text, options, answer data, curriculum
 * scope, timing, provenance, pinyin lists and optional read-aloud or dictation specs in public
 * final fields. The full constructor stores every value and passes twelve arguments to X3.j_2.e
 * first. The mask constructor fills unflagged slots with fixed values. The static copy method
 * merges a base item with new arguments under two bit masks and then calls the full constructor.
 * The answerKind field picks the kind (MULTIPLE, READ_ALOUD, DICTATION or other), and
 * resolveAnswerIndices turns that kind into a list of indices. Equality, hashing and toString
 * cover all thirty-five fields.
 */
package quiz;

import java.util.List;

public final class QuizItem {
    public final String questionId;
    public final String prompt;
    public final List<String> options;
    /**
     * Single answer position; resolveAnswerIndices reads it only when answerKind is neither
     * MULTIPLE, READ_ALOUD nor DICTATION.
     */
    public final int answerIndex;
    public final String explanation;
    public final String subject;
    public final String grade;
    public final String difficulty;
    /**
     * The four Integer scope fields may be null: the mask constructor passes null for them, and
     * hashCode counts a null as 0.
     */
    public final Integer scopeGrade;
    public final Integer scopeSemester;
    public final String scopeSubject;
    public final String scopeTextbook;
    public final String scopeType;
    public final Integer scopeUnitNo;
    /**
     * The mask constructor sets this to 1 when bit 0x4000 is set.
     */
    public final int points;
    /**
     * The mask constructor sets this and recommendedTimeSec to 60 when bits 0x8000 and 0x10000 are
     * set.
     */
    public final int timeLimitSec;
    public final int recommendedTimeSec;
    public final String cacheId;
    public final String sourceKind;
    public final String sourceRef;
    public final List<Integer> optionOrder;
    /**
     * Returned unchanged by resolveAnswerIndices for MULTIPLE items. For other kinds the stored
     * list is ignored there.
     */
    public final List<Integer> answerIndices;
    /**
     * The only input resolveAnswerIndices and the isReadAloud, isDictation and isMultiple checks
     * look at. A null value matches none of them.
     */
    public final AnswerKind answerKind;
    public final PageMode presentation;
    public final QuizVisual visual;
    /**
     * The mask constructor always passes true here. The copy method keeps the base item's value.
     */
    public final boolean answerKnown;
    public final boolean serverJudged;
    public final boolean hasListen;
    public final String listenText;
    public final List<PinyinSpan> promptPinyin;
    public final List<List<PinyinSpan>> optionPinyin;
    public final List<PinyinSpan> explanationPinyin;
    public final List<PinyinSpan> listenTextPinyin;
    public final QuizReadAloudSpec readAloud;
    public final QuizDictationSpec dictation;

    public QuizItem(String questionId, String prompt, List options, int answerIndex, String explanation,
                    String subject, String grade, String difficulty, Integer scopeGrade, Integer scopeSemester,
                    String scopeSubject, String scopeTextbook, String scopeType, Integer scopeUnitNo, int points,
                    int timeLimitSec, int recommendedTimeSec, String cacheId, String sourceKind, String sourceRef,
                    List optionOrder, List answerIndices, AnswerKind answerKind, PageMode presentation,
                    QuizVisual visual, boolean answerKnown, boolean serverJudged, boolean hasListen,
                    String listenText, List promptPinyin, List optionPinyin, List explanationPinyin,
                    List listenTextPinyin, QuizReadAloudSpec readAloud, QuizDictationSpec dictation) {
        // Only these twelve arguments go to X3.j_2.e, each paired with its field name, and this
        // happens before any field is assigned. prompt, options, cacheId, sourceRef, optionOrder
        // and the pinyin lists are not passed.
        X3.j_2.e("questionId", questionId);
        X3.j_2.e("explanation", explanation);
        X3.j_2.e("subject", subject);
        X3.j_2.e("grade", grade);
        X3.j_2.e("difficulty", difficulty);
        X3.j_2.e("scopeSubject", scopeSubject);
        X3.j_2.e("scopeTextbook", scopeTextbook);
        X3.j_2.e("scopeType", scopeType);
        X3.j_2.e("sourceKind", sourceKind);
        X3.j_2.e("answerIndices", answerIndices);
        X3.j_2.e("presentation", presentation);
        X3.j_2.e("listenText", listenText);
        // Plain reference assignments: the lists and the JSONObject-free spec objects are the
        // caller's own instances, so a caller that later mutates a list it passed in changes what
        // this item holds.
        this.questionId = questionId;
        this.prompt = prompt;
        this.options = options;
        this.answerIndex = answerIndex;
        this.explanation = explanation;
        this.subject = subject;
        this.grade = grade;
        this.difficulty = difficulty;
        this.scopeGrade = scopeGrade;
        this.scopeSemester = scopeSemester;
        this.scopeSubject = scopeSubject;
        this.scopeTextbook = scopeTextbook;
        this.scopeType = scopeType;
        this.scopeUnitNo = scopeUnitNo;
        this.points = points;
        this.timeLimitSec = timeLimitSec;
        this.recommendedTimeSec = recommendedTimeSec;
        this.cacheId = cacheId;
        this.sourceKind = sourceKind;
        this.sourceRef = sourceRef;
        this.optionOrder = optionOrder;
        this.answerIndices = answerIndices;
        this.answerKind = answerKind;
        this.presentation = presentation;
        this.visual = visual;
        this.answerKnown = answerKnown;
        this.serverJudged = serverJudged;
        this.hasListen = hasListen;
        this.listenText = listenText;
        this.promptPinyin = promptPinyin;
        this.optionPinyin = optionPinyin;
        this.explanationPinyin = explanationPinyin;
        this.listenTextPinyin = listenTextPinyin;
        this.readAloud = readAloud;
        this.dictation = dictation;
    }

    // Set bits in mask/mask2 replace the matching arguments with their default values.
    public QuizItem(String questionId, String prompt, List options, int answerIndex, String explanation,
                    String subject, String grade, String difficulty, Integer scopeGrade, Integer scopeSemester,
                    String scopeSubject, String scopeTextbook, String scopeType, Integer scopeUnitNo, int points,
                    int timeLimitSec, int recommendedTimeSec, String sourceKind, List answerIndices,
                    AnswerKind answerKind, PageMode presentation, boolean serverJudged, boolean hasListen,
                    String listenText, QuizReadAloudSpec readAloud, QuizDictationSpec dictation, int mask,
                    int mask2) {
        // Mask bits and their replacements: 0x10 explanation, 0x20 subject, 0x40 grade, 0x400
        // scopeSubject, 0x800 scopeTextbook, 0x1000 scopeType, 0x40000 sourceKind and 0x10000000
        // listenText become "". 0x100, 0x200 and 0x2000 null the Integer scopes. 0x4000 sets
        // points to 1. 0x8000 and 0x10000 set the two times to 60. 0x200000 sets answerIndices to
        // I3.w_2.i. 0x800000 sets presentation to CHOICE. 0x4000000 and 0x8000000 clear
        // serverJudged and hasListen. mask2 bits 2 and 4 null readAloud and dictation. Example:
        // mask 0xC000 gives points 1, timeLimitSec 60, and keeps the recommendedTimeSec argument.
        this(questionId, prompt, options, answerIndex,
                (mask & 0x10) != 0 ? "" : explanation,
                (mask & 0x20) != 0 ? "" : subject,
                (mask & 0x40) != 0 ? "" : grade,
                difficulty,
                (mask & 0x100) != 0 ? null : scopeGrade,
                (mask & 0x200) != 0 ? null : scopeSemester,
                (mask & 0x400) != 0 ? "" : scopeSubject,
                (mask & 0x800) != 0 ? "" : scopeTextbook,
                (mask & 0x1000) != 0 ? "" : scopeType,
                (mask & 0x2000) != 0 ? null : scopeUnitNo,
                (mask & 0x4000) != 0 ? 1 : points,
                (mask & 0x8000) != 0 ? 60 : timeLimitSec,
                (mask & 0x10000) != 0 ? 60 : recommendedTimeSec,
                "",
                (mask & 0x40000) != 0 ? "" : sourceKind,
                "",
                I3.w_2.i,
                (mask & 0x200000) != 0 ? I3.w_2.i : answerIndices,
                answerKind,
                (mask & 0x800000) != 0 ? PageMode.CHOICE : presentation,
                null,
                true,
                (mask & 0x4000000) != 0 ? false : serverJudged,
                (mask & 0x8000000) != 0 ? false : hasListen,
                (mask & 0x10000000) != 0 ? "" : listenText,
                I3.w_2.i, I3.w_2.i, I3.w_2.i, I3.w_2.i,
                (mask2 & 2) != 0 ? null : readAloud,
                (mask2 & 4) != 0 ? null : dictation);
    }

    // A set bit in mask/mask2 keeps the item's own value for that field instead of the given argument.
    public static QuizItem copy(QuizItem item, String questionId, List options, int answerIndex, String difficulty,
                                Integer scopeGrade, Integer scopeSemester, String scopeSubject, String scopeTextbook,
                                String scopeType, Integer scopeUnitNo, int timeLimitSec, int recommendedTimeSec,
                                String cacheId, String sourceKind, String sourceRef, List optionOrder,
                                List answerIndices, QuizVisual visual, List promptPinyin, List optionPinyin,
                                List explanationPinyin, List listenTextPinyin, QuizReadAloudSpec readAloud,
                                QuizDictationSpec dictation, int mask, int mask2) {
        // Fields with no parameter always come from item: prompt, explanation, subject, grade,
        // points, answerKnown, serverJudged, hasListen and listenText. Each bit means the same
        // field here as in the mask constructor, for example 0x100 is scopeGrade in both.
        String newQuestionId = (mask & 1) != 0 ? item.questionId : questionId;
        List newOptions = (mask & 4) != 0 ? item.options : options;
        int newAnswerIndex = (mask & 8) != 0 ? item.answerIndex : answerIndex;
        String newDifficulty = (mask & 0x80) != 0 ? item.difficulty : difficulty;
        Integer newScopeGrade = (mask & 0x100) != 0 ? item.scopeGrade : scopeGrade;
        Integer newScopeSemester = (mask & 0x200) != 0 ? item.scopeSemester : scopeSemester;
        String newScopeSubject = (mask & 0x400) != 0 ? item.scopeSubject : scopeSubject;
        String newScopeTextbook = (mask & 0x800) != 0 ? item.scopeTextbook : scopeTextbook;
        String newScopeType = (mask & 0x1000) != 0 ? item.scopeType : scopeType;
        Integer newScopeUnitNo = (mask & 0x2000) != 0 ? item.scopeUnitNo : scopeUnitNo;
        int newTimeLimitSec = (mask & 0x8000) != 0 ? item.timeLimitSec : timeLimitSec;
        int newRecommendedTimeSec = (mask & 0x10000) != 0 ? item.recommendedTimeSec : recommendedTimeSec;
        String newCacheId = (mask & 0x20000) != 0 ? item.cacheId : cacheId;
        String newSourceKind = (mask & 0x40000) != 0 ? item.sourceKind : sourceKind;
        String newSourceRef = (mask & 0x80000) != 0 ? item.sourceRef : sourceRef;
        List newOptionOrder = (mask & 0x100000) != 0 ? item.optionOrder : optionOrder;
        List newAnswerIndices = (mask & 0x200000) != 0 ? item.answerIndices : answerIndices;
        // There is no answerKind or presentation parameter. When bit 0x400000 or 0x800000 is
        // clear, the copy gets DICTATION for that field. With mask 0, the result is a dictation
        // item, and its resolveAnswerIndices returns I3.w_2.i whatever answerIndices held.
        AnswerKind newAnswerKind = (mask & 0x400000) != 0 ? item.answerKind : AnswerKind.DICTATION;
        PageMode newPresentation = (mask & 0x800000) != 0 ? item.presentation : PageMode.DICTATION;
        QuizVisual newVisual = (mask & 0x1000000) != 0 ? item.visual : visual;
        List newPromptPinyin = (mask & 0x20000000) != 0 ? item.promptPinyin : promptPinyin;
        List newOptionPinyin = (mask & 0x40000000) != 0 ? item.optionPinyin : optionPinyin;
        // 0x80000000 is the int sign bit, so this flag makes mask negative. The != 0 test still
        // detects it, where a > 0 test would not.
        List newExplanationPinyin = (mask & 0x80000000) != 0 ? item.explanationPinyin : explanationPinyin;
        // Flags past bit 31 continue in mask2: 1 for listenTextPinyin, 2 for readAloud and 4 for
        // dictation.
        List newListenTextPinyin = (mask2 & 1) != 0 ? item.listenTextPinyin : listenTextPinyin;
        QuizReadAloudSpec newReadAloud = (mask2 & 2) != 0 ? item.readAloud : readAloud;
        QuizDictationSpec newDictation = (mask2 & 4) != 0 ? item.dictation : dictation;
        // These calls run on the merged values, including the fields taken from item, before
        // construction. The full constructor then passes its own twelve arguments to X3.j_2.e
        // again.
        X3.j_2.e("questionId", newQuestionId);
        X3.j_2.e("prompt", item.prompt);
        X3.j_2.e("options", newOptions);
        X3.j_2.e("explanation", item.explanation);
        X3.j_2.e("subject", item.subject);
        X3.j_2.e("grade", item.grade);
        X3.j_2.e("difficulty", newDifficulty);
        X3.j_2.e("scopeSubject", newScopeSubject);
        X3.j_2.e("scopeTextbook", newScopeTextbook);
        X3.j_2.e("scopeType", newScopeType);
        X3.j_2.e("cacheId", newCacheId);
        X3.j_2.e("sourceKind", newSourceKind);
        X3.j_2.e("sourceRef", newSourceRef);
        X3.j_2.e("optionOrder", newOptionOrder);
        X3.j_2.e("answerIndices", newAnswerIndices);
        X3.j_2.e("answerKind", newAnswerKind);
        X3.j_2.e("presentation", newPresentation);
        X3.j_2.e("listenText", item.listenText);
        X3.j_2.e("promptPinyin", newPromptPinyin);
        X3.j_2.e("optionPinyin", newOptionPinyin);
        X3.j_2.e("explanationPinyin", newExplanationPinyin);
        X3.j_2.e("listenTextPinyin", newListenTextPinyin);
        return new QuizItem(newQuestionId, item.prompt, newOptions, newAnswerIndex, item.explanation, item.subject,
                item.grade, newDifficulty, newScopeGrade, newScopeSemester, newScopeSubject, newScopeTextbook,
                newScopeType, newScopeUnitNo, item.points, newTimeLimitSec, newRecommendedTimeSec, newCacheId,
                newSourceKind, newSourceRef, newOptionOrder, newAnswerIndices, newAnswerKind, newPresentation,
                newVisual, item.answerKnown, item.serverJudged, item.hasListen, item.listenText, newPromptPinyin,
                newOptionPinyin, newExplanationPinyin, newListenTextPinyin, newReadAloud, newDictation);
    }

    /**
     * Kind decides the source: READ_ALOUD or DICTATION yields I3.w_2.i, MULTIPLE yields the stored
     * answerIndices, and any other kind, null included, yields i3.r.M applied to answerIndex.
     */
    public final List<Integer> resolveAnswerIndices() {
        // answerKind holds one value, so these three checks exclude each other and their order
        // never changes the result.
        if (isReadAloud() || isDictation()) {
            return I3.w_2.i;
        }
        if (isMultiple()) {
            return answerIndices;
        }
        return i3.r.M(answerIndex);
    }

    public final String getQuestionId() {
        return questionId;
    }

    /**
     * The enum is compared with ==, so a null answerKind gives false instead of throwing.
     */
    public final boolean isReadAloud() {
        return answerKind == AnswerKind.READ_ALOUD;
    }

    public final boolean isDictation() {
        return answerKind == AnswerKind.DICTATION;
    }

    public final boolean isMultiple() {
        return answerKind == AnswerKind.MULTIPLE;
    }

    /**
     * Every field takes part. References and boxed values go through X3.j_2.a, while primitives
     * and the two enums use direct comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without reaching any field.
        if (!(o instanceof QuizItem)) return false;
        QuizItem that = (QuizItem) o;
        if (!X3.j_2.a(questionId, that.questionId)) return false;
        if (!X3.j_2.a(prompt, that.prompt)) return false;
        if (!X3.j_2.a(options, that.options)) return false;
        if (answerIndex != that.answerIndex) return false;
        if (!X3.j_2.a(explanation, that.explanation)) return false;
        if (!X3.j_2.a(subject, that.subject)) return false;
        if (!X3.j_2.a(grade, that.grade)) return false;
        if (!X3.j_2.a(difficulty, that.difficulty)) return false;
        if (!X3.j_2.a(scopeGrade, that.scopeGrade)) return false;
        if (!X3.j_2.a(scopeSemester, that.scopeSemester)) return false;
        if (!X3.j_2.a(scopeSubject, that.scopeSubject)) return false;
        if (!X3.j_2.a(scopeTextbook, that.scopeTextbook)) return false;
        if (!X3.j_2.a(scopeType, that.scopeType)) return false;
        if (!X3.j_2.a(scopeUnitNo, that.scopeUnitNo)) return false;
        if (points != that.points) return false;
        if (timeLimitSec != that.timeLimitSec) return false;
        if (recommendedTimeSec != that.recommendedTimeSec) return false;
        if (!X3.j_2.a(cacheId, that.cacheId)) return false;
        if (!X3.j_2.a(sourceKind, that.sourceKind)) return false;
        if (!X3.j_2.a(sourceRef, that.sourceRef)) return false;
        if (!X3.j_2.a(optionOrder, that.optionOrder)) return false;
        if (!X3.j_2.a(answerIndices, that.answerIndices)) return false;
        if (answerKind != that.answerKind) return false;
        if (presentation != that.presentation) return false;
        if (!X3.j_2.a(visual, that.visual)) return false;
        if (answerKnown != that.answerKnown) return false;
        if (serverJudged != that.serverJudged) return false;
        if (hasListen != that.hasListen) return false;
        if (!X3.j_2.a(listenText, that.listenText)) return false;
        if (!X3.j_2.a(promptPinyin, that.promptPinyin)) return false;
        if (!X3.j_2.a(optionPinyin, that.optionPinyin)) return false;
        if (!X3.j_2.a(explanationPinyin, that.explanationPinyin)) return false;
        if (!X3.j_2.a(listenTextPinyin, that.listenTextPinyin)) return false;
        if (!X3.j_2.a(readAloud, that.readAloud)) return false;
        if (!X3.j_2.a(dictation, that.dictation)) return false;
        return true;
    }

    /**
     * Fields are folded in the same order equals compares them, each step multiplying by 31 and
     * adding the next hash.
     */
    @Override
    public int hashCode() {
        int result = questionId.hashCode();
        result = 31 * result + prompt.hashCode();
        result = 31 * result + options.hashCode();
        result = 31 * result + Integer.hashCode(answerIndex);
        result = 31 * result + explanation.hashCode();
        result = 31 * result + subject.hashCode();
        result = 31 * result + grade.hashCode();
        result = 31 * result + difficulty.hashCode();
        // Only scopeGrade, scopeSemester, scopeUnitNo, visual, readAloud and dictation are
        // null-guarded and add 0 when null. Every other reference field has hashCode called on it
        // directly.
        result = 31 * result + (scopeGrade == null ? 0 : scopeGrade.hashCode());
        result = 31 * result + (scopeSemester == null ? 0 : scopeSemester.hashCode());
        result = 31 * result + scopeSubject.hashCode();
        result = 31 * result + scopeTextbook.hashCode();
        result = 31 * result + scopeType.hashCode();
        result = 31 * result + (scopeUnitNo == null ? 0 : scopeUnitNo.hashCode());
        result = 31 * result + Integer.hashCode(points);
        result = 31 * result + Integer.hashCode(timeLimitSec);
        result = 31 * result + Integer.hashCode(recommendedTimeSec);
        result = 31 * result + cacheId.hashCode();
        result = 31 * result + sourceKind.hashCode();
        result = 31 * result + sourceRef.hashCode();
        result = 31 * result + optionOrder.hashCode();
        result = 31 * result + answerIndices.hashCode();
        result = 31 * result + answerKind.hashCode();
        result = 31 * result + presentation.hashCode();
        result = 31 * result + (visual == null ? 0 : visual.hashCode());
        result = 31 * result + Boolean.hashCode(answerKnown);
        result = 31 * result + Boolean.hashCode(serverJudged);
        result = 31 * result + Boolean.hashCode(hasListen);
        result = 31 * result + listenText.hashCode();
        result = 31 * result + promptPinyin.hashCode();
        result = 31 * result + optionPinyin.hashCode();
        result = 31 * result + explanationPinyin.hashCode();
        result = 31 * result + listenTextPinyin.hashCode();
        result = 31 * result + (readAloud == null ? 0 : readAloud.hashCode());
        result = 31 * result + (dictation == null ? 0 : dictation.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order. Null references print as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "QuizItem(questionId=" + questionId + ", prompt=" + prompt + ", options=" + options + ", answerIndex=" + answerIndex + ", explanation=" + explanation + ", subject=" + subject + ", grade=" + grade + ", difficulty=" + difficulty + ", scopeGrade=" + scopeGrade + ", scopeSemester=" + scopeSemester + ", scopeSubject=" + scopeSubject + ", scopeTextbook=" + scopeTextbook + ", scopeType=" + scopeType + ", scopeUnitNo=" + scopeUnitNo + ", points=" + points + ", timeLimitSec=" + timeLimitSec + ", recommendedTimeSec=" + recommendedTimeSec + ", cacheId=" + cacheId + ", sourceKind=" + sourceKind + ", sourceRef=" + sourceRef + ", optionOrder=" + optionOrder + ", answerIndices=" + answerIndices + ", answerKind=" + answerKind + ", presentation=" + presentation + ", visual=" + visual + ", answerKnown=" + answerKnown + ", serverJudged=" + serverJudged + ", hasListen=" + hasListen + ", listenText=" + listenText + ", promptPinyin=" + promptPinyin + ", optionPinyin=" + optionPinyin + ", explanationPinyin=" + explanationPinyin + ", listenTextPinyin=" + listenTextPinyin + ", readAloud=" + readAloud + ", dictation=" + dictation + ")";
    }

}
