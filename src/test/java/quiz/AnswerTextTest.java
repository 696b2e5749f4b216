package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AnswerTextTest {
    @Test
    public void dictationAnswersAreCheckedAndTokenized() {
        assertTrue(AnswerText.isCorrect("It's", " ITS!"));
        assertFalse(AnswerText.isCorrect("apple", "aple"));
        assertFalse(AnswerText.isValidText("..."));
        List words = AnswerText.tokenize("ab c-d");
        assertEquals(2, words.size());
        assertEquals(new DictationWord(new java.util.ArrayList<Item>(java.util.Arrays.asList(
                new Letter(2), new FixedText("-"), new Letter(3)))), words.get(1));
        assertEquals(2, AnswerText.countWords("Hi , there"));
    }
}
