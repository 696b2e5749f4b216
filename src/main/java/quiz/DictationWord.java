/*
 * Value object holding the ordered WordToken list of one dictation entry; equality and hash follow
 * that list, so token order matters.
 */
package quiz;

import java.util.ArrayList;

import androidx.annotation.NonNull;

/** 默写词条。 */
public final class DictationWord {
    @NonNull public final ArrayList<Item> tokens;

    public DictationWord(@NonNull ArrayList<Item> tokens) {
        // Keeps the caller's list itself, so later edits to it show through here.
        this.tokens = tokens;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof DictationWord && tokens.equals(((DictationWord) o).tokens);
    }

    @Override
    public int hashCode() {
        return tokens.hashCode();
    }

    @Override
    public String toString() {
        return "DictationWord(tokens=" + tokens + ")";
    }
}
