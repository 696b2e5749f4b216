/*
 * Covers AnswerText's dictation helpers: answer matching that ignores case, spaces and
 * punctuation, text validation, splitting text into lettered words, word counting and matching
 * phonetics to words.
 */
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
        // Refused for its size: 101 words, 202 characters.
        assertFalse(AnswerText.isValidText("a ".repeat(101)));
        List words = AnswerText.tokenize("ab c-d");
        assertEquals(2, words.size());
        // The hyphen becomes fixed text between the two letter items, so "c-d" stays one word
        // rather than two.
        assertEquals(new DictationWord(new java.util.ArrayList<Item>(java.util.Arrays.asList(
                new Letter(2), new FixedText("-"), new Letter(3)))), words.get(1));
        // The lone comma is not counted as a word.
        assertEquals(2, AnswerText.countWords("Hi , there"));
        // Each lettered word takes the next word phonetic; one phonetic goes only to a lone lettered word.
        assertEquals(java.util.Arrays.asList("x", null, "y"),
                AnswerText.alignPhonetics(AnswerText.tokenize("a , b"), "", java.util.Arrays.asList("x", "y")));
        assertEquals(java.util.Arrays.asList(null, null), AnswerText.alignPhonetics(AnswerText.tokenize("go home"), "x", java.util.Collections.emptyList()));
    }
}
