/*
 * Turns numbered quiz text into QuizItem objects and checks the fields of JSON question objects,
 * collecting every problem as a QuizImportError instead of stopping at the first one.
 * parseQuizText checks the default difficulty, normalizes the text, and splits its lines into one
 * block per numbered heading. For each block it finds the answer and explanation lines, reads the
 * prompt and lettered options above them, and resolves the answer through parseAnswer and then
 * validateAnswer. Any issue in any block makes the whole result a Failure; otherwise a Success
 * carries the built items. The read* helpers follow the same pattern: they append issues to the
 * caller's list and return null on a bad value.
 */
package quiz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 把编号题目文本解析为题库项目，并校验 JSON 题目字段。
 *
 * 所有问题收集成 [QuizImportError] 的列表返回给 caller。
 */

public abstract class QuizTextParser {
    /**
     * Accepted difficulty names; normalizeDifficulty returns null for anything whose lowercased
     * form is not in this set.
     */
    public static final Set difficulties = I3.G_2.V(new String[]{"easy", "medium", "hard"});
    /**
     * Keys a choice question object may carry; sets like this are passed as the allowed argument
     * of readStrictObject.
     */
    public static final Set questionKeys = I3.G_2.V(new String[]{"prompt", "options", "type", "answer", "answerIndex", "answerIndices", "explanation", "difficulty"});

    /**
     * Key set for read-aloud question objects, which carry a readAloud object instead of options
     * and answers.
     */
    public static final Set readAloudKeys = I3.G_2.V(new String[]{"prompt", "type", "readAloud", "explanation", "difficulty"});
    /**
     * Key set for dictation question objects, with a dictation object in place of options.
     */
    public static final Set dictationKeys = I3.G_2.V(new String[]{"prompt", "type", "dictation", "explanation", "difficulty"});

    /**
     * Keys inside a phonetic object; this variant also allows maxRecordSec.
     */
    public static final Set phoneticKeys = I3.G_2.V(new String[]{"phonetic", "meaning", "maxRecordSec"});
    public static final Set phoneticMeaningKeys = I3.G_2.V(new String[]{"phonetic", "meaning"});

    /**
     * Character class covering CJK ideographs from three Unicode ranges.
     */
    public static final X3.t_2 cjkPattern = new X3.t_2("[\\u3400-\\u4DBF\\u4E00-\\u9FFF\\uF900-\\uFAFF]");

    /**
     * Builds a single-issue Failure; parseQuizText uses it for early exits, with index -1 for the
     * defaultDifficulty argument and index 0 for problems with the whole text.
     */
    public static Failure singleIssueResult(int index, String field, String code) {
        return new Failure(i3.r.M(new QuizImportError(index, field, code)));
    }

    /**
     * uuid v4 产 hex-id，结构 q-XXXXXXXXXXXXXXXX（q- 前缀 + 16 位 hex）。
     */
    public static String newQuestionId() {
        String uuid = UUID.randomUUID().toString();
        X3.j_2.d("toString(...)", uuid);
        return "q-".concat(f4.h_2.V0(16, f4.o_2.k0(uuid, "-", "")));
    }

    /**
     * Null means no difficulty was given and falls back to medium. Otherwise the value is
     * lowercased under Locale.ROOT, so the result does not depend on the device locale, and then
     * checked against difficulties. For example, "Hard" becomes "hard", while "expert" gives null,
     * which callers report as INVALID_DIFFICULTY.
     */
    public static String normalizeDifficulty(String raw) {
        if (raw == null) {
            return "medium";
        }
        String lowerCase = f4.h_2.W0(raw).toString();
        Locale locale = Locale.ROOT;
        String lowerLocalized = R2.p_2.v(locale, "ROOT", lowerCase, locale, "toLowerCase(...)");
        return difficulties.contains(lowerLocalized) ? lowerLocalized : null;
    }

