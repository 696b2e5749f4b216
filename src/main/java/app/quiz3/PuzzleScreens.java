/*
 * The dictation answer board's editing. The board is a LetterSlots: the prompt's words (DictationWord
 * lists of Letter and FixedText tokens), one letter cell per Letter token (Letter.index is its cell)
 * and the selected cell. While the page's Stage is ANSWERING, enterLetter fills the selected cell and
 * moves on, deleteLetter empties the selected cell or the one before it, insertSpace jumps to the
 * first cell of the next word and clearAnswer empties the board. submitAnswer reads the board back
 * into text (cells in order, fixed text kept, words joined by spaces), hands it to
 * DictationAnswerSubmitter and stores the outcome in result: an answer that counted ends the page
 * (DONE) with its answer sound, a refused one returns it to ANSWERING.
 */
package app.quiz3;

import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import app.quiz2.AnswerResult;
import app.quiz2.LetterSlots;
import quiz.DictationWord;
import quiz.FixedText;
import quiz.Letter;
import quiz.QuizItem;

public final class PuzzleScreens {
    private PuzzleScreens() {
    }

    /** The lowercase letter an A to Z key types, or null for any other key. */
    public static Character typedLetter(KeyEvent event) {
        int code = event.getKeyCode();
        if (code < KeyEvent.KEYCODE_A || code > KeyEvent.KEYCODE_Z) {
            return null;
        }
        return (char) ('a' + (code - KeyEvent.KEYCODE_A));
    }

    private static boolean answering(O.a0_2 stage) {
        return stage.getValue() == Stage.ANSWERING;
    }

    private static void store(O.a0_2 slotsState, LetterSlots slots, Character[] letters, int selection) {
        slotsState.setValue(new LetterSlots(slots.items, letters, selection));
    }

    public static void enterLetter(O.a0_2 stage, O.a0_2 slotsState, char letter) {
        LetterSlots slots = (LetterSlots) slotsState.getValue();
        if (!answering(stage) || slots.letters.length == 0) {
            return;
        }
        Character[] letters = Arrays.copyOf(slots.letters, slots.letters.length);
        int at = Math.max(0, Math.min(slots.size, letters.length - 1));
        letters[at] = Character.toLowerCase(letter);
        store(slotsState, slots, letters, Math.min(at + 1, letters.length - 1));
    }

    public static void deleteLetter(O.a0_2 stage, O.a0_2 slotsState) {
        LetterSlots slots = (LetterSlots) slotsState.getValue();
        if (!answering(stage) || slots.letters.length == 0) {
            return;
        }
        Character[] letters = Arrays.copyOf(slots.letters, slots.letters.length);
        int at = Math.max(0, Math.min(slots.size, letters.length - 1));
        if (letters[at] == null && at > 0) {
            at--;
        }
        letters[at] = null;
        store(slotsState, slots, letters, at);
    }

    public static void insertSpace(O.a0_2 stage, O.a0_2 slotsState) {
        LetterSlots slots = (LetterSlots) slotsState.getValue();
        if (!answering(stage)) {
            return;
        }
        boolean passed = false;
        for (Object word : slots.items) {
            Integer first = null;
            boolean holdsSelection = false;
            for (Object token : ((DictationWord) word).tokens) {
                if (token instanceof Letter) {
                    int index = ((Letter) token).index;
                    if (first == null) {
                        first = index;
                    }
                    holdsSelection |= index == slots.size;
                }
            }
            if (passed && first != null) {
                store(slotsState, slots, slots.letters, first);
                return;
            }
            passed |= holdsSelection;
        }
    }

    public static void clearAnswer(O.a0_2 stage, O.a0_2 slotsState) {
        LetterSlots slots = (LetterSlots) slotsState.getValue();
        if (!answering(stage)) {
            return;
        }
        store(slotsState, slots, new Character[slots.letters.length], 0);
    }

    public static void cancelEntry(W3.Function0 onCancel, O.a0_2 stage) {
        onCancel.b();
    }

    /** The board as answer text: each word's cells and fixed text in order, words joined by spaces. */
    public static String answerText(LetterSlots slots) {
        StringBuilder text = new StringBuilder();
        for (Object word : (List<?>) slots.items) {
            if (text.length() > 0) {
                text.append(' ');
            }
            for (Object token : ((DictationWord) word).tokens) {
                if (token instanceof Letter) {
                    int index = ((Letter) token).index;
                    Character letter = index < slots.letters.length ? slots.letters[index] : null;
                    if (letter != null) {
                        text.append(letter.charValue());
                    }
                } else if (token instanceof FixedText) {
                    text.append(((FixedText) token).text);
                }
            }
        }
        return text.toString();
    }

    public static void submitAnswer(QuizItem item, h4.CoroutineScope scope, O.a0_2 stage, O.a0_2 slotsState,
                                    O.a0_2 result, boolean forced) {
        if (!answering(stage)) {
            return;
        }
        stage.setValue(Stage.SUBMITTING);
        String answer = answerText((LetterSlots) slotsState.getValue());
        Object outcome = new DictationAnswerSubmitter(answer, forced, null, 0).p(H3.n_2.a);
        result.setValue(outcome);
        if (outcome instanceof AnswerResult) {
            QuizComposables.dismiss(((AnswerResult) outcome).correct, null);
            stage.setValue(Stage.DONE);
        } else {
            stage.setValue(Stage.ANSWERING);
        }
    }
}
