/*
 * The pinyin lexicon that ValueProvider(8) reads from pinyin_lexicon.tsv: phrases mapped to their
 * space-separated syllables, and the length in code points of the longest phrase, which caps how
 * far PinyinConverter looks ahead.
 */
package app.quiz;

import java.util.HashMap;

public final class Lexicon {
    public final HashMap words;
    public final int maxCodePoints;

    public Lexicon(HashMap words, int maxCodePoints) {
        this.words = words;
        this.maxCodePoints = maxCodePoints;
    }
}