    public static ImportOutcome parseQuizText(String text, String defaultDifficulty) {
        String difficulty = normalizeDifficulty(defaultDifficulty);
        if (difficulty == null) {
            return singleIssueResult(-1, "defaultDifficulty", "INVALID_DIFFICULTY");
        }
        // CRLF and lone CR both become LF, so later splitting only has to handle '\n'; a leading
        // byte order mark is also handled here before the emptiness check.
        String normalizedText = f4.h_2.W0(f4.h_2.G0("\ufeff", f4.o_2.j0(f4.o_2.k0(text, "\r\n", "\n"), '\r', '\n'))).toString();
        if (normalizedText.length() == 0) {
            return singleIssueResult(0, "text", "NO_ITEMS");
        }

        // 按编号行切分题目块，每块第一行是编号后的内容
        List lines = f4.h_2.M0(normalizedText, new char[]{'\n'}, 6);
        // Each block is a list of lines whose first element is the text after the number on its
        // heading line; later lines are appended until the next heading.
        ArrayList blocks = new ArrayList<>();
        Iterator lineIterator = lines.iterator();
        while (lineIterator.hasNext()) {
            String line = (String) lineIterator.next();
            // 去掉行尾空白
            CharSequence trimmedEnd = "";
            // Scans backwards for the last kept character; an all-blank line leaves trimmedEnd at
            // its initial empty value.
            for (int end = line.length() - 1; end >= 0; end--) {
                if (!O0.s_2.K(line.charAt(end))) {
                    trimmedEnd = line.subSequence(0, end + 1);
                    break;
                }
            }
            String trimmedLine = trimmedEnd.toString();
            // Accepts headings such as "1.", "2、", "3)" or "【4】"; group 3 is the rest of the line,
            // so "1. What is 2+2?" starts a block whose first line is "What is 2+2?".
            f4.e_2 itemMatch = numberedItemPattern.d(trimmedLine);
            if (itemMatch != null) {
                blocks.add(i3.r.V(new String[]{f4.h_2.W0((String) ((I3.D_2) itemMatch.a()).get(3)).toString()}));
                continue;
            }
            // Lines before the first heading are skipped only when C0 accepts them; any other
            // leading line fails the whole import with NO_QUESTIONS.
            if (blocks.isEmpty()) {
                if (!f4.h_2.C0(trimmedLine)) {
                    return singleIssueResult(0, "text", "NO_QUESTIONS");
                }
                continue;
            }
            ((Collection) I3.p_2.N0(blocks)).add(trimmedLine);
        }
        if (blocks.isEmpty()) {
            return singleIssueResult(0, "text", "NO_QUESTIONS");
        }
        // More than 200 numbered items is rejected before any per-item check runs.
        if (blocks.size() > 200) {
            return singleIssueResult(0, "text", "TOO_MANY_ITEMS");
        }

        ArrayList errors = new ArrayList<>();
        ArrayList items = new ArrayList<>(blocks.size());
        // questionIndex is 0-based and is the index stored in every issue for this block. Blocks
        // are checked independently, so one bad block does not stop later blocks from being
        // checked.
        for (int questionIndex = 0; questionIndex < blocks.size(); questionIndex++) {
            List block = (List) blocks.get(questionIndex);

            // 找答案行和解析行
            String explanationHead = "";
            String answerText = null;
            int explanationLine = -1;
            int answerLine = -1;
            int lineIndex = 0;
            Iterator blockIterator = block.iterator();
            while (blockIterator.hasNext()) {
                String line = (String) blockIterator.next();
                // Only the first answer line is used; a later one adds answer/DUPLICATE and does
                // not replace it.
                f4.e_2 answerMatch = answerPattern.d(line);
                if (answerMatch != null) {
                    if (answerLine >= 0) {
                        B1.f_2.t(questionIndex, "answer", "DUPLICATE", errors);
                    } else {
                        answerText = f4.h_2.W0((String) ((I3.D_2) answerMatch.a()).get(1)).toString();
                        answerLine = lineIndex;
                    }
                }
                // Only the first explanation line is kept as the marker; later ones are treated as
                // ordinary lines of the explanation.
                f4.e_2 explanationMatch = explanationPattern.d(line);
                if (explanationMatch != null && explanationLine < 0) {
                    explanationHead = f4.h_2.W0((String) ((I3.D_2) explanationMatch.a()).get(1)).toString();
                    explanationLine = lineIndex;
                }
                lineIndex++;
            }
            // A missing answer line and an answer line with empty text both give answer/REQUIRED.
            if (answerLine < 0 || answerText == null || f4.h_2.C0(answerText)) {
                B1.f_2.t(questionIndex, "answer", "REQUIRED", errors);
            }
            // The explanation must follow the answer; an explanation above the answer gives
            // explanation/ORDER.
            if (answerLine >= 0 && explanationLine >= 0 && explanationLine < answerLine) {
                B1.f_2.t(questionIndex, "explanation", "ORDER", errors);
            }
            // A missing marker counts as block.size(), so with neither an answer nor an
            // explanation line the whole block is treated as the body.
            Integer firstMarker = (Integer) I3.p_2.Q0(I3.n_2.s0(new Integer[]{answerLine >= 0 ? answerLine : block.size(),
                    explanationLine >= 0 ? explanationLine : block.size()}));
            int bodyEnd = firstMarker != null ? firstMarker : block.size();

            // 题干行和选项行
            ArrayList promptLines = new ArrayList<>();
            ArrayList letters = new ArrayList<>();
            ArrayList options = new ArrayList<>();
            // Lines before the first option become the prompt. A non-option line after options
            // have started gives options/FORMAT. A repeated letter gives options/DUPLICATE, and
            // its text is dropped.
            for (int row = 0; row < bodyEnd; row++) {
                String line = f4.h_2.W0((String) block.get(row)).toString();
                if (!f4.h_2.C0(line)) {
                    f4.e_2 optionMatch = optionPattern.d(line);
                    if (optionMatch != null) {
                        CharSequence letterGroup = (CharSequence) ((I3.D_2) optionMatch.a()).get(1);
                        if (letterGroup.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        // Letters are uppercased, so "a." and "A." count as the same option
                        // letter.
                        char letter = Character.toUpperCase(letterGroup.charAt(0));
                        String optionText = f4.h_2.W0((String) ((I3.D_2) optionMatch.a()).get(2)).toString();
                        if (letters.contains(letter)) {
                            B1.f_2.t(questionIndex, "options", "DUPLICATE", errors);
                        } else {
                            letters.add(Character.valueOf(letter));
                            options.add(optionText);
                        }
                    } else if (options.isEmpty()) {
                        promptLines.add(line);
                    } else {
                        B1.f_2.t(questionIndex, "options", "FORMAT", errors);
                    }
                }
            }

            // 答案行之后、解析行之前只能是空行
            if (answerLine >= 0 && (explanationLine < 0 || explanationLine > answerLine)) {
                // The tail runs from just after the answer line to the explanation line or the end
                // of the block; one non-blank line is enough to add answer/FORMAT once.
                List answerTail = block.subList(answerLine + 1, explanationLine >= 0 ? explanationLine : block.size());
                for (Object tailLine : answerTail) {
                    if (!f4.h_2.C0((String) tailLine)) {
                        B1.f_2.t(questionIndex, "answer", "FORMAT", errors);
                        break;
                    }
                }
            }

            // The prompt lines are joined with newlines; an empty result or one over 200
            // characters is rejected.
            String prompt = f4.h_2.W0(I3.p_2.M0(promptLines, "\n", null, null, null, 62)).toString();
            if (prompt.length() == 0 || prompt.length() > 200) {
                String code = prompt.length() == 0 ? "REQUIRED" : "TOO_LONG";
                errors.add(new QuizImportError(questionIndex, "prompt", code));
            }
            int optionCount = options.size();
            // Between 2 and 6 options are required.
            if (2 > optionCount || optionCount >= 7) {
                B1.f_2.t(questionIndex, "options", "COUNT", errors);
            }
            boolean optionTextsValid = true;
            for (Object option : options) {
                String optionText = (String) option;
                // Each option text must be 1 to 60 characters; only the first bad option is
                // reported.
                if (optionText.length() == 0 || optionText.length() > 60) {
                    B1.f_2.t(questionIndex, "options", "INVALID_TEXT", errors);
                    optionTextsValid = false;
                    break;
                }
            }
            // lowerOptions holds each option lowercased under Locale.ROOT, so texts that differ
            // only in case, such as "Yes" and "yes", are caught as duplicates.
            ArrayList lowerOptions = new ArrayList<>(I3.q_2.t0(options, 10));
            for (Object option : options) {
                Locale locale = Locale.ROOT;
                lowerOptions.add(R2.p_2.v(locale, "ROOT", (String) option, locale, "toLowerCase(...)"));
            }
            if (I3.p_2.i1(lowerOptions).size() != options.size()) {
                B1.f_2.t(questionIndex, "options", "DUPLICATE", errors);
            }

            ParsedAnswer answer;
            // Answer parsing runs only with a non-blank answer and at least one option. When
            // parseAnswer fails, text shaped like a letter list gives ANSWER_FORMAT. For example,
            // "A、C" with only options A and B gives ANSWER_FORMAT, while "E" with four options
            // gives ANSWER_RANGE.
            if (answerText != null && !f4.h_2.C0(answerText) && !options.isEmpty()) {
                answer = parseAnswer(answerText, letters, options);
                if (answer == null) {
                    String trimmedAnswer = f4.h_2.W0(answerText).toString();
                    String code = multiAnswerPattern.e(trimmedAnswer) ? "ANSWER_FORMAT" : "ANSWER_RANGE";
                    errors.add(new QuizImportError(questionIndex, "answer", code));
                } else if (!validateAnswer(questionIndex, options, answer, errors)) {
                    answer = null;
                }
            } else {
                answer = null;
            }

            I3.w_2 emptyList = I3.w_2.i;
            String explanation;
            // With no explanation line, the explanation is empty. Otherwise it is the text on the
            // marker line plus the following lines, with empty lines dropped and the parts joined
            // by newlines. An explanation over 600 characters becomes null and is reported below
            // as TOO_LONG.
            if (explanationLine < 0) {
                explanation = "";
            } else {
                Iterable restLines = block.subList(explanationLine + 1, block.size());
                ArrayList trimmedRest = new ArrayList<>(I3.q_2.t0(restLines, 10));
                for (Object restLine : restLines) {
                    trimmedRest.add(f4.h_2.W0((String) restLine).toString());
                }
                // 去掉开头的空行
                ArrayList withoutLeading = new ArrayList<>();
                boolean started = false;
                for (Object restLine : trimmedRest) {
                    if (started) {
                        withoutLeading.add(restLine);
                        continue;
                    }
                    if (((String) restLine).length() == 0) {
                        continue;
                    }
                    withoutLeading.add(restLine);
                    started = true;
                }
                // 去掉结尾的空行
                List withoutTrailing = emptyList;
                // Walks backwards to the last non-empty line. ListIterator.nextIndex() after
                // previous() is that line's position, so +1 is the count to keep; for example,
                // ["a", "", ""] stops at index 0 and keeps 1 line. If every line is empty, the
                // empty list stays.
                ListIterator backwards = withoutLeading.listIterator(withoutLeading.size());
                while (backwards.hasPrevious()) {
                    if (((String) backwards.previous()).length() != 0) {
                        withoutTrailing = I3.p_2.a1(withoutLeading, backwards.nextIndex() + 1);
                        break;
                    }
                }
                ArrayList joined = I3.p_2.S0(i3.r.M(explanationHead), withoutTrailing);
                ArrayList nonEmpty = new ArrayList<>();
                for (Object joinedLine : joined) {
                    if (((String) joinedLine).length() > 0) {
                        nonEmpty.add(joinedLine);
                    }
                }
                explanation = f4.h_2.W0(I3.p_2.M0(nonEmpty, "\n", null, null, null, 62)).toString();
                if (explanation.length() > 600) {
                    explanation = null;
                }
            }

            QuizItem item = null;
            // An item is built only when the explanation fits and the prompt, option count, option
            // texts and answer are all valid. Duplicate options or stray lines do not block the
            // item itself, but they still fail the import through the errors list.
            if (explanation == null) {
                B1.f_2.t(questionIndex, "explanation", "TOO_LONG", errors);
            } else if (prompt.length() != 0 && prompt.length() <= 200
                    && 2 <= options.size() && options.size() < 7
                    && optionTextsValid && answer != null) {
                List answerIndices = answer.indices;
                String id = newQuestionId();
                List optionList = I3.p_2.e1(options);
                int answerIndex = ((Number) I3.p_2.F0(answerIndices)).intValue();
                AnswerKind kind = answer.kind;
                // The multiple-answer index list is kept only for MULTIPLE answers; single answers
                // store an empty list.
                List multipleIndices = kind == AnswerKind.MULTIPLE ? answerIndices : emptyList;
                item = new QuizItem(id, prompt, optionList, answerIndex, explanation, null, null, difficulty, null, null, null, null, null,
                        null, 1, 60, 60, null, multipleIndices, kind, null, false, false, null, null, null, -6406304, 7);
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Any collected issue turns the whole result into a Failure, even if some items were
        // built.
        if (!errors.isEmpty()) {
            return new Failure(I3.p_2.a1(errors, 20));
        }
        return new Success2(items);
    }

    /**
     * When difficulty is absent or JSON null, the caller's default is returned as given, without
     * normalizing it. A string outside easy, medium or hard adds INVALID_DIFFICULTY and returns
     * null. A non-string adds TYPE and returns null, so callers must treat null as a failure.
     */
    public static String readDifficulty(JSONObject json, int index, String defaultDifficulty, ArrayList errors) {
        String difficulty = defaultDifficulty;
        if (!json.has("difficulty") || json.isNull("difficulty")) {
            return difficulty;
        }
        Object opt = json.opt("difficulty");
        if (opt instanceof String) {
            String normalized = normalizeDifficulty((String) opt);
            if (normalized == null) {
                B1.f_2.t(index, "difficulty", "INVALID_DIFFICULTY", errors);
            }
            return normalized;
        }
        B1.f_2.t(index, "difficulty", "TYPE", errors);
        return null;
    }

    /**
     * The explanation is optional: absent or null gives "". A string up to 600 characters is
     * returned. A longer string adds TOO_LONG and a non-string adds TYPE, and both return null.
     */
    public static String readExplanation(JSONObject json, int index, ArrayList errors) {
        if (!json.has("explanation") || json.isNull("explanation")) {
            return "";
        }
        Object opt = json.opt("explanation");
        if (opt instanceof String) {
            String explanation = f4.h_2.W0((String) opt).toString();
            if (explanation.length() <= 600) {
                return explanation;
            }
            B1.f_2.t(index, "explanation", "TOO_LONG", errors);
            return null;
        }
        B1.f_2.t(index, "explanation", "TYPE", errors);
        return null;
    }

    /**
     * The prompt is required. A missing, null or non-string value all report REQUIRED rather than
     * TYPE. The text must be 1 to 200 characters.
     */
    public static String readPrompt(JSONObject json, int index, ArrayList errors) {
        Object opt = (json.has("prompt") && !json.isNull("prompt")) ? json.opt("prompt") : null;
        if (!(opt instanceof String)) {
            B1.f_2.t(index, "prompt", "REQUIRED", errors);
            return null;
        }
        String promptText = f4.h_2.W0((String) opt).toString();
        if (promptText.length() == 0) {
            B1.f_2.t(index, "prompt", "REQUIRED", errors);
            return null;
        }
        if (promptText.length() > 200) {
            B1.f_2.t(index, "prompt", "TOO_LONG", errors);
            return null;
        }
        return promptText;
    }

    /**
     * A missing or null field gives REQUIRED, and a non-object gives TYPE; both return null. An
     * object is returned even when keys picked out by SetContainsFilter against allowed are
     * flagged as UNKNOWN_FIELD. Each such issue carries a path made of field, "." and the key,
     * such as readAloud.speed.
     */
    public static JSONObject readStrictObject(JSONObject json, String field, int index, Set allowed, ArrayList errors) {
        String code;
        Object opt = (json.has(field) && !json.isNull(field)) ? json.opt(field) : null;
        if (opt == null) {
            code = "REQUIRED";
        } else {
            if (opt instanceof JSONObject) {
                JSONObject result = (JSONObject) opt;
                Iterator<String> keys = result.keys();
                X3.j_2.d("keys(...)", keys);
                e4.d_2 iterator = new e4.d_2(new e4.e_2(e4.h_2.B0(keys), false, new SetContainsFilter(1, allowed)));
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    errors.add(new QuizImportError(index, R2.p_2.t(field, ".", key), "UNKNOWN_FIELD"));
                }
                return result;
            }
            code = "TYPE";
        }
        B1.f_2.t(index, field, code, errors);
        return null;
    }

    /**
     * The field is optional, and absent or null gives "". Issues name the full path built from
     * path, "." and field, while the lookup uses only field.
     */
    public static String readStringField(JSONObject json, String field, String path, int index, int maxLength, ArrayList errors) {
        if (!json.has(field) || json.isNull(field)) {
            return "";
        }
        Object opt = json.opt(field);
        if (opt instanceof String) {
            String value = f4.h_2.W0((String) opt).toString();
            if (value.length() <= maxLength) {
                return value;
            }
            errors.add(new QuizImportError(index, R2.p_2.t(path, ".", field), "TOO_LONG"));
            return null;
        }
        errors.add(new QuizImportError(index, R2.p_2.t(path, ".", field), "TYPE"));
        return null;
    }

    public static final X3.t_2 numberedItemPattern = new X3.t_2("^\\s*(?:(\\d+)[.、．)）]|【(\\d+)】)\\s*(.*)$");
    /**
     * Option lines start with a letter A to F in either case, followed by one of the separators .
     * 、 ． : ： ) ）.
     */
    public static final X3.t_2 optionPattern = new X3.t_2("^\\s*([A-Fa-f])[.、．:：)）]\\s*(.*)$");
    public static final X3.t_2 answerPattern = new X3.t_2("^\\s*(?:参考答案|正确答案|答案)\\s*[:：]\\s*(.*)$");
    public static final X3.t_2 explanationPattern = new X3.t_2("^\\s*(?:解析|解答)\\s*[:：]\\s*(.*)$");
    /**
     * Matches two or more letters A to F in any case, either adjacent or separated by punctuation
     * or joining words; for example "ACD", "A、C" and "b and d" all match.
     */
    public static final X3.t_2 multiAnswerPattern = new X3.t_2("^\\s*[A-F](?:\\s*(?:[、,，/&+;；和与及]|and|or)?\\s*[A-F])+\\s*$", f4.g_2.IGNORE_CASE);

    public static final Object difficultyLimits = I3.B_2.j0(
            new H3.g_2("easy", new H3.g_2(8, 15)),
            new H3.g_2("medium", new H3.g_2(12, 19)),
            new H3.g_2("hard", new H3.g_2(20, 30))
    );

    /**
     * Accepts a Number only when its double value equals its long value, so 3.0 gives 3 and 3.5
     * gives null, and anything that is not a Number gives null. Values beyond the int range are
     * narrowed by intValue.
     */
    public static Integer toWholeNumberOrNull(Object value) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (number.doubleValue() == ((double) number.longValue())) {
                return number.intValue();
            }
        }
        return null;
    }

