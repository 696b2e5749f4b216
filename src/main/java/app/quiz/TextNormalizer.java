/*
 * Turns quiz text into a form meant to be spoken and checks whether a quiz item holds Latin-script
 * words. normalizeForSpeech runs a fixed pipeline: blank runs are resolved through BlankFiller and
 * lone underscores become the blank word. After that the English branch swaps in symbol phrases
 * and tidies spacing, while the Chinese branch replaces dates, operators, units and percentages,
 * partly through RequestHandler callbacks. The order of replacements matters, because later
 * patterns would otherwise match text that earlier steps meant to keep.
 */
package app.quiz;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import X3.t_2;
import X3.j_2;
import c4.c_2;
import text.regex.h_2;
import text.regex.o_2;
import app.policy.PayloadDecoder;
import quiz.QuizItem;

public abstract class TextNormalizer {
    /**
     * Two or more underscores, ASCII or fullwidth, with optional spaces, tabs, no-break spaces or
     * ideographic spaces between them.
     */
    public static final t_2 blankRun = new t_2("[_＿](?:[ \\t\\u00A0\\u3000]*[_＿])+");
    /**
     * A single underscore with no letter, digit or underscore on either side, so names like a_b
     * are left alone.
     */
    public static final t_2 standaloneUnderscore = new t_2("(?<![A-Za-z0-9_＿])[_＿](?![A-Za-z0-9_＿])");
    public static final t_2 cjkChar = new t_2("[\\u3400-\\u9FFF\\uF900-\\uFAFF]");
    public static final t_2 latinWord = new t_2("[A-Za-z]{2,}");
    public static final t_2 dateText = new t_2("(?<!\\d)((?:19|20)\\d{2})\\s*-\\s*(\\d{1,2})\\s*-\\s*(\\d{1,2})(?!\\d)");
    /**
     * The lookarounds keep the operands, and minusSign below works the same way; only the sign and
     * the whitespace around it are consumed.
     */
    public static final t_2 plusSign = new t_2("(?<=[0-9A-Za-z)）])\\s*\\+\\s*(?=[0-9A-Za-z(（])");
    public static final t_2 minusSign = new t_2("(?<=[0-9)）])\\s*[-－]\\s*(?=[0-9(（])");
    public static final t_2 percentValue = new t_2("(\\d+(?:\\.\\d+)?)\\s*[%％]");
    public static final t_2 degreeValue = new t_2("(\\d+(?:\\.\\d+)?)\\s*°");

    public static boolean hasSpeakableText(QuizItem quizItem) {
        // True if the prompt qualifies; otherwise true as soon as any option qualifies, and false
        // when options is empty.
        if (!isSpeakableWord(quizItem.prompt)) {
            List list = quizItem.options;
            if (list == null || !list.isEmpty()) {
                Iterator it = list.iterator();
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                } while (!isSpeakableWord((String) it.next()));
                return true;
            }
            return false;
        }
        return true;
    }

    public static boolean isAsciiAlphanumeric(Character ch) {
        return ch != null && (new c_2('A', 'Z').a(ch) || new c_2('a', 'z').a(ch) || new c_2('0', '9').a(ch));
    }

    public static boolean isSpeakableWord(String str) {
        return !cjkChar.a(str) && latinWord.a(str);
    }

    public static String normalizeForSpeech(String text, boolean english) {
        String blankWord;
        if (english) {
            blankWord = "blank";
        } else {
            blankWord = "空格";
        }
        String trimmed = h_2.W0(text).toString();
        // The same string is given to BlankFiller so the match offsets read neighbours from the
        // text actually being scanned.
        String filled = blankRun.g(trimmed, new BlankFiller(0, trimmed, blankWord));
        String withBlanks = standaloneUnderscore.f(filled, blankWord);
        if (english) {
            String spoken = o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(withBlanks, "≠", " does not equal "), "≥", " is greater than or equal to "), "≤", " is less than or equal to "), "≈", " is approximately "), "÷", " divided by "), "×", " times "), "✕", " times "), "✖", " times "), "=", " equals ");
            Pattern spacePattern = Pattern.compile("[ \\t]{2,}");
            j_2.d("compile(...)", spacePattern);
            String collapsed = spacePattern.matcher(spoken).replaceAll(" ");
            j_2.d("replaceAll(...)", collapsed);
            return h_2.W0(new t_2("\\s+([?.!,;:])").g(collapsed, new PayloadDecoder(29))).toString();
        }
        // Dates are handled before minusSign runs; otherwise the dashes between year, month and
        // day digits would become 减.
        RequestHandler dateHandler = new RequestHandler(0);
        String symbolsReplaced = o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(dateText.g(withBlanks, dateHandler), "≠", "不等于"), "≥", "大于等于"), "≤", "小于等于"), "≈", "约等于"), "÷", "除以"), "×", "乘"), "✕", "乘"), "✖", "乘"), "＝", "等于"), "=", "等于"), "＋", "加");
        // Fullwidth plus and minus are replaced everywhere, while ASCII + and - are replaced only
        // between operands, by plusSign and minusSign.
        String plusReplaced = o_2.k0(plusSign.f(symbolsReplaced, "加"), "－", "减");
        // °C, °c and ℃ are rewritten before degreeValue runs, so a temperature is not read as a
        // bare degree value followed by a stray C.
        String minusReplaced = o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(o_2.k0(minusSign.f(plusReplaced, "减"), ">", "大于"), "<", "小于"), "√", "根号"), "π", "派"), "°C", "摄氏度"), "°c", "摄氏度"), "℃", "摄氏度");
        RequestHandler degreeHandler = new RequestHandler(1);
        String degreesReplaced = degreeValue.g(minusReplaced, degreeHandler);
        RequestHandler percentHandler = new RequestHandler(2);
        return percentValue.g(degreesReplaced, percentHandler);
    }

    // indices 0 to 5 become letters A to F, others a 1-based number
    public static String optionLabel(int index) {
        if (index >= 0 && index < 6) {
            return String.valueOf((char) (index + 65));
        }
        // Any index outside 0 to 5 takes this path, so 6 gives "7" and -1 gives "0".
        return String.valueOf(index + 1);
    }
}
