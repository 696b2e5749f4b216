/*
 * The dictation answer board's editing. The board is a LetterSlots: the prompt's words (DictationWord
 * lists of Letter and FixedText tokens), one letter cell per Letter token (Letter.index is its cell)
 * and the selected cell. While the page's Stage is ANSWERING, enterLetter fills the selected cell and
 * moves on, deleteLetter empties the selected cell or the one before it, insertSpace jumps to the
 * first cell of the next word and clearAnswer empties the board. submitAnswer reads the board back
 * into text (cells in order, fixed text kept, words joined by spaces), hands it to
 * DictationAnswerSubmitter and stores the outcome in result: an answer that counted ends the page
 * (DONE) with its answer sound, a refused one returns it to ANSWERING. drawAnswerBoard draws the
 * board (LetterSlotRow without the hint), drawKeyboard the on-screen keyboard. keyRows are the keyboard's letter rows and keyColor its
 * label colour (toggleTint a toggle's); fetchHint speaks the dictation prompt. ColorSwatch and ColorStripe are a colour's
 * square swatch and thin stripe.
 */
package app.quiz3;

import android.content.Context;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import app.quiz2.AnswerResult;
import app.quiz2.LetterSlots;
import app.quiz2.PlaybackSupport;
import app.theme.AppColors;
import app.theme.TextStyles;
import quiz.DictationWord;
import quiz.FixedText;
import quiz.Letter;
import quiz.QuizItem;

public final class PuzzleScreens {
    /** The on-screen keyboard's letter rows, top to bottom; the action keys form the row after them. */
    public static final List<String> keyRows = Arrays.asList("qwertyuiop", "asdfghjkl", "zxcvbnm");

    private PuzzleScreens() {
    }

    /** A key label's colour: dark on the focused (accent) key, accent when selected, else the text colour. */
    public static long keyColor(boolean selected, boolean focused) {
        if (focused) {
            return AppColors.onAccent;
        }
        return selected ? AppColors.accent : AppColors.textPrimary;
    }

