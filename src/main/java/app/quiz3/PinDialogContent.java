/*
 * Builds the dictation keyboard as composable content from a modifier, an enabled flag, a composer
 * and a change mask. It works out whether the practice screen is answering and whether more than
 * one word holds a letter, stores five callbacks through composer.m0, rebuilding each only when
 * its holders report a change or nothing is stored yet, and passes all of it to
 * PuzzleScreens.drawKeyboard. The key callbacks are built around the screen-state and
 * dictation-input holders, and the last one around the completed holder.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.quiz2.LetterSlots;
import quiz.DictationWord;
import quiz.Letter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PinDialogContent implements Function4 {
    /**
     * $onCopyright holds the Stage value that invoke compares with ANSWERING and
     * passes to the key callbacks.
     */
    public final O.a0_2 $onCopyright;
    public final O.a0_2 $dictationInput$delegate;
    public final O.a0_2 $dictationCompleted$delegate;

    public PinDialogContent(O.a0_2 onCopyright, O.a0_2 dictationInput, O.a0_2 dictationCompleted, f0.s_2 requester, f0.s_2 secondRequester) {
        this.$onCopyright = onCopyright;
        this.$dictationInput$delegate = dictationInput;
        this.$dictationCompleted$delegate = dictationCompleted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        a0.p_2 modifier = (a0.p_2) obj;
        boolean enabled = (Boolean) obj2;
        O.s_2 composer = (O.s_2) obj3;
        int a = (Integer) obj4;
        X3.j_2.e("modifier", modifier);
        int changed;
        // When the caller's mask leaves the modifier bits empty, they are filled with 4 or 2 from
        // composer.g(modifier); the enabled bits are filled the same way with 32 or 16 below.
        if ((a & 6) == 0) {
            changed = (composer.g(modifier) ? 4 : 2) | a;
        } else {
            changed = a;
        }
        if ((a & 0x30) == 0) {
            changed |= composer.h(enabled) ? 32 : 16;
        }
        boolean multipleWords = false;
        boolean answering = true;
        if (composer.T(changed & 1, (changed & 0x93) != 146)) {
            O.a0_2 screenState = this.$onCopyright;
            if ((Stage) screenState.getValue() != Stage.ANSWERING) {
                answering = false;
            }
            O.a0_2 input = this.$dictationInput$delegate;
            List words = ((LetterSlots) input.getValue()).items;
            // Number of words that contain at least one letter
            int count;
            // An empty word list gives a count of 0; in the loop each word adds at most one,
            // because the scan breaks at its first Letter.
            if (words != null && words.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = words.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    ArrayList items = ((DictationWord) iterator.next()).tokens;
                    if (items.isEmpty()) {
                        continue;
                    }
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        if (item instanceof Letter) {
                            // A count that would pass Integer.MAX_VALUE wraps negative, and that
                            // case calls i3.r.p0 and ends with an exception instead of continuing.
                            if (++count < 0) {
                                i3.r.p0();
                                throw null;
                            }
                            break;
                        }
                    }
                }
            }
            // For example two words with letters and one with none give a count of 2, so
            // multipleWords is true; a single lettered word leaves it false.
            if (count > 1) {
                multipleWords = true;
            }
            boolean changed1 = composer.g(screenState) | composer.g(input);
            Object rememberedValue = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Each callback is rebuilt only when composer.g is true for one of its holders or
            // composer.Q returns O.n_2.a; otherwise the stored instance is reused, so the keyboard
            // keeps the same callback objects across passes.
            if (changed1 || rememberedValue == empty) {
                rememberedValue = new TypeCharacterAction(screenState, input);
                composer.m0(rememberedValue);
            }
            Function1 onType = (Function1) rememberedValue;
            boolean changed2 = composer.g(screenState) | composer.g(input);
            Object rememberedValue2 = composer.Q();
            if (changed2 || rememberedValue2 == empty) {
                // DictationKeyAction kinds 1, 2 and 3 become the first, second and third key
                // actions, in the order drawKeyboard takes them.
                rememberedValue2 = new DictationKeyAction(1, screenState, input);
                composer.m0(rememberedValue2);
            }
            Function0 onFirstKey = (Function0) rememberedValue2;
            boolean changed3 = composer.g(screenState) | composer.g(input);
            Object rememberedValue3 = composer.Q();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new DictationKeyAction(2, screenState, input);
                composer.m0(rememberedValue3);
            }
            Function0 onSecondKey = (Function0) rememberedValue3;
            boolean changed4 = composer.g(screenState) | composer.g(input);
            Object rememberedValue4 = composer.Q();
            if (changed4 || rememberedValue4 == empty) {
                rememberedValue4 = new DictationKeyAction(3, screenState, input);
                composer.m0(rememberedValue4);
            }
            Function0 onThirdKey = (Function0) rememberedValue4;
            O.a0_2 completed = this.$dictationCompleted$delegate;
            // The completion callback depends only on the completed holder, so a change in the
            // screen state or input does not rebuild it.
            boolean changed5 = composer.g(completed);
            Object rememberedValue5 = composer.Q();
            if (changed5 || rememberedValue5 == empty) {
                rememberedValue5 = new ActionCallback(29, completed);
                composer.m0(rememberedValue5);
            }
            // The flags move the enabled bits from 0x70 down to 0xe and the modifier bits from 0xe
            // up to 0xe000000; with changed 0x24 that gives 0x4 and 0x4000000.
            PuzzleScreens.drawKeyboard(enabled, answering, multipleWords, onType, onFirstKey, onSecondKey, onThirdKey, (Function0) rememberedValue5, modifier, composer, changed >> 3 & 0xe | changed << 24 & 0xe000000);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
