package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTextParserTest {
    private static final String GOOD = "1. 2 + 3 = ?\nA. 4\nB. 5\nC. 6\n答案：B\n解析：2 加 3 等于 5。\n\n"
            + "2. Which numbers are even?\nA. 2\nB. 3\nC. 4\n答案：A、C\n";

    @Test
    public void numberedTextBecomesItems() {
        ImportOutcome outcome = QuizTextParser.parseQuizText(GOOD, "easy");
        assertTrue(outcome.toString(), outcome instanceof Success2);
        Success2 success = (Success2) outcome;
        assertEquals(2, success.items.size());
        QuizItem first = (QuizItem) success.items.get(0);
        assertEquals(1, first.answerIndex);
        assertEquals("easy", first.difficulty);
        QuizItem second = (QuizItem) success.items.get(1);
        assertTrue(second.isMultiple());
        assertEquals(java.util.Arrays.asList(0, 2), second.answerIndices);
    }

    @Test
    public void aBankWithABadEntryIsAnImportError() {
        ImportOutcome outcome = QuizTextParser.parseQuizText(GOOD + "\n3. No answer here\nA. x\nB. y\n", null);
        assertTrue(outcome instanceof Failure);
        assertTrue(((Failure) outcome).errors.toString(),
                ((Failure) outcome).errors.contains(new QuizImportError(2, "answer", "REQUIRED")));
    }
}
