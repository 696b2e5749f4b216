/*
 * Feeds numbered question text to QuizTextParser.parseQuizText and checks the outcome. A
 * well-formed bank becomes quiz items with zero-based answer indices, the given difficulty and the
 * explanation. A bank with any bad entry fails as a whole, with one error per bad entry that gives
 * the entry's zero-based position, the field and the reason.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTextParserTest {
    /**
     * Each question is a numbered stem, lettered options, an answer line and an optional
     * explanation line, and blank lines separate the questions.
     */
    private static final String GOOD = "1. 2 + 3 = ?\nA. 4\nB. 5\nC. 6\n答案：B\n解析：2 加 3 等于 5。\n\n"
            + "2. Which numbers are even?\nA. 2\nB. 3\nC. 4\n答案：A、C\n";

    @Test
    public void numberedTextBecomesItems() {
        ImportOutcome outcome = QuizTextParser.parseQuizText(GOOD, "easy");
        assertTrue(outcome.toString(), outcome instanceof Success2);
        Success2 success = (Success2) outcome;
        assertEquals(2, success.items.size());
        QuizItem first = (QuizItem) success.items.get(0);
        // Answer B is the second option, so its index is 1.
        assertEquals(1, first.answerIndex);
        assertEquals("easy", first.difficulty);
        assertEquals("2 加 3 等于 5。", first.explanation);
        QuizItem second = (QuizItem) success.items.get(1);
        assertTrue(second.isMultiple());
        // The answer "A、C" maps to options 0 and 2.
        assertEquals(java.util.Arrays.asList(0, 2), second.answerIndices);

        // An answer may name the option's text, and option letters count in either case.
        Success2 more = (Success2) QuizTextParser.parseQuizText("1. 1 + 1 = ?\nA. 1\nB. 2\n答案：2\n\n2. Pick y\na) x\nb) y\n答案：b\n", null);
        assertEquals(1, ((QuizItem) more.items.get(0)).answerIndex);
        assertEquals(1, ((QuizItem) more.items.get(1)).answerIndex);
    }

    @Test
    public void aBankWithABadEntryIsAnImportError() {
        // Question 3 has no answer, question 4 marks every option, and question 5 ends in a stray
        // line, giving errors at positions 2, 3 and 4.
        ImportOutcome outcome = QuizTextParser.parseQuizText(GOOD + "\n3. No answer here\nA. x\nB. y\n"
                + "4. All of them?\nA. x\nB. y\nC. z\n答案：ABC\n5. A stray line\nA. x\nB. y\n答案：A\nmore\n", null);
        assertTrue(outcome instanceof Failure);
        java.util.List errors = ((Failure) outcome).errors;
        assertTrue(errors.toString(), errors.contains(new QuizImportError(2, "answer", "REQUIRED")));
        assertTrue(errors.toString(), errors.contains(new QuizImportError(3, "answer", "ANSWER_ALL")));
        assertTrue(errors.toString(), errors.contains(new QuizImportError(4, "answer", "FORMAT")));
    }
}