    /**
     * Tries three readings in order. First, text matching a whole option gives SINGLE with that
     * option's index. Next, a single letter gives SINGLE with its position in letters. Last, a
     * letter list gives MULTIPLE. letters is in the order the options appeared, so with options
     * listed B then A, the answer "A" gives index 1.
     */
    public static ParsedAnswer parseAnswer(String text, ArrayList letters, ArrayList options) {
        String answerText = f4.h_2.W0(text).toString();
        Iterator it = options.iterator();
        int indexOfFirst = 0;
        while (true) {
            if (!it.hasNext()) {
                indexOfFirst = -1;
                break;
            }
            if (X3.j_2.a((String) it.next(), answerText)) {
                break;
            }
            indexOfFirst++;
        }
        if (indexOfFirst >= 0) {
            return new ParsedAnswer(AnswerKind.SINGLE, i3.r.M(indexOfFirst));
        }
        Locale locale = Locale.ROOT;
        String upperCase = answerText.toUpperCase(locale);
        X3.j_2.d("toUpperCase(...)", upperCase);
        if (upperCase.length() == 1) {
            char letter = upperCase.charAt(0);
            // Only A to F qualify, matching the letters the option pattern accepts.
            if ('A' <= letter && letter < 'G') {
                int letterIndex = letters.indexOf(Character.valueOf(upperCase.charAt(0)));
                if (letterIndex >= 0) {
                    return new ParsedAnswer(AnswerKind.SINGLE, i3.r.M(letterIndex));
                }
            }
        }
        // At least two picked letters are required. A letter not found among the option letters
        // maps to -1, which rejects the whole answer.
        ArrayList multipleIndices = null;
        if (multiAnswerPattern.e(answerText)) {
            T3.i_2 letterMatches = X3.t_2.c(new X3.t_2("[A-Fa-f]"), answerText);
            List pickedLetters = e4.h_2.D0(new T3.i_2(4, new A3.o_2(12), letterMatches));
            if (pickedLetters.size() >= 2 && I3.p_2.B0(pickedLetters).size() == pickedLetters.size()) {
                ArrayList letterIndices = new ArrayList(I3.q_2.t0(pickedLetters, 10));
                Iterator letterIterator = pickedLetters.iterator();
                while (letterIterator.hasNext()) {
                    Character character = (Character) letterIterator.next();
                    letterIndices.add(Integer.valueOf(letters.indexOf(character)));
                }
                boolean inRange = true;
                Iterator indexIterator = letterIndices.iterator();
                while (indexIterator.hasNext()) {
                    int index = ((Number) indexIterator.next()).intValue();
                    if (index < 0 || index >= options.size()) {
                        inRange = false;
                        break;
                    }
                }
                if (inRange) {
                    multipleIndices = letterIndices;
                }
            }
        }
        if (multipleIndices == null) {
            return null;
        }
        return new ParsedAnswer(AnswerKind.MULTIPLE, I3.p_2.Y0(multipleIndices));
    }

    /**
     * Only the first failing check is reported. A SINGLE answer needs exactly one index. A
     * MULTIPLE answer needs at least 3 options, at least 2 correct letters and fewer correct
     * letters than options. For example, "ABCD" with four options gives ANSWER_ALL, and "AB" with
     * two options gives OPTIONS_TOO_FEW.
     */
    public static boolean validateAnswer(int qNumber, ArrayList options, ParsedAnswer answer, ArrayList errors) {
        AnswerKind answerKind = answer.kind;
        List indices = answer.indices;
        if (answerKind == AnswerKind.SINGLE) {
            if (indices.size() == 1) {
                return true;
            }
            B1.f_2.t(qNumber, "answer", "ANSWER_FORMAT", errors);
            return false;
        }
        if (options.size() < 3) {
            B1.f_2.t(qNumber, "options", "OPTIONS_TOO_FEW", errors);
            return false;
        }
        if (indices.size() < 2) {
            B1.f_2.t(qNumber, "answer", "ANSWER_TOO_FEW", errors);
            return false;
        }
        if (indices.size() >= options.size()) {
            B1.f_2.t(qNumber, "answer", "ANSWER_ALL", errors);
            return false;
        }
        return true;
    }
}
