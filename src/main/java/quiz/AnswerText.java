/*
 * Checks and breaks up answer text using ASCII letters only. lettersOnly reduces text to lowercase
 * a to z, and isCorrect compares a prompt and an input in that reduced form, while
 * isLowercaseAscii and isValidText apply length and character limits. tokenize turns a prompt into
 * DictationWord lists of Letter and FixedText tokens, and countWords and alignPhonetics walk that
 * list, treating a word as lettered when it holds at least one Letter.
 */
package quiz;

import X3.Intrinsics;
import X3.Regex;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AnswerText {
    public static final Regex WHITESPACE = new Regex("\\s+");

    /**
     * Keeps only A to Z and a to z ('[' and '{' are the characters just past Z and z) and
     * lowercases them, so digits, accents and punctuation vanish; example "Don't 2!" gives "dont".
     */
    public static String lettersOnly(String text) {
        Intrinsics.e("text", text);
        StringBuilder result = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            boolean isUpperAscii = 'A' <= c && c < '[';
            boolean isLowerAscii = 'a' <= c && c < '{';
            if (isUpperAscii || isLowerAscii) {
                result.append(Character.toLowerCase(c));
            }
        }
        return result.toString();
    }

    /**
     * Case, spacing and punctuation are ignored, so "It's" matches "its"; a prompt with no ASCII
     * letters is never correct, even against an empty input.
     */
    public static boolean isCorrect(String text, String input) {
        Intrinsics.e("prompt", text);
        Intrinsics.e("input", input);
        String letters = lettersOnly(text);
        return letters.length() > 0 && letters.equals(lettersOnly(input));
    }

    /**
     * Accepts up to 120 characters, all in a to z; an empty string passes because the loop never
     * runs.
     */
    public static boolean isLowercaseAscii(String text) {
        Intrinsics.e("text", text);
        if (text.length() > 120) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ('a' > c || c >= '{') {
                return false;
            }
        }
        return true;
    }

    /**
     * Rejects text over 200 characters or with anything besides ASCII letters, space and ' - . , !
     * ?, then requires 1 to 120 letters. Example: "Hi, there!" passes with 7 letters, while "..."
     * fails for having none.
     */
    public static boolean isValidText(String text) {
        Intrinsics.e("text", text);
        if (f4.h_2.C0(text) || text.length() > 200) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean isLetter = ('A' <= c && c < '[') || ('a' <= c && c < '{');
            if (!isLetter && c != ' ' && c != '\'' && c != '-' && c != '.' && c != ',' && c != '!' && c != '?') {
                return false;
            }
        }
        int letterCount = lettersOnly(text).length();
        return 1 <= letterCount && letterCount < 121;
    }

    // Counts the words that contain at least one letter.
    public static int countWords(String prompt) {
        Intrinsics.e("prompt", prompt);
        List words = tokenize(prompt);
        if (words.isEmpty()) {
            return 0;
        }

        Iterator it = words.iterator();
        int count = 0;
        while (it.hasNext()) {
            // Stops at the first Letter in a word, so each word adds at most 1; example words Hi,
            // "," and there count 2.
            List tokens = ((DictationWord) it.next()).tokens;
            if (!tokens.isEmpty()) {
                Iterator tokenIt = tokens.iterator();
                while (true) {
                    if (tokenIt.hasNext()) {
                        boolean isLetter = tokenIt.next() instanceof Letter;
                        if (!isLetter) {
                            continue;
                        }
                        int updatedCount = count + 1;
                        if (updatedCount < 0) {
                            i3.r.p0();
                            throw null;
                        }
                        count = updatedCount;
                        break;
                    }
                    break;
                }
            }
        }

        return count;
    }

    // Splits the prompt into words; letters are numbered across the whole prompt.
    public static ArrayList tokenize(String prompt) {
        Intrinsics.e("prompt", prompt);
        ArrayList wordList = new ArrayList();
        String trimmed = f4.h_2.W0(prompt).toString();
        List parts = WHITESPACE.h(trimmed);
        Iterator partIt = parts.iterator();
        // Example: parts "ab" and "c-d" give words [Letter(0), Letter(1)] and [Letter(2),
        // FixedText("-"), Letter(3)].
        int letterIndex = 0;
        while (partIt.hasNext()) {
            String part = (String) partIt.next();
            // Empty parts add no DictationWord, so they do not shift the word positions that
            // countWords and alignPhonetics rely on.
            if (part.length() == 0) {
                continue;
            }
            ArrayList tokens = new ArrayList(part.length());
            int length = part.length();
            for (int i = 0; i < length; i++) {
                char c = part.charAt(i);
                boolean isLetter = ('A' <= c && c < '[') || ('a' <= c && c < '{');
                if (isLetter) {
                    tokens.add(new Letter(letterIndex));
                    letterIndex++;
                } else {
                    // Every non-letter character becomes its own one-character FixedText, keeping
                    // the word's characters in order.
                    tokens.add(new FixedText(String.valueOf(c)));
                }
            }
            wordList.add(new DictationWord(tokens));
        }
        return wordList;
    }

    // Gives each word its phonetic, or null; a single phonetic is used only for a single lettered word.
    public static ArrayList alignPhonetics(List words, String phonetic, List wordPhonetics) {
        int letterWordIndex;
        String phoneticText;
        Intrinsics.e("words", words);
        Intrinsics.e("phonetic", phonetic);
        Intrinsics.e("wordPhonetics", wordPhonetics);
        // The result always has one entry per word. When wordPhonetics is non-empty it wins over
        // phonetic: the n-th lettered word gets what I3.p_2.I0 returns for index n, and words
        // without letters get null without advancing n. Example: words a, "," and b with entries x
        // and y give [x, null, y].
        if (!wordPhonetics.isEmpty()) {
            ArrayList result = new ArrayList(I3.q_2.t0(words, 10));
            int wordIndex = 0;
            Iterator wordIt = words.iterator();
            while (wordIt.hasNext()) {
                List tokens = ((DictationWord) wordIt.next()).tokens;
                if (!tokens.isEmpty()) {
                    boolean hasLetter = false;
                    Iterator tokenIt = tokens.iterator();
                    while (tokenIt.hasNext()) {
                        boolean isLetter = tokenIt.next() instanceof Letter;
                        if (isLetter) {
                            hasLetter = true;
                            break;
                        }
                    }
                    if (hasLetter) {
                        String ipa = (String) I3.p_2.I0(wordIndex, wordPhonetics);
                        result.add(ipa);
                        wordIndex++;
                        continue;
                    }
                }
                result.add(null);
            }
            return result;
        }

        // Here letterWordIndex counts lettered words rather than indexing them; as in countWords,
        // each word adds at most 1.
        if (words.isEmpty()) {
            letterWordIndex = 0;
        } else {
            letterWordIndex = 0;
            Iterator wordIt = words.iterator();
            while (wordIt.hasNext()) {
                List tokens = ((DictationWord) wordIt.next()).tokens;
                if (tokens.isEmpty()) {
                    continue;
                }
                Iterator tokenIt = tokens.iterator();
                while (tokenIt.hasNext()) {
                    boolean isLetter = tokenIt.next() instanceof Letter;
                    if (!isLetter) {
                        continue;
                    }
                    int updatedLetterWordIndex = letterWordIndex + 1;
                    if (updatedLetterWordIndex < 0) {
                        i3.r.p0();
                        throw null;
                    }
                    letterWordIndex = updatedLetterWordIndex;
                    break;
                }
            }
        }
        // With exactly one lettered word, that word alone gets phonetic and the rest null; example
        // words "-", go and "-" give [null, phonetic, null]. With zero or several lettered words,
        // or when f4.h_2.C0 is true for phonetic, the last branch returns all nulls.
        if (letterWordIndex == 1 && !f4.h_2.C0(phonetic)) {
            ArrayList result = new ArrayList(I3.q_2.t0(words, 10));
            boolean assigned = false;
            Iterator wordIt = words.iterator();
            while (wordIt.hasNext()) {
                DictationWord word = (DictationWord) wordIt.next();
                if (!assigned) {
                    boolean hasLetter = false;
                    Iterator tokenIt = word.tokens.iterator();
                    while (tokenIt.hasNext()) {
                        boolean isLetter = tokenIt.next() instanceof Letter;
                        if (isLetter) {
                            hasLetter = true;
                            break;
                        }
                    }
                    if (hasLetter) {
                        phoneticText = phonetic;
                        assigned = true;
                        result.add(phoneticText);
                        continue;
                    }
                }
                phoneticText = null;
                result.add(phoneticText);
            }
            return result;
        }

        ArrayList result = new ArrayList(I3.q_2.t0(words, 10));
        Iterator wordIt = words.iterator();
        while (wordIt.hasNext()) {
            wordIt.next();
            result.add(null);
        }
        return result;
    }
}
