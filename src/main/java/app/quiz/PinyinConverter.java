/*
 * Adds pinyin readings to quiz items. toPinyinTokens walks a string by code point and matches the
 * longest dictionary phrase made of wide characters. It gives each matched character a syllable,
 * adjusts the tones of single 一 and 不 from their neighbours, and returns spans keyed by UTF-16
 * offset. normalizeItem fills in or refreshes the prompt, option, explanation and listen-text
 * pinyin lists. It copies the item only when one of them changed.
 */
package app.quiz;

import H3.k_2;
import I3.p_2;
import I3.q_2;
import I3.w_2;
import X3.j_2;
import app.family.FamilySupportKt;
import text.regex.h_2;
import app.drag.child.PolicyHelpers;
import app.policy.ValueProvider;
import quiz.PinyinSpan;
import quiz.QuizItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PinyinConverter {
    /**
     * Code below reads dictionary.getValue() as a Lexicon. Its words map phrases to
     * space-separated syllables, and its maxCodePoints caps the longest phrase tried.
     */
    public static final k_2 dictionary = PolicyHelpers.unsafeLazy(new ValueProvider(8));

    public static QuizItem normalizeItem(QuizItem item) {
        List options = item.options;
        List optionsPinyin = item.optionPinyin;
        List promptPinyin = item.promptPinyin;

        List normalizedPromptPinyin;
        if (promptPinyin.isEmpty()) {
            normalizedPromptPinyin = toPinyinTokens(item.prompt);
        } else {
            normalizedPromptPinyin = promptPinyin;
        }

        List normalizedOptionsPinyin;
        // Stored option pinyin is kept only when there is one list per option. Any count mismatch
        // rebuilds every option's list in option order instead of patching the stored one.
        if (optionsPinyin.size() == options.size()) {
            normalizedOptionsPinyin = optionsPinyin;
        } else {
            ArrayList optionTokens = new ArrayList<>(q_2.t0(options, 10));
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                optionTokens.add(toPinyinTokens((String) iterator.next()));
            }
            // the converted options are kept when at least one of them produced tokens
            boolean anyConverted = false;
            int size = optionTokens.size();
            for (int i = 0; i < size; i++) {
                if (!((List) optionTokens.get(i)).isEmpty()) {
                    anyConverted = true;
                    break;
                }
            }
            normalizedOptionsPinyin = anyConverted ? optionTokens : w_2.i;
        }

        // Explanation and listen text are always converted again, whereas stored prompt and option
        // pinyin are used when present.
        List normalizedExplanationPinyin = toPinyinTokens(item.explanation);
        List normalizedListenTextPinyin = toPinyinTokens(item.listenText);

        // When all four lists equal the stored ones, the same instance is returned and no copy is
        // made.
        if (
            normalizedPromptPinyin.equals(promptPinyin) &&
            normalizedOptionsPinyin.equals(optionsPinyin) &&
            normalizedExplanationPinyin.equals(item.explanationPinyin) &&
            normalizedListenTextPinyin.equals(item.listenTextPinyin)
        ) {
            return item;
        }

        return QuizItem.copy(item, null, null, 0, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null,
                null, normalizedPromptPinyin, normalizedOptionsPinyin, normalizedExplanationPinyin, normalizedListenTextPinyin,
                null, null, 536870911, 6);
    }

    /**
     * Only characters covered by a dictionary phrase get a token. Any other character, including a
     * wide character with no entry, is stepped over by one code point and produces no span.
     */
    public static List toPinyinTokens(String value) {
        if (value.length() == 0) {
            return w_2.i;
        }

        ArrayList tokens = new ArrayList<>(value.length());
        int index = 0;

        while (index < value.length()) {
            Match match = null;
            int codePoint = value.codePointAt(index);

            if (FamilySupportKt.isWideCharacter(codePoint)) {
                // Counts the run of wide code points starting at index, capped at maxCodePoints. A
                // run of 5 with a cap of 4 gives 4, so no phrase longer than the cap is looked up.
                int wideCodePoints = 0;
                int scanIndex = index;

                while (
                    scanIndex < value.length() &&
                    wideCodePoints < ((Lexicon) dictionary.getValue()).maxCodePoints
                ) {
                    int next = value.codePointAt(scanIndex);

                    if (!FamilySupportKt.isWideCharacter(next)) {
                        break;
                    }

                    scanIndex += Character.charCount(next);
                    wideCodePoints++;
                }

                // try the longest dictionary phrase first
                for (int phraseLength = wideCodePoints; phraseLength > 0; phraseLength--) {
                    int end = index;
                    int consumed = 0;
                    String phrase;

                    while (true) {
                        if (consumed >= phraseLength) {
                            phrase = value.substring(index, end);
                            break;
                        }

                        if (end < value.length()) {
                            int next = value.codePointAt(end);

                            if (FamilySupportKt.isWideCharacter(next)) {
                                // end moves by Character.charCount, so a surrogate pair counts as
                                // one code point in consumed but two chars in phrase.
                                end += Character.charCount(next);
                                consumed++;
                                continue;
                            }
                        }

                        phrase = null;
                        break;
                    }

                    String pinyinPhrase;
                    List syllables;

                    // An entry counts only when it splits into exactly phraseLength syllables, so
                    // each syllable lines up with one code point. Otherwise the next shorter
                    // phrase is tried, down to a single character.
                    if (phrase != null
                            && (pinyinPhrase = (String) ((Lexicon) dictionary.getValue()).words.get(phrase)) != null
                            && (syllables = h_2.M0(pinyinPhrase, new char[]{' '}, 6)).size() == phraseLength) {
                        match = new Match(phraseLength, phrase.length(), syllables);
                        break;
                    }
                }

                if (match != null) {
                    Iterator iterator = match.syllables.iterator();
                    int tokenIndex = index;

                    // Each syllable pairs with the code point at tokenIndex. Tokens from phrases
                    // of more than one code point are marked trusted, and that keeps them out of
                    // the tone rules below.
                    while (iterator.hasNext()) {
                        String pinyin = (String) iterator.next();
                        int current = value.codePointAt(tokenIndex);
                        String character = value.substring(tokenIndex, Character.charCount(current) + tokenIndex);

                        tokens.add(new Token(character, pinyin, tokenIndex, match.codePointCount > 1));

                        tokenIndex += Character.charCount(current);
                    }

                    index += match.utf16Length;
                    continue;
                }
            }

            index += Character.charCount(codePoint);
        }

        // tone changes of 一 and 不 that depend on the neighbouring syllables
        int size = tokens.size();
        for (int tokenIndex = 0; tokenIndex < size; tokenIndex++) {
            Token token = (Token) tokens.get(tokenIndex);

            if (token.trusted) {
                continue;
            }

            // Tokens are visited left to right, so next.pinyin still holds its dictionary reading
            // when its tone is read. previous may already have been changed. Both are null-checked
            // at the ends of the list.
            Token previous = (Token) p_2.I0(tokenIndex - 1, tokens);
            Token next = (Token) p_2.I0(tokenIndex + 1, tokens);

            // Adjacent means nothing untokenized lies between the two tokens. A space or an
            // unmatched character in between breaks adjacency.
            boolean adjacentPrevious = previous != null && previous.character.length() + previous.index == token.index;
            boolean adjacentNext = next != null && next.index == token.character.length() + token.index;

            if (token.character.equals("一") && j_2.a(token.pinyin, "yī")) {
                // 一 between two equal adjacent characters, as in 看一看, becomes toneless yi. After
                // an adjacent 第 it stays yī.
                if (adjacentPrevious && adjacentNext && previous != null
                        && previous.character.equals(next != null ? next.character : null)) {
                    token.pinyin = "yi";
                } else if (!adjacentPrevious || !j_2.a(previous != null ? previous.character : null, "第")) {
                    // After an adjacent single 十, 百, 千 or 万 it also stays yī. Otherwise an
                    // adjacent next syllable with tone 4, such as gè, gives yí, tones 1 to 3 give
                    // yì, and an unmarked next syllable leaves it as yī.
                    if (adjacentPrevious && previous != null) {
                        String before = previous.character;
                        if (before.length() == 1 && h_2.s0("十百千万", before.charAt(0))) {
                            continue;
                        }
                    }

                    if (adjacentNext && next != null) {
                        int tone = lastTone(next.pinyin);
                        if (tone == 1 || tone == 2 || tone == 3) {
                            token.pinyin = "yì";
                        } else if (tone == 4) {
                            token.pinyin = "yí";
                        }
                    }
                }
            } else if (token.character.equals("不") && j_2.a(token.pinyin, "bù")) {
                // 不 follows the same repeated-character rule. Otherwise it becomes bú before a
                // tone-4 syllable, and unlike with 一, the next token here need not be adjacent.
                if (adjacentPrevious && adjacentNext && previous != null
                        && previous.character.equals(next != null ? next.character : null)) {
                    token.pinyin = "bu";
                } else if (next != null) {
                    if (lastTone(next.pinyin) == 4) {
                        token.pinyin = "bú";
                    }
                }
            }
        }

        // Each span carries a token's UTF-16 start index and final pinyin, in string order.
        ArrayList spans = new ArrayList<>(q_2.t0(tokens, 10));
        int count = tokens.size();
        for (int i = 0; i < count; i++) {
            Token token = (Token) tokens.get(i);
            spans.add(new PinyinSpan(token.index, token.pinyin));
        }
        return spans;
    }

    // Tone (1 to 4) of the last tone-marked vowel, or 0 when none is marked.
    private static int lastTone(String pinyin) {
        int position = h_2.w0(pinyin);
        // The scan moves backward from h_2.w0(pinyin), and the first marked vowel it finds decides
        // the tone: for yín, í gives 2. Only lowercase marked vowels, including those on ü, are
        // listed, so an uppercase marked vowel counts as unmarked.
        while (-1 < position) {
            switch (pinyin.charAt(position)) {
                case '\u00e0':
                case '\u00e8':
                case '\u00ec':
                case '\u00f2':
                case '\u00f9':
                case '\u01dc':
                    return 4;
                case '\u00e1':
                case '\u00e9':
                case '\u00ed':
                case '\u00f3':
                case '\u00fa':
                case '\u01d8':
                    return 2;
                case '\u0101':
                case '\u0113':
                case '\u012b':
                case '\u014d':
                case '\u016b':
                case '\u01d6':
                    return 1;
                case '\u011b':
                case '\u01ce':
                case '\u01d0':
                case '\u01d2':
                case '\u01d4':
                case '\u01da':
                    return 3;
                default:
                    position--;
            }
        }
        return 0;
    }
}