    /**
     * Speaks the dictation prompt (the page's togglePromptAudio): the speaking flag rises when the
     * settings allow speech; a cloud round plays the item's stem clip, a local one speaks its listen
     * text (else the prompt) as dictation; the flag falls when the speech ends.
     */
    public static void fetchHint(boolean cloud, Context context, QuizItem item, androidx.compose.runtime.MutableState speaking,
                                 boolean manual) {
        speaking.setValue(PlaybackSupport.INSTANCE.canSpeak(manual, cloud));
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> done = ignored -> {
            speaking.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        };
        if (cloud) {
            PlaybackSupport.INSTANCE.speakStemForPrompt(context, item, manual, done);
        } else {
            String text = item.listenText != null && !item.listenText.trim().isEmpty() ? item.listenText : item.prompt;
            PlaybackSupport.INSTANCE.speakDictionaryText(context, text, manual, done);
        }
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

    public static void cancelEntry(W3.a_2 onCancel, O.a0_2 stage) {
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

    /**
     * The board: one row a word, each Letter a cell showing its letter (or a blank) that selects it
     * when clicked, the selected cell in the accent while enabled, fixed text as it stands; the hint
     * items follow in a muted line while the hint shows.
     */
    public static void drawAnswerBoard(LetterSlots slots, int columns, List items, a0.p_2 modifier, boolean enabled,
                                       boolean hintVisible, kotlin.jvm.functions.Function1 onLetter, O.s_2 composer, int changed) {
        composer.c0(1187622113);
        QuizComposables.openNode(composer, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(12), a0.c_2.u, composer, 0),
                modifier == null ? a0.m_2.a : modifier);
        for (Object word : (List<?>) slots.items) {
            QuizComposables.openNode(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(4), a0.c_2.s, composer, 0), a0.m_2.a);
            for (Object token : ((DictationWord) word).tokens) {
                if (token instanceof Letter) {
                    int index = ((Letter) token).index;
                    Character letter = index < slots.letters.length ? slots.letters[index] : null;
                    long color = enabled && index == slots.size ? AppColors.accent : AppColors.textPrimary;
                    a0.p_2 cell = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 6, 4), enabled,
                            null, null, (W3.a_2) () -> onLetter.invoke(index), 0);
                    C.k0_2.b(letter == null ? "_" : String.valueOf(letter), cell,
                            K0.P_2.a(TextStyles.TITLE, color, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0, composer, 0, 1018);
                } else if (token instanceof FixedText) {
                    C.k0_2.b(((FixedText) token).text, null, TextStyles.TITLE, null, 0, false, 1, 0, composer, 0, 1018);
                }
            }
            composer.s();
        }
        if (hintVisible && items != null && !items.isEmpty()) {
            StringBuilder hint = new StringBuilder();
            for (Object item : items) {
                if (hint.length() > 0) {
                    hint.append(' ');
                }
                hint.append(item);
            }
            C.k0_2.b(hint.toString(), null, K0.P_2.a(TextStyles.caption, AppColors.textSecondary, 0L, null, 0L, null, 0, 0L, 16777214),
                    null, 0, false, 0, 0, composer, 0, 1018);
        }
        composer.s();
        composer.q(false);
    }

    /** The letter slots on their own: the board without its hint line. */
    public static void LetterSlotRow(LetterSlots slots, int columns, List items, a0.p_2 modifier, boolean enabled,
                                     W3.c_2 onLetter, O.s_2 composer, int changed) {
        drawAnswerBoard(slots, columns, items, modifier, enabled, false, onLetter, composer, changed);
    }

    /**
     * The on-screen keyboard: the letter rows (keyRows), then backspace, the next word (when the
     * prompt has more than one word) and clear. Keys work only while enabled and answering; a
     * letter key types its letter (onType), and every key press also runs onKey.
     */
    public static void drawKeyboard(boolean enabled, boolean answering, boolean multipleWords, kotlin.jvm.functions.Function1 onType,
                                    kotlin.jvm.functions.Function0 onBackspace, kotlin.jvm.functions.Function0 onNextWord,
                                    kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onKey, a0.p_2 modifier,
                                    O.s_2 composer, int changed) {
        composer.c0(1187622114);
        boolean on = enabled && answering;
        QuizComposables.openNode(composer, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.u, composer, 0),
                modifier == null ? a0.m_2.a : modifier);
        for (String row : keyRows) {
            QuizComposables.openNode(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.s, composer, 0), a0.m_2.a);
            for (char letter : row.toCharArray()) {
                key(String.valueOf(letter), on, () -> onType.invoke(letter), onKey, composer);
            }
            composer.s();
        }
        QuizComposables.openNode(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.s, composer, 0), a0.m_2.a);
        key("\u232b", on, onBackspace::invoke, onKey, composer);
        if (multipleWords) {
            key(app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.quiz_next_word, composer), on, onNextWord::invoke, onKey,
                    composer);
        }
        key(app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.answer_clear, composer), on, onClear::invoke, onKey, composer);
        composer.s();
        composer.s();
        composer.q(false);
    }

    private static void key(String label, boolean enabled, java.util.function.Supplier<Object> action, kotlin.jvm.functions.Function0 onKey,
                            O.s_2 composer) {
        ClockPanelKt.labeledButton(label, () -> {
            if (enabled) {
                action.get();
                onKey.invoke();
            }
            return H3.n_2.a;
        }, label.length() > 1 ? 96.0F : 44.0F, null, false, false, true, 44.0F, null, false, null, null, composer, 0, 0, 0);
    }

    /** A square swatch of the colour, 24 across. */
    public static void ColorSwatch(long color, a0.p_2 modifier, O.s_2 composer, int changed) {
        u.c_2.d(composer, androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.d_2.i(
                modifier == null ? a0.m_2.a : modifier, 24.0F), color, null));
    }

    /** A thin stripe of the colour across the given width. */
    public static void ColorStripe(long color, a0.p_2 modifier, O.s_2 composer, int changed) {
        u.c_2.d(composer, androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.a(modifier == null ? a0.m_2.a : modifier), 4.0F), color, null));
    }
}
