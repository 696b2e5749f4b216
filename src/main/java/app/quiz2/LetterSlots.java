/*
 * Immutable holder pairing an item list with a letter array and a size value.
 */
package app.quiz2;

import java.util.List;

public final class LetterSlots {
    public final List items;

    public final Character[] letters;

    public final int size;

    public LetterSlots(List items, Character[] letters, int size) {
        this.items = items;
        this.letters = letters;
        this.size = size;
    }
}
