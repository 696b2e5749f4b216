/*
 * Checks a QuizSession for consistency and returns every problem as a readable "path: reason"
 * string instead of stopping at the first one. validateSession walks the session header, the
 * optional cloud and reward-profile fields, the QuizConfig ranges and each QuizItem by its answer
 * kind. It then hands the same error list to validateRun, which checks the in-progress or finished
 * run against the items. Both methods only read the session and append to the list; bad data
 * throws nothing except F0.e_2, which is thrown when an enum ordinal falls outside the handled
 * cases. An empty returned list means every check passed.
 */
package quiz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class SessionValidator {

  /**
   * Every pattern below is an X3.t_2 built once from a fixed pattern string; each check in this
   * class fails when the pattern's e method returns false for the field value.
   */
  public static final X3.t_2 sessionIdPattern = new X3.t_2("sess_[A-Za-z0-9_-]{8,64}");

  public static final X3.t_2 questionIdPattern =
          new X3.t_2("[A-Za-z][A-Za-z0-9_-]{7,63}");

  public static final X3.t_2 sourcePattern = new X3.t_2("[a-z][a-z0-9_-]{0,23}");

  public static final X3.t_2 languagePattern =
          new X3.t_2("[a-z]{2,3}(-[A-Za-z]{2,8})?");

  public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");

  /**
   * Difficulty strings allowed on items; read-aloud and dictation items must use one of these,
   * while other items may also leave the difficulty empty.
   */
  public static final Set difficultyLevels = I3.G_2.V(new String[]{"easy", "medium", "hard"});

  /**
   * Accepted non-empty values of session.dayType; an empty dayType is never checked against this
   * set.
   */
  public static final Set dayTypes = I3.G_2.V(new String[]{"WEEKDAY", "WEEKEND"});

  public static final X3.t_2 preparedLevelIdPattern =
          new X3.t_2("cloud:-?[0-9]{1,18}");

  public static final X3.t_2 localLevelIdPattern =
          new X3.t_2("^[A-Za-z0-9_-]{1,40}$");

  public static final X3.t_2 localSubjectUserIdPattern =
          new X3.t_2("^[A-Za-z0-9_-]{1,80}$");

  public static final X3.t_2 cloudRunUidPattern =
          new X3.t_2("^[A-Za-z0-9_-]{8,80}$");

  /**
   * Collects errors in a fixed order: session header, cloud fields, config, items, then run
   * checks. The returned list is the same one validateRun appends to, so run errors come last.
   * session.items, session.config and session.dayType are dereferenced without a null check.
   */
  public static ArrayList validateSession(QuizSession session) {
    List items = session.items;
    String cloudRunToken = session.cloudRunToken;
    String dayType = session.dayType;
    long createdAt = session.createdAt;
    String cloudRunUid = session.cloudRunUid;
    ArrayList errors = new ArrayList();

    // Only schema version 7 is accepted, while the origin version below has a wider range.
    if (session.schemaVersion != 7)
      errors.add("session.schemaVersion: unsupported");

    // The origin version must lie in 2..7 inclusive; validateRun uses it to switch on rules that
    // begin at versions 4, 5 and 6.
    int originSchemaVersion = session.originSchemaVersion;
    if (2 > originSchemaVersion || originSchemaVersion >= 8)
      errors.add("session.originSchemaVersion: unsupported");
    if (!sessionIdPattern.e(session.id)) errors.add("session.id: invalid");
    if (!sourcePattern.e(session.source)) errors.add("session.source: invalid");
    if (!languagePattern.e(session.language)) errors.add("session.language: invalid");
    if (createdAt <= 0L) errors.add("session.createdAt: invalid");
    // An updatedAt equal to createdAt passes; only an earlier value is reported, and the
    // comparison runs even when createdAt itself was already reported invalid.
    if (session.updatedAt < createdAt) errors.add("session.updatedAt: before createdAt");
    if (session.expiresAt <= 0L) errors.add("session.expiresAt: invalid");
    if (session.docRevision < 0L) errors.add("session.docRevision: invalid");
    if (dayType.length() > 0 && !dayTypes.contains(dayType))
      errors.add("session.dayType: invalid");

    // A reward profile is optional; when present, its errors come back as ResourceLimit entries
    // and are flattened into the same "field: label" form as the other messages.
    QuizRewardProfile profile = session.rewardProfile;
    if (profile != null) {
      Set localScopeTypes = CurriculumValidator.localScopeTypes;
      ArrayList profileErrors = new ArrayList();
      CurriculumValidator.validateProfile(
              "session.rewardProfile", profile, profileErrors);

      for (Object element : profileErrors) {
        ResourceLimit item = (ResourceLimit) element;
        errors.add(item.field + ": " + item.label);
      }
    }

    // Numeric ids are optional, but when present they must be positive, so zero counts as invalid.
    Long cloudMemberId = session.cloudMemberId;
    if (cloudMemberId != null && cloudMemberId.longValue() <= 0L)
      errors.add("session.cloudMemberId: invalid");

    Long qbLearnerId = session.qbLearnerId;
    if (qbLearnerId != null && qbLearnerId.longValue() <= 0L)
      errors.add("session.qbLearnerId: invalid");

    // The optional string ids are checked only when non-null; an empty string is tested against
    // its pattern like any other value.
    String preparedLevelId = session.preparedLevelId;
    if (preparedLevelId != null && !preparedLevelIdPattern.e(preparedLevelId))
      errors.add("session.preparedLevelId: invalid");

    String localLevelId = session.localLevelId;
    if (localLevelId != null && !localLevelIdPattern.e(localLevelId))
      errors.add("session.localLevelId: invalid");

    String localSubjectUserId = session.localSubjectUserId;
    if (localSubjectUserId != null && !localSubjectUserIdPattern.e(localSubjectUserId))
      errors.add("session.localSubjectUserId: invalid");

    // Having a cloudRunUid makes the token, its expiry and the run request mandatory; the token
    // length cap of 256 below applies whether or not a run id is present.
    if (cloudRunUid != null) {
      if (!cloudRunUidPattern.e(cloudRunUid)) errors.add("session.cloudRunUid: invalid");
      if (cloudRunToken == null || cloudRunToken.length() == 0)
        errors.add("session.cloudRunToken: required");
      if (session.cloudRunTokenExpiresAt <= 0L)
        errors.add("session.cloudRunTokenExpiresAt: required");
      if (session.cloudRunRequest == null) errors.add("session.cloudRunRequest: required");
    }
    if (cloudRunToken != null && cloudRunToken.length() > 256)
      errors.add("session.cloudRunToken: invalid");
    if (session.cloudAutoExtraPrompt != null && cloudRunUid == null)
      errors.add("session.cloudAutoExtraPrompt: not allowed without a cloud run");

    // A single item with answerKnown false is enough to require a cloud run id, and the loop stops
    // at the first one found. An empty item list skips this check and is reported later by the
    // item count check.
    if (!items.isEmpty()) {
      boolean hasUnansweredItem = false;
      for (Object element : items) {
        QuizItem quizItem = (QuizItem) element;
        if (!quizItem.answerKnown) {
          hasUnansweredItem = true;
          break;
        }
      }
      if (hasUnansweredItem && cloudRunUid == null)
        errors.add("session.cloudRunUid: required for unanswered items");
    }

    // Config bounds are inclusive at the low end and exclusive at the high end, so
    // defaultTimeLimitSec accepts 5 through 1800 and minutesPerPoint accepts 1 through 30.
    QuizConfig config = session.config;
    int defaultTimeLimitSec = config.defaultTimeLimitSec;
    if (5 > defaultTimeLimitSec || defaultTimeLimitSec >= 1801)
      errors.add("config.defaultTimeLimitSec: out of range");
    int minutesPerPoint = config.minutesPerPoint;
    if (1 > minutesPerPoint || minutesPerPoint >= 31) errors.add("config.minutesPerPoint: out of range");
    int minCorrectCount = config.minCorrectCount;
    if (1 > minCorrectCount || minCorrectCount >= 1001) errors.add("config.minCorrectCount: out of range");
    int maxEarnedMinutes = config.maxEarnedMinutes;
    if (1 > maxEarnedMinutes || maxEarnedMinutes >= 181) errors.add("config.maxEarnedMinutes: out of range");
    int answerDisplaySec = config.answerDisplaySec;
    if (1 > answerDisplaySec || answerDisplaySec >= 31) errors.add("config.answerDisplaySec: out of range");
    int feedbackExtraHoldSec = config.feedbackExtraHoldSec;
    // feedbackExtraHoldSec may be zero; any value from 0 up to one less than the listed limit
    // passes.
    if (feedbackExtraHoldSec < 0 || feedbackExtraHoldSec >= 2147484)
      errors.add("config.feedbackExtraHoldSec: out of range");
    int pullCount = config.pullCount;
    if (1 > pullCount || pullCount >= 1001) errors.add("config.pullCount: out of range");
    int minutesPerQuestion = config.minutesPerQuestion;
    if (1 > minutesPerQuestion || minutesPerQuestion >= 31)
      errors.add("config.minutesPerQuestion: out of range");
    // pointsPerQuestion is fixed at exactly 1, unlike per-item points, which may range from 1 to
    // 5.
    if (config.pointsPerQuestion != 1) errors.add("config.pointsPerQuestion: must be 1");

    // All six reward and penalty minute values share the same bounds: at least zero and at most
    // the value read from range.j, with both ends inclusive.
    c4.e_2 range = new c4.g_2(0, 30, 1);
    int easyRewardMinutes = config.easyRewardMinutes;
    int max = range.j;
    if (easyRewardMinutes < 0 || easyRewardMinutes > max)
      errors.add("config.easyRewardMinutes: out of range");
    int mediumRewardMinutes = config.mediumRewardMinutes;
    if (mediumRewardMinutes < 0 || mediumRewardMinutes > max)
      errors.add("config.mediumRewardMinutes: out of range");
    int hardRewardMinutes = config.hardRewardMinutes;
    if (hardRewardMinutes < 0 || hardRewardMinutes > max)
      errors.add("config.hardRewardMinutes: out of range");
    int easyPenaltyMinutes = config.easyPenaltyMinutes;
    if (easyPenaltyMinutes < 0 || easyPenaltyMinutes > max)
      errors.add("config.easyPenaltyMinutes: out of range");
    int mediumPenaltyMinutes = config.mediumPenaltyMinutes;
    if (mediumPenaltyMinutes < 0 || mediumPenaltyMinutes > max)
      errors.add("config.mediumPenaltyMinutes: out of range");
    int hardPenaltyMinutes = config.hardPenaltyMinutes;
    if (hardPenaltyMinutes < 0 || hardPenaltyMinutes > max)
      errors.add("config.hardPenaltyMinutes: out of range");
    int minUnlockMinutes = config.minUnlockMinutes;
    // minUnlockMinutes accepts zero and any value below the listed limit.
    if (minUnlockMinutes < 0 || minUnlockMinutes >= 35791395)
      errors.add("config.minUnlockMinutes: out of range");

    // With fewer than 1 or more than 1000 items, none of the per-item checks run, but validateRun
    // still runs afterwards.
    int itemCount = items.size();
    if (1 > itemCount || itemCount >= 1001) {
      errors.add("items: count out of range");
    } else {
      // Tracks the question ids seen so far. A repeated id is reported at every later index where
      // it appears, and an invalid id is still added, so its repeats are flagged as well.
      Set uniqueQuestionIds = new LinkedHashSet();
      Iterator iterator = items.iterator();

      for (int index = 0; iterator.hasNext(); index++) {
        Object itemObject = iterator.next();
        if (index < 0) i3.r.q0();

        QuizItem item = (QuizItem) itemObject;
        // Error paths carry the zero-based item position; for example, the third item yields
        // items[2].prompt: invalid.
        String prefix = "items[" + index + "]";
        String questionId = item.questionId;
        if (!questionIdPattern.e(questionId)) errors.add(prefix + ".questionId: invalid");
        if (!uniqueQuestionIds.add(item.questionId)) errors.add(prefix + ".questionId: duplicate");

        AnswerKind answerKind = item.answerKind;
        AnswerKind answerKind2 = AnswerKind.READ_ALOUD;
        boolean isReadAloud = answerKind == answerKind2;

        AnswerKind itemKind = item.answerKind;
        AnswerKind answerKind3 = AnswerKind.DICTATION;
        boolean isDict = itemKind == answerKind3;
        // Dictation items skip this generic prompt check because a withheld dictation answer must
        // leave the prompt empty. Every other kind needs a prompt for which f4.h_2.C0 is false and
        // that is at most 200 characters long.
        if (!isDict && (f4.h_2.C0(item.prompt) || item.prompt.length() > 200))
          errors.add(prefix + ".prompt: invalid");

        // Presentation and answer kind must agree in both directions: these two checks catch a
        // read-aloud or dictation page on another kind, and the branches below catch the reverse.
        if (item.presentation == PageMode.READ_ALOUD && !isReadAloud)
          errors.add(prefix + ".presentation: read-aloud requires read_aloud answer kind");

        if (item.presentation == PageMode.DICTATION && !isDict)
          errors.add(prefix + ".presentation: dictation requires dictation answer kind");

        Set set = difficultyLevels;
        String issue;
        // Exactly one of three branches runs: read-aloud, dictation, or the option-based kinds.
        // Each branch forbids the fields that belong to the others.
        if (isReadAloud) {
          if (item.presentation != PageMode.READ_ALOUD)
            errors.add(prefix + ".presentation: read-aloud required");

          if (item.readAloud == null) {
            issue = ".readAloud: required";
            errors.add(prefix + issue);
          } else {
            List wordPhonetics = item.readAloud.wordPhonetics;
            int maxRecordSec = item.readAloud.maxRecordSec;

            // Only English read-aloud is accepted; the language is compared with "en" through
            // X3.j_2.a.
            if (!X3.j_2.a(item.readAloud.language, "en"))
              errors.add(prefix + ".readAloud.language: unsupported");
            int passScore = item.readAloud.passScore;
            // passScore accepts 50 through 100 and maxRecordSec accepts 5 through 30.
            if (50 > passScore || passScore >= 101) errors.add(prefix + ".readAloud.passScore: out of range");

            if (5 > maxRecordSec || maxRecordSec >= 31)
              errors.add(prefix + ".readAloud.maxRecordSec: out of range");
            // Recording needs the maximum record time plus a two second margin
            int minRecordingTime = maxRecordSec + 2;

            // Both time fields must cover the recording window. With maxRecordSec 10 the minimum
            // is 12, so a timeLimitSec of 11 is reported even though it passes the general 5..1800
            // range check later.
            if (item.timeLimitSec < minRecordingTime)
              errors.add(prefix + ".timeLimitSec: too short for recording");
            if (item.recommendedTimeSec < minRecordingTime)
              errors.add(prefix + ".recommendedTimeSec: too short for recording");
            int index2 = 0;

            // Each phonetic entry is reported at its own index, for example
            // items[0].readAloud.wordPhonetics[3]: invalid, when f4.h_2.C0 is true for it or it is
            // longer than 100 characters.
            for (Iterator it2 = wordPhonetics.iterator();
                 it2.hasNext();
                 index2++) {
              Object wordObject = it2.next();
              if (index2 < 0) i3.r.q0();
              StringBuilder specBuilder = new StringBuilder();
              String wordValue = (String) wordObject;
              specBuilder.append(prefix);
              specBuilder.append(".readAloud.wordPhonetics[");
              specBuilder.append(index2);
              specBuilder.append("]: invalid");
              if (f4.h_2.C0(wordValue) || wordValue.length() > 100)
                errors.add(specBuilder.toString());
            }

            // When the answer is known and phonetics are given, there must be one per word counted
            // by AnswerText.countWords. A three-word prompt with two entries is a mismatch, while
            // an empty list skips the comparison.
            if (item.answerKnown && !wordPhonetics.isEmpty()
                    && wordPhonetics.size() != AnswerText.countWords(item.prompt))
              errors.add(prefix + ".readAloud.wordPhonetics: word count mismatch");
          }

          // Read-aloud items carry no choice data: no options, answerIndex -1, no answerIndices,
          // no option order and no listen content. They must also have a known answer and must not
          // be server-judged.
          if (!item.options.isEmpty()) errors.add(prefix + ".options: read-aloud must be empty");
          if (item.answerIndex != -1)
            errors.add(prefix + ".answerIndex: not allowed for read-aloud");
          if (!item.answerIndices.isEmpty()) errors.add(prefix + ".answerIndices: not allowed for read-aloud");
          if (!item.answerKnown) errors.add(prefix + ".answerKnown: required for read-aloud");
          if (item.serverJudged) errors.add(prefix + ".serverJudged: not allowed for read-aloud");
          if (item.hasListen || item.listenText.length() > 0)
            errors.add(prefix + ".listen: not allowed for read-aloud");
          if (!set.contains(item.difficulty))
            errors.add(prefix + ".difficulty: read-aloud requires a known difficulty");
          if (!item.optionOrder.isEmpty()) errors.add(prefix + ".optionOrder: not allowed for read-aloud");
        } else if (isDict) {
          if (item.presentation != PageMode.DICTATION)
            errors.add(prefix + ".presentation: dictation required");

          if (item.readAloud != null) errors.add(prefix + ".readAloud: not allowed for dictation");

          if (item.dictation == null) {
            issue = ".dictation: required";
            errors.add(prefix + issue);
          } else {
            String meaning = item.dictation.meaning;
            List<?> wordPhonetics = item.dictation.wordPhonetics;

            // The language must be "en", as for read-aloud. The phonetic may be empty, but meaning
            // must pass the same C0 and 200-character test that prompts get.
            if (!X3.j_2.a(item.dictation.language, "en"))
              errors.add(prefix + ".dictation.language: unsupported");
            if (item.dictation.phonetic.length() > 100)
              errors.add(prefix + ".dictation.phonetic: too long");
            if (f4.h_2.C0(meaning) || meaning.length() > 200)
              errors.add(prefix + ".dictation.meaning: invalid");

            // Phonetic entries use the same per-index message and 100-character cap as the
            // read-aloud list.
            int index3 = 0;
            for (Iterator it3 = wordPhonetics.iterator();
                 it3.hasNext();
                 index3++) {
              Object wordObject = it3.next();
              if (index3 < 0) i3.r.q0();
              StringBuilder dictBuilder = new StringBuilder();
              String wordValue = (String) wordObject;
              dictBuilder.append(prefix);
              dictBuilder.append(".dictation.wordPhonetics[");
              dictBuilder.append(index3);
              dictBuilder.append("]: invalid");
              if (f4.h_2.C0(wordValue) || wordValue.length() > 100)
                errors.add(dictBuilder.toString());
            }

            if (item.answerKnown && !wordPhonetics.isEmpty()
                    && wordPhonetics.size() != AnswerText.countWords(item.prompt))
              errors.add(prefix + ".dictation.wordPhonetics: word count mismatch");
          }

          // A known dictation answer keeps the spelled word in prompt, which must pass
          // AnswerText.isValidText. An unknown one must leave prompt empty and be server-judged,
          // because the answer is withheld.
          if (item.answerKnown) {
            if (!AnswerText.isValidText(item.prompt))
              errors.add(prefix + ".prompt: invalid dictation spelling");
          } else {
            if (item.prompt.length() > 0)
              errors.add(prefix + ".prompt: must be empty before the server reveals it");

            if (!item.serverJudged)
              errors.add(prefix + ".serverJudged: required for a withheld dictation answer");
          }

          if (!item.options.isEmpty()) errors.add(prefix + ".options: dictation must be empty");
          if (item.answerIndex != -1)
            errors.add(prefix + ".answerIndex: not allowed for dictation");
          if (!item.answerIndices.isEmpty()) errors.add(prefix + ".answerIndices: not allowed for dictation");
          if (item.hasListen || item.listenText.length() > 0)
            errors.add(prefix + ".listen: not allowed for dictation");
          if (!set.contains(item.difficulty))
            errors.add(prefix + ".difficulty: dictation requires a known difficulty");
          if (!item.optionOrder.isEmpty()) errors.add(prefix + ".optionOrder: not allowed for dictation");
        } else {
          // Option-based kinds must not carry read-aloud or dictation specs and need between 2 and
          // 6 options.
          if (item.readAloud != null) errors.add(prefix + ".readAloud: only allowed for read-aloud");
          if (item.dictation != null) errors.add(prefix + ".dictation: only allowed for dictation");

          int optionsSize = item.options.size();
          if (2 > optionsSize || optionsSize >= 7) errors.add(prefix + ".options: count out of range");

          // Only the first bad option text is reported, so a single message covers any number of
          // bad options.
          if (!item.options.isEmpty()) {
            for (Object optionObject : item.options) {
              String value = (String) optionObject;
              if (f4.h_2.C0(value) || value.length() > 60) {
                errors.add(prefix + ".options: invalid text");
                break;
              }
            }
          }

          // Options are compared trimmed and case-insensitively
          List normalized = new ArrayList<>(I3.q_2.t0(item.options, 10));
          for (Object optionObject : item.options) {
            String text =
                    f4.h_2.W0((String) optionObject).toString().toLowerCase(Locale.ROOT);
            normalized.add(text);
          }

          // A duplicate is reported when the collection that I3.p_2.i1 returns for the normalized
          // texts differs in size from the option list; options "Cat" and "cat", for instance,
          // lower-case to the same text.
          Collection distinctValues = I3.p_2.i1(normalized);
          if (distinctValues.size() != item.options.size())
            errors.add(prefix + ".options: duplicate");

          // Answer checks apply only when answerKnown is true; an unknown answer leaves
          // answerIndex and answerIndices unchecked here.
          if (item.answerKnown) {
            int optionCount = item.options.size();
            // answerIndex must point at an existing option, so with 4 options only 0 through 3
            // pass.
            if (item.answerIndex < 0 || item.answerIndex >= optionCount)
              errors.add(prefix + ".answerIndex: out of range");

            // Ordinal 0 is the single-answer kind, per its error text, and may not list
            // answerIndices. Ordinal 1 gets the multiple-answer checks, ordinals 2 and 3 need
            // nothing more here, and any other ordinal throws F0.e_2.
            int kindOrdinal = item.answerKind.ordinal();
            if (kindOrdinal != 0) {
              if (kindOrdinal != 1) {
                if (kindOrdinal != 2 && kindOrdinal != 3)
                  throw new F0.e_2(0);
              } else {
                // A server-judged item may mark every option, bounded by options.size(). Otherwise
                // the upper bound comes from i3.r.C over the options, at least 3 options are
                // needed, and marking every option is reported as leaving no distractor.
                int allowedCount =
                        item.serverJudged ? item.options.size() : i3.r.C(item.options);
                if (!item.serverJudged && item.options.size() < 3) {
                  errors.add(prefix + ".options: multiple-choice requires at least 3");
                }

                int answerCount = item.answerIndices.size();
                // At least two answers are required for this kind, so a single entry is a count
                // error.
                if (2 > answerCount || answerCount > allowedCount) {
                  errors.add(prefix + ".answerIndices: count out of range");
                }

                // answerIndices must equal I3.p_2.Y0 applied to I3.p_2.B0 of itself; any
                // difference is reported as not sorted and unique.
                if (!item.answerIndices.equals(
                        I3.p_2.Y0(I3.p_2.B0(item.answerIndices)))) {
                  errors.add(prefix + ".answerIndices: not sorted and unique");
                }

                // Only the first out-of-range index is reported.
                Iterator it4 = item.answerIndices.iterator();

                while (it4.hasNext()) {
                  int answerIndex = ((Number) it4.next()).intValue();
                  if (answerIndex < 0 || answerIndex >= item.options.size()) {
                    errors.add(prefix + ".answerIndices: out of range");
                    break;
                  }
                }

                if (!item.serverJudged && item.answerIndices.size() == item.options.size()) {
                  errors.add(prefix + ".answerIndices: must leave a distractor");
                }

                // answerIndex must match the element that I3.p_2.H0 takes from answerIndices; a
                // null from H0 is also reported as a mismatch.
                Integer lastAnswerIndex = (Integer) I3.p_2.H0(item.answerIndices);
                if (lastAnswerIndex == null || lastAnswerIndex.intValue() != item.answerIndex) {
                  errors.add(prefix + ".answerIndex: mismatch");
                }
              }
            } else if (!item.answerIndices.isEmpty()) {
              errors.add(prefix + ".answerIndices: not allowed for single");
            }
          }
        }

        // These length and range checks run for every item kind, after the kind-specific branch.
        if (item.explanation.length() > 600) errors.add(prefix + ".explanation: too long");
        if (item.listenText.length() > 1000) errors.add(prefix + ".listenText: too long");
        if (item.subject.length() > 32 || item.grade.length() > 32)
          errors.add(prefix + ".metadata: too long");
        // An empty difficulty passes here; only read-aloud and dictation insist on a known value
        // above.
        if (item.difficulty.length() > 0 && !set.contains(item.difficulty))
          errors.add(prefix + ".difficulty: invalid");

        int points = item.points;
        // points accepts 1 through 5; validateRun sums these values to bound and recompute
        // run.earnedPoints.
        if (1 > points || points >= 6) errors.add(prefix + ".points: out of range");

        // Time limits accept 5 through 1800 seconds, independently of the recording minimum
        // checked for read-aloud.
        if (5 > item.timeLimitSec || item.timeLimitSec >= 1801)
          errors.add(prefix + ".timeLimitSec: out of range");

        if (5 > item.recommendedTimeSec || item.recommendedTimeSec >= 1801)
          errors.add(prefix + ".recommendedTimeSec: out of range");
        if (item.cacheId.length() > 64) errors.add(prefix + ".cacheId: too long");
        // Visual errors are built under the items[i].visual prefix and copied in the order that
        // VisualValidator.visualErrors returns them.
        if (item.visual != null) {
          QuizVisual visual = item.visual;
          X3.t_2 pattern = VisualValidator.idPattern;
          for (Object visualError : VisualValidator.visualErrors(visual, prefix + ".visual")) {
            errors.add((String) visualError);
          }
        }

        if (item.sourceKind.length() > 32) errors.add(prefix + ".sourceKind: too long");
        if (item.sourceRef.length() > 128) errors.add(prefix + ".sourceRef: too long");
      }
    }

    // Run checks execute even when the session or its items have already produced errors.
    validateRun(session, errors);
    return errors;
  }

  /**
   * Appends run-level errors to the caller's list and returns nothing; session.status is
   * dereferenced without a check. Status ordinals 0 and 1 forbid a run, ordinals 2 through 5
   * require one, and any other ordinal throws F0.e_2.
   */
  public static void validateRun(QuizSession session, ArrayList errors) {
    int originSchemaVersion = session.originSchemaVersion;
    QuizConfig config = session.config;
    List items = session.items;

    // Sessions with origin version 4 or below must be able to reach minCorrectCount with their
    // items, so 10 required correct answers with 8 items is reported; later versions skip this
    // check.
    if (originSchemaVersion < 5 && config.minCorrectCount > items.size()) {
      errors.add("config.minCorrectCount: greater than item count");
    }

    QuizRun run = session.run;
    int statusOrdinal = session.status.ordinal();

    List runs;
    if (statusOrdinal != 0 && statusOrdinal != 1) {
      if (statusOrdinal != 2 && statusOrdinal != 3 && statusOrdinal != 4 && statusOrdinal != 5) {
        throw new F0.e_2(0);
      }

      // Without a run, nothing else can be checked, so the method returns right after this error.
      if (run == null) {
        errors.add("session.run: required for status");
        return;
      }

      int earnedSeconds = run.earnedSeconds;
      int earnedPoints = run.earnedPoints;
      int correctCount = run.correctCount;
      long startedAt = run.startedAt;
      int index = run.index;
      runs = run.submissions;
      long feedbackRemainingMs = run.feedbackRemainingMs;

      if (startedAt <= 0L) errors.add("run.startedAt: invalid");

      if (!datePattern.e(run.startedDate)) errors.add("run.startedDate: invalid");

      if (run.deadlineAt < startedAt) errors.add("run.deadlineAt: invalid");

      // index may equal items.size(), meaning every item has been answered; the feedback checks
      // below treat that position as past the last answer.
      if (index < 0 || index > items.size()) errors.add("run.index: out of range");

      if (correctCount < 0 || correctCount > items.size()) errors.add("run.correctCount: out of range");

      // The maximum is the sum of all item points; items worth 2, 3 and 1 allow earnedPoints from
      // 0 through 6.
      int maxPossiblePoints = 0;
      for (Object itemObj : items) {
        maxPossiblePoints += ((QuizItem) itemObj).points;
      }

      if (earnedPoints < 0 || earnedPoints > maxPossiblePoints) {
        errors.add("run.earnedPoints: out of range");
      }

      // noCloudMember is true for origin version 5 or later with no cloudMemberId; such sessions,
      // like those with a cloudRunUid, get the 180-minute limit. With origin 4, no cloudRunUid and
      // maxEarnedMinutes 120, the limit is 120. With origin 3 and maxEarnedMinutes 200, it is 200,
      // since the min with 180 applies only from version 4.
      boolean schemaAtLeast5 = originSchemaVersion >= 5;
      boolean noCloudMember = session.cloudMemberId == null && schemaAtLeast5;

      // Local runs are capped by the config; cloud-linked runs by the fixed maximum
      int rewardLimit = session.cloudRunUid == null && !noCloudMember
              ? (originSchemaVersion >= 4
              ? Math.min(config.maxEarnedMinutes, 180)
              : config.maxEarnedMinutes)
              : 180;

      int earnedMinutes = run.earnedMinutes;
      if (earnedMinutes < 0 || earnedMinutes > rewardLimit) {
        errors.add("run.earnedMinutes: out of range");
      }

      // earnedSeconds accepts 0 through 10800, but any positive value is rejected for origin
      // versions below 6.
      if (earnedSeconds < 0 || earnedSeconds >= 10801) {
        errors.add("run.earnedSeconds: out of range");
      }

      if (earnedSeconds > 0 && originSchemaVersion < 6) {
        errors.add("run.earnedSeconds: not allowed before schema 6");
      }

      // Saved remaining time and save timestamp may be zero; only negative values are reported, as
      // one combined message.
      long savedRemainingMs = run.savedRemainingMs;
      long savedAt = run.savedAt;
      if (savedRemainingMs < 0L || savedAt < 0L) {
        errors.add("run.saved: invalid");
      }

      if (feedbackRemainingMs < 0L) {
        errors.add("run.feedbackRemainingMs: invalid");
      }

      // While feedback is open, there must be at least one submission. feedbackRemainingMs must
      // then be positive unless index has reached items.size(), where it must be exactly 0; with
      // feedback closed, it must be 0.
      if (run.feedbackOpen) {
        if (runs.isEmpty()) {
          errors.add("run.feedbackOpen: missing submission");
        }

        if (index < items.size()) {
          if (feedbackRemainingMs <= 0L) {
            errors.add("run.feedbackRemainingMs: required while feedback is open");
          }
        } else if (feedbackRemainingMs != 0L) {
          errors.add("run.feedbackRemainingMs: unexpected after the last answer");
        }
      } else if (feedbackRemainingMs != 0L) {
        errors.add("run.feedbackRemainingMs: only allowed while feedback is open");
      }

      List questionIds = new ArrayList(I3.q_2.t0(items, 10));
      for (Object itemObj : items) {
        questionIds.add(((QuizItem) itemObj).questionId);
      }
      I3.p_2.i1(questionIds);

      // Submissions are numbered by position for messages, and each is matched to the first item
      // whose questionId compares equal under X3.j_2.a.
      Set<String> seenQuestionIds = new LinkedHashSet<>();
      int nextIndex = 0;
      for (Object submissionObj : runs) {
        int submissionIndex = nextIndex; nextIndex++;
        if (submissionIndex < 0) i3.r.q0();

        QuizSubmission submission = (QuizSubmission) submissionObj;

        QuizItem matchedItem = null;
        for (Object itemObj : items) {
          if (X3.j_2.a(((QuizItem) itemObj).questionId, submission.questionId)) {
            matchedItem = (QuizItem) itemObj;
            break;
          }
        }

        // An unknown question skips all kind-specific checks, but the duplicate, timestamp, reward
        // and hold checks below still run.
        if (matchedItem == null) {
          errors.add("run.submissions[" + submissionIndex + "].questionId: unknown");
        } else {
          List subOptions = matchedItem.options;

          // Read-aloud submissions take a score and no selections; a timed-out one must have no
          // score and must be marked wrong.
          if (matchedItem.isReadAloud()) {
            Integer score = submission.score;
            boolean correct = submission.correct;
            boolean hasScore = submission.score != null;

            if (submission.selectedIndex != null) {
              errors.add("run.submissions[" + submissionIndex + "].selectedIndex: not allowed for read-aloud");
            }
            if (!submission.selectedIndices.isEmpty()) {
              errors.add("run.submissions[" + submissionIndex + "].selectedIndices: not allowed for read-aloud");
            }

            QuizReadAloudSpec readAloud = matchedItem.readAloud;
            if (readAloud == null) {
              errors.add("run.submissions[" + submissionIndex + "].readAloud: missing spec");
            } else if (submission.timedOut) {
              if (hasScore) {
                errors.add("run.submissions[" + submissionIndex + "].score: timeout must be null");
              }
              if (correct) {
                errors.add("run.submissions[" + submissionIndex + "].correct: timeout must be wrong");
              }
            } else {
              // Otherwise, the score must be present and accepted by scoreRange.a, and correct
              // must equal score >= passScore. With passScore 70, a score of 70 must be correct
              // and a score of 69 must be wrong.
              c4.g_2 scoreRange = new c4.g_2(0, 100, 1);
              if (!hasScore || !scoreRange.a(score)) {
                errors.add("run.submissions[" + submissionIndex + "].score: required 0..100");
              } else {
                boolean expectedCorrect = score >= readAloud.passScore;
                if (correct != expectedCorrect) {
                  errors.add("run.submissions[" + submissionIndex + "].correct: inconsistent with score");
                }
              }
            }
          } else if (matchedItem.isDictation()) {
            boolean correct = submission.correct;
            boolean hasScore = submission.score != null;

            if (submission.selectedIndex != null) {
              errors.add("run.submissions[" + submissionIndex + "].selectedIndex: not allowed for dictation");
            }
            if (!submission.selectedIndices.isEmpty()) {
              errors.add("run.submissions[" + submissionIndex + "].selectedIndices: not allowed for dictation");
            }
            if (hasScore) {
              errors.add("run.submissions[" + submissionIndex + "].score: not allowed for dictation");
            }

            // textAnswer must pass AnswerText.isLowercaseAscii even on timeout, since this check
            // comes before the timeout branch. A timed-out answer must be wrong, and any other
            // must agree with AnswerText.isCorrect against the item prompt.
            String textAnswer = submission.textAnswer;
            if (textAnswer == null || !AnswerText.isLowercaseAscii(textAnswer)) {
              errors.add("run.submissions[" + submissionIndex + "].textAnswer: required lowercase letters");
            } else if (submission.timedOut) {
              if (correct) {
                errors.add("run.submissions[" + submissionIndex + "].correct: timeout must be wrong");
              }
            } else {
              boolean expectedCorrect = AnswerText.isCorrect(matchedItem.prompt, textAnswer);
              if (correct != expectedCorrect) {
                errors.add("run.submissions[" + submissionIndex + "].correct: inconsistent with textAnswer");
              }
            }
          } else {
            Integer score = submission.score;
            Integer selectedIndex = submission.selectedIndex;
            List selectedIndices = submission.selectedIndices;

            if (score != null) {
              errors.add("run.submissions[" + submissionIndex + "].score: only allowed for read-aloud");
            }
            if (submission.textAnswer != null) {
              errors.add("run.submissions[" + submissionIndex + "].textAnswer: only allowed for dictation");
            }

            // For option kinds, a non-null selectedIndex is tested with i3.r.B(subOptions).a;
            // failing that test skips the per-kind selection checks.
            if (selectedIndex != null
                    && !i3.r.B(subOptions).a(selectedIndex)) {
              errors.add("run.submissions[" + submissionIndex + "].selectedIndex: out of range");
            } else {
              int answerKindId = matchedItem.answerKind.ordinal();

              if (answerKindId != 0) {
                // When not timed out, ordinal 1 needs at least one selection; each must be within
                // the options and the list must equal Y0 of B0 of itself. selectedIndex must also
                // agree with the H0 element under X3.j_2.a. A timed-out submission must have no
                // selections at all.
                if (answerKindId == 1) {
                  if (!submission.timedOut) {
                    if (selectedIndices.isEmpty()) {
                      errors.add("run.submissions[" + submissionIndex + "].selectedIndices: required");
                    }
                    if (!selectedIndices.isEmpty()) {
                      Iterator selIt = selectedIndices.iterator();
                      while (selIt.hasNext()) {
                        int optionIndex = ((Number) selIt.next()).intValue();
                        if (optionIndex < 0 || optionIndex >= subOptions.size()) {
                          errors.add("run.submissions[" + submissionIndex + "].selectedIndices: out of range");
                          break;
                        }
                      }
                    }
                    if (!selectedIndices.equals(
                            I3.p_2.Y0(I3.p_2.B0(selectedIndices)))) {
                      errors.add("run.submissions[" + submissionIndex + "].selectedIndices: not sorted and unique");
                    }
                    Integer firstSelected = (Integer) I3.p_2.H0(selectedIndices);
                    if (!X3.j_2.a(selectedIndex, firstSelected)) {
                      errors.add("run.submissions[" + submissionIndex + "].selectedIndex: mismatch");
                    }
                  } else if (selectedIndex != null
                          || !selectedIndices.isEmpty()) {
                    errors.add("run.submissions[" + submissionIndex + "].selectedIndices: timeout must be empty");
                  }
                } else if (answerKindId != 2 && answerKindId != 3) {
                  throw new F0.e_2(0);
                }
              } else if (!selectedIndices.isEmpty()) {
                errors.add("run.submissions[" + submissionIndex + "].selectedIndices: not allowed for single");
              }
            }
          }
        }

        String qId = submission.questionId;
        int penaltySec = submission.penaltySeconds;
        int rewardSec = submission.rewardSeconds;

        // seenQuestionIds is keyed by the submission's own questionId, so repeats are caught even
        // for unknown questions; only the later repeats are reported.
        if (!seenQuestionIds.add(qId)) {
          errors.add("run.submissions[" + submissionIndex + "].questionId: duplicate");
        }

        if (submission.answeredAt <= 0L) {
          errors.add("run.submissions[" + submissionIndex + "].answeredAt: invalid");
        }

        // Reward and penalty seconds each accept 0 through 10800, and at most one of them may be
        // positive in a submission.
        if (rewardSec < 0 || rewardSec >= 10801) {
          errors.add("run.submissions[" + submissionIndex + "].rewardSeconds: out of range");
        }
        if (penaltySec < 0 || penaltySec >= 10801) {
          errors.add("run.submissions[" + submissionIndex + "].penaltySeconds: out of range");
        }
        if (rewardSec > 0 && penaltySec > 0) {
          errors.add("run.submissions[" + submissionIndex + "].rewardSeconds: conflicts with penalty");
        }

        // A missing feedbackHoldMs is allowed. When present, it must lie in 0..maxHoldMs
        // inclusive, and a correct answer must hold for exactly 0 ms.
        if (submission.feedbackHoldMs != null) {
          long maxHoldMs = QuizLimits.upperBound;
          // Align the upper bound of the 0..max range to its step of 1
          if (0L < maxHoldMs) {
            long endMod = maxHoldMs % 1L;
            if (endMod < 0L) {
              endMod += 1L;
            }
            long startMod = 0L % 1L;
            if (startMod < 0L) {
              startMod += 1L;
            }
            long stepOffset = (endMod - startMod) % 1L;
            if (stepOffset < 0L) {
              stepOffset += 1L;
            }
            maxHoldMs -= stepOffset;
          }
          long holdMs = submission.feedbackHoldMs;
          if (0L > holdMs || holdMs > maxHoldMs) {
            errors.add("run.submissions[" + submissionIndex + "].feedbackHoldMs: out of range");
          }
          if (submission.correct && submission.feedbackHoldMs != 0L) {
            errors.add("run.submissions[" + submissionIndex + "].feedbackHoldMs: correct answer must be 0");
          }
        }
      }

      // correctCount must equal the number of submissions marked correct, counting duplicates and
      // unknown questions alike.
      int correctCountInSubmissions = 0;
      Iterator subIt = runs.iterator();
      while (subIt.hasNext()) {
        if (((QuizSubmission) subIt.next()).correct) {
          correctCountInSubmissions++;
          if (correctCountInSubmissions < 0) i3.r.p0();
        }
      }
      if (correctCount != correctCountInSubmissions) {
        errors.add("run.correctCount: inconsistent");
      }

      List correctSubmissions = new ArrayList();
      Iterator subIt2 = runs.iterator();
      while (subIt2.hasNext()) {
        Object subObj = subIt2.next();
        if (((QuizSubmission) subObj).correct) {
          correctSubmissions.add(subObj);
        }
      }

      // Expected points sum the points of the item each correct submission matches, with 0 for an
      // unknown question. Correct answers on items worth 2 and 3 require earnedPoints of 5, and a
      // question answered correctly twice is counted twice.
      int expectedEarnedPoints = 0;
      Iterator csIt = correctSubmissions.iterator();
      while (csIt.hasNext()) {
        QuizSubmission correctSub = (QuizSubmission) csIt.next();
        QuizItem pointItem = null;
        Iterator itemIt = items.iterator();
        while (itemIt.hasNext()) {
          QuizItem candidate = (QuizItem) itemIt.next();
          if (X3.j_2.a(candidate.questionId, correctSub.questionId)) {
            pointItem = candidate;
            break;
          }
        }
        expectedEarnedPoints += (pointItem != null ? pointItem.points : 0);
      }
      if (earnedPoints != expectedEarnedPoints) {
        errors.add("run.earnedPoints: inconsistent");
      }

    } else if (run != null) {
      // Statuses 0 and 1 reach this branch and must not carry a run at all.
      errors.add("session.run: not allowed for status");
    }
  }
}
